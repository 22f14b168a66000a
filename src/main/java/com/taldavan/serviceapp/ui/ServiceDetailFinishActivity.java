/*
 * Shows one service record, lets the user attach a photo and a remark, and then marks the service
 * finished. The record is fetched by the id in the launching intent and drawn by setData. A tap on
 * the photo view opens the camera once the runtime permissions are granted. The captured file then
 * goes through compressionFile and uploadImage, and the server URL that comes back is kept in
 * imageUrl. The finish button sends that URL and the remark and then reloads the record. Every
 * request is added to compositeDisposable, which onDestroy disposes.
 */
package com.taldavan.serviceapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.TakePhoneUtils;
import com.taldavan.serviceapp.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ServiceDetailFinishActivity extends ToolbarActivity {
    private final String TAG = ServiceDetailFinishActivity.class.getSimpleName();

    @BindView(R.id.imageView) ImageView imageView;
    @BindView(R.id.titleView) TextView titleView;
    @BindView(R.id.timeView) TextView timeView;
    @BindView(R.id.serviceUser) TextView serviceUser;
    @BindView(R.id.statusView) TextView statusView;
    @BindView(R.id.orderNumber) TextView orderNumber;
    @BindView(R.id.userName) TextView userName;
    @BindView(R.id.userPhone) TextView userPhone;
    @BindView(R.id.serviceCompanyName) TextView serviceCompanyName;
    @BindView(R.id.serviceReverseCompanyName) TextView serviceReverseCompanyName;
    @BindView(R.id.assignUser) TextView assignUser;
    @BindView(R.id.assignedUser) TextView assignedUser;
    @BindView(R.id.operatorUserTitle) TextView operatorUserTitle;
    @BindView(R.id.operatorUser) TextView operatorUser;
    @BindView(R.id.startTime) TextView startTime;
    @BindView(R.id.finishTime) TextView finishTime;
    @BindView(R.id.objectName) TextView objectName;
    @BindView(R.id.finishService) TextView finishService;

    /**
     * Intent extra key: start writes the id under it and loadData reads it back.
     */
    private static final String SERVICE_ID = "service_id";
    /**
     * Request code used by start; onActivityResult reloads the record when a result arrives with
     * this code.
     */
    public static final int REQUEST_CODE = 200;

    /**
     * Makes Glide show the default empty drawable when the header image fails to load.
     */
    private RequestOptions requestOptions;
    /**
     * Last record passed to setData; the finish click reads its id, so it is only usable after the
     * first load succeeds.
     */
    private ServiceDetail serviceDetail;
    private CompositeDisposable compositeDisposable;
    private Unbinder unbinder;
    private TakePhoneUtils takePhoneUtils;

    @BindView(R.id.image) ImageView Image;
    /**
     * Stays empty until an upload succeeds, and the finish button refuses to send while it is
     * empty; each new upload overwrites it.
     */
    private String imageUrl = "";
    /**
     * Only the granted callback in setPermission sets this to true, and a successful finish sets
     * it back to false; while it is false, taps on the photo view do nothing.
     */
    private boolean Camerpermission = false;

    @BindView(R.id.assignedUser_beizhu) EditText assignedUser_beizhu;

    /**
     * Sends the id as an int extra and launches for a result through the fragment, so the result
     * is delivered to the fragment with REQUEST_CODE.
     */
    public static void start(Fragment fragment, int serviceId) {
        Intent intent = new Intent(fragment.getContext(), ServiceDetailFinishActivity.class);
        intent.putExtra(SERVICE_ID, serviceId);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initialView and setData touch them.
        unbinder = ButterKnife.bind(this);
        setToolbarTitle(R.string.title_service_detail);
        takePhoneUtils = new TakePhoneUtils(this);
        compositeDisposable = new CompositeDisposable();
        requestOptions = new RequestOptions().error(R.drawable.ic_default_empty);
        initialView();
        loadData();
        // The permission request is asynchronous, so taps made before it is granted are ignored.
        setPermission();
        Image.setOnClickListener(v -> {
            if(Camerpermission){
                takePhoneUtils.camera(this);
            }
        });
    }

    private void initialView() {
        // Checks run in order, image first and then remark; each failure shows a toast and returns
        // without sending a request.
        finishService.setOnClickListener(v -> {
            if (TextUtils.isEmpty(imageUrl)) {
                ToastUtils.showToast("请上传图片");
                return;
            }
            String assignedUser_beizhu_str = assignedUser_beizhu.getText().toString();
            if (TextUtils.isEmpty(assignedUser_beizhu_str)) {
                ToastUtils.showToast("请填写备注");
                return;
            }
            compositeDisposable.add(Retrofits.lpyService()
                    .finishService(serviceDetail.id, imageUrl, assignedUser_beizhu_str)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(httpResult -> {
                        // Only status 200 counts as success; any other status leaves the screen as
                        // it was.
                        if (httpResult.status == 200) {
                            Toast.makeText(this, "服务完成", Toast.LENGTH_SHORT).show();
                            // Reloads so the status and buttons shown come from the server's
                            // updated record.
                            loadData();
                            Camerpermission = false; //服务完成后不再允许拍照上传
                            assignedUser_beizhu.setEnabled(false); //用户已经完成了服务，这里不用再输入备注
                        }
                    }, ErrorHandlers.displayErrorAction(this)));
        });
    }

    private void loadData() {
        // -1 is the fallback when the extra is absent; in that case nothing is requested and the
        // views keep their layout defaults.
        int serviceId = getIntent().getIntExtra(SERVICE_ID, -1);
        if (serviceId == -1) {
            Log.e(TAG, "service_id -1");
            return;
        }
        // The result is delivered to setData on the main thread; errors go to the shared error
        // display.
        compositeDisposable.add(Retrofits.lpyService().serviceDetail(serviceId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setData, ErrorHandlers.displayErrorAction(this)));
    }

    private void setData(ServiceDetail serviceDetail) {
        this.serviceDetail = serviceDetail;
        // Status 2 shows the start time and adviser and hides the operator rows. Status 3 hides
        // the finish button, shows the done label in orange and shows the operator. Any other
        // status leaves these views as the layout sets them, while the fields below are filled for
        // every status.
        if (serviceDetail.status == 2) {
            timeView.setText(String.format("开启时间：%s", serviceDetail.bindTime));
            serviceUser.setText(String.format("服务顾问：%s", serviceDetail.serviceUserName));
            operatorUserTitle.setVisibility(View.GONE);
            operatorUser.setVisibility(View.GONE);
        } else if (serviceDetail.status == 3) {
            finishService.setVisibility(View.GONE);
            statusView.setText(R.string.service_done);
            statusView.setTextColor(ContextCompat.getColor(this, R.color.colorOrange));
            statusView.setBackgroundResource(R.drawable.bg_service_status_finish);
            operatorUser.setText(serviceDetail.operatorUserName);
            operatorUserTitle.setVisibility(View.VISIBLE);
            operatorUser.setVisibility(View.VISIBLE);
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
        assignUser.setText(serviceDetail.appointUserName);
        assignedUser.setText(serviceDetail.serviceUserName);
        startTime.setText(serviceDetail.startTime);
        finishTime.setText(serviceDetail.endTime);
        objectName.setText(serviceDetail.objectName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A REQUEST_CODE result reloads the details. Request 10001 with RESULT_OK is treated
        // as a captured photo whose path takePhoneUtils holds.
        if (requestCode == REQUEST_CODE) loadData();
        else if (resultCode == RESULT_OK && requestCode == 10001) {
            try {
                // An empty or null path means no photo file is known, so the user is asked to pick
                // again. Any exception here is printed and dropped.
                String path = takePhoneUtils.getCurrentPhotoPath();
                if (!Strings.isEmptyOrNull(path)) {
                    compressionFile(new File(path));
                } else {
                    ToastUtils.showToast("请重新选择图片");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Files of 100 KB or less are not compressed. Output goes to the app's own pictures directory.
     * Only a successful compression leads to an upload; on error the photo is dropped, logged and
     * the user is told.
     */
    private void compressionFile(File file) {
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .filter(path -> !(path == null))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.i(TAG, "正在压缩图片");
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "压缩失败");
                        ToastUtils.showToast("图片压缩失败");
                    }
                }).launch();
    }

    /**
     * Wraps the single file in a list and builds one multipart part per file, each named "file[]"
     * and typed image/jpeg, so one file gives an array of length 1. On success the first returned
     * URL is stored in imageUrl and the local file is previewed in the photo view.
     */
    private void uploadImage(File imgFile) {
        List<File> files = new ArrayList<>();
        files.add(imgFile);
        MultipartBody.Part[] fileParts = new MultipartBody.Part[files.size()];
        for (int i = 0; i < files.size(); i++) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), files.get(i));
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file[]", files.get(i).getName(), requestFile);
            fileParts[i] = body;
        }
        compositeDisposable.add(Retrofits.lpyService().uploadImage(fileParts)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // One file is sent, so only the first URL in the response is used.
                    imageUrl = res.url.get(0);
                    Glide.with(this).load(files.get(0)).into(Image);
                }, ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_service_detail_finish;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests, and an upload that a compression still running
        // starts later, so their callbacks do not reach views after unbinding.
        if (!compositeDisposable.isDisposed()) compositeDisposable.dispose();
        // The null check covers the case where binding never ran; unbinding a second time would
        // throw.
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Requests storage read/write and camera as one group. Only a granted callback is registered,
     * so on denial Camerpermission stays false and the camera stays unreachable.
     */
    private void setPermission() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE",//读取
                        "android.permission.WRITE_EXTERNAL_STORAGE",//写入
                        "android.permission.CAMERA")//相机

                .onGranted(permissions -> Camerpermission = true)
                .start();
    }
}
