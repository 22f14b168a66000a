/*
 * Turns an AppBarLayout's vertical offset into one of three states and reports it to subclasses
 * through onStateChanged only when the state changes. The starting IDLE state means a first offset
 * that is partly scrolled reports nothing.
 */
package com.taldavan.serviceapp;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    // 默认状态
    private State currentState = State.IDLE;

    /**
     * With a total scroll range of 300, an offset of 0 means EXPANDED, -300 or beyond means
     * COLLAPSED, and -120 means IDLE; the abs handles the negative offsets.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                // 展开状态
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;

        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;

        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;

        }
    }

    /**
     * 状态改变
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state) ;
}
