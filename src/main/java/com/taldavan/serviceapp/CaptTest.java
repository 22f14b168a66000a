/*
 * Runs a QR scan for a login flow, gated on camera permission. Once permission is granted it
 * launches the zxing CaptureActivity. The returned text must contain "qr_login", parse as a
 * Scanbean and have the type "qr_login"; its code and type are then passed to
 * ActivityPageActivity. Invalid codes show a toast and restart the scan. Missing result data, any
 * other request code, or a broadcast with the Config.finish action closes the activity.
 */
package com.taldavan.serviceapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.taldavan.serviceapp.entity.Scanbean;
import com.taldavan.serviceapp.ui.user.ActivityPageActivity;
import com.taldavan.serviceapp.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

public class CaptTest extends AppCompatActivity {

     /**
      * Ties the launch in startScan to the matching branch in onActivityResult; results under any
      * other request code finish the activity.
      */
     private static final int REQUEST_CODE_SCAN = 111;
     /**
      * Registered in initBroder and unregistered in onDestroy; it closes this screen when a
      * Config.finish broadcast arrives.
      */
     private BroadcastReceiver mInstallAppBroadcastReceivertemp = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Config.finish)) {

                finish();
            }
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission request is asynchronous: startScan runs only from the granted callback,
        // while initBroder below registers the receiver right away.
        AndPermission.with(CaptTest.this)
                .runtime()
                .permission("android.permission.CAMERA")
                .onGranted(permissions -> {
                    startScan();
                })
                .onDenied(permissions -> {

                    // The dialog cannot be cancelled, so the user must choose a button: one opens
                    // this app's permission settings, the other dismisses the dialog and closes
                    // the activity.
                    new AlertDialog.Builder(CaptTest.this).setTitle(R.string.dialog_warn_tip).setCancelable(false).setMessage(R.string.permission_local_tip_camcar).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            ToastUtils.showToast("1");
                        }
                    }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                            return false;
                        }
                    }).setPositiveButton(R.string.open, (dialog, which) -> {
                        // 如果权限被拒绝了要求要去设置界面打开，以下代码可以直接打开当前APP的权限设置界面:
                        AndPermission.with(CaptTest.this).runtime().setting().start(1);
                    }).setNegativeButton("关闭", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    }).show();
                })
                .start();
        initBroder();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN) {
            // Null result data finishes this screen instead of starting another scan.
            if (data != null) {
                String codedContent = data.getStringExtra("codedContent");
                if (TextUtils.isEmpty(codedContent)){
                    ToastUtils.showToast("当前二维码无效");
                    startScan();
                    return;
                }
                // A quick text check before JSON parsing rejects any code that lacks "qr_login"
                // without calling Gson.
                if (!codedContent.contains("qr_login")) {
                    ToastUtils.showToast("当前二维码无效");
                    startScan();
                    return;
                }

                Scanbean scanbean;
                // Malformed JSON is handled like any other invalid code: a toast, then a fresh
                // scan.
                try {
                    scanbean = new Gson().fromJson(codedContent, Scanbean.class);
                } catch (JsonSyntaxException e) {
                    ToastUtils.showToast("当前二维码无效");
                    startScan();
                    return;
                }
                String type = scanbean.type;
                if (TextUtils.isEmpty(type)) {
                    ToastUtils.showToast("当前二维码无效");
                    startScan();
                    return;
                }
                // Only an exact "qr_login" type opens the page; the code and type go along as
                // extras, together with finish set to 1.
                if (type.equals("qr_login")) {

                    Intent intent=new Intent(CaptTest.this, ActivityPageActivity.class);
                    intent.putExtra("code",scanbean.code);
                    intent.putExtra("type",type);
                    intent.putExtra("finish",1);
                    startActivity(intent);


                }
            }
            else {
                finish();
            }
        }
        else {
                    finish();

        }

    }

    private void startScan() {
        Intent intent = new Intent(CaptTest.this, CaptureActivity.class);
        /*ZxingConfig是配置类  可以设置是否显示底部布局，闪光灯，相册， 是否播放提示音  震动 设置扫描框颜色等
         * */
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.random4);//设置扫描框四个角的颜色
        config.setShowbottomLayout(false);//（下方布局）设置是否显示扫描框下方布局，（包括闪光灯，相册按钮）
        config.setScanLineColor(R.color.random4);//设置扫描线颜色
        config.setFullScreenScan(false);//是否全屏扫描  设为false则只会在扫描框中扫描
        intent.putExtra("zxingConfig", config);
        // Each rejection in onActivityResult calls this again, so the scanner reopens until a
        // usable code arrives, the scan returns no data, or a finish broadcast arrives.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    private void initBroder() {


        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(Config.finish);
        registerReceiver(mInstallAppBroadcastReceivertemp, intentFilter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters the receiver that initBroder registered so that it does not outlive the
        // activity.
        if (null != mInstallAppBroadcastReceivertemp) {


            unregisterReceiver(mInstallAppBroadcastReceivertemp);
        }
    }
}
