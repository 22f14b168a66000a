/*
 * Stand-in for the Lingling door-lock SDK's Bluetooth part (a device; not served): the time an open
 * record carries.
 */
package com.talvelio.api.lling.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
