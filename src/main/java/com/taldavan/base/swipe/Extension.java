/*
 * Contract that exposes a View together with a float factor through two getters.
 */
package com.taldavan.base.swipe;

import android.view.View;

public interface Extension {
    float getFactor();

    View getView();
}
