/*
 * Stand-in for Kongzue Dialog v3's settings (not served).
 */
package com.kongzue.dialog.util;

public class DialogSettings {
    /** Whether a tap outside or back closes a dialog. */
    public static boolean cancelable = true;
    /** Whether a wait or tip dialog can be cancelled. */
    public static boolean cancelableTipDialog = true;

    public static void init() {
    }
}
