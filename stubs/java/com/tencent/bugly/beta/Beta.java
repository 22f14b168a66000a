/*
 * Stand-in for Tencent Bugly's upgrade module (Bugly's servers cannot be had): it keeps the
 * settings; no upgrade is known until a check finds one.
 */
package com.tencent.bugly.beta;

import android.content.Context;

import com.tencent.bugly.beta.ui.UILifecycleListener;

import java.io.File;

public class Beta {
    public static boolean autoInit = true;
    public static boolean autoCheckUpgrade = true;
    public static long initDelay;
    public static long upgradeCheckPeriod;
    public static File storageDir;
    public static boolean autoDownloadOnWifi;
    public static boolean showInterruptedStrategy;
    public static boolean enableNotification = true;
    public static int largeIconId;
    public static int smallIconId;
    public static int defaultBannerId;
    public static int upgradeDialogLayoutId;
    public static String strToastYourAreTheLatestVersion;
    public static String strToastCheckingUpgrade;
    public static UILifecycleListener<UpgradeInfo> upgradeDialogLifecycleListener;

    private static Context context;
    private static UpgradeInfo upgradeInfo;

    public static void init(Context context, boolean debug) {
        Beta.context = context.getApplicationContext();
    }

    public static void checkUpgrade() {
    }

    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }
}
