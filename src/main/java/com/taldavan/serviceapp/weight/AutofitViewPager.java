/*
 * Measures each page at the pager's inner width with unlimited height and turns a non-exact height
 * into an exact one: the height of the page laid out at the current item's position, or of the
 * tallest page when none sits there. Selecting a page requests a new layout so the height follows
 * it.
 */
package com.taldavan.serviceapp.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose wrap_content height follows the page on screen, so that it can sit in a
 * scrolling parent; it measures again on every page change.
 */
public class AutofitViewPager extends ViewPager {

    public AutofitViewPager(Context context) {
        this(context, null);
    }

    public AutofitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent is used as given; only wrap_content and other non-exact
        // modes are computed.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int pageWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            // Pages sit side by side, so with width 1000, margin 20 and no padding, item 2 starts
            // at left 2040.
            int pageLeft = getPaddingLeft() + getCurrentItem() * (pageWidth + getPageMargin());
            int tallest = 0;
            int current = -1;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Decor views such as tab strips are not pages and are skipped.
                if (((LayoutParams) child.getLayoutParams()).isDecor) {
                    continue;
                }
                child.measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                tallest = Math.max(tallest, child.getMeasuredHeight());
                if (child.getLeft() == pageLeft) {
                    current = child.getMeasuredHeight();
                }
            }
            int height = (current >= 0 ? current : tallest) + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
