package com.taldavan.serviceapp.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class StringUtils {

    /**
     * Whether the app may draw over other apps (always true before Android 6).
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the middle four digits of a phone number: 13812345678 gives 138****5678. Shorter
     * numbers are returned as they are.
     */
    public static String hidefourphone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * The index of the largest value (the first one on a tie), 0 for an empty list.
     */
    public static int maxsize(List<Double> values) {
        int index = 0;
        for (int i = 1; i < values.size(); i++) {
            if (values.get(i) > values.get(index)) {
                index = i;
            }
        }
        return index;
    }
}
