/*
 * Stand-in for Kongzue Dialog v3's wait dialog (not served): one modal progress dialog at a time,
 * showing the message, closed by dismiss or, when the listener lets it, by back.
 */
package com.kongzue.dialog.v3;

import android.app.ProgressDialog;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.util.DialogSettings;

public class WaitDialog {
    private static WaitDialog current;
    private final ProgressDialog dialog;
    private OnBackClickListener onBackClickListener;

    private WaitDialog(AppCompatActivity activity, String message) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(DialogSettings.cancelableTipDialog);
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                && onBackClickListener != null && onBackClickListener.onBackClick());
    }

    public static WaitDialog show(AppCompatActivity activity, String message) {
        dismiss();
        current = new WaitDialog(activity, message);
        if (!activity.isFinishing()) current.dialog.show();
        return current;
    }

    public WaitDialog setOnBackClickListener(OnBackClickListener listener) {
        onBackClickListener = listener;
        return this;
    }

    public static void dismiss() {
        if (current != null && current.dialog.isShowing()) current.dialog.dismiss();
        current = null;
    }
}
