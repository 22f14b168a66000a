/*
 * Hosts two schedule pages in a tabbed pager under the fragment's own toolbar. The pages are made
 * once in onCreate. On each view creation, a TabFragmentAdapter over the fragments and titles
 * lists feeds the pager, and the TabLayout is bound to that pager.
 */
package com.taldavan.module_court.ui.schedule

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taldavan.base.weight.NoScrollViewPager
import com.taldavan.module_court.R
import com.taldavan.module_court.ui.schedule.invest.InvestFragment
import com.taldavan.module_court.ui.schedule.look.LookFragment

class ScheduleFragment : Fragment() {

    private lateinit var pagerAdapter: TabFragmentAdapter

    private val fragments = ArrayList<Fragment>()
    /**
     * Matched to fragments by index: the first title labels InvestFragment and the second labels
     * LookFragment.
     */
    private val titles = arrayListOf("勘验安排", "看样安排")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.court_fragment_schedule, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as AppCompatActivity
        // The activity title is cleared before the toolbar becomes its support action bar.
        activity.setTitle(null)
        activity.setSupportActionBar(view.findViewById<Toolbar>(R.id.toolbar))

        // childFragmentManager ties the pages to this fragment.
        pagerAdapter = TabFragmentAdapter(childFragmentManager, fragments, titles)
        view.findViewById<NoScrollViewPager>(R.id.viewPager).apply {
            adapter = pagerAdapter
            // setupWithViewPager makes one tab per adapter page and refreshes the tabs when the
            // adapter's data changes.
            view.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(this)
        }

    }

    /**
     * 初始化 fragments
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adding the pages here rather than in onViewCreated keeps the list at two entries when
        // the view is recreated, since onCreate runs once per instance.
        fragments.add(InvestFragment())          //调 查
        fragments.add(LookFragment())

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
