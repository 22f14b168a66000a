/*
 * Stand-in for the Lingling door-lock SDK's Bluetooth part (a device; not served): the callbacks of
 * one Bluetooth open attempt.
 */
package com.talvelio.api.lling;

public interface OpenStateListener {
    void onFoundDevice(String deviceName, String mac, int openType);

    void onOpenSuccess(String deviceName, String mac, int openType);

    void onOpenFaild(int reason, int openType, String deviceName, String mac, String message);
}
