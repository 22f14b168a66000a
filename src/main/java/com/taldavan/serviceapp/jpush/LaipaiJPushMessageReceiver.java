/*
 * Hooks into JPush's message receiver; the registration callback is passed unchanged to
 * JPushMessageReceiver.
 */
package com.taldavan.serviceapp.jpush;

import android.content.Context;

import cn.jpush.android.service.JPushMessageReceiver;

public class LaipaiJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
       //这是用来做推送的
    }
}
