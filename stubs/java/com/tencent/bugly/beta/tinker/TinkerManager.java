/*
 * Stand-in for Tencent Bugly's Tinker hook (Tinker is not installed, as in the real SDK without
 * it): there is no Tinker application.
 */
package com.tencent.bugly.beta.tinker;

import android.app.Application;

public class TinkerManager {
    public static Application getApplication() {
        return null;
    }
}
