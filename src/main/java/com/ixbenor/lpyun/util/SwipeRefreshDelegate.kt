/*
 * Links a SwipeRefreshLayout to a refresh listener: setSwipeLayout forwards pull gestures to
 * onRefresh, and setRefreshing shows the spinner at once but hides it only after a 1200 ms delay.
 */
package com.ixbenor.lpyun.util

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshDelegate(val listener: OnSwipeRefreshListener) {
    interface OnSwipeRefreshListener {
        fun onRefresh()
    }

    private var swipeLayout: SwipeRefreshLayout? = null

    fun getSwipeLayout(): SwipeRefreshLayout? {
        return swipeLayout
    }

    fun setSwipeLayout(swipe: SwipeRefreshLayout) {
        swipeLayout = swipe
        swipe.setOnRefreshListener { listener.onRefresh() }
    }

    fun setRefreshing(loading: Boolean) {
        // Calls made before setSwipeLayout are ignored.
        if (null == swipeLayout) {
            return
        }

        if (!loading) {
            swipeLayout!!.postDelayed({
                getSwipeLayout()!!.isRefreshing = false
            }, 1200)
        } else {
            swipeLayout!!.isRefreshing = true
        }
    }
}
