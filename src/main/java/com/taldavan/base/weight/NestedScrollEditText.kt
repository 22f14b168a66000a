/*
 * An EditText that, on every touch, asks its parent chain not to intercept the gesture, so the
 * gesture stays with the field rather than being taken by an enclosing scroll view.
 */
package com.taldavan.base.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

/**
 * nestedSrollView 中嵌套的EditText
 *
 */
class NestedScrollEditText: EditText {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
