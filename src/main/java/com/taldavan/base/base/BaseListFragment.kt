/*
 * Base for paged list screens whose inflated layout must contain recyclerView and swipeLayout. The
 * fragment binds the adapter, hooks load-more scrolling and pull-to-refresh, then loads the first
 * page. Subclasses implement loadData(refresh): it gets true on creation or on a pull, and false
 * when scrolling nears the end, unless noMoreData or isLoadMoreBlocked stops it. A counter of
 * running loads, moved by beginLoading and endLoading, is what isLoading reports to the scroll
 * listener.
 */
package com.taldavan.base.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixbenor.lpyun.util.LoadMoreDelegate
import com.ixbenor.lpyun.util.SwipeRefreshDelegate
import com.taldavan.base.R

import java.util.concurrent.atomic.AtomicInteger

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

abstract class BaseListFragment : Fragment(), LoadMoreDelegate.LoadMoreSubject, SwipeRefreshDelegate.OnSwipeRefreshListener {
    private var noMoreData = false

    private var viewCache: HashMap<Int, View?>? = null
    var items = Items()
    val adapter: MultiTypeAdapter = MultiTypeAdapter(items)
    private val loadMoreDelegate: LoadMoreDelegate = LoadMoreDelegate(this)
    private val swipeRefreshDelegate: SwipeRefreshDelegate = SwipeRefreshDelegate(this)
    private val loadingCount = AtomicInteger(0)

    protected abstract fun loadData(refresh: Boolean)

    open protected fun isLoadMoreBlocked(): Boolean {
        return false
    }

    /**
     * Returns the count before incrementing, so 0 means no other load was running.
     */
    protected open fun beginLoading(): Int {
        return loadingCount.andIncrement
    }

    /**
     * Returns the count after decrementing; 0 means the last running load has ended.
     */
    protected open fun endLoading(): Int {
        return loadingCount.decrementAndGet()
    }

    /**
     * onRefresh leaves this flag unchanged.
     */
    fun setNoMoreData(noMoreData: Boolean) {
        this.noMoreData = noMoreData
    }

    override fun isLoading(): Boolean {
        return loadingCount.get() > 0
    }

    abstract fun getLayoutResId(): Int

    protected open fun setRefreshing(refreshing: Boolean) {
        swipeRefreshDelegate.setRefreshing(refreshing)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getLayoutResId(), container, false)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        val swipeLayout: SwipeRefreshLayout = view.findViewById(R.id.swipeLayout)
        recyclerView.adapter = adapter
        loadMoreDelegate.attachRecyclerView(recyclerView)
        swipeRefreshDelegate.setSwipeLayout(swipeLayout)
        // Runs last, after both delegates are wired, so a load started here can already drive the
        // refresh spinner.
        loadData(true)
        return view
    }

    override fun onLoadMore() {
        if (noMoreData) return
        if (isLoadMoreBlocked()) return

        loadData(false)
    }

    override fun onRefresh() {
        loadData(true)
    }

    /**
     * Find a view that was identified by the id attribute from the fragment's root view or cache.
     *
     * @param resId  The id to search for.
     *
     * @return The view if found, or null if the root view is null, e.g. the fragment is detached.
     */
    open fun findCachedViewById(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![resId]
        // A stored null counts as a miss, so an id that is not found is searched again on every
        // call.
        if (null == view) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(resId)
            viewCache!![resId] = view
        }

        return view
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views of the destroyed hierarchy so that a recreated view is looked up afresh.
        clearViewCache()
    }
}
