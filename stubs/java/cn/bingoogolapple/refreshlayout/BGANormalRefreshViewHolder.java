/*
 * Stand-in for BGARefreshLayout's BGANormalRefreshViewHolder (the served bga-refreshlayout is built on
 * the old support library and fails in this androidx app): the plain text refresh header
 * ("下拉刷新" / "释放更新" / "正在刷新...") and "加载中..." footer that BGARefreshLayout shows, and
 * whether loading more is enabled.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BGANormalRefreshViewHolder {
    final boolean loadingMoreEnabled;
    final TextView headerView;
    final TextView footerView;
    /** Pull distance (px) past which letting go starts a refresh; also the refreshing header's height. */
    final int refreshHeight;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        loadingMoreEnabled = isLoadingMoreEnabled;
        refreshHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        headerView = makeView(context, "下拉刷新", refreshHeight);
        footerView = makeView(context, "加载中...", refreshHeight);
    }

    private static TextView makeView(Context context, String text, int height) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setVisibility(View.GONE);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    /** Shows the header pulled down by {@code distance} px (hidden at 0). */
    void showPull(int distance) {
        setHeader(distance, distance >= refreshHeight ? "释放更新" : "下拉刷新");
    }

    void showRefreshing() {
        setHeader(refreshHeight, "正在刷新...");
    }

    boolean isReadyToRefresh() {
        return headerView.getVisibility() == View.VISIBLE && headerView.getLayoutParams().height >= refreshHeight;
    }

    private void setHeader(int height, String text) {
        headerView.setText(text);
        headerView.getLayoutParams().height = height;
        headerView.setVisibility(height > 0 ? View.VISIBLE : View.GONE);
        headerView.requestLayout();
    }
}
