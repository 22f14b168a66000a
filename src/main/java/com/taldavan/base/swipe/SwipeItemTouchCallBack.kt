package com.taldavan.base.swipe

import androidx.recyclerview.widget.RecyclerView

/**
 * Which rows open their menu by a swipe to the left (those that are an Extension), and how far
 * the front view moves: at most the width of the menu behind it.
 */
open class SwipeItemTouchCallBack {
    open fun canSwipe(holder: RecyclerView.ViewHolder?) = holder is Extension

    /** Moves the front view of the row by dx (negative: to the left), within the menu's width. */
    open fun translate(extension: Extension, dx: Float) {
        extension.view.translationX = dx.coerceIn(-extension.factor, 0f)
    }

    /** Ends a swipe: open when dragged past half of the menu, else closed. */
    open fun settle(extension: Extension) {
        val open = extension.view.translationX < -extension.factor / 2
        extension.view.animate().translationX(if (open) -extension.factor else 0f).setDuration(150).start()
    }

    open fun close(extension: Extension) {
        extension.view.animate().translationX(0f).setDuration(150).start()
    }
}
