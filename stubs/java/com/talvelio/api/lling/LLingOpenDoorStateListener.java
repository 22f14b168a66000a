/*
 * Stand-in for the Lingling door-lock SDK (not served): the callbacks of one open attempt.
 */
package com.talvelio.api.lling;

public abstract class LLingOpenDoorStateListener {
    public void onConnectting(String deviceKey, String mac, int rssi) {
    }

    public void onOpenSuccess(String deviceKey, String mac, int code) {
    }

    public void onOpenFaild(int errorCode, int secondCode, String deviceKey, String mac, String message) {
    }
}
