/*
 * Links a TabLayout, used as a page indicator, to a RecyclerView that snaps one item per fling.
 * attach() stores the TabLayout, creates one blank tab per list item, and installs a
 * PagerSnapHelper subclass that selects the tab matching each fling's target position. setItems()
 * depends on attach() having stored the TabLayout first.
 */
package com.taldavan.serviceapp.util;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class IndicatorSnapHelpDelegate {

    private TabLayout tabLayout;
    private PagerSnapHelper snapHelper;

    public void attach(TabLayout indicator, RecyclerView recyclerView, ArrayList list) {

        tabLayout = indicator;
        //初始化指示器
        setItems(list);
        // Turns off nested scrolling, so the RecyclerView does not share its scrolls with an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        snapHelper = new TabLayoutSnapHelp(tabLayout);
        snapHelper.attachToRecyclerView(recyclerView);


    }

    public void setItems(List<?> items) {

        // A null list leaves the existing tabs in place; an empty list clears them all.
        if (items == null) return;

        tabLayout.removeAllTabs();
        // Tab i stands for adapter position i: three items give tabs 0 to 2, so the counts must
        // match for every page to have a tab.
        for (int i = 0; i < items.size(); i++)
            tabLayout.addTab(tabLayout.newTab());

    }

    private static class TabLayoutSnapHelp extends PagerSnapHelper {

        private final TabLayout tabLayout;

        TabLayoutSnapHelp(TabLayout tabLayout) {

            this.tabLayout = tabLayout;

        }

        @Override
        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
            // The tab is selected when the fling target is chosen, before scrolling settles. This
            // leaves the selection as it is when the position has no tab.
            int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) tab.select();

            // The target is passed back unchanged, so snapping behaves exactly as in
            // PagerSnapHelper.
            return position;

        }

    }

}
