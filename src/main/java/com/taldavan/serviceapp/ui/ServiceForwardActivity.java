/*
 * Lets the user pick a company to forward a service to, and reports success to the caller. start
 * launches the activity for a result, with the service id as an extra. onCreate binds the list,
 * registers a Company row binder that calls back into onCompanyClick, and loads the company list.
 * A click sends the forward request with the stored id; on success the activity returns RESULT_OK
 * and finishes. Both requests share one CompositeDisposable, which onDestroy clears.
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
import com.taldavan.api.type.Company;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.CompanyItemViewBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ServiceForwardActivity extends ToolbarActivity implements CompanyItemViewBinder.OnCompanyItemClickListener {
    private final String TAG = ServiceForwardActivity.class.getSimpleName();
    public static final String SERVICE_ID = "service_id";
    /**
     * Request code under which the caller receives this activity's result in onActivityResult.
     */
    public static final int SERVICE_ASSIGN = 200;

    public static void start(Activity activity, int serviceId) {
        Intent intent = new Intent(activity, ServiceForwardActivity.class);
        intent.putExtra(SERVICE_ID, serviceId);
        // Needs an Activity rather than a plain Context because the result is delivered back
        // through startActivityForResult.
        activity.startActivityForResult(intent, SERVICE_ASSIGN);
    }

    @BindView(R.id.listView)
    RecyclerView listView;

    private Unbinder unbinder;

    private MultiTypeAdapter adapter;
    private Items items;
    private CompositeDisposable compositeDisposable;


    @Override
    protected int layoutRes() {
        // Shares the layout named for the assign screen, which must therefore hold a RecyclerView
        // with id listView.
        return R.layout.activity_service_assign;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        setToolbarTitle(R.string.title_service_forward);

        items = new Items();
        adapter = new MultiTypeAdapter(items);
        // Rows of type Company render through CompanyItemViewBinder, which reports clicks to this
        // activity through onCompanyClick.
        adapter.register(Company.class, new CompanyItemViewBinder(this));
        compositeDisposable = new CompositeDisposable();
        listView.setAdapter(adapter);

        remoteAccompanyPersonList();
    }

    private void remoteAccompanyPersonList() {
        // The response passes through HttpResultFunc and is delivered on the main thread. There
        // the adapter's items are replaced by the returned list and the whole list is redrawn.
        // Errors go to ErrorHandlers.displayErrorAction.
        compositeDisposable.add(Retrofits.lpyService().companyList()
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(companies -> {
                    adapter.setItems(companies);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    public void onCompanyClick(String companyId) {
        // -1 is the default when the extra is absent, for example when the activity is launched
        // other than through start. The click is then logged and ignored, and no request is sent.
        int serviceId = getIntent().getIntExtra(SERVICE_ID, -1);
        if (serviceId == -1) {
            Log.e(TAG, "service id -1");
            return;
        }
        compositeDisposable.add(Retrofits.lpyService().serviceForward(serviceId, companyId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    Toast.makeText(ServiceForwardActivity.this,"流转成功",Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the caller, which launched with request code SERVICE_ASSIGN,
                    // that the forward succeeded.
                    setResult(Activity.RESULT_OK);
                    finish();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes pending requests so that no callback touches the destroyed activity,
        // while leaving the container itself usable.
        if (!compositeDisposable.isDisposed()) compositeDisposable.clear();
        if (unbinder != null) unbinder.unbind();
    }
}
