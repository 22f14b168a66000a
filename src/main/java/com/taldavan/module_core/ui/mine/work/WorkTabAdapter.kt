/*
 * Serves a ViewPager its pages and tab titles by index; the behavior flag passed up keeps only the
 * page on screen resumed.
 */
package com.taldavan.module_core.ui.mine.work

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The work-log tabs: one fragment per title, in the same order.
 */
class WorkTabAdapter(fm: FragmentManager, private val fragments: List<Fragment>, private val titles: Array<String>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    /**
     * titles must hold at least as many entries as fragments, or a tab index past its end throws.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
