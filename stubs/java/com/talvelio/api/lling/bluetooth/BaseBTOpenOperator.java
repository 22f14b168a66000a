/*
 * Stand-in for the Lingling door-lock SDK's Bluetooth part (a device; not served): the base of its
 * ways to open a door over Bluetooth.
 */
package com.talvelio.api.lling.bluetooth;

import android.content.Context;

import com.talvelio.api.lling.OpenStateListener;
import com.ralrelia.model.device.DeviceDesc;

import java.util.List;

public abstract class BaseBTOpenOperator {
    protected final Context context;
    protected boolean isCanceled;

    protected BaseBTOpenOperator(Context context) {
        this.context = context;
    }

    public abstract void start(List<DeviceDesc> deviceDescs, OpenStateListener listener, int maxAutoConn);

    public abstract void cancel();
}
