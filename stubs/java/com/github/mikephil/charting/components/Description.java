/*
 * Stand-in for MPAndroidChart's Description (not served): only whether the chart shows one; the
 * stand-in chart draws no description text.
 */
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
