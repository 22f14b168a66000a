package com.taldavan.serviceapp;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.jakewharton.threetenabp.AndroidThreeTen;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.tinker.TinkerManager;
import com.tencent.bugly.beta.ui.UILifecycleListener;

import io.reactivex.plugins.RxJavaPlugins;

import org.song.http.QSHttp;
import org.song.http.framework.QSHttpConfig;
import org.song.http.framework.ability.Interceptor;

public class MyApplication extends Application {

    private static final String TAG = "ContentValues";

    private static MyApplication applicationInstance;

    public static MyApplication getInstance() {
        return applicationInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationInstance = this;
        AndroidThreeTen.init(this);
        // 初始化Bugly
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        Beta.initDelay = 1000L;
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.autoDownloadOnWifi = true;
        Beta.showInterruptedStrategy = true;
        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
            @Override
            public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onStart");
            }

            @Override
            public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onResume");
            }

            @Override
            public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onPause");
            }

            @Override
            public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onStop");
            }

            @Override
            public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {
                Log.d(TAG, "onDestory");
            }
        };
        setRxJavaErrorHandler();
        QSHttp.init(TinkerManager.getApplication());
        QSHttp.init(QSHttpConfig.Build(TinkerManager.getApplication())
                .baseUrl("http://app.example/index.php/")
                .cacheSize(1024 * 1024 * 128)
                .connectTimeout(60 * 1000)
                .readTimeout(60 * 1000)
                .writeTimeout(60 * 1000)
                .debug(true)
                .interceptor(interceptor)
                .build());
    }
    static Interceptor interceptor = (chain) -> chain.proceed(chain.request().newBuild()
            .header("Interceptor", "Interceptor").build());

    private void setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler((Throwable throwable) -> {
            throwable.printStackTrace();
            System.out.print(throwable.getMessage());
        });
    }
}
