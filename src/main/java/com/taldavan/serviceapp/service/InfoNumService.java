/*
 * An IntentService that fetches the number of pending orders and saves it under the preference key
 * Order_number. It also posts the count as an EventBus MessageWrap tagged "info"; a null response
 * stores and posts 0. onHandleIntent runs on the service's worker thread and waits there on a
 * latch until the request ends, so the service does not stop before the result arrives. From API
 * 26 the service runs in the foreground with a ServiceNotificationManager notification, which
 * onDestroy removes after disposing any live request.
 */
package com.taldavan.serviceapp.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.taldavan.api.config.Retrofits;
import com.taldavan.serviceapp.entity.MessageWrap;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.PrefUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;

public class InfoNumService extends IntentService {

    /**
     * Volatile because it is written on the worker thread and read by onDestroy on the main
     * thread.
     */
    private volatile Disposable disposable;

    public InfoNumService(String name) {
        super("com.taldavan.serviceapp.service");

    }

    /**
     * The system uses the no-argument constructor to create a declared service.
     */
    public InfoNumService() {
        super("com.taldavan.serviceapp.service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // This waits for the request to finish. The result is handled on the main thread.
        GetNotOrderCount();
    }

    private void GetNotOrderCount(){
        CountDownLatch done = new CountDownLatch(1);
        // doFinally counts down on success, error or disposal, so the await below returns in every
        // case. Without it, a failed request would block the worker thread for good.
        disposable = Retrofits.lpyService().NowOrderCount()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(done::countDown)
                .subscribe(
                        r -> {

                            try {

                                if (r!=null){
                                    int count  = r.count;
                                    PrefUtils.putint(this,"Order_number", count);
                                    EventBus.getDefault()
                                            .post(new MessageWrap("info", count));

                                } else {
                                    PrefUtils.putint(this,"Order_number", 0);
                                    EventBus.getDefault()
                                            .post(new MessageWrap("info", 0));
                                }
                            } catch (Exception e) {

                            }
                        },
                        ErrorHandlers.displayErrorAction(this)
                );
        try {
            done.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag after the wait is cut short.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onCreate() {
        Log.i("myIntentService", "onCreate");
        super.onCreate();

        if (Build.VERSION.SDK_INT >= 26) {
            startForeground(1, ServiceNotificationManager.getNotification(InfoNumService.this));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("myIntentService", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.i("myIntentService", "onDestroy");
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
        ServiceNotificationManager.removeNotification();
        stopForeground(true);
    }

}
