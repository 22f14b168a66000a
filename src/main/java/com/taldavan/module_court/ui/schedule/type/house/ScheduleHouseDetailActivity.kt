/*
 * Shows the detail screen for one house schedule object as a row of eight tabs over a single
 * content container. Each tab row is drawn by TabItemViewBinder, which calls back onTabClick with
 * the tab's InfoAttr; that method picks the cached fragment or creates it, and switchFragment
 * hides the current one and shows the chosen one. The object and task ids arrive as intent extras
 * written by start and are read in onCreate before the first tab is opened. currentFragment and
 * the eight fragment fields together track what has been added to the container.
 */
package com.taldavan.module_court.ui.schedule.type.house

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.taldavan.base.base.ToolbarActivity
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.TabItem
import com.taldavan.module_court.multitype.TabItemViewBinder
import com.taldavan.module_court.ui.schedule.InfoAttr
import com.taldavan.module_court.ui.schedule.invest.InvestBaseInfoFragment
import com.taldavan.module_court.ui.schedule.invest.InvestImageFragment
import com.taldavan.module_court.ui.schedule.invest.InvestPanoramicImageFragment
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Opens on the base info tab and keeps every visited tab's fragment alive, hidden, so switching
 * back keeps its state.
 */
class ScheduleHouseDetailActivity : ToolbarActivity(), TabItemViewBinder.OnIndicatorTabClickListener {

    /**
     * Both ids are lateinit and set in onCreate, so onTabClick must not run before onCreate has
     * read the extras.
     */
    private lateinit var objectId: String
    private lateinit var taskId: String

    private val adapter: MultiTypeAdapter
    /**
     * Null until the first switchFragment call, which is how that call knows to add instead of
     * hide and show.
     */
    private var currentFragment: Fragment? = null

    private var baseInfoFragment: Fragment? = null
    private var houseInfoFragment: Fragment? = null
    private var certificateFragment: Fragment? = null
    private var arrearsFragment: Fragment? = null
    private var supportFragment: Fragment? = null
    private var packageFragment: Fragment? = null
    private var imageFragment: Fragment? = null
    private var panoramicFragment: Fragment? = null

    /**
     * Tab order here is display order, so base info is first and index 0 matches the BASEINFO tab
     * opened in onCreate.
     */
    private val tabItems = Items().apply {
        add(TabItem(R.string.court_tab_baseinfo, InfoAttr.BASEINFO))
        add(TabItem(R.string.court_tab_image, InfoAttr.IMAGE))
        add(TabItem(R.string.court_tab_invest_info, InfoAttr.INVEST))
        add(TabItem(R.string.court_tab_house_certificates, InfoAttr.CERTIFICATES))
        add(TabItem(R.string.court_tab_house_arrears, InfoAttr.ARREARS))
        add(TabItem(R.string.court_tab_house_support, InfoAttr.SUPPORT))
        add(TabItem(R.string.court_tab_house_package, InfoAttr.PACKAGE))
        add(TabItem(R.string.court_tab_panoramic, InfoAttr.PANORAMIC))
    }

    /**
     * Runs after tabItems is built because it follows that property in declaration order; the
     * binder gets this activity as its click listener.
     */
    init {
        adapter = MultiTypeAdapter(tabItems)
        adapter.register(TabItem::class.java, TabItemViewBinder(this))
    }

    override fun getLayoutResId(): Int {
        return R.layout.court_activity_schedule_detail
    }

    override fun isHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.court_schedule_detail_title)
        val tabList = findViewById<RecyclerView>(R.id.tabList)
        tabList.adapter = adapter
        adapter.notifyDataSetChanged()
        objectId = intent.getStringExtra("object_id")
        taskId = intent.getStringExtra("task_id")
        // After a restore the fragment manager re-creates the old fragments in frameContent, but
        // the cache fields start as null, so new ones would be stacked over them; commitNow
        // removes the old ones synchronously before the base tab is added below.
        if (savedInstanceState != null) {
            val restored = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.filter { it.id == R.id.frameContent }.forEach { restored.remove(it) }
            restored.commitNow()
        }
        onTabClick(0, InfoAttr.BASEINFO)
    }

    /**
     * index is not used; the choice is made only by type.
     */
    override fun onTabClick(index: Int, type: Enum<InfoAttr>) {

        // Each tab's fragment is created on first selection and reused afterwards
        val fragment = when (type) {
            InfoAttr.BASEINFO -> {
                baseInfoFragment ?: InvestBaseInfoFragment.newInstance(objectId, taskId).also {
                    baseInfoFragment = it
                }
            }
            InfoAttr.INVEST -> {
                houseInfoFragment ?: ScheduleHouseInfoFragment.newInstance(objectId).also {
                    houseInfoFragment = it
                }
            }
            InfoAttr.CERTIFICATES -> {
                certificateFragment ?: ScheduleHouseCertificatesFragment.newInstance(objectId).also {
                    certificateFragment = it
                }
            }
            InfoAttr.ARREARS -> {
                arrearsFragment ?: ScheduleArrearsFragment.newInstance(objectId).also {
                    arrearsFragment = it
                }
            }
            InfoAttr.SUPPORT -> {
                supportFragment ?: ScheduleHouseSupportFragment.newInstance(objectId).also {
                    supportFragment = it
                }
            }
            InfoAttr.PACKAGE -> {
                packageFragment ?: SchdeuleHousePackageFragment.newInstance(objectId).also {
                    packageFragment = it
                }
            }
            InfoAttr.IMAGE -> {
                imageFragment ?: InvestImageFragment.newInstance(objectId).also {
                    imageFragment = it
                }
            }
            InfoAttr.PANORAMIC -> {
                panoramicFragment ?: InvestPanoramicImageFragment.newInstance(objectId).also {
                    panoramicFragment = it
                }
            }
            else -> {
                adapter.notifyDataSetChanged()
                return
            }
        }

        switchFragment(fragment)
        // Redraws every tab row after the switch.
        adapter.notifyDataSetChanged()
    }

    /**
     * Example: base info is shown and the image tab is picked for the first time, so base info is
     * hidden and the image fragment is added; picking base info again hides the image fragment and
     * shows the existing base info fragment without rebuilding it.
     */
    fun switchFragment(fragment: Fragment) {

        // Hide the current fragment and show the target, adding it to the container if not yet added
        val transaction = supportFragmentManager.beginTransaction()
        if (currentFragment == null) {
            currentFragment = fragment
            // The early return skips the assignment below, since currentFragment was already set
            // on the line above.
            transaction.add(R.id.frameContent, fragment).commit()
            return
        } else {
            if (fragment.isAdded)
                transaction.hide(currentFragment!!).show(fragment)
            else
                transaction.hide(currentFragment!!).add(R.id.frameContent, fragment)

            transaction.commit()
        }
        currentFragment = fragment
    }

    companion object {

        /**
         * The extra keys must match the ones read in onCreate.
         */
        fun start(context: Context, objectId: String, taskId: String) {
            val intent = Intent(context, ScheduleHouseDetailActivity::class.java)
            intent.putExtra("object_id", objectId)
            intent.putExtra("task_id", taskId)
            context.startActivity(intent)
        }
    }
}
