/*
 * Stand-in for the Lingling door-lock SDK's Bluetooth part (a device; not served): a lock's raw MAC
 * as text.
 */
package com.talvelio.api.lling.utils;

public final class MacUtils {
    private MacUtils() {
    }

    public static String toMacString(byte[] mac) {
        StringBuilder text = new StringBuilder();
        for (byte b : mac) {
            if (text.length() > 0) text.append(':');
            text.append(String.format("%02X", b & 0xFF));
        }
        return text.toString();
    }
}
