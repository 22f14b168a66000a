/*
 * Shows a four-tab strip in a RecyclerView above one content frame. Tapping a tab creates that
 * tab's fragment on the first tap, caches it, and swaps it in with hide and show, so each fragment
 * is kept instead of rebuilt. The object and task ids come from the Intent extras and are passed
 * to the fragments. After recreation, the cache fields start empty, so any fragments the system
 * restored into the frame are removed before the first tab is shown.
 */
package com.taldavan.module_court.ui.schedule.type.land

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
 * Description: 土地拍卖项目详情
 */
class ScheduleLandDetailActivity : ToolbarActivity(), TabItemViewBinder.OnIndicatorTabClickListener {

    /**
     * Read from the Intent in onCreate before the first onTabClick, which needs them to build
     * fragments.
     */
    private lateinit var objectId: String
    private lateinit var taskId: String

    /**
     * Each cache field stays null until its tab is first tapped, then holds that one instance.
     */
    private var baseInfoFragment: Fragment? = null
    private var imageFragment: Fragment? = null
    private var landInvertFragment: Fragment? = null
    private var panoramicFragment: Fragment? = null

    /**
     * The fragment now visible; null means nothing has been added to the frame yet.
     */
    private var currentFragment: Fragment? = null

    private val tabItems: Items
    private val adapter: MultiTypeAdapter

    companion object {
        fun start(conetxt: Context,
                  objectId: String, taskId: String) {
            val intent = Intent(conetxt, ScheduleLandDetailActivity::class.java)
            intent.putExtra("object_id", objectId)
            intent.putExtra("task_id", taskId)
            conetxt.startActivity(intent)
        }
    }

    /**
     * Tabs are built at construction, so the adapter is ready before onCreate attaches it.
     * Position 0 is BASEINFO, which matches the default call in onCreate.
     */
    init {
        tabItems = Items()
        tabItems.add(TabItem(R.string.court_tab_baseinfo, InfoAttr.BASEINFO))
        tabItems.add(TabItem(R.string.court_tab_image, InfoAttr.IMAGE))
        tabItems.add(TabItem(R.string.court_tab_invest_info, InfoAttr.INVEST))
        tabItems.add(TabItem(R.string.court_tab_panoramic, InfoAttr.PANORAMIC))
        adapter = MultiTypeAdapter(tabItems)
        adapter.register(TabItem::class.java, TabItemViewBinder(this))
    }

    override fun onTabClick(position: Int, type: Enum<InfoAttr>) {
        if (type == InfoAttr.BASEINFO) {
            // The apply block stores the new fragment, so only the first tap creates one. Only
            // this tab also receives taskId.
            val fragment = baseInfoFragment ?: InvestBaseInfoFragment.newInstance(objectId, taskId).apply {
                baseInfoFragment = this
            }
            showFragment(fragment)
        } else if (type == InfoAttr.IMAGE) {
            val fragment = imageFragment ?: InvestImageFragment.newInstance(objectId).apply {
                imageFragment = this
            }
            showFragment(fragment)
        } else if (type == InfoAttr.INVEST) {
            val fragment = landInvertFragment ?: ScheduleLandInvestFragment.newInstance(objectId).apply {
                landInvertFragment = this
            }
            showFragment(fragment)
        } else if (type == InfoAttr.PANORAMIC) {
            val fragment = panoramicFragment ?: InvestPanoramicImageFragment.newInstance(objectId).apply {
                panoramicFragment = this
            }
            showFragment(fragment)
        }

        // Runs on every click, even if the type matches no branch, and redraws the whole tab list.
        adapter.notifyDataSetChanged()
    }

    fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // currentFragment 为空时，表示没有添加过fragment，直接添加
        if (currentFragment == null) {
            currentFragment = fragment
            transaction.add(R.id.frameContent, fragment).commit()
            return
        }

        (if (fragment.isAdded) {
            // Re-tapping the visible tab gives hide(A).show(A) on the same fragment, which leaves
            // it visible.
            transaction.hide(currentFragment!!).show(fragment)
        } else {
            // The previous fragment is hidden rather than removed, so it keeps its state for later
            // taps.
            transaction.hide(currentFragment!!).add(R.id.frameContent, fragment)
        }).commit()
        currentFragment = fragment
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
        findViewById<RecyclerView>(R.id.tabList).adapter = adapter
        adapter.notifyDataSetChanged()

        objectId = intent.getStringExtra("object_id")
        taskId = intent.getStringExtra("task_id")
        // On recreation the manager brings back old fragments that the empty cache fields don't
        // know about. commitNow removes them at once, before onTabClick adds fresh ones, so two
        // copies don't stack in frameContent.
        if (savedInstanceState != null) {
            val transaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.filter { it.id == R.id.frameContent }.forEach { transaction.remove(it) }
            transaction.commitNow()
        }
        // Opens on the base info tab.
        onTabClick(0, InfoAttr.BASEINFO)
    }

}
