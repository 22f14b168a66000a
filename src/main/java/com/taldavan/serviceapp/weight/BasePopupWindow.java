/*
 * Subclasses PopupWindow, forwarding every constructor unchanged. showAsDropDown is overridden so
 * that, on API 24 and above, the popup is sized to fit below its anchor. A static hideKeyboard
 * helper works on the soft keyboard of a given activity.
 */
package com.taldavan.serviceapp.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {
    private Context context;

    public BasePopupWindow(Context context) {
        super(context);
    }

    public BasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public BasePopupWindow(View contentView) {
        super(contentView);
    }

    public BasePopupWindow(int width, int height) {
        super(width, height);
    }

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * The only constructor that stores context; with any other constructor the field stays null.
     */
    public BasePopupWindow(View contentView, int width, int height, boolean focusable, Context context) {
        super(contentView, width, height, focusable);
        this.context=context;
    }

    /**
     * 在 API 24 及以上，将弹窗高度限制为锚点控件下方到可见区域底部的距离。
     * @param anchor
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            Rect visibleFrame = new Rect();
            anchor.getWindowVisibleDisplayFrame(visibleFrame);
            int height = visibleFrame.centerY();

            Rect loc=new Rect();
            anchor.getGlobalVisibleRect(loc);
            int y=loc.centerY();
            int halfHight=anchor.getHeight()/2;
            int screenHight = anchor.getResources().getDisplayMetrics().heightPixels;
            // Worked example: with a visible frame bottom of 1920 and an anchor bottom of 400 in
            // global coordinates, the height becomes 1520. The height must be set before
            // super.showAsDropDown lays out the window.
            setHeight(visibleFrame.bottom-loc.bottom );
        }
        super.showAsDropDown(anchor);
    }


    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard's current state, and HIDE_NOT_ALWAYS is the flag
        // that applies to the hiding case.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
