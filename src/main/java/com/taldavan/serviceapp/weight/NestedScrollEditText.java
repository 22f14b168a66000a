/*
 * EditText that stops its ancestors from intercepting its touches, so a scrolling parent does not
 * take drags meant to scroll the text.
 */
package com.taldavan.serviceapp.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class NestedScrollEditText extends EditText {


    public NestedScrollEditText(Context context) {
        super(context);
    }

    public NestedScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NestedScrollEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Repeated on every event because the parent resets this request at the start and end of
        // each gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }
}
