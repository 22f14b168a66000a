package com.taldavan.serviceapp.util;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.taobao.sophix.SophixManager;

public class GetDeviceId {
    /** Starts push (JPush) and asks the hot-fix service (Sophix) for a new patch. */
    public static void initSophixandjiguang(Application application) {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(application);
        SophixManager.getInstance().queryAndLoadNewPatch();
    }
}
