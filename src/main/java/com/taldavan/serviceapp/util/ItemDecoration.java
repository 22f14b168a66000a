package com.taldavan.serviceapp.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap of the given pixels above, left and right of every item.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final int top;
    private final int left;
    private final int right;

    public ItemDecoration(int top, int left, int right) {
        this.top = top;
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, 0);
    }
}
