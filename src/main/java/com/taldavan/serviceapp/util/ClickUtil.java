package com.taldavan.serviceapp.util;

/**
 * Guards against repeated taps; the same clock as OnClickUtil.
 */
public class ClickUtil {

    /**
     * @return true when the tap came less than one second after the last accepted one
     */
    public static boolean isFastClick() {
        return OnClickUtil.isTooFast();
    }

    /**
     * @return true when the tap came less than interval ms after the last accepted one
     */
    public static boolean isFastClickself(int interval) {
        return OnClickUtil.isTooFast(interval);
    }
}
