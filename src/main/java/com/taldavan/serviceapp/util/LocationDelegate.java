package com.taldavan.serviceapp.util;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One high-accuracy AMap fix with its address for each startLocation(), delivered to the listener.
 * Added to a Lifecycle, it releases the client when the owner is destroyed.
 */
public class LocationDelegate implements LifecycleObserver {
    private final AMapLocationClient locationClient;

    public LocationDelegate(Context context, AMapLocationListener listener) {
        locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(listener);
    }

    public void startLocation() {
        locationClient.startLocation();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        locationClient.stopLocation();
        locationClient.onDestroy();
    }
}
