/*
 * Tracks one gesture at a time: ACTION_DOWN picks the row under the finger, and ACTION_MOVE claims
 * the gesture once it is a clear horizontal drag. From then on onTouchEvent moves the row's front
 * view and settles it on release. How far a row moves and whether it stays open is decided by the
 * SwipeItemTouchCallBack.
 */
package com.taldavan.base.swipe

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Swipe-to-reveal rows: a horizontal drag on a row slides its front view aside to show the menu
 * behind; touching another row closes the open one.
 */
class ItemTouchHelperExtension(private val callBack: SwipeItemTouchCallBack) : RecyclerView.OnItemTouchListener {
    private var recyclerView: RecyclerView? = null
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * The front view's offset at the down event, so dragging an open row continues from where it
     * rests.
     */
    private var startTranslation = 0f
    private var swiping = false
    private var current: Extension? = null
    /**
     * The row settled last; a down on any other row closes it.
     */
    private var opened: Extension? = null

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Leaves the previous list first, so the listener is attached to one list at most.
        this.recyclerView?.removeOnItemTouchListener(this)
        this.recyclerView = recyclerView
        recyclerView ?: return
        touchSlop = ViewConfiguration.get(recyclerView.context).scaledTouchSlop
        recyclerView.addOnItemTouchListener(this)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                swiping = false
                val child = rv.findChildViewUnder(e.x, e.y)
                val holder = child?.let { rv.getChildViewHolder(it) }
                // canSwipe must return true only for Extension holders, or this cast throws.
                current = if (callBack.canSwipe(holder)) holder as Extension else null
                opened?.let { if (it !== current) callBack.close(it) }
                startTranslation = current?.view?.translationX ?: 0f
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                // A swipe starts once the horizontal drag passes the touch slop and exceeds the
                // vertical one: with slop 8, dx 20 and dy 5 start it, while dx 20 and dy 30 leave
                // it to scrolling.
                if (current != null && abs(dx) > touchSlop && abs(dx) > abs(e.y - downY)) {
                    swiping = true
                    // Keeps parents such as a pager from taking the drag.
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Returning true makes the list send the rest of the gesture to onTouchEvent.
        return swiping
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val extension = current ?: return
        when (e.actionMasked) {
            // For a row resting open at -120, a drag of 50 to the right asks for -70; the callback
            // clamps the value.
            MotionEvent.ACTION_MOVE -> callBack.translate(extension, startTranslation + e.x - downX)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                callBack.settle(extension)
                // Remembered as opened even when settle closes it; a later close on a closed row
                // only animates to 0.
                opened = extension
                swiping = false
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
