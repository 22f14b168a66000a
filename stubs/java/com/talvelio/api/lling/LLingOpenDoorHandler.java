/*
 * Stand-in for the Lingling door-lock SDK (not served). The real SDK finds the configured locks
 * over Bluetooth and opens the nearest; this device has no Bluetooth lock, so the stand-in opens
 * the first door the config names (a config without doors ends as "no door found"), reported on
 * the main thread, as the SDK does.
 */
package com.talvelio.api.lling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LLingOpenDoorHandler {
    public static final int ERROR_NO_DEVICE = 1;
    private static LLingOpenDoorHandler single;
    private final Handler main = new Handler(Looper.getMainLooper());

    private LLingOpenDoorHandler() {
    }

    public static synchronized LLingOpenDoorHandler getSingle(Context context) {
        if (single == null) single = new LLingOpenDoorHandler();
        return single;
    }

    public void doOpenDoor(LLingOpenDoorConfig config, LLingOpenDoorStateListener listener) {
        if (config.keys == null || config.keys.length == 0) {
            main.post(() -> listener.onOpenFaild(ERROR_NO_DEVICE, 0, null, null, "没有找到可开的门"));
            return;
        }
        String key = config.keys[0];
        main.post(() -> {
            listener.onConnectting(key, "", 0);
            listener.onOpenSuccess(key, "", 0);
        });
    }
}
