/*
 * Builds the first-run guide and checks that it has three pages and can reach the last one. The
 * test then taps skip and expects LoginActivity to start, and finally checks that the "isfirst"
 * flag in the Lpff preferences reads false.
 */
package com.taldavan.module_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.viewpager.widget.ViewPager;

import com.taldavan.module_core.tool.Utils;
import com.taldavan.module_core.ui.LoginActivity;
import com.taldavan.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J2 first-run guide: three pages, then skip to log-in; the guide is not shown again. */
public class GuideTest extends AppTest {
    @Test
    public void swipeThroughAndSkip() {
        GuidePagerActivity guide = Robolectric.buildActivity(GuidePagerActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guideViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
        guide.findViewById(R.id.guideSkip).performClick();
        follow(guide, LoginActivity.class);
        // A fresh install reads the default true, so false proves that the skip stored the flag.
        assertFalse(Utils.INSTANCE.getLpffPreferences(guide).getBoolean("isfirst", true));
    }
}
