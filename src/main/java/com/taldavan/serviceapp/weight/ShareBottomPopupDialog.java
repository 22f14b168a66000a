/*
 * Wraps a PopupWindow that fills its window, slides in with the AnimBottom style and closes on any
 * touch that reaches its content view. Callers build it with a content view, show it with
 * showPopup and close it with dismiss; the two constructors configure the window identically.
 * hideSoftKeyboard is a standalone helper that works on the activity's focused view.
 */
package com.taldavan.serviceapp.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.taldavan.serviceapp.R;

public class ShareBottomPopupDialog {
    private Context mContext;
    /**
     * Public and also returned by getmPopupWindow, so callers can change the window after
     * construction.
     */
    public PopupWindow mPopupWindow;

    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }


    /**
     * 带入view
     *
     * @param context
     * @param view
     */
    public ShareBottomPopupDialog(Activity context, View view) {
        this.mContext = context;
        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setTouchable(true);
        // Not focusable, so key events such as Back go to the window underneath rather than to the
        // popup.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.AnimBottom);
        // Sets the soft input mode of the popup window only; the activity window keeps its own mode.
        mPopupWindow.setSoftInputMode(134217728);
        // Lets the popup extend beyond the screen bounds instead of being clipped to them.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setContentView(view);
        // Returning true consumes the touch; touches that child views handle first never reach
        // this listener.
        mPopupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPopupWindow.dismiss();
                return true;
            }
        });

    }
    public ShareBottomPopupDialog(Activity context, View view,boolean isfoucs) {
        this.mContext = context;
        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.AnimBottom);
        mPopupWindow.setSoftInputMode(134217728);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setContentView(view);
        mPopupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPopupWindow.dismiss();
                return true;
            }
        });

    }

    /**
     * 关闭软键盘
     *
     * @param activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        // When no view has focus there is no keyboard to hide, so nothing happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 全屏模式
     *
     * @param decorView
     */
    private void fullScreenImmersive(View decorView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 销毁 dialog
     */
    public void dismiss() {
        // Does nothing when the window is already closed, for example after a content touch
        // dismissed it.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void showPopup(View view) {
        // The view only supplies the window token; the popup sits at the bottom with zero offsets
        // and, being MATCH_PARENT, covers the window.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


}
