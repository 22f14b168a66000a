/*
 * A ViewPager that takes its height from its tallest attached child instead of the height it is
 * offered, and that hands vertical drags to its parent while keeping horizontal ones.
 * dispatchTouchEvent tracks the raw pointer position across a gesture and switches the parent's
 * interception on every move. onMeasure re-measures the children with an unconstrained height.
 */
package com.taldavan.serviceapp.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {
    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These are raw screen coordinates from the previous DOWN or MOVE, so each delta covers one
     * event rather than the distance from the start of the gesture.
     */
    int lastX = -1, lastY = -1;

    //一次完整的触摸事件，从DOWN到UP，这一串动作是一个事件序列
    //当按照上述这种事件机制来看，我们只需要在重写dispatchTouchEvent()方法就可以处理了
    //控制是否拦截事件分发和自己如何处理
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        //记录当前触摸的坐标
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        switch (ev.getAction()) {
            //按下时不让父控件拦截事件，自己滚动
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = 0;
                //x轴滑动距离
                deltaX = Math.abs(x - lastX);
                int deltaY = 0;
                //y轴滑动距离
                deltaY = Math.abs(y - lastY);
                //requestDisallowInterceptTouchEvent的意思是不想让父控件拦截自己的touch事件，
                //这里通过x轴和y轴滑动距离，判断是要让父类控制还是子类控制
                if (deltaX >= deltaY) {
                    // Ties count as horizontal: a move of 6px in x and 6px in y keeps the pager in
                    // control, while 3px in x and 8px in y lets the parent intercept.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                lastX = x;
                lastY = y;
                break;
            default:
                break;
        }
        // The event is always passed on to ViewPager; the flag only controls whether the parent
        // may intercept the events that follow.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height spec lets each child report its natural height, while the
            // pager's own width spec is reused for the width.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height)
                height = h;
        }
        // With no children, or only zero-height ones, the height from super.onMeasure is kept.
        if (height > 0) {
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }
}
