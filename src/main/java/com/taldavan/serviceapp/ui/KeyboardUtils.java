package com.taldavan.serviceapp.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Each helper does nothing when the input method service is unavailable.
 */
public class KeyboardUtils {
    public static void showKeyboard(View paramView) {
        InputMethodManager localInputMethodManager = (InputMethodManager) paramView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (localInputMethodManager != null) {
            // Focus comes first, since the soft input is shown for the focused view.
            paramView.requestFocus();
            localInputMethodManager.showSoftInput(paramView, 0);
        }
    }

    public static void hideKeyboard(View paramView) {
        InputMethodManager localInputMethodManager = (InputMethodManager) paramView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (localInputMethodManager != null) {
            // Uses the view's window token, so the view must be attached to a window.
            localInputMethodManager.hideSoftInputFromWindow(paramView.getWindowToken(), 0);
        }
    }

    public static void toggleSoftInput(View paramView) {
        InputMethodManager localInputMethodManager = (InputMethodManager) paramView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (localInputMethodManager != null) {
            // The view only supplies the context; no view and no flags are passed to the toggle.
            localInputMethodManager.toggleSoftInput(0, 0);
        }
    }
}
