/*
 * Three static helpers show, hide or toggle the soft keyboard through the InputMethodManager taken
 * from the given view's context. Each does nothing when that service is unavailable.
 */
package com.taldavan.serviceapp.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The view is focused first because showSoftInput acts on the view that holds input
            // focus.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Hides by the view's window token, so the view must be attached to a window for this
            // to take effect.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleSoftInput(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The view only supplies the context here. Flags of 0 toggle the keyboard with default
            // behaviour.
            inputMethodManager.toggleSoftInput(0, 0);
        }
    }
}
