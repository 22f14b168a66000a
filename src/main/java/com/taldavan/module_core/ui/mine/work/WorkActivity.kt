/*
 * Shows two tabbed pages of work logs: the user's own logs and the group's reports, in a view
 * pager. onCreate builds the fragment list and passes it with the titles to WorkTabAdapter. It
 * then links the tab layout to the pager. launch is the entry point from other screens.
 */
package com.taldavan.module_core.ui.mine.work

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.taldavan.base.base.ToolbarActivity
import com.taldavan.module_core.R
import kotlinx.android.synthetic.main.core_activity_work.*

class WorkActivity : ToolbarActivity() {
    private lateinit var adapter: WorkTabAdapter
    private val fragments = ArrayList<Fragment>()
    // These go to the adapter together with the fragment list, so keep their order and count in
    // step with the fragments added in onCreate.
    private val tabTitles = arrayOf("我的日志", "组内汇报")

    override fun getLayoutResId(): Int =
        R.layout.core_activity_work

    override fun isHomeAsUpEnabled(): Boolean =
        true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.core_work_title)

        fragments.add(WorkOwnerFragment())
        fragments.add(WorkGroupFragment())

        adapter = WorkTabAdapter(supportFragmentManager, fragments, tabTitles)

        workViewPager.adapter = adapter
        // setupWithViewPager builds the tabs from the pager's adapter, so it must run after the
        // adapter is set.
        workTabLayout.setupWithViewPager(workViewPager)
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, WorkActivity::class.java)
            context.startActivity(intent)
        }
    }
}
