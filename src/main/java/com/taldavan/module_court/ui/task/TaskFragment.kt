/*
 * Hosts the invest task list and the look task list as two tabs, in a ViewPager linked to a
 * TabLayout. onCreate builds both child fragments once, and onViewCreated sets the toolbar as the
 * activity's action bar and connects the pager. The titles are matched to the fragments by index,
 * so the two lists must stay in the same order.
 */
package com.taldavan.module_court.ui.task

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taldavan.module_court.R
import com.taldavan.module_court.ui.schedule.TabFragmentAdapter

class TaskFragment : Fragment() {

    private lateinit var adapter: TabFragmentAdapter

    private val fragments = arrayListOf<Fragment>()

    private val titles = arrayListOf("勘验任务", "看样任务")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.court_fragment_task, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).apply {
            title = null
            setSupportActionBar(view.findViewById<Toolbar>(R.id.toolBar))
        }

        // childFragmentManager nests the tab fragments under this fragment rather than under the
        // activity.
        adapter = TabFragmentAdapter(childFragmentManager, fragments, titles)

        view.findViewById<ViewPager>(R.id.taskPager).adapter = adapter
        view.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view.findViewById<ViewPager>(R.id.taskPager))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Filled in onCreate rather than onViewCreated, so a recreated view does not add the
        // fragments again.
        fragments.add(InvestTaskFragment())
        fragments.add(LookTaskFragment())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
