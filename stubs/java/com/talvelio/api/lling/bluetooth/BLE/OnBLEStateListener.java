/*
 * Stand-in for the Lingling door-lock SDK's Bluetooth part (a device; not served): the steps of one
 * Bluetooth open.
 */
package com.talvelio.api.lling.bluetooth.BLE;

public interface OnBLEStateListener {
    void onConnecting();

    void onOpening();

    void onOpenSuccess();

    void onOpenFaild(int reason);
}
