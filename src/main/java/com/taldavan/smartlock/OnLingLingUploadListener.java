package com.taldavan.smartlock;

/**
 * What SensorDelegate reports after a shake: the door opened, it did not, or a permission (location)
 * is missing.
 */
public interface OnLingLingUploadListener {
    void onLingLingOpen();

    default void onLingLingOpenFail() {
    }

    default void onMissPremission() {
    }
}
