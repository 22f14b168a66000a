package com.taldavan.serviceapp;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class SetColorPrimaryDarkStyle {

    public static void lightStatusBar(Boolean b, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            if (b) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }
}
