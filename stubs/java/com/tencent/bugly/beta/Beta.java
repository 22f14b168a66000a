/*
 * Stand-in for Tencent Bugly's upgrade module (Bugly's servers cannot be had): it keeps the
 * settings; no upgrade is known until a check finds one. A check asks the upgrade host (through
 * ServerRedirect, so the server stand-in answers) for a version of this app newer than the
 * installed one, off the main thread, and keeps what it finds for getUpgradeInfo().
 */
package com.tencent.bugly.beta;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.taldavan.api.config.ServerRedirect;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.ui.UILifecycleListener;

import java.io.File;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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

    private static final String UPGRADE_URL = "https://upgrade.bugly.example/beta/upgrade";

    private static Context context;
    private static UpgradeInfo upgradeInfo;

    public static void init(Context context, boolean debug) {
        Beta.context = context.getApplicationContext();
    }

    public static void checkUpgrade() {
        long versionCode = 0;
        try {
            if (context != null) versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ignored) {
        }
        HttpUrl url = HttpUrl.parse(ServerRedirect.url(UPGRADE_URL)).newBuilder()
                .addQueryParameter("app_id", Bugly.appId)
                .addQueryParameter("version_code", String.valueOf(versionCode)).build();
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                Answer answer = new Gson().fromJson(response.body().string(), Answer.class);
                if (answer == null || answer.status != 200) return;
                upgradeInfo = answer.data;
                if (answer.data == null && context != null && !TextUtils.isEmpty(strToastYourAreTheLatestVersion)) {
                    new Handler(Looper.getMainLooper()).post(() ->
                            Toast.makeText(context, strToastYourAreTheLatestVersion, Toast.LENGTH_SHORT).show());
                }
            } catch (Exception ignored) {
                // no answer from the upgrade host: nothing new is known
            }
        }, "upgrade check").start();
    }

    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    private static final class Answer {
        int status;
        UpgradeInfo data;
    }
}
