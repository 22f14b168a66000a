/*
 * Lets the user assign a service to accompanying staff. It loads the candidates into a multi-type
 * list, and when the ChooseDepartmentListener callback addPartmentUser delivers the chosen user
 * ids, it sends the assignment for the service id it was started with. Callers open it through
 * start, which uses startActivityForResult with SERVICE_ASSIGN, and get RESULT_OK only after the
 * server accepts the assignment. All requests share one CompositeDisposable that is cleared in
 * onDestroy.
 */
package com.taldavan.serviceapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.HttpResultFunc;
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

public class ServiceAssignActivity extends ToolbarActivity implements ChooseDepartmentListener {

    /**
     * Request code used by start; the calling activity matches it in onActivityResult.
     */
    public static final int SERVICE_ASSIGN = 200;
    public static final String SERVICE_ID = "service_id";
    private final String TAG = ServiceAssignActivity.class.getSimpleName();
    @BindView(R.id.listView)
    RecyclerView listView;
    private MultiTypeAdapter adapter;
    private CompositeDisposable compositeDisposable;
    private Unbinder unbinder;
    private Items items;

    public static void start(Activity context, int serviceId) {
        Intent intent = new Intent(context, ServiceAssignActivity.class);
        intent.putExtra(SERVICE_ID, serviceId);
        context.startActivityForResult(intent, SERVICE_ASSIGN);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_service_assign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        setToolbarTitle(R.string.title_service_assign);
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        // Each Accompany in the list is drawn by DepartmentItemViewBinder, which receives this
        // activity as its ChooseDepartmentListener.
        adapter.register(Accompany.class, new DepartmentItemViewBinder(this));
        compositeDisposable = new CompositeDisposable();
        listView.setAdapter(adapter);
        remoteAccompanyPersonList();
    }

    private void remoteAccompanyPersonList() {
        // The response is passed through HttpResultFunc before the list reaches the adapter; any
        // error is shown through ErrorHandlers.
        compositeDisposable.add(Retrofits.lpyService()
                .assignList()
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accompanies -> {
                    // setItems gives the adapter the response list in place of the empty Items
                    // created in onCreate, and notifyDataSetChanged redraws the whole list.
                    adapter.setItems(accompanies);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    public void addPartmentUser(String userIds) {
        // -1 is the fallback when the extra is missing, meaning the activity was not opened
        // through start; in that case no request is sent.
        int serviceId = getIntent().getIntExtra(SERVICE_ID, -1);
        if (serviceId == -1) {
            Log.e(TAG, "service id -1");
            return;
        }
        compositeDisposable.add(Retrofits.lpyService()
                .serviceAssign(serviceId, userIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user_id -> {
                    Toast.makeText(ServiceAssignActivity.this, "指派成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the pending requests so their callbacks cannot touch a destroyed
        // activity.
        if (!compositeDisposable.isDisposed()) compositeDisposable.clear();
        // Unbinding sets listView back to null.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    protected boolean canBack() {
        return true;
    }
}
