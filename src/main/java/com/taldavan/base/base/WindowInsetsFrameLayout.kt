/*
 * A FrameLayout that hands the same window insets to every child, so a child that consumes them
 * does not keep them from its siblings.
 */
package com.taldavan.base.base

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

class WindowInsetsFrameLayout : FrameLayout {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {}

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val count = getChildCount()
        // Each child's returned insets are ignored, and the original insets are returned, so this
        // layout reports none as consumed.
        for (i in 0..count - 1) {
            val child = getChildAt(i)
            child.dispatchApplyWindowInsets(insets)
        }

        return insets
    }
}
