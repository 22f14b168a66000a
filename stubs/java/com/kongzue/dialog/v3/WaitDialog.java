/*
 * Stand-in for Kongzue Dialog v3's wait dialog (not served): one modal progress dialog at a time,
 * showing the message, closed by dismiss or, when the listener lets it, by back. Like the library it
 * may be called from any thread: the dialog is shown and closed on the main thread.
 */
package com.kongzue.dialog.v3;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.util.DialogSettings;

public class WaitDialog {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static WaitDialog current;
    private ProgressDialog dialog;
    private OnBackClickListener onBackClickListener;

    public static WaitDialog show(AppCompatActivity activity, String message) {
        WaitDialog wait = new WaitDialog();
        activity.runOnUiThread(() -> {
            dismissNow();
            current = wait;
            wait.dialog = new ProgressDialog(activity);
            wait.dialog.setMessage(message);
            wait.dialog.setCancelable(DialogSettings.cancelableTipDialog);
            wait.dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                    && wait.onBackClickListener != null && wait.onBackClickListener.onBackClick());
            if (!activity.isFinishing()) wait.dialog.show();
        });
        return wait;
    }

    public WaitDialog setOnBackClickListener(OnBackClickListener listener) {
        onBackClickListener = listener;
        return this;
    }

    public static void dismiss() {
        if (Looper.myLooper() == Looper.getMainLooper()) dismissNow();
        else MAIN.post(WaitDialog::dismissNow);
    }

    private static void dismissNow() {
        if (current != null && current.dialog.isShowing()) current.dialog.dismiss();
        current = null;
    }
}
