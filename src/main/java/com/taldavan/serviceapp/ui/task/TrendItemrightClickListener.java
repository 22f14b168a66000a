package com.taldavan.serviceapp.ui.task;

/**
 * Clicks from the latest-transaction trend rows (LatestItemViewBinder).
 */
public interface TrendItemrightClickListener {

    void onTrendItem(String title, int mo);
}
