/*
 * Stand-in for MagicIndicator's IPagerIndicator (not served): drawn under the titles, follows
 * the pager's scroll.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {
    /** The row holding the title views, whose bounds the indicator follows. */
    void onTitlesProvided(ViewGroup titles);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
