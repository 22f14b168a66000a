/*
 * Bottom sheet that lists nine house-check questions and lets the user finish the subject's task.
 * onCreate builds the questions from string and array resources and wraps them in a
 * MultiTypeAdapter. onViewCreated attaches that adapter, wires the confirm button and requests the
 * subject's house check status. Confirming sends a finish request and closes the sheet once it
 * succeeds, and both requests share subjectId and one disposable container.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.ItemCheck;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.ItemCheckItemViewBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TaskCheckHouseBottomSheetDialog extends BottomSheetDialogFragment {
    private String subjectId;
    private MultiTypeAdapter adapter;
    private CompositeDisposable compositeDisposable;
    private Items items;

    /**
     * Each ItemCheck pairs a question string with the answer strings from the array resource of
     * the same topic.
     */
    private ItemCheck itemAddress;
    private ItemCheck itemDoorbroken;
    private ItemCheck itemEmpty;
    private ItemCheck itemRenovationBroken;
    private ItemCheck itemMoveAssetsBroken;
    private ItemCheck itemWaterElectronicOff;
    private ItemCheck itemWindowBroken;
    private ItemCheck itemDoorClosed;
    private ItemCheck itemPeopleLeave;

    /**
     * Returns the base type; the id travels as "subject_id" and is read back in onCreate.
     */
    public static BottomSheetDialogFragment newInstance(String subjectId) {
        BottomSheetDialogFragment fragment = new TaskCheckHouseBottomSheetDialog();
        Bundle args = new Bundle();
        args.putString("subject_id", subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    private void parseArguments(Bundle args) {
        subjectId = args.getString("subject_id");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Resources resources = getResources();
        items = new Items();

        String address = getString(R.string.question_address);
        String[] addressContent = resources.getStringArray(R.array.address);
        itemAddress = new ItemCheck(address, addressContent);

        String doorbroken = getString(R.string.question_doorbroken);
        String[] doorbrokenContent = resources.getStringArray(R.array.doorbroken);
        itemDoorbroken = new ItemCheck(doorbroken, doorbrokenContent);

        String isempty = getString(R.string.question_isempty);
        String[] isemptyContent = resources.getStringArray(R.array.isempty);
        itemEmpty = new ItemCheck(isempty, isemptyContent);

        String renovationbroken = getString(R.string.question_renovationbroken);
        String[] renovationbokenContent = resources.getStringArray(R.array.renovationbroken);
        itemRenovationBroken = new ItemCheck(renovationbroken, renovationbokenContent);

        String moveassetsbroken = getString(R.string.question_moveassetsbroken);
        String[] moveassetsbrokenContent = resources.getStringArray(R.array.moveassetsbroken);
        itemMoveAssetsBroken = new ItemCheck(moveassetsbroken, moveassetsbrokenContent);

        String waterelectronicoff = getString(R.string.question_waterelectronicoff);
        String[] waterelectronicoffContent = resources.getStringArray(R.array.waterelectronicoff);
        itemWaterElectronicOff = new ItemCheck(waterelectronicoff, waterelectronicoffContent);

        String windowbroken = getString(R.string.question_windowbroken);
        String[] windowbrokenContent = resources.getStringArray(R.array.windowbroken);
        itemWindowBroken = new ItemCheck(windowbroken, windowbrokenContent);

        String doorclosed = getString(R.string.question_doorclosed);
        String[] doorclosedContent = resources.getStringArray(R.array.doorclosed);
        itemDoorClosed = new ItemCheck(doorclosed, doorclosedContent);

        String peopleleave = getString(R.string.question_peopleleave);
        String[] peopleleaveContent = resources.getStringArray(R.array.peopleleave);
        itemPeopleLeave = new ItemCheck(peopleleave, peopleleaveContent);

        // The order of these adds is the order in which the questions appear.
        items.add(itemAddress);
        items.add(itemDoorbroken);
        items.add(itemEmpty);
        items.add(itemRenovationBroken);
        items.add(itemMoveAssetsBroken);
        items.add(itemWaterElectronicOff);
        items.add(itemWindowBroken);
        items.add(itemDoorClosed);
        items.add(itemPeopleLeave);

        // Built in onCreate, so the same items and adapter outlive a recreated view.
        adapter = new MultiTypeAdapter(items);
        adapter.register(ItemCheck.class, new ItemCheckItemViewBinder());

        // subjectId stays null if "subject_id" was not supplied.
        parseArguments(getArguments());
        // Both requests are added to this container, which onDestroy clears.
        compositeDisposable = new CompositeDisposable();
    }

    @BindView(R.id.rv_list)
    RecyclerView checkListView;
    @BindView(R.id.confirm)
    TextView confirm;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkListView.setAdapter(adapter);
        // Each tap starts its own finish request.
        confirm.setOnClickListener((View v) -> {
            finishInquestTask();
        });

        remoteInquestTaskCheckStatus();
    }

    /**
     * Requests the subject's house check status, unwrapped by HttpResultFunc; errors are shown
     * through ErrorHandlers.
     */
    private void remoteInquestTaskCheckStatus() {
        compositeDisposable.add(Retrofits.lpyService()
                .inquestHouseTaskCheck(subjectId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        constraints -> {

                        },
                        ErrorHandlers.displayErrorAction(getContext())
                ));
    }

    /**
     * Only a successful reply, unwrapped by HttpResultNullFunc, shows the toast and dismisses the
     * sheet; on error the sheet stays open and shows the error.
     */
    private void finishInquestTask() {
        compositeDisposable.add(Retrofits.lpyService()
                .finishInquestTask(subjectId)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        constraints -> {
                            Toast.makeText(getContext(), "任务结束", Toast.LENGTH_SHORT).show();
                            dismiss();
                        },
                        ErrorHandlers.displayErrorAction(getContext())
                ));
    }

    private Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because unbinder is set only in onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still running, including a finish request whose success would
        // dismiss the sheet.
        if (compositeDisposable !=null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

}
