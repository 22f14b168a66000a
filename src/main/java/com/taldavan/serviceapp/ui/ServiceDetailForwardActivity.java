/*
 * Shows one service record and lets the user forward it by tapping the reverse company name, which
 * opens ServiceForwardActivity. loadData fetches the record by the intent id and setData fills the
 * views. setData hides the forward link once companyId and reverseCompanyID differ, and it starts
 * loadLargeImage. That loader decodes a large image on its own thread into bitmap and records
 * failure in imageLoadFailed. The main-thread click handler reads that shared state to show a
 * full-screen dialog, retry the load or show a loading toast. A REQUEST_CODE result reloads the
 * record.
 */
package com.taldavan.serviceapp.ui;

import android.app.Dialog;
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

public class ServiceDetailForwardActivity extends ToolbarActivity {
    private final String TAG = ServiceDetailForwardActivity.class.getSimpleName();

    @BindView(R.id.imageView) ImageView imageView;
    @BindView(R.id.titleView) TextView titleView;
    @BindView(R.id.timeView) TextView timeView;
    @BindView(R.id.statusView) TextView statusView;
    @BindView(R.id.orderNumber) TextView orderNumber;
    @BindView(R.id.userName) TextView userName;
    @BindView(R.id.userPhone) TextView userPhone;
    @BindView(R.id.serviceCompanyName) TextView serviceCompanyName;
    @BindView(R.id.objectName) TextView objectName;
    @BindView(R.id.serviceReverseCompanyName) TextView serviceReverseCompanyName;
    @BindView(R.id.serviceReverseCompany) TextView serviceReverseCompany;
    @BindView(R.id.bindTime) TextView bindTime;
    @BindView(R.id.finishTime) TextView finishTime;


    private static final String SERVICE_ID = "service_id";
    /**
     * Request code used by start; onActivityResult reloads when a result comes back with it.
     */
    public static final int REQUEST_CODE = 200;

    private RequestOptions requestOptions;
    private ServiceDetail serviceDetail;
    private CompositeDisposable compositeDisposable;
    private Unbinder unbinder;

    public static void start(Fragment fragment, int serviceId) {
        Intent intent = new Intent(fragment.getContext(), ServiceDetailForwardActivity.class);
        intent.putExtra(SERVICE_ID, serviceId);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        setToolbarTitle(R.string.title_service_detail);
        compositeDisposable = new CompositeDisposable();
        requestOptions = new RequestOptions().error(R.drawable.ic_default_empty);
        initialView();
        loadData();
    }

    private void initialView() {
        // Reads serviceDetail.id, so it depends on setData having run at least once.
        serviceReverseCompanyName.setOnClickListener(v -> {
            ServiceForwardActivity.start(this, serviceDetail.id);
        });
    }

    private void loadData() {
        // -1 marks a missing extra; nothing is requested and the views stay empty.
        int serviceId = getIntent().getIntExtra(SERVICE_ID, -1);
        if (serviceId == -1) {
            Log.e(TAG, "service_id -1");
            return;
        }
        compositeDisposable.add(Retrofits.lpyService().serviceDetail(serviceId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setData, ErrorHandlers.displayErrorAction(this)));
    }

    /**
     * Copy of the record's large-image URL, read by the loader thread.
     */
    private String image_url;
    /**
     * Set by the loader thread once decoding finishes; null before that and after a failed load.
     */
    private Bitmap bitmap;
    /**
     * Volatile so a failure recorded on the loader thread is seen by the click handler on the main
     * thread.
     */
    private volatile boolean imageLoadFailed;

    private void setData(ServiceDetail serviceDetail) {
        this.serviceDetail = serviceDetail;
        // Differing ids mean the record was already forwarded. The receiving company is then shown
        // as text and the forward link is hidden.
        if (!serviceDetail.companyId.equals(serviceDetail.reverseCompanyID)) { //表示已经转发
            serviceReverseCompany.setText(serviceDetail.reverseCompanyName);
            serviceReverseCompanyName.setVisibility(View.GONE);
        }
        Glide.with(imageView)
                .applyDefaultRequestOptions(requestOptions)
                .load(serviceDetail.imgUrl)
                .into(imageView);
        titleView.setText(serviceDetail.title);
        timeView.setText("用户开启时间："+serviceDetail.bindTime);
        orderNumber.setText(serviceDetail.orderNum);
        userName.setText(serviceDetail.userName);
        userPhone.setText(serviceDetail.userPhone);
        serviceCompanyName.setText(serviceDetail.companyName);
        bindTime.setText(serviceDetail.bindTime);
        finishTime.setText(serviceDetail.endTime);
        objectName.setText(serviceDetail.objectName);
        image_url = serviceDetail.image_url;
        // Three cases: a decoded bitmap opens the dialog. With no bitmap but a URL, the load is
        // retried if the last attempt failed and a loading toast is shown. Without a URL the tap
        // does nothing.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bitmap!=null)
                    showImage();
                else {
                    if(!TextUtils.isEmpty(image_url)) {
                        if (imageLoadFailed) loadLargeImage();
                        ToastUtils.showToast("图片加载中");
                    }
                    else
                    return;
                }
            }
        });
        // 在后台线程预加载大图，供点击时显示
        loadLargeImage();
    }

    private void loadLargeImage() {
        // Reset before the thread starts, so a tap during the retry does not start yet another
        // load.
        imageLoadFailed = false;
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (!TextUtils.isEmpty(image_url)) {
                        // Glide's get() blocks until the image is decoded, which is why this runs
                        // on its own thread. 800x800 is the requested size in pixels. On failure
                        // bitmap stays null and the next tap starts the load again.
                        bitmap = Glide.with(MyApplication.getInstance())
                                .asBitmap()
                                .load(image_url)
                                .into(800, 800)
                                .get();
                    }else
                        return;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    imageLoadFailed = true;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    imageLoadFailed = true;
                }
            }
        }.start();
    }

    private void showImage() {
        // A title-less dialog with a transparent background, holding one image view that fills it
        // with the decoded bitmap.
        final Dialog dialog = new Dialog(ServiceDetailForwardActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(dialog1 -> {
        });
        ImageView imageView = new ImageView(ServiceDetailForwardActivity.this);
        imageView.setImageBitmap(bitmap);
        dialog.addContentView(imageView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing cancels pending detail requests so their callbacks do not reach unbound views;
        // the loader thread is not part of the container.
        if (!compositeDisposable.isDisposed()) compositeDisposable.clear();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_service_detail_forward;
    }
}
