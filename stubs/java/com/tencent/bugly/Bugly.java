/*
 * Stand-in for Tencent Bugly (crash reporting and upgrades need Bugly's servers, and the served
 * SDK does not load under the host): init records the app id and sets up Beta; no crash report
 * leaves this machine.
 */
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.beta.Beta;

public class Bugly {
    public static String appId;

    public static void init(Context context, String appId, boolean debug) {
        Bugly.appId = appId;
        if (Beta.autoInit) Beta.init(context, debug);
    }
}
