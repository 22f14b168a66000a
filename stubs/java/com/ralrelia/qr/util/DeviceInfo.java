/*
 * Stand-in for the Lingling door-lock QR SDK (not served): the id of this phone as the SDK
 * registered it (no registration is made here, so it is 0).
 */
package com.ralrelia.qr.util;

public final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();
    private long deviceId;

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public long getDeviceId() {
        return deviceId;
    }
}
