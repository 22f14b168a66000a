/*
 * Builds a create-inquest form for one subject as a RecyclerView list of form rows and submits it
 * to the server. onCreate prepares the status and user fields and lays out all rows in a fixed
 * order. It then reads subject_id from the intent and fetches the subject's base data, which fills
 * the id and title rows. User options arrive asynchronously from the department list, and
 * submitting does nothing until the base data has loaded. All requests share compositeDisposable,
 * which onDestroy clears.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.InquestDetail;
import com.taldavan.form.Item.ItemInputForm;
import com.taldavan.form.Item.ItemOptionForm;
import com.taldavan.form.Item.ItemTextForm;
import com.taldavan.form.Item.ItemTitleForm;
import com.taldavan.form.Option;
import com.taldavan.form.type.OptionType;
import com.taldavan.form.viewbinder.ItemInputFormViewBinder;
import com.taldavan.form.viewbinder.ItemOptionFormViewBinder;
import com.taldavan.form.viewbinder.ItemTextFormViewBinder;
import com.taldavan.form.viewbinder.ItemTitleFormViewBinder;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class InquestCreateActivity extends ToolbarActivity {

    private static final String TAG = InquestCreateActivity.class.getSimpleName();
    private String subjectId;
    /**
     * Base data of the subject; it stays null until subjectInquestBase succeeds, and
     * createInquestTask is blocked until then.
     */
    private InquestDetail inquestDetail;
    @BindView(R.id.rv_list)
    RecyclerView itemListView;
    @BindView(R.id.btn_create)
    Button createInquestButton;
    private Items items;
    private MultiTypeAdapter adapter;
    /**
     * Holds every request of this screen; it must exist before subjectInquestUserList runs in
     * onCreate.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * The items list holds these rows by reference, so values written here appear after
     * notifyDataSetChanged and are read back on submit.
     */
    private ItemTextForm itemId;
    private ItemTextForm itemTitle;
    private ItemOptionForm itemTime;
    private ItemInputForm itemStand;
    private ItemInputForm itemAddress;
    private ItemOptionForm itemStatus;
    private ItemOptionForm itemUser;

    private void parseIntent() {
        Intent intent = getIntent();
        subjectId = intent.getStringExtra("subject_id");
    }

    private void subjectInquestStatus() {
        // Status choices are fixed: the completed label maps to value "1" and the not-completed
        // label to "0".
        ArrayList<Option> options = new ArrayList<>();
        options.add(new Option("已完成", "1"));
        options.add(new Option("未完成", "0"));
        itemStatus = new ItemOptionForm(getString(R.string.inquest_status), OptionType.TEXT, options);
    }

    private void subjectInquestUserList() {
        ArrayList<Option> options = new ArrayList<>();
        // The options list is given to itemUser while still empty. It is filled in place as the
        // department list arrives, one Option per entry with realname as label and id as value.
        compositeDisposable.add(Retrofits.lpyService()
                .departmentList()
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alAccompanys -> {
                    for (int i = 0; i < alAccompanys.size(); i++) {
                        options.add(new Option(alAccompanys.get(i).realname, alAccompanys.get(i).id));
                    }
                }, ErrorHandlers.displayErrorAction(this), () -> {
                    // On completion the filled list is set on the row and the adapter redrawn;
                    // after an error the list stays empty.
                    itemUser.options1 = options;
                    adapter.notifyDataSetChanged();
                }));
        // Results are posted to the main thread and run only after onCreate returns, so itemUser
        // and adapter exist by the time the completion callback uses them.
        itemUser = new ItemOptionForm(getString(R.string.inquest_user), OptionType.TEXT, options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_inquest_create);
        compositeDisposable = new CompositeDisposable();

        // These build itemStatus and itemUser, which must exist before they are added to items
        // below.
        subjectInquestStatus();
        subjectInquestUserList();

        itemId = new ItemTextForm(getString(R.string.subject_id));
        itemTitle = new ItemTextForm(getString(R.string.subject_title));

        itemTime = new ItemOptionForm(getString(R.string.inquest_time), OptionType.TIME);
        itemAddress = new ItemInputForm(getString(R.string.inquest_address));
        itemStand = new ItemInputForm(getString(R.string.inquest_stand));

        // Rows appear in this order: id, title, an ItemTitleForm, address, standard, time, status,
        // user.
        items = new Items();
        items.add(itemId);
        items.add(itemTitle);
        items.add(new ItemTitleForm());
        items.add(itemAddress);
        items.add(itemStand);
        items.add(itemTime);
        items.add(itemStatus);
        items.add(itemUser);

        adapter = new MultiTypeAdapter(items);
        adapter.register(ItemTextForm.class, new ItemTextFormViewBinder());
        adapter.register(ItemTitleForm.class, new ItemTitleFormViewBinder());
        adapter.register(ItemInputForm.class, new ItemInputFormViewBinder());
        adapter.register(ItemOptionForm.class, new ItemOptionFormViewBinder());

        itemListView.setAdapter(adapter);
        createInquestButton.setOnClickListener(view -> createInquestTask());

        // subjectId is read only here, because subjectInquestBase is the only step that needs it.
        parseIntent();
        subjectInquestBase();
    }

    private void subjectInquestBase() {
        // Without a subject id, the id and title rows stay empty and the form can never be
        // submitted.
        if (subjectId == null) {
            Log.w(TAG, "warn subject id is null.");
            return;
        }
        compositeDisposable.add(Retrofits.lpyService()
                .inquestBase(subjectId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subjectInquest -> {
                    // Storing the detail enables createInquestTask, which sends its subject id,
                    // title and court id.
                    inquestDetail = subjectInquest;
                    itemId.value = subjectInquest.subjectId;
                    itemTitle.value = subjectInquest.title;
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(InquestCreateActivity.this)));
    }

    private void createInquestTask() {
        // Tapping create before the base data has loaded does nothing.
        if (inquestDetail == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("object_id", inquestDetail.subjectId);
        params.put("object_title", inquestDetail.title);
        params.put("court_id", inquestDetail.courtId);
        // Choices come from the selected values of the option rows, and free text from the input
        // rows.
        params.put("user_id", itemUser.optionValue1);
        params.put("start_time", itemTime.optionValue1);
        params.put("status", itemStatus.optionValue1);
        params.put("open_standard", itemStand.value);
        params.put("address", itemAddress.value);

        compositeDisposable.add(Retrofits.lpyService()
                .createInquest(params)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On success the screen closes, and SubjectInquestFragment reloads its list on
                    // return.
                    Toast.makeText(this, R.string.create_success, Toast.LENGTH_SHORT).show();
                    finish();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // clear cancels pending requests but leaves the container usable.
            compositeDisposable.clear();
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_create;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

}
