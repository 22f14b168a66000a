/*
 * Shows one service record fetched by its id and lets the user enlarge its photo. A fragment opens
 * it through start() with the id and a tag; onCreate binds the views and calls loadData, which
 * reads both extras, hides the photo and remark rows for tag 1, and subscribes to the detail
 * request. On the main thread setData fills the status-dependent labels and text fields, loads two
 * images with Glide and starts a thread that fetches a larger bitmap for the tap-to-enlarge
 * dialog. Returning with REQUEST_CODE reloads the data, and onDestroy clears the pending request
 * and the view bindings.
 */
package com.taldavan.serviceapp.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.ServiceDetail;
import com.taldavan.serviceapp.MyApplication;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.ExecutionException;

/**
 * 服务详情
 */
public class ServiceDetailActivity extends ToolbarActivity {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.timeView)
    TextView timeView;//开启时间
    @BindView(R.id.serviceUser)
    TextView serviceUser;
    @BindView(R.id.statusView)
    TextView statusView;
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.userName)
    TextView userName;//用户姓名
    @BindView(R.id.userPhone)
    TextView userPhone;//用户电话
    @BindView(R.id.serviceCompanyName)
    TextView serviceCompanyName;//服务单位
    @BindView(R.id.serviceReverseCompanyName)
    TextView serviceReverseCompanyName;//上级单位
    @BindView(R.id.assignUserTitle)
    TextView assignUserTitle;//预约专员
    @BindView(R.id.assignUser)
    TextView assignUser;//预约专员
    @BindView(R.id.assignedUserTitle)
    TextView assignedUserTitle;//指定顾问
    @BindView(R.id.assignedUserTitle_bezhu)
    TextView assignedUserTitleBezhu;//指定顾问
    @BindView(R.id.assignedUser_beizhu)
    TextView assignedUserBeizhu;//指定顾问-备注
    @BindView(R.id.assignedUser)
    TextView assignedUser;//指定顾问
    @BindView(R.id.operatorUserTitle)
    TextView operatorUserTitle;//操作人
    @BindView(R.id.operatorUser)
    TextView operatorUser;//操作人
    @BindView(R.id.startTimeTitle)
    TextView startTimeTitle;//服务开启/用户开启时间
    @BindView(R.id.startTime)
    TextView startTime;//服务开启/用户开启时间
    @BindView(R.id.finishTime)
    TextView finishTime;//完成时间
    @BindView(R.id.objectName)
    TextView objectName;//对接人
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @BindView(R.id.orderNumberTitle)
    TextView orderNumberTitle;//  订单号
    @BindView(R.id.userNameTitle)
    TextView userNameTitle;// 用户姓名
    @BindView(R.id.phoneTitle)
    TextView phoneTitle;// 用户电话
    @BindView(R.id.serviceCompanyTitle)
    TextView serviceCompanyTitle;// 服务单位
    @BindView(R.id.serviceReverseCompanyTitle)
    TextView serviceReverseCompanyTitle;// 上级单位
    @BindView(R.id.finishTimeTitle)
    TextView finishTimeTitle;// 完成时间
    @BindView(R.id.objectNameTitle)
    TextView objectNameTitle;// 对接人
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_image_tag)
    TextView tv_image_tag;
    @BindView(R.id.tv_image_tag_two)
    TextView tv_image_tag_two;


    //跳转到详情页
    public static void start(Fragment fragment, int serviceId, int tag) {
        // The id goes under SERVICE_ID and the tag under the key "tag", and loadData reads both
        // with -1 as the default. The request is started from the fragment, so the fragment's
        // onActivityResult receives the result for REQUEST_CODE.
        Intent intent = new Intent(fragment.getContext(), ServiceDetailActivity.class);
        intent.putExtra(SERVICE_ID, serviceId);
        intent.putExtra("tag", tag);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public static final int REQUEST_CODE = 200;

    private final String TAG = ServiceDetailActivity.class.getSimpleName();
    private static final String SERVICE_ID = "service_id";
    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;
    private RequestOptions requestOptions;
    /**
     * Read from the intent in loadData; 1 hides the photo and remark rows, and any other value,
     * including the -1 default, leaves them as laid out.
     */
    private int tag;
    private String image_url;
    /**
     * Stays null until a loader thread succeeds; the tap listener uses null to choose between
     * opening the dialog and showing the loading toast.
     */
    private Bitmap bitmap;
    /**
     * Set by the loader thread when Glide's get() throws and cleared at the start of each load;
     * volatile so the tap listener on the main thread sees the thread's write.
     */
    private volatile boolean imageLoadFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        setToolbarTitle(R.string.title_service_detail);

        compositeDisposable = new CompositeDisposable();
        // Shared by both Glide loads in setData; the error drawable replaces an image that fails
        // to load.
        requestOptions = new RequestOptions()
                .error(R.drawable.ic_default_empty);

        loadData();
    }

    /**
     * 获取数据
     */
    private void loadData() {
        // A missing id comes back as -1; the code logs it and returns before any request, leaving
        // the layout's default contents on screen.
        int serviceId = getIntent().getIntExtra(SERVICE_ID, -1);
        ServiceDetailActivity activity = this;
        tag = getIntent().getIntExtra("tag", -1);
        if (serviceId == -1) {
            Log.e(TAG, "service_id -1");
            return;
        }
        // These rows are only ever hidden here, never shown again; a reload from onActivityResult
        // reads the same intent and so gets the same tag.
        if (tag == 1) {
            tvImage.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
            assignedUserTitleBezhu.setVisibility(View.GONE);
            assignedUserBeizhu.setVisibility(View.GONE);
            tv_image_tag.setVisibility(View.GONE);
            tv_image_tag_two.setVisibility(View.GONE);
        }
        // The response goes through HttpResultFunc to obtain the ServiceDetail and is observed on
        // the main thread because setData writes to views. Adding the subscription to
        // compositeDisposable lets onDestroy cancel it; failures go to the handler from
        // ErrorHandlers.displayErrorAction.
        compositeDisposable.add(Retrofits.lpyService()
                .serviceDetail(serviceId)
                .map(new HttpResultFunc<ServiceDetail>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serviceDetail -> activity.setData(serviceDetail),
                        ErrorHandlers.displayErrorAction(this)));
    }

    //显示数据
    private void setData(ServiceDetail serviceDetail) {
        // Only statuses 1, 2 and 3 are handled; any other value skips the switch and leaves the
        // status badge and time rows as they were. Status 1 uses the bind time and hides the
        // advisor, specialist and operator rows, status 2 hides only the operator row, and status
        // 3 hides none. For example, status 2 with startTime "09:30" sets timeView to
        // "服务开启时间：09:30" and startTime to "09:30".
        switch (serviceDetail.status) {
            case 1:
                statusView.setText(R.string.service_unassign);
                statusView.setTextColor(ContextCompat.getColor(this, R.color.colorGreen));
                statusView.setBackgroundResource(R.drawable.bg_service_status_unassigned);
                timeView.setText("用户开启时间：" + serviceDetail.bindTime);
                this.serviceUser.setVisibility(View.GONE);
                this.assignUser.setVisibility(View.GONE);
                this.assignUserTitle.setVisibility(View.GONE);
                assignedUser.setVisibility(View.GONE);
                assignedUserTitle.setVisibility(View.GONE);
                operatorUser.setVisibility(View.GONE);
                operatorUserTitle.setVisibility(View.GONE);
                startTimeTitle.setText("用户开启时间：");
                startTime.setText(serviceDetail.bindTime);
                break;
            case 2:
                statusView.setText(R.string.service_doing);
                statusView.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                statusView.setBackgroundResource(R.drawable.bg_service_status_doing);
                timeView.setText("服务开启时间：" + serviceDetail.startTime);
                serviceUser.setText("服务顾问：" + serviceDetail.serviceUserName);
                this.operatorUser.setVisibility(View.GONE);
                this.operatorUserTitle.setVisibility(View.GONE);
                startTimeTitle.setText("服务开启时间：");
                startTime.setText(serviceDetail.startTime);
                break;
            case 3:
                statusView.setText(R.string.service_done);
                statusView.setTextColor(ContextCompat.getColor(this, R.color.colorOrange));
                statusView.setBackgroundResource(R.drawable.bg_service_status_finish);
                timeView.setText("服务开启时间：" + serviceDetail.startTime);
                serviceUser.setText("服务顾问：" + serviceDetail.serviceUserName);
                startTimeTitle.setText("服务开启时间：");
                startTime.setText(serviceDetail.startTime);
                break;
        }

        Glide.with(imageView)
                .applyDefaultRequestOptions(requestOptions)
                .load(serviceDetail.imgUrl)
                .into(imageView);
        titleView.setText(serviceDetail.title);
        orderNumber.setText(serviceDetail.orderNum);
        userName.setText(serviceDetail.userName);
        userPhone.setText(serviceDetail.userPhone);
        serviceCompanyName.setText(serviceDetail.companyName);
        serviceReverseCompanyName.setText(serviceDetail.reverseCompanyName);
        assignUser.setText(serviceDetail.appointUserName);//预约专员
        assignedUser.setText(serviceDetail.serviceUserName);//指定顾问
        operatorUser.setText(serviceDetail.operatorUserName);//操作人
        finishTime.setText(serviceDetail.endTime);//服务完成时间
        objectName.setText(serviceDetail.objectName);//对接人员
        // The remark is filled even when tag 1 has hidden its row.
        assignedUserBeizhu.setText(serviceDetail.complete_remark);
        Glide.with(image)
                .applyDefaultRequestOptions(requestOptions)
                .load(serviceDetail.image_url)
                .into(image);
        // Stored in a field before the listener is set and loadLargeImage runs, because both read
        // image_url rather than the ServiceDetail.
        image_url = serviceDetail.image_url;
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap has four outcomes: a ready bitmap opens the dialog; an empty URL does
                // nothing; after a failed load the fetch restarts and the loading toast shows;
                // while a load is still running only the toast shows.
                if (bitmap != null) {
                    showImage();
                } else {
                    if (TextUtils.isEmpty(image_url)) {
                        return;
                    }
                    if (imageLoadFailed) loadLargeImage();
                    ToastUtils.showToast("图片加载中");
                }
            }
        });
        // Starts the background fetch right away, so the bitmap is often ready before the first
        // tap.
        loadLargeImage();
    }

    private void loadLargeImage() {
        // Clearing the flag before the thread starts means a tap during this load shows the toast
        // without starting a second thread.
        imageLoadFailed = false;
        // Glide's get() blocks until the bitmap is ready, so the decode runs on a separate thread.
        // The application context keeps the load independent of this activity. A failed load
        // leaves bitmap null, and the next tap starts it again.
        new Thread() {
            public void run() {
                super.run();
                Bitmap b = null;
                try {
                    // With no URL the thread ends at once, leaving bitmap as it was and the
                    // failure flag false.
                    if (TextUtils.isEmpty(image_url)) {
                        return;
                    }
                    // into(800, 800) asks Glide to size the bitmap for an 800 by 800 target rather
                    // than decoding the image at its full size.
                    b = Glide.with(MyApplication.getInstance())
                            .asBitmap()
                            .load(image_url)
                            .into(800, 800)
                            .get();
                    bitmap = b;
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    imageLoadFailed = true;
                }
            }
        }.start();
    }

    /**
     * A new dialog is built on every tap that finds a bitmap. The title feature is requested
     * before any content is added, as Android requires, and the transparent window background
     * leaves only the image visible.
     */
    private void showImage() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //无背景
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //对话框消失的监听
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        //显示图片的Ivew
        ImageView imageView2 = new ImageView(this);
        imageView2.setImageBitmap(bitmap);
        dialog.addContentView(imageView2, new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        //显示Dialog
        dialog.show();
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with this code reloads, whatever resultCode is; loadData reads the same
        // intent extras and sends the request again.
        if (requestCode == REQUEST_CODE) {
            //重新刷新
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() cancels a request still in flight, so setData cannot run against views that
        // unbind is about to null.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        // unbinder stays null if onCreate stopped before bind; unbind sets every bound field to
        // null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
