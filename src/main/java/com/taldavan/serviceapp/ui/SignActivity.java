/*
 * Runs a sign-in screen that combines an optional task from the launching intent, the device
 * position and a photo, then posts them to the server. Position comes from a LocationDelegate
 * registered as a lifecycle observer, which reports each fix to onLocationChanged. The photo goes
 * from the camera result through Luban compression to a multipart upload that stores the returned
 * URL in imageUrl. remoteSign will not send until both address and imageUrl are set. GetTime saves
 * the server time under the "ry_time" preference, and remoteSign sends whatever was last stored
 * there as sign_time; onDestroy disposes all network subscriptions through compositeDisposable.
 */
package com.taldavan.serviceapp.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.taldavan.api.config.Retrofits;
import com.taldavan.serviceapp.LoginActivity;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.LocationDelegate;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.TakePhoneUtils;
import com.taldavan.serviceapp.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@SuppressLint("CheckResult")
public class SignActivity extends ToolbarActivity implements AMapLocationListener, AdapterView.OnItemSelectedListener {

    private static final String TAG = SignActivity.class.getSimpleName();
    private static final int CODE_CAMERA_REQUEST = 161;

    private LocationDelegate locationDelegate;//定位封装
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.tv_address)
    TextView tvAddress;//位置
    @BindView(R.id.tv_positionxy)
    TextView tvPositionXy;//定位经纬度

    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    private String taskId;//考勤任务ID
    private int taskType;
    /**
     * Starts at -1 when the intent has no coordinate, and is overwritten by each successful
     * location fix.
     */
    private double lat;
    private double lng;
    private String address;//位置
    /**
     * Server URL of the uploaded photo; it stays empty until an upload returns status 200, and
     * while empty remoteSign stops.
     */
    private String imageUrl = "";

    private Disposable disposable;
    private CompositeDisposable compositeDisposable;
    private boolean Camerpermission = false;
    /**
     * Sent as task_type: it starts as the intent's task_type, and when no task id was passed each
     * spinner selection replaces it with values[position].
     */
    private int type = 0;
    @BindView(R.id.sp_content)
    Spinner spContent;
    /**
     * Parallel to values: the spinner shows titles[i] and the selection sends values[i], so
     * picking the third entry sends 7; both arrays must keep the same length and order.
     */
    private String[] titles = {"考勤签到", "拜访法院", "拜访合作方", "其他事项"};
    private int[] values = {4, 6, 7, 8};
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private AlertDialog.Builder dialogs;
    private TakePhoneUtils takePhoneUtils;


    /**
     * The prefilled address is shown only when it is non-empty and neither coordinate is the -1
     * default; with latitude 30.5 and longitude -1 both views stay blank, yet the address is still
     * kept and used for signing.
     */
    private void parseIntent() {
        taskId = getIntent().getStringExtra("task_id");//考勤任务ID
        taskType = getIntent().getIntExtra("task_type", 0);
        lat = getIntent().getDoubleExtra("latitude", -1);
        lng = getIntent().getDoubleExtra("longitude", -1);
        address = getIntent().getStringExtra("address_locat");
        if (!TextUtils.isEmpty(address) && lat != -1 && lng != -1) {
            tvAddress.setText(address + "");
            // Shown as longitude first, then latitude.
            tvPositionXy.setText(lng + "," + lat);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before parseIntent, which writes to the bound text views.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.zhu_dian_daka);//标题签到
        parseIntent();
        type = taskType;
        compositeDisposable = new CompositeDisposable();

        takePhoneUtils = new TakePhoneUtils(this);

        locationDelegate = new LocationDelegate(this, this);
        getLifecycle().addObserver(locationDelegate);
        // The stored result is read later by remoteSign as sign_time.
        GetTime();//获取服务器时间

        // Location starts only once the permissions are granted; a denial shows the dialog that
        // points to the system settings instead.
        AndPermission.with(this).runtime().permission("android.permission.ACCESS_COARSE_LOCATION",//定位权限
                "android.permission.READ_EXTERNAL_STORAGE",//读取权限
                "android.permission.WRITE_EXTERNAL_STORAGE",//存储权限
                "android.permission.CAMERA")//相机权限
                .onGranted(permissions -> {
                    Camerpermission = true;
                    locationDelegate.startLocation();
                })
                .onDenied(permissions -> dismissdialog()).start();

        // Without a task id the user picks the sign type from the spinner. With a task id the type
        // stays fixed at taskType and only the label changes: 9 and 1 each get their own label,
        // and all other values share one.
        if (Strings.isEmptyOrNull(taskId)) {

            ArrayAdapter<String> mAdapter = new ArrayAdapter<>(this, R.layout.item_view_spinner, titles);
            spContent.setAdapter(mAdapter);
            spContent.setOnItemSelectedListener(this);

            // Tapping the label opens the spinner dropdown, so the text view acts as the spinner's
            // visible face.
            tvContent.setOnClickListener(view -> {
                spContent.performClick();
            });
        } else if (taskType == 9) {
            tvContent.setText("张贴公告签到");
        } else {
            tvContent.setText(taskType == 1 ? "勘验签到" : "看样签到");
        }

        btnSign.setOnClickListener(view -> remoteSign());

        // Requests a new fix by hand, for example after a failed fix left address empty.
        tvRefresh.setOnClickListener(view -> {
            locationDelegate.startLocation();
        });
        ivUpload.setOnClickListener(v -> {//上传图片
            setPermission();
        });
    }

    /*
     * 跳转设置界面设置权限
     * */
    private void dismissdialog() {
        try {
            // The positive button opens the app's system settings page with request code 1. An
            // exception while building or showing the dialog is only printed, so the prompt does
            // not appear.
            dialogs = new AlertDialog.Builder(this).setTitle(R.string.dialog_warn_tip).setCancelable(true).setMessage("为了更好的使用，建议您开启定位权限,相机权限,存储权限。").setPositiveButton("去开启", (di, i) -> {
                try {
                    AndPermission.with(SignActivity.this).runtime().setting().start(1);
                    if (di != null) {
                        di.dismiss();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
            // Showing a dialog on an activity that is finishing would fail, so it is skipped then.
            if (dialogs != null && !isFinishing()) {
                dialogs.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the EasyPhotos camera with the app's file provider authority for the photo file and
     * CODE_CAMERA_REQUEST as the request code.
     */
    private void openCamera() {
        EasyPhotos.createCamera(this)
                .setFileProviderAuthority("com.taldavan.serviceapp.fileprovider")
                .start(CODE_CAMERA_REQUEST);
    }

    //调用设置相机SD卡存储权限
    private void setPermission() {
        try {

            AndPermission.with(this).runtime().permission(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"
            ).onGranted(permissions -> {
                boolean isPer = true;
                if (isPer) {
                    try {
                        Camerpermission = true;
                        if (null != takePhoneUtils) {
                            // TakePhoneUtils starts the camera and keeps the photo path, which
                            // onActivityResult reads back.
                            takePhoneUtils.camera(SignActivity.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).onDenied(permissions -> ToastUtils.showToast("请到系统设置页面打开相机和存储权限")).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the location first and then the photo, so with neither set the user sees only the
     * location message. task_id is added only when present, and task_type carries type.
     */
    private void remoteSign() {
        // Holds the server time that GetTime saved.
        String token = PrefUtils.getString(this, "ry_time");
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "未获取到定位，请刷新定位", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            Toast.makeText(this, "请先上传照片", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("sign_address", address);
        params.put("longitude", lng);
        params.put("latitude", lat);
        params.put("sign_url", imageUrl);
        params.put("sign_time", token);
        params.put("app_type", "android");
        if (!Strings.isEmptyOrNull(taskId)) {
            params.put("task_id", taskId);
        }
        params.put("task_type", type);
        if (taskId != null) {
            params.put("task_id", taskId);
        }

        disposable = Retrofits.lpyService().taskSign(params)//设置任务签到
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On status 200 it shows success, returns result code 1000 to the caller,
                    // broadcasts the "com.info.not_network_home" action and closes the screen.
                    if (result.status == 200) {
                        Toast.makeText(this, R.string.sign_success, Toast.LENGTH_SHORT).show();
                        setResult(1000, new Intent());
                        Intent intent = new Intent();
                        intent.setAction("com.info.not_network_home");
                        sendBroadcast(intent);
                        finish();
                    } else if (result.status == 400) {
                        ToastUtils.showToast(result.message);
                        startActivity(new Intent(SignActivity.this, LoginActivity.class));
                    } else if (result.message.contains("签到失败!请退出重新签到!")) {
                        ToastUtils.showToast(result.message);
                        startActivity(new Intent(SignActivity.this, LoginActivity.class));
                    }
                }, ErrorHandlers.displayErrorAction(this));
        compositeDisposable.add(disposable);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_sign;
    }

    /**
     * 获取选择图片后将图片上传到服务器
     */
    private void uploadImage(File file) {
        // Sends the single file as one multipart part named "file[]" with type image/jpeg.
        List<File> imageFiles = new ArrayList<>();
        imageFiles.add(file);

        /*为file建立RequestBody实例*/
        MultipartBody.Part[] parts = new MultipartBody.Part[imageFiles.size()];
        for (int i = 0; i < imageFiles.size(); i++) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), imageFiles.get(i));
            parts[i] = MultipartBody.Part.createFormData("file[]", imageFiles.get(i).getName(), requestFile);
        }
        compositeDisposable.add(Retrofits.lpyService().uploadImage(parts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    try {
                        if (result.status == 200) {
                            // Only the first returned URL is used; null data or an empty list
                            // throws, the catch below handles it, and imageUrl keeps its old
                            // value.
                            imageUrl = result.data.url.get(0);
                            Glide.with(SignActivity.this).load(imageFiles.get(0)).into(ivUpload);
                        } else {
                            ToastUtils.showToast(result.message);//图片上传失败
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, ErrorHandlers.displayErrorAction(this)));
    }

    /**
     * Luban skips compression for files under 100 KB and writes output to the app's external
     * pictures directory. Only a successful result is uploaded; on error nothing is uploaded, it
     * is logged and the user is told.
     */
    private void compressionFile(File file) {
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .filter(path -> path != null)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.i(TAG, "正在压缩图片");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file, not the camera original, is uploaded and later
                        // shown as the preview.
                        uploadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "压缩失败");
                        ToastUtils.showToast("图片压缩失败");
                    }
                }).launch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 10001 with RESULT_OK is handled, and the photo path comes from
        // TakePhoneUtils rather than from the intent data.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            try {
                //获取调用相机返回的文件路径
                String currentPhotoPath = takePhoneUtils.getCurrentPhotoPath();
                if (Strings.isEmptyOrNull(currentPhotoPath)) {
                    ToastUtils.showToast("请重新选择图片");
                } else {
                    compressionFile(new File(currentPhotoPath));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes both arrays, so position 1 sets type 6 and shows titles[1].
        type = values[position];
        tvContent.setText(titles[position]);
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only error code 0 updates the address and coordinates; any other code is logged and the
        // previous fix, if there is one, is kept.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                address = aMapLocation.getAddress();
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();
                tvAddress.setText(address);
                tvPositionXy.setText(lng + "," + lat);
            } else {
                Log.w(TAG, "定位出错：" + aMapLocation.getErrorCode());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable holds the most recently started request, which the composite also holds, and
        // disposing the composite cancels every request.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        compositeDisposable.dispose();
        // Removing the observer stops the delegate from receiving further lifecycle events.
        getLifecycle().removeObserver(locationDelegate);
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    //获取服务器时间
    private void GetTime() {
        // Errors go to the shared error handler and leave any earlier stored time in place.
        disposable = Retrofits.lpyService().GetServiceTime().observeOn(AndroidSchedulers.mainThread()).subscribe(
                result -> {
                    Log.i("GetTime", "" + result.time);
                    PrefUtils.putString(this, "ry_time", result.time);
                }, ErrorHandlers.displayErrorAction(this));
        compositeDisposable.add(disposable);
    }
}
