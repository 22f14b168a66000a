/*
 * Callback pair reporting a tapped or long-pressed item view and its position.
 */
package com.taldavan.serviceapp.weight;

import android.view.View;

public interface OnItemClickLitener {
    // 点击事件对应的响应操作
    void onItemClick(View view, int position);

    // 长按事件对应的响应操作
    void onItemLongClick(View view, int position);

}
