/*
 * Image view that draws a translucent press highlight over its image: a circle when the shape type
 * is 0, otherwise a rounded rectangle with the configured radius. Building the view with
 * attributes reads the color, radius, shape and press alpha and creates pressPaint. onSizeChanged
 * records the size that onDraw uses. onTouchEvent raises the paint's alpha on press and zeroes it
 * on release or cancel, then invalidates so onDraw repaints the overlay.
 */
package com.taldavan.base.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.taldavan.base.R;

public class CapriceImageView extends AppCompatImageView {
    private Paint pressPaint;
    private int radius;
    /**
     * Paint alpha used while pressed, out of 255; it defaults to 48 unless the alpha_pressed
     * attribute overrides it.
     */
    private int pressedAlpha;
    private int pressedColor;
    private int viewWidth;
    private int viewHeight;
    private int shapeType;

    /**
     * Creates no paint, so this instance draws no overlay and leaves all touch handling to the
     * superclass.
     */
    public CapriceImageView(Context context) {
        super(context);
        this.pressedAlpha = 48;
    }

    public CapriceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pressedAlpha = 48;
        this.initAttributes(context, attrs);
    }

    public CapriceImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.pressedAlpha = 48;
        this.initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (!this.isInEditMode()) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CapriceImageView);
            this.pressedColor = attributes.getColor(R.styleable.CapriceImageView_color_pressed, this.getResources().getColor(R.color.color_pressed));
            this.radius = attributes.getDimensionPixelSize(R.styleable.CapriceImageView_radius, this.getResources().getDimensionPixelSize(R.dimen.ui_radius));
            // A missing shape_type yields 1, which takes the rounded-rectangle branch in onDraw.
            this.shapeType = attributes.getInt(R.styleable.CapriceImageView_shape_type, 1);
            this.pressedAlpha = attributes.getInteger(R.styleable.CapriceImageView_alpha_pressed, this.pressedAlpha);
            attributes.recycle();
            this.pressPaint = new Paint();
            this.pressPaint.setColor(this.pressedColor);
            this.pressPaint.setStyle(Paint.Style.FILL);
            this.setWillNotDraw(false);
            // Must come after setColor, because setColor also sets alpha from the color; zero
            // keeps the overlay invisible until a press.
            this.pressPaint.setAlpha(0);
            this.pressPaint.setAntiAlias(true);
            this.setDrawingCacheEnabled(true);
            // A clickable view claims ACTION_DOWN in the superclass handler, so the matching UP or
            // CANCEL also arrives here and clears the highlight.
            this.setClickable(true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.pressPaint != null) {
            RectF rect;
            if (this.shapeType == 0) {
                // The center uses integer halves, and the radius is width divided by 2.1038; for
                // example, a width of 210 gives a radius near 99.8, a little under half.
                canvas.drawCircle((float) (this.viewWidth / 2), (float) (this.viewHeight / 2), (float) this.viewWidth / 2.1038F, this.pressPaint);
            } else {
                rect = new RectF();
                rect.set(0.0F, 0.0F, this.viewWidth, this.viewHeight);
                canvas.drawRoundRect(rect, radius, radius, pressPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // the paint only exists when the view was inflated with attributes outside edit mode
        if (this.pressPaint == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pressPaint.setAlpha(this.pressedAlpha);
                this.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.pressPaint.setAlpha(0);
                this.invalidate();
            default:
                break;
        }

        return super.onTouchEvent(event);
    }
}
