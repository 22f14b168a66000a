/*
 * Click callbacks for one service list entry; each of the four actions receives the entry's
 * position.
 */
package com.taldavan.serviceapp.ui;

/**
 * 服务列表子项点击
 */
public interface OnServiceItemClickListener {
    void onServiceItemClick(int position);
    void onServiceReverseItemClick(int position);
    void onServiceFinishItemClick(int position);
    void onServiceAssignItemClick(int position);
}
