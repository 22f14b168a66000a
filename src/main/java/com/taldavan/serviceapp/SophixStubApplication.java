package com.taldavan.serviceapp;

import android.content.Context;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    // 此处SophixEntry应指定真正的Application
    @SophixEntry(MyApplication.class)
    static class
    RealApplicationStub {
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        initSophix();
    }
    private void initSophix() {
        String version = "0.0.0";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {

        }
        final String appVersion = version;
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.i(TAG, "补丁加载成功");
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启
                            Log.i(TAG, "补丁生效需要重启");
                        } else if (code == 13) {
                            // 内部引擎异常
                            Log.e(TAG, "内部引擎异常: " + info);
                        } else {
                            // 其它错误信息
                            Log.i(TAG, "其它错误信息");
                        }
                    }
                }).initialize();
    }
}
