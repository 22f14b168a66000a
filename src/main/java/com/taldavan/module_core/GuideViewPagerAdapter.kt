/*
 * Serves a fixed list of already built views to a ViewPager. Each view is added to the container
 * when its page is created and removed when the page is destroyed, and the view itself serves as
 * the page's key object.
 */
package com.taldavan.module_core

import androidx.viewpager.widget.PagerAdapter
import android.view.View
import android.view.ViewGroup

class GuideViewPagerAdapter(guideViewList: ArrayList<View>): PagerAdapter() {
    var guideViews = guideViewList

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(guideViews[position])
        return guideViews[position]
    }
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(guideViews[position])
    }
    override fun isViewFromObject(view: View, obj: Any) = view == obj
    override fun getCount() = guideViews.size
}
