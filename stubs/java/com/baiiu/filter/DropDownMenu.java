/*
 * Stand-in for DropDownMenu (not served; the service app's variant): a row of tabs titled by the
 * MenuAdapter above the view's own children; a tap on a tab opens that tab's panel over the
 * content (under a dimmed mask that closes it), a second tap or close() shuts it.
 */
package com.baiiu.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {
    private static final int TAB_COLOR = 0xFF333333;
    private static final int TAB_OPEN_COLOR = 0xFF1890FF;

    private final LinearLayout tabs;
    private final FrameLayout frame;
    private final FrameLayout panels;
    private final View mask;
    private final List<View> panelViews = new ArrayList<>();
    private int openPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        tabs.setBackgroundColor(Color.WHITE);
        frame = new FrameLayout(context);
        mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setVisibility(GONE);
        mask.setOnClickListener(v -> close());
        panels = new FrameLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the children written in the layout become the content under the tabs
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            frame.addView(child);
        }
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dp(getContext(), 44)));
        addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        frame.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(panels, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        if (tabs.getParent() == null) onFinishInflate();
        close();
        tabs.removeAllViews();
        panels.removeAllViews();
        panelViews.clear();
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getMenuTitle(i));
            tab.setTextColor(TAB_COLOR);
            tab.setTextSize(14);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            tab.setOnClickListener(v -> {
                if (openPosition == position) close();
                else open(position);
            });
            tabs.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

            View panel = adapter.getView(i, panels);
            if (panel.getParent() == null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = adapter.getBottomMargin(i);
                panels.addView(panel, params);
            }
            panel.setVisibility(GONE);
            panelViews.add(panel);
        }
    }

    /** Sets the title shown on a tab. */
    public void setPositionIndicatorText(int position, String text) {
        if (position >= 0 && position < tabs.getChildCount()) {
            ((TextView) tabs.getChildAt(position)).setText(text);
        }
    }

    /**
     * Closing here hides the mask and panels at once, unlike the library's DropDownMenu, which
     * animates the mask fading and the panel sliding.
     */
    public void close() {
        openPosition = -1;
        mask.setVisibility(GONE);
        for (View panel : panelViews) panel.setVisibility(GONE);
        for (int i = 0; i < tabs.getChildCount(); i++) ((TextView) tabs.getChildAt(i)).setTextColor(TAB_COLOR);
    }

    private void open(int position) {
        close();
        if (position >= panelViews.size()) return;
        openPosition = position;
        mask.setVisibility(VISIBLE);
        panelViews.get(position).setVisibility(VISIBLE);
        ((TextView) tabs.getChildAt(position)).setTextColor(TAB_OPEN_COLOR);
    }
}
