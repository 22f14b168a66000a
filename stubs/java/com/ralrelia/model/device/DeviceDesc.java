/*
 * Stand-in for the Lingling door-lock SDK's Bluetooth part (a device; not served): one lock a
 * Bluetooth scan looks for.
 */
package com.ralrelia.model.device;

public class DeviceDesc {
    private String deviceName;
    private String deviceMac;
    private byte[] rawMac;
    private int deviceType;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public byte[] getRawMac() {
        return rawMac;
    }

    public int getDeviceType() {
        return deviceType;
    }
}
