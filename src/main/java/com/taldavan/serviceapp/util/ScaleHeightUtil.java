package com.taldavan.serviceapp.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a view so that an ObjectAnimator can animate its "height" (layout height in px).
 */
public class ScaleHeightUtil {
    private final View view;

    public ScaleHeightUtil(View view) {
        this.view = view;
    }

    public int getHeight() {
        return view.getLayoutParams().height;
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }
}
