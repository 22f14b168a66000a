package com.taldavan.serviceapp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A Handler on the main thread that holds its context weakly, so a pending message keeps no
 * screen alive.
 */
public class HandlerUtil extends Handler {
    protected final WeakReference<Context> context;

    public HandlerUtil(Context context) {
        super(Looper.getMainLooper());
        this.context = new WeakReference<>(context);
    }

    public static HandlerUtil getInstance(Context context) {
        return new HandlerUtil(context);
    }
}
