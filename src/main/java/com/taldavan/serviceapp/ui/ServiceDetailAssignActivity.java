/*
 * Shows the full details of one service record, fetched by the id passed in the launching intent,
 * and lets the user open the assignment screen for it. start() launches it for a result from a
 * fragment, and onCreate binds the views, wires the assign button and calls loadData(). loadData()
 * fetches the record and hands it to setData(), which stores it in serviceDetail and shows or
 * hides rows depending on the record's status. Coming back from any activity started with
 * REQUEST_CODE triggers a fresh load. onDestroy cancels pending requests before releasing the
 * bound views.
 */
package com.taldavan.serviceapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.ServiceDetail;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class ServiceDetailAssignActivity extends ToolbarActivity {

    /**
     * Used both when a fragment launches this screen and when this screen checks returning
     * results, so any result carrying 200 causes a reload.
     */
    public final static int REQUEST_CODE = 200;

    private final String TAG = ServiceDetailAssignActivity.class.getSimpleName();

    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.statusView)
    TextView statusView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.timeView)
    TextView timeView;
    @BindView(R.id.serviceUser)
    TextView serviceUser;
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userPhone)
    TextView userPhone;
    @BindView(R.id.serviceCompanyName)
    TextView serviceCompanyName;
    @BindView(R.id.serviceReverseCompanyName)
    TextView serviceReverseCompanyName;
    @BindView(R.id.serviceUserNameButton)
    TextView serviceUserNameButton;
    @BindView(R.id.assignUserTitle)
    TextView assignUserTitle;
    @BindView(R.id.assignUser)
    TextView assignUser;
    @BindView(R.id.serviceUserName)
    TextView serviceUserName;
    @BindView(R.id.bindTimeTitle)
    TextView bindTimeTitle;
    @BindView(R.id.bindTime)
    TextView bindTime;
    @BindView(R.id.finishTime)
    TextView finishTime;
    @BindView(R.id.objectName)
    TextView objectName;

    private Unbinder unbinder;

    private CompositeDisposable compositeDisposable;

    /**
     * Intent extra key written by start() and read by loadData(); both sides must use the same
     * key.
     */
    private static final String SERVICE_ID = "service_id";

    private RequestOptions requestOptions;

    /**
     * Stays null until the first successful load, which is why the assign button checks it before
     * using its id.
     */
    private ServiceDetail serviceDetail;

    /**
     * Launches from a fragment rather than an activity, so the result is delivered to that
     * fragment's onActivityResult under REQUEST_CODE.
     */
    public static void start(Fragment fragment, int id) {
        Intent intent = new Intent(fragment.getContext(), ServiceDetailAssignActivity.class);
        intent.putExtra(SERVICE_ID, id);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view, so it depends on the content view
        // already being set when super.onCreate returns.
        unbinder = ButterKnife.bind(this);
        setToolbarTitle(R.string.title_service_detail);
        compositeDisposable = new CompositeDisposable();
        // Images that fail to load show ic_default_empty instead.
        requestOptions = new RequestOptions().error(R.drawable.ic_default_empty);
        initialView();
        loadData();
    }

    private void initialView() {
        serviceUserNameButton.setOnClickListener(view -> {
            if (serviceDetail != null) {
                ServiceAssignActivity.start(this, serviceDetail.id);
            }
        });
    }

    private void loadData() {
        // A missing extra yields -1, and then no request is sent, so the screen keeps its layout
        // defaults.
        int id = getIntent().getIntExtra(SERVICE_ID, -1);
        if (id == -1) {
            Log.e(TAG, "service_id -1");
            return;
        }
        // HttpResultFunc unwraps the response, and observeOn moves delivery to the main thread
        // because setData writes to views; the disposable is kept so onDestroy can cancel it.
        compositeDisposable.add(Retrofits.lpyService()
                .serviceDetail(id)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setData, ErrorHandlers.displayErrorAction(ServiceDetailAssignActivity.this)));
    }

    private void setData(ServiceDetail detail) {
        this.serviceDetail = detail;
        Glide.with(imageView)
                .applyDefaultRequestOptions(requestOptions)
                .load(detail.imgUrl)
                .into(imageView);
        titleView.setText(detail.title);

        // A status other than 1, 2 or 3 leaves the status label and the optional rows as the
        // layout defines them.
        switch (detail.status) {
            case 1: // 未启动
                timeView.setText("开启时间：" + detail.bindTime);
                statusView.setText(R.string.service_unassign);
                statusView.setTextColor(ContextCompat.getColor(this, R.color.colorGreen));
                statusView.setBackgroundResource(R.drawable.bg_service_status_unassigned);

                // Status 1 hides the adviser line and both assignment rows, and the time line
                // shows bindTime.
                serviceUser.setVisibility(View.GONE);

                assignUserTitle.setVisibility(View.GONE);
                assignUser.setVisibility(View.GONE);
                break;
            case 2: // 服务中
                timeView.setText("开始时间：" + detail.startTime);
                statusView.setText(R.string.service_doing);
                statusView.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                statusView.setBackgroundResource(R.drawable.bg_service_status_doing);

                // Status 2 shows the adviser and assignment rows, relabels the button, and reuses
                // the bindTime row to hold startTime.
                serviceUser.setVisibility(View.VISIBLE);
                serviceUser.setText("服务顾问：" + detail.serviceUserName);

                assignUserTitle.setVisibility(View.VISIBLE);
                assignUser.setVisibility(View.VISIBLE);
                assignUser.setText(detail.appointUserName);

                serviceUserNameButton.setText("修改指派");

                bindTimeTitle.setText("服务开始时间：");
                bindTime.setText(detail.startTime);
                break;
            case 3: // 已完成
                // Status 3 changes only the status label; timeView and row visibility stay as they
                // were.
                statusView.setTextColor(ContextCompat.getColor(this, R.color.colorOrange));
                statusView.setBackgroundResource(R.drawable.bg_service_status_finish);
                statusView.setText(R.string.service_done);
                break;
        }

        orderNumber.setText(detail.orderNum);
        userName.setText(detail.userName);
        userPhone.setText(detail.userPhone);
        serviceUserName.setText(detail.serviceUserName);
        serviceCompanyName.setText(detail.companyName);
        serviceReverseCompanyName.setText(detail.reverseCompanyName);
        // Skipped for status 2 so that the startTime written into bindTime above is not
        // overwritten.
        if (detail.status != 2) {
            bindTime.setText(detail.bindTime);
        }
        finishTime.setText(detail.endTime);
        objectName.setText(detail.objectName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so the record is reloaded even when the assignment screen
        // was cancelled.
        if (requestCode == REQUEST_CODE) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cleared before unbinding, so setData cannot run against views that
        // unbind has set to null.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected int layoutRes() {
        // Layout supplied to ToolbarActivity through this override.
        return R.layout.activity_service_detail_unassign;
    }

    @Override
    protected boolean canBack() {
        return true;
    }
}
