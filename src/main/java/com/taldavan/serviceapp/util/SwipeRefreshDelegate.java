/*
 * Binds to a SwipeRefreshLayout found by id in an activity or view and forwards each pull to the
 * listener; setRefresh does nothing until one of the attch overloads has bound it.
 */
package com.taldavan.serviceapp.util;

import android.app.Activity;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taldavan.serviceapp.R;

/**
 * Pull-to-refresh of a screen: its SwipeRefreshLayout (id swipe) calls the listener's
 * onSwipeRefresh(); setRefresh shows or hides the spinner.
 */
public class SwipeRefreshDelegate {

    public interface OnSwipeRefreshListener {
        void onSwipeRefresh();
    }

    private final OnSwipeRefreshListener listener;
    private SwipeRefreshLayout swipeLayout;

    public SwipeRefreshDelegate(OnSwipeRefreshListener listener) {
        this.listener = listener;
    }

    public void attch(Activity activity) {
        // The view with id swipe must exist here and be a SwipeRefreshLayout; otherwise the cast
        // or bind throws.
        bind((SwipeRefreshLayout) activity.findViewById(R.id.swipe));
    }

    public void attch(View view) {
        bind((SwipeRefreshLayout) view.findViewById(R.id.swipe));
    }

    private void bind(SwipeRefreshLayout layout) {
        swipeLayout = layout;
        swipeLayout.setOnRefreshListener(listener::onSwipeRefresh);
    }

    public void setRefresh(boolean refreshing) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(refreshing);
        }
    }
}
