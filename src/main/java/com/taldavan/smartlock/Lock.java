package com.taldavan.smartlock;

/**
 * The app's credentials for the Lingling door-lock service (its QR-code server and SDK). The
 * values are issued by Lingling to the operator; these are placeholders to fill in.
 */
public final class Lock {
    private static final String SIGNATURE = "YOUR_LINGLING_SIGNATURE";
    private static final String TOKEN = "YOUR_LINGLING_TOKEN";
    private static final String DEVICE_ID = "YOUR_LINGLING_DEVICE_ID";
    private static final String OPENKEY = "YOUR_LINGLING_OPENKEY";

    private Lock() {
    }

    public static String getSignature() {
        return SIGNATURE;
    }

    public static String getToken() {
        return TOKEN;
    }

    public static String getDeviceId() {
        return DEVICE_ID;
    }

    public static String getOpenkey() {
        return OPENKEY;
    }
}
