/*
 * Custom ViewGroup whose four constructors each create the same two anti-aliased Paint objects;
 * its drawing and layout add nothing beyond the framework defaults.
 */
package com.taldavan.serviceapp.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class TabDropView extends ViewGroup {
    private Paint textPaint;
    private Paint iconPaint;

    public TabDropView(Context context) {
        super(context);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
    }

    public TabDropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
    }

    public TabDropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
    }

    public TabDropView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
    }


    /**
     * A ViewGroup skips onDraw unless setWillNotDraw(false) has been called, so this runs only in
     * that case.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * Required because onLayout is abstract in ViewGroup; with this empty body, children receive
     * no layout from this view.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}
