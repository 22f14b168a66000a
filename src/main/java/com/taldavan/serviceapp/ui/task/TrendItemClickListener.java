package com.taldavan.serviceapp.ui.task;

/**
 * Clicks from the latest-subject trend rows (LatestsubjectItemViewBinder).
 */
public interface TrendItemClickListener {

    void onTrendItem(String title, int mo);
}
