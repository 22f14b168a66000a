/*
 * Stand-in for the Lingling door-lock SDK's Bluetooth part (a device; not served). There is no lock
 * radio behind it: Bluetooth counts as on, every scan ends with no lock in reach, and an open
 * attempt fails through its listener; results come on the main thread, as from the SDK.
 */
package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

public class BLEAdmin {
    private static final int STATE_NO_LINK = 0;
    private final Handler main;
    private Runnable pendingScan;
    private Runnable pendingOpen;

    public BLEAdmin(Context context) {
        main = new Handler(context.getMainLooper());
    }

    public interface OnBTOpenStateListener {
        void onOpenSuccess();

        void onOpenFaild(int reason);
    }

    public boolean isEnable() {
        return true;
    }

    public boolean openBT(OnBTOpenStateListener listener) {
        main.post(listener::onOpenSuccess);
        return true;
    }

    public boolean startLeScan(NearPriorScanCallBack callBack) {
        pendingScan = () -> callBack.listener.onFound(null, null);
        main.post(pendingScan);
        return true;
    }

    public void stopLEScan() {
        main.removeCallbacks(pendingScan);
    }

    public BluetoothDevice getRemoteDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : adapter.getRemoteDevice(address);
    }

    public void openDoor(BluetoothDevice device, OnBLEStateListener listener) {
        pendingOpen = () -> {
            listener.onConnecting();
            listener.onOpenFaild(STATE_NO_LINK);
        };
        main.post(pendingOpen);
    }

    public void disconnect() {
        main.removeCallbacks(pendingOpen);
    }

    public void close() {
        main.removeCallbacksAndMessages(null);
    }
}
