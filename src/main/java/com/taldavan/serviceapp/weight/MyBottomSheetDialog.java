/*
 * Bottom sheet dialog whose window is widened to fill the screen in both directions once it is
 * created, plus a helper that returns the default display's height.
 */
package com.taldavan.serviceapp.weight;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.taldavan.serviceapp.R;

public class MyBottomSheetDialog extends BottomSheetDialog {

    public MyBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Always applies R.style.BottomSheetDialog to the dialog.
     */
    public  MyBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, R.style.BottomSheetDialog);
    }

    protected MyBottomSheetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenHeight = getScreenHeight(getContext());
        // Runs after super.onCreate so the window already holds its content; MATCH_PARENT on both
        // axes lets the sheet use the full screen height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Height in pixels of the default display.
        return  display.getHeight();
    }
}
