/*
 * Stand-in for BGARefreshLayout (the served bga-refreshlayout is built on the old support library and
 * fails in this androidx app): wraps its content (a RecyclerView); pulling the content down at its top,
 * or beginRefreshing(), shows the refresh header and tells the delegate, until endRefreshing(); when the
 * content reaches its end and the view holder enables loading more, the delegate is asked once to load
 * more, and if it starts (returns true) the "加载中..." footer shows until endLoadingMore().
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BGARefreshLayout extends LinearLayout {
    private final int touchSlop;
    private BGARefreshLayoutDelegate delegate;
    private BGANormalRefreshViewHolder holder;
    private View content;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (content == null) return;
        // the content takes the room the header and footer leave
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.height = 0;
        lp.weight = 1;
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) beginLoadingMore();
                }
            });
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        if (holder != null) {
            removeView(holder.headerView);
            removeView(holder.footerView);
        }
        holder = refreshViewHolder;
        addView(holder.headerView, 0);
        addView(holder.footerView);
    }

    public void beginRefreshing() {
        if (refreshing) return;
        refreshing = true;
        if (holder != null) holder.showRefreshing();
        if (delegate != null) delegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    public void endRefreshing() {
        refreshing = false;
        if (holder != null) holder.showPull(0);
    }

    public void endLoadingMore() {
        loadingMore = false;
        if (holder != null) holder.footerView.setVisibility(GONE);
    }

    private void beginLoadingMore() {
        if (loadingMore || refreshing || delegate == null || holder == null || !holder.loadingMoreEnabled) return;
        loadingMore = true;
        holder.footerView.setVisibility(VISIBLE);
        if (!delegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            endLoadingMore();
        } else if (loadingMore && content instanceof RecyclerView) {
            // the footer takes room from the list: keep its last item in sight above the footer
            RecyclerView.Adapter<?> adapter = ((RecyclerView) content).getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) ((RecyclerView) content).scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || holder == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // pulled down at the top: the header takes over the gesture
            if (dy > touchSlop && !refreshing && !loadingMore && !content.canScrollVertically(-1)) return true;
            // pushed up at the end (also when the list is too short to scroll)
            if (dy < -touchSlop && !content.canScrollVertically(1)) beginLoadingMore();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (holder == null || refreshing) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                holder.showPull(Math.max(0, (int) (ev.getY() - downY) / 2));
                break;
            case MotionEvent.ACTION_UP:
                if (holder.isReadyToRefresh()) {
                    beginRefreshing();
                    break;
                }
                // not pulled far enough: fall through and close the header
            case MotionEvent.ACTION_CANCEL:
                holder.showPull(0);
                break;
        }
        return true;
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
