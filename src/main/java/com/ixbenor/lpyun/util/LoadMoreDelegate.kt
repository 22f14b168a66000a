/*
 * Starts paging for a RecyclerView: a scroll listener, on each scroll that is not upward, asks the
 * LoadMoreSubject whether a load is running, and if none is and the last fully visible row is near
 * the end, calls its onLoadMore.
 */
package com.ixbenor.lpyun.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreDelegate(private val loadMoreSubject: LoadMoreDelegate.LoadMoreSubject){
    interface LoadMoreSubject {
        fun onLoadMore()
        fun isLoading(): Boolean
    }
    fun attachRecyclerView(recyclerView: RecyclerView) {
        // Throws unless a LinearLayoutManager or a subclass of it is already set on the recycler
        // view.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(EndlessScrollListener(layoutManager, loadMoreSubject))


    }


    class EndlessScrollListener(private val layoutManager: LinearLayoutManager, private val loadMoreSubject: LoadMoreDelegate.LoadMoreSubject) : RecyclerView.OnScrollListener() {
        private val visibleThreshold = 6


        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            if (dy < 0 || loadMoreSubject.isLoading()) {
                // 只检测上滑
                return
            }

            val totalItemCount = layoutManager.itemCount
            val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

            // Example: with 20 items and a threshold of 6, this fires once position 14 is fully
            // visible.
            if (lastVisibleItem >= totalItemCount - visibleThreshold) {
                loadMoreSubject.onLoadMore()
            }
        }
    }
}
