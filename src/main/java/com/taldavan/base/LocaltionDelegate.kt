/*
 * Requests one high-accuracy AMap location fix with address data and passes each result to the
 * given listener. Once registered as a lifecycle observer, the owner's ON_CREATE starts the
 * request and ON_DESTROY releases the client. In once mode each start yields a single fix, so
 * startLocation is how a new fix is asked for.
 */
package com.taldavan.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import android.content.Context

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

/**
 * 定位回调
 */
class LocaltionDelegate(private val context: Context, private val listener: AMapLocationListener) : LifecycleObserver {
    private var locationClient: AMapLocationClient = AMapLocationClient(context)
    private var locationOption: AMapLocationClientOption = AMapLocationClientOption()


    init {
        locationClient.setLocationListener(listener)
        locationOption.isNeedAddress = true
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        locationOption.isOnceLocation = true
        locationClient.setLocationOption(locationOption)
    }

    /**
     * Runs only if this object was added with Lifecycle.addObserver; an observer added after
     * creation still receives ON_CREATE as a catch-up event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        locationClient.startLocation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onRemoveLocalLis() {
        locationClient.onDestroy()
    }

    fun startLocation() {
        locationClient.startLocation()
    }
}
