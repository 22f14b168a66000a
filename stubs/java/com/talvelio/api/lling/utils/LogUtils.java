/*
 * Stand-in for the Lingling door-lock SDK (not served): its debug log.
 */
package com.talvelio.api.lling.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LLing";

    private LogUtils() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logTagged(String tag, String message) {
        Log.d(tag, message);
    }
}
