/*
 * Installs a scroll listener that, on each downward scroll while no load is in progress, checks
 * whether the end is near and then calls onLoadData.
 */
package com.taldavan.serviceapp.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks the listener for the next page when a list is scrolled up to its last few items and it is
 * not already loading.
 */
public class LoadMoreDelegate {
    private static final int VISIBLE_THRESHOLD = 2;

    public interface LoadMoreListener {
        boolean isLoading();

        void onLoadData();
    }

    private final LoadMoreListener listener;

    public LoadMoreDelegate(LoadMoreListener listener) {
        this.listener = listener;
    }

    public void setup(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolls with dy of 0 or less, and scrolls during a load, are ignored, so the
                // same page is not requested twice.
                if (dy <= 0 || listener.isLoading()) {
                    return;
                }
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                boolean atEnd;
                if (manager instanceof LinearLayoutManager) {
                    int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    // With 20 items the last index is 19, so a last visible position of 17 or more
                    // counts as near the end.
                    atEnd = last >= manager.getItemCount() - 1 - VISIBLE_THRESHOLD;
                } else {
                    // Other layout managers only trigger once the list can scroll no further down.
                    atEnd = !recyclerView.canScrollVertically(1);
                }
                if (atEnd) {
                    listener.onLoadData();
                }
            }
        });
    }
}
