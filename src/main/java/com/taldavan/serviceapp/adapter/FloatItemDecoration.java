package com.taldavan.serviceapp.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Decoration of the inquest data list; declared there but never set, so it adds nothing of its own.
 */
public class FloatItemDecoration extends RecyclerView.ItemDecoration {
}
