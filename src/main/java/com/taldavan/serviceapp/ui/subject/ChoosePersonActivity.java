/*
 * Shows a list of Accompany entries fetched by departmentList() and, when one is chosen, adds that
 * user to the task whose id came in the launch intent. onCreate sets up the adapter, reads
 * task_id, then starts the list request. addPartmentUser sends the add request and closes the
 * screen on success. Both requests go into one CompositeDisposable that onDestroy disposes.
 */
package com.taldavan.serviceapp.ui.subject;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Accompany;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.DepartmentItemViewBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ChoosePersonActivity extends ToolbarActivity implements ChooseDepartmentListener {
    @BindView(R.id.rv_list)
    RecyclerView personListView;

    private Items items;
    private MultiTypeAdapter adapter;

    private CompositeDisposable compositeDisposable;
    private String taskId;

    @Override
    protected int layoutRes() {
        return R.layout.activity_list_choose;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    private void parseIntent() {
        Intent intent = getIntent();
        taskId = intent.getStringExtra("task_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_choose_pertner);
        compositeDisposable = new CompositeDisposable();
        adapter = new MultiTypeAdapter();
        // The binder gets this activity, which implements ChooseDepartmentListener, so it has a
        // route to addPartmentUser.
        adapter.register(Accompany.class, new DepartmentItemViewBinder(this));
        personListView.setAdapter(adapter);
        // taskId is read here, before any add request can use it; if the extra is missing it stays
        // null and is passed as is to addPartmentPerson.
        parseIntent();
        remoteAccompanyPersonList();
    }

    private void remoteAccompanyPersonList() {
        Disposable disposable = Retrofits.lpyService().departmentList()
                .map(new HttpResultFunc<List<Accompany>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bodies -> {
                    // Each successful response replaces the whole item list rather than appending
                    // to it.
                    items = new Items();
                    items.addAll(bodies);
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this));
        compositeDisposable.add(disposable);
    }

    // 添加部门成员
    @Override
    public void addPartmentUser(String userId) {
        Disposable disposable = Retrofits.lpyService().addPartmentPerson(taskId, userId)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    Toast.makeText(ChoosePersonActivity.this, R.string.add_success, Toast.LENGTH_SHORT).show();
                    // The screen closes only after the server accepts the addition; on failure it
                    // stays open for another choice.
                    finish();
                }, ErrorHandlers.displayErrorAction(this));
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still in flight, so its callback does not run against a
        // destroyed activity.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

}
