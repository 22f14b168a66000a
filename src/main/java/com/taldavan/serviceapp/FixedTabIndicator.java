/*
 * A horizontal LinearLayout with a white background. The one- and two-argument constructors
 * delegate to the three-argument one, so every creation path gets the same setup.
 */
package com.taldavan.serviceapp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 白色背景的水平 LinearLayout。
 */
public class FixedTabIndicator extends LinearLayout {

    public FixedTabIndicator(Context context) {
        this(context, null, 0);
    }

    public FixedTabIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedTabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.colorWhite));
        // Clears the flag that lets a ViewGroup skip drawing, so onDraw is called on this layout.
        setWillNotDraw(false);
    }

}
