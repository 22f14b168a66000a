/*
 * Stand-in for the Lingling door-lock SDK's Bluetooth part (a device; not served): one scan for the
 * nearest of the given locks, told to its listener (BLEAdmin's stand-in finds none).
 */
package com.talvelio.api.lling.bluetooth.BLE;

import android.bluetooth.BluetoothDevice;

import com.ralrelia.model.device.DeviceDesc;

import java.util.List;

public class NearPriorScanCallBack {
    final OnNearPriorOnFoundListener listener;

    public NearPriorScanCallBack(List<DeviceDesc> deviceDescs, OnNearPriorOnFoundListener listener, int times) {
        this.listener = listener;
    }

    public interface OnNearPriorOnFoundListener {
        void onFound(DeviceDesc deviceDesc, BluetoothDevice device);
    }
}
