/*
 * Shows an asset's detail screen, with a tab row on top and one fragment per tab in the frame
 * below. Clicks on the tab row come back through onTabClick. It creates the matching fragment the
 * first time it is needed and keeps it for later clicks. switchFragment then swaps fragments by
 * hiding the current one instead of replacing it. onCreate must read both ids from the intent
 * before the first onTabClick call, because every fragment factory is passed those ids.
 */
package com.taldavan.module_court.ui.schedule.type.assets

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

class ScheduleAssetsDetailActivity : ToolbarActivity(), TabItemViewBinder.OnIndicatorTabClickListener {
    /**
     * The fragment now visible. It stays null until the first switch, and that null is what tells
     * switchFragment to take the plain add path.
     */
    private var currentFragment: Fragment? = null
    /**
     * Each tab keeps its fragment here once it is created, so returning to a tab shows the same
     * instance with its state intact.
     */
    private var baseInfoFragment: Fragment? = null
    private var imageFragment: Fragment? = null
    private var investFragment: Fragment? = null
    private var panoramicFragment: Fragment? = null

    private lateinit var objectId: String
    private lateinit var taskId: String

    private val tabItems = Items()
    /**
     * The adapter is backed by tabItems, so the tab rows follow the order in which init adds them.
     */
    private val adapter = MultiTypeAdapter(tabItems)

    companion object {
        // The extra keys must match the ones onCreate reads back.
        fun start(context: Context, objectId: String, taskId: String) {
            val intent = Intent(context, ScheduleAssetsDetailActivity::class.java)
            intent.putExtra("object_id", objectId)
            intent.putExtra("task_id", taskId)
            context.startActivity(intent)
        }
    }

    /**
     * This runs at construction, before onCreate, so the adapter and its binder are ready when the
     * RecyclerView is attached; the binder gets this activity as its click listener.
     */
    init {
        tabItems.add(TabItem(R.string.court_tab_baseinfo, InfoAttr.BASEINFO))
        tabItems.add(TabItem(R.string.court_tab_image, InfoAttr.IMAGE))
        tabItems.add(TabItem(R.string.court_tab_invest_info, InfoAttr.INVEST))
        tabItems.add(TabItem(R.string.court_tab_panoramic, InfoAttr.PANORAMIC))

        adapter.register(TabItem::class.java, TabItemViewBinder(this))
    }

    /**
     * Reads the lateinit objectId and taskId, so calling it before onCreate has set them throws
     * UninitializedPropertyAccessException.
     */
    override fun onTabClick(position: Int, type: Enum<InfoAttr>) {
        when (type) {
            InfoAttr.BASEINFO -> {
                if (baseInfoFragment == null) {
                    baseInfoFragment = InvestBaseInfoFragment.newInstance(objectId, taskId)
                }
                switchFragment(baseInfoFragment!!)
            }
            InfoAttr.IMAGE -> {
                if (imageFragment == null) {
                    imageFragment = InvestImageFragment.newInstance(objectId)
                }
                switchFragment(imageFragment!!)
            }
            InfoAttr.INVEST -> {
                if (investFragment == null) {
                    investFragment = ScheduleAssetsInvestFragment.newInstance(objectId)
                }
                switchFragment(investFragment!!)
            }
            InfoAttr.PANORAMIC -> {
                if (panoramicFragment == null) {
                    panoramicFragment = InvestPanoramicImageFragment.newInstance(objectId)
                }
                switchFragment(panoramicFragment!!)
            }
        }

        // Redraws every tab row after a switch.
        adapter.notifyDataSetChanged()
    }

    /**
     * Each call commits one transaction. For example, choosing BASEINFO and then IMAGE first adds
     * the base fragment, then hides it and adds the image fragment; going back to BASEINFO hides
     * the image fragment and shows the base one, because it is already added.
     */
    fun switchFragment(targetFragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        if (currentFragment == null) {
            currentFragment = targetFragment
            transaction.add(R.id.frameContent, currentFragment!!).commit()
        } else {
            // Hide the current fragment, then show the target or add it if not yet added
            (if (targetFragment.isAdded) {
                transaction.hide(currentFragment!!).show(targetFragment)
            } else {
                transaction.hide(currentFragment!!).add(R.id.frameContent, targetFragment)
            }).commit()
            // This is set only after the commit, so the next call hides this fragment.
            currentFragment = targetFragment
        }
    }

    /**
     * This layout has to contain both tabList and frameContent.
     */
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

        // These reads must come before the onTabClick call below.
        objectId = intent.getStringExtra("object_id")
        taskId = intent.getStringExtra("task_id")
        // On recreation the FragmentManager restores the earlier fragments into frameContent, but
        // the cached fields start out null. Removing those fragments with commitNow, which runs
        // synchronously, before the first switch keeps restored and new fragments from stacking
        // up.
        if (savedInstanceState != null) {
            val restored = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.filter { it.id == R.id.frameContent }.forEach { restored.remove(it) }
            restored.commitNow()
        }

        // Base info is the tab that opens first.
        onTabClick(0, InfoAttr.BASEINFO)
    }
}
