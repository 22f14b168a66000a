/*
 * Shows the inquest list of one subject and offers a button to create one. The subject id goes
 * from newInstance through the arguments bundle into subjectId in onCreate. onViewCreated wires up
 * the list and the button, then loads the list from the server. Returning from the create screen,
 * opened with request code 1, reloads the list. Each load disposes the previous subscription, and
 * the create button is hidden once the loaded list is not empty.
 */
package com.taldavan.serviceapp.ui.subject.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.InquestItem;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.InquestItemViewBinder;
import com.taldavan.serviceapp.ui.subject.inquest.InquestCreateActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import me.drakeet.multitype.MultiTypeAdapter;

public class SubjectInquestFragment extends Fragment {

    /**
     * ButterKnife.bind in onCreateView fills these views, and unbinder sets them back to null in
     * onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.rv_list)
    RecyclerView inquestListView;
    @BindView(R.id.ll_bottom)
    LinearLayout actionBottomView;
    @BindView(R.id.button)
    Button button;
    private Unbinder unbinder;
    private String subjectId;
    private MultiTypeAdapter adapter;
    /**
     * Subscription of the latest list request, kept so that a reload or onDestroy can cancel it.
     */
    private Disposable disposable;

    public static Fragment newInstance(String subjectId) {
        Fragment fragment = new SubjectInquestFragment();
        Bundle args = new Bundle();
        args.putString("subject_id", subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects the bundle built by newInstance; a missing key leaves subjectId null, and then
     * remoteInquestList does nothing.
     */
    private void parseArguments(Bundle args) {
        subjectId = args.getString("subject_id");
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new MultiTypeAdapter();
        // InquestItem is the only registered type, so every list entry must be one.
        adapter.register(InquestItem.class, new InquestItemViewBinder());

        parseArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inquestListView.setAdapter(adapter);
        actionBottomView.setVisibility(View.VISIBLE);
        button.setText(R.string.button_create_inquest);
        button.setOnClickListener(v -> {
            // 跳转至创建页
            Intent intent = new Intent(getContext(), InquestCreateActivity.class);
            intent.putExtra("subject_id", subjectId);
            // Request code 1 is the value onActivityResult checks before reloading.
            startActivityForResult(intent, 1);
        });

        remoteInquestList();
    }

    private void remoteInquestList() {
        if (subjectId == null) {
            return;
        }
        // Cancels an earlier request so that its late response cannot overwrite the list from this
        // one.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Retrofits.lpyService()
                .inquestList(subjectId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inquestItems -> {
                    // Example: an empty list keeps the create button, while a list of one or more
                    // entries hides it, so creation is only offered while the subject has no
                    // inquest.
                    if (inquestItems.size() >= 1) {
                        button.setVisibility(View.GONE);
                    } else {
                        button.setVisibility(View.VISIBLE);
                    }
                    adapter.setItems(inquestItems);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(getContext()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancelled create screen, triggers a reload.
        if (requestCode == 1) {
            remoteInquestList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
