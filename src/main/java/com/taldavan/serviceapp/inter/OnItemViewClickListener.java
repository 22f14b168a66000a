/*
 * Callback for a click on a view inside a list item, passing its position and that item's data.
 */
package com.taldavan.serviceapp.inter;

import android.view.View;

import com.taldavan.serviceapp.entity.Outinfobean;

public interface OnItemViewClickListener {
    void setOnViewClickListener(View v, int pos, Outinfobean.Ininfobean ininfobean);
}
