/*
 * A started service that runs a Sophix patch query on a five-second timer and then stops itself.
 * onStartCommand starts the timer through getBaseDataObjectClass and testCount. From API 26,
 * onCreate puts the service in the foreground, and onDestroy removes the notification and disposes
 * the timer.
 */
package com.taldavan.serviceapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.taldavan.serviceapp.util.HandlerUtil;
import com.taobao.sophix.SophixManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ServcieLoadpathBaseData extends Service {


    private Disposable mDisposable;
    private Handler mhandler = new HandlerUtil(this) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    int count_flag = 0;

    public ServcieLoadpathBaseData() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= 26) {
            startForeground(1, ServiceNotificationManager.getNotification(ServcieLoadpathBaseData.this));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        getBaseDataObjectClass();

        return super.onStartCommand(intent, flags, startId);
    }

    public void getBaseDataObjectClass() {
        testCount();
    }

    void stop() {

    }

    /**
     * 每 5 秒查询并加载补丁，第三次时停止服务
     */
    void testCount() {

        // A start command while the timer is running returns here, so repeated starts neither add
        // a second timer nor reset count_flag.
        if (mDisposable != null){
            return;
        }

        // interval emits on RxJava's computation scheduler, so the tick handler and its count_flag
        // updates run off the main thread.
        mDisposable = Observable.interval(0, 5, TimeUnit.SECONDS)
                .map(aLong -> aLong + 1)
                .subscribe(aLong -> {
                    SophixManager.getInstance();

                    count_flag++;

                    // The first tick fires at 0 s, so patches are queried at 0 s and 5 s and
                    // stopSelf is called at 10 s. The resulting onDestroy disposes the timer.
                    if( count_flag >= 3){

                        stopSelf();

                    }else {

                        SophixManager.getInstance().queryAndLoadNewPatch();

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceNotificationManager.removeNotification();
        stopForeground(true);
        Log.d("Myservice=======", "onDestroy1");
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

}
