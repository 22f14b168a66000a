/*
 * Draws a light full ring and over it a round-capped arc whose sweep is progress percent of 360
 * degrees, starting at the top; setProgress clamps and redraws.
 */
package com.taldavan.serviceapp.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a percentage from 12 o'clock: a positive progress runs clockwise, a negative one
 * anticlockwise; 100 (or -100) closes the ring.
 */
public class CircularProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 6 dp wide, converted with the screen density.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(Color.parseColor("#E9F5FF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#1890FF"));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Values outside the range are clamped: 150 becomes 100, a full ring.
        this.progress = Math.max(-100, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the arc's path, so the rect is inset by half a stroke to keep
        // the ring inside the padding.
        float half = backPaint.getStrokeWidth() / 2;
        rect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(rect, 0, 360, false, backPaint);
        // drawArc measures angles clockwise from 3 o'clock, so -90 is 12 o'clock; progress 25
        // sweeps 90 degrees clockwise to 3 o'clock, -25 sweeps to 9 o'clock.
        canvas.drawArc(rect, -90, 360f * progress / 100, false, progressPaint);
    }
}
