/*
 * Makes a RecyclerView scroll more gently. Every smoothScrollBy call uses a custom ease-out curve,
 * and every fling has each velocity component clamped to at most 3000 pixels per second in either
 * direction before the base class handles it.
 */
package com.taldavan.serviceapp.calendardemo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public class SlowdownRecyclerView extends RecyclerView {

    private static final int POW = 2;

    private static final float FLING_SCALE_DOWN_FACTOR = 0.5f;
    private static final int FLING_MAX_VELOCITY = 3000;
    private Interpolator interpolator;

    public SlowdownRecyclerView(Context context) {
        super(context);
        createInterpolator();

    }

    public SlowdownRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createInterpolator();
    }

    public SlowdownRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createInterpolator();

    }

    /**
     * Runs from each constructor so the interpolator exists before any smoothScrollBy call. The
     * curve 1 - |x - 1|^2 rises from 0 at x=0 to 1 at x=1 and flattens near the end; at x=0.5 it
     * gives 0.75.
     */
    private void createInterpolator() {
        interpolator = new Interpolator() {
            @Override
            public float getInterpolation(float x) {
                return (float) (1 - Math.pow(Math.abs(x - 1), POW));
            }
        };
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {
        super.smoothScrollBy(dx, dy, interpolator);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(solveVelocity(velocityX), solveVelocity(velocityY));
    }

    /**
     * Clamps by sign to the range -3000 to 3000: 5000 becomes 3000, -4200 becomes -3000, and 0
     * takes the else branch and stays 0.
     */
    private int solveVelocity(int velocity) {
        if (velocity > 0) {
            return Math.min(velocity, FLING_MAX_VELOCITY);
        } else {
            return Math.max(velocity, -FLING_MAX_VELOCITY);
        }
    }
}
