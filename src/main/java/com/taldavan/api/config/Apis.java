package com.taldavan.api.config;

/**
 * Constants the requests send: the app's version code (BuildConfig.VERSION_CODE).
 */
public class Apis {
    public static final int version_code = 426;
}
