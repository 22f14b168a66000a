/*
 * Shows short toasts through one shared Toast built on the application context, so a new message
 * replaces the text of the current toast instead of queuing another. showToastnew also centres it,
 * and that gravity stays on the shared object because showToast never resets it.
 */
package com.taldavan.serviceapp.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.taldavan.serviceapp.MyApplication;

public class ToastUtils {
    private static Toast toast;
    private static Toast mToast;

    /**
     * The first call creates the shared toast; later calls only change its text before showing it
     * again.
     */
    public static void showToast(String message) {
        if (mToast == null)
            mToast = Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT);
        else
            mToast.setText(message);
        mToast.show();
    }
    public static void showToastnew(String message) {
        if (mToast == null){
            mToast = Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
        } else{
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(message);
        }

        mToast.show();
    }
    public static void showImageToas(Context context, String imgUrl){
    }
}
