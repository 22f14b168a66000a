/*
 * Loads the department person list into a RecyclerView as soon as the screen is created. When the
 * item binder reports a choice through addPartmentUser, it posts the "task_id" extra with those
 * user ids and closes on success. Both requests share one CompositeDisposable that onDestroy
 * disposes, and each request shows its failure through ErrorHandlers.
 */
package com.taldavan.serviceapp.ui.task;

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
import com.taldavan.serviceapp.ui.subject.ChooseDepartmentListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Lists people to assign to one visit (viewing) task and sends the chosen user ids. Implements
 * ChooseDepartmentListener so the item binder can report the choice back here.
 */
public class VisitAssignPersonActivity extends ToolbarActivity implements ChooseDepartmentListener {
    @BindView(R.id.rv_list)
    RecyclerView personListView;


    private MultiTypeAdapter adapter;
    private Items items;
    private String taskId;
    private CompositeDisposable compositeDisposable;

    /**
     * taskId is null if the extra is absent, and addPartmentUser sends it unchanged.
     */
    private void parseIntent() {
        taskId = getIntent().getStringExtra("task_id");
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Binding must come before personListView is used below, or the field is still null.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_assign_people);
        compositeDisposable = new CompositeDisposable();
        adapter = new MultiTypeAdapter();
        // The binder gets this activity as its ChooseDepartmentListener, so a choice arrives at
        // addPartmentUser.
        adapter.register(Accompany.class, new DepartmentItemViewBinder(this));
        personListView.setAdapter(adapter);

        // parseIntent runs before the list is requested, so taskId is set before any row can be
        // chosen.
        parseIntent();
        remoteAccompanyPersonList();
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_list;
    }


    private void remoteAccompanyPersonList() {
        // The reply is handled on the main thread because it replaces the adapter's items.
        compositeDisposable.add(Retrofits.lpyService().departmentList()
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accompanies -> {
                    items = new Items();
                    items.addAll(accompanies);
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    public void addPartmentUser(String userIds) {
        // On failure the error is shown and the screen stays open for another choice.
        compositeDisposable.add(Retrofits.lpyService()
                .visitTaskAssignPeople(taskId, userIds)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    Toast.makeText(this, R.string.assign_success, Toast.LENGTH_SHORT).show();
                    finish();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests so their callbacks do not run on a destroyed
        // activity.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
