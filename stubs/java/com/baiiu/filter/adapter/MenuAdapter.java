/*
 * Stand-in for DropDownMenu's MenuAdapter (not served; the service app's variant): the tabs of a
 * DropDownMenu and the panel each one opens.
 */
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /** Space left free under the open panel, in pixels. */
    int getBottomMargin(int position);

    View getView(int position, FrameLayout parentContainer);
}
