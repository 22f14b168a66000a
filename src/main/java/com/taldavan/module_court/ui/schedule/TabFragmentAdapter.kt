/*
 * Serves a fixed list of fragments to a pager, taking each page's title from the titles list at
 * the same index.
 */
package com.taldavan.module_court.ui.schedule

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabFragmentAdapter: FragmentPagerAdapter {
	private lateinit var fragments: ArrayList<Fragment>
	private lateinit var titles: ArrayList<String>

	/**
	 * titles needs at least as many entries as fragments, since getPageTitle indexes it by the
	 * page position.
	 */
	constructor(fm: FragmentManager, fragments: ArrayList<Fragment>, titles: ArrayList<String>) : this(fm) {
		this.fragments = fragments
		this.titles = titles
	}

	constructor(fm: FragmentManager) : super(fm)

	override fun getItem(position: Int): Fragment = fragments[position]

	override fun getCount(): Int = fragments.size

	override fun getPageTitle(position: Int): CharSequence = titles[position]
}
