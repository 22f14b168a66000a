/*
 * Shows one look's details under three tabs (base info, images and sign), with a RecyclerView tab
 * strip above a content frame. start() packs the ids into the intent, and onCreate reads them back
 * before opening the base-info tab, because each tab's fragment is built from those ids. A tab
 * click builds that tab's fragment once and keeps it in a field. switchFragment then hides the
 * visible fragment and shows or adds the chosen one, so fragments that were opened earlier stay
 * alive.
 */
package com.taldavan.module_court.ui.schedule.look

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

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Implements the tab click listener so that TabItemViewBinder can route taps back to onTabClick.
 */
class LookDetailActivity : ToolbarActivity(), TabItemViewBinder.OnIndicatorTabClickListener {
    override fun getLayoutResId(): Int =
        R.layout.court_activity_schedule_detail
    override fun isHomeAsUpEnabled(): Boolean =
        true

    private lateinit var planId: String
    private lateinit var taskId: String
    private lateinit var objectId: String

    /**
     * Holds the fragment now visible in frameContent. It stays null until the first switchFragment
     * call, and that null is what makes the first call add instead of hide.
     */
    private var currentFragment: Fragment? = null
    /**
     * Each tab's fragment is built on first selection and reused afterwards, so switching back
     * keeps its state.
     */
    private var baseInfoFragment: Fragment? = null
    private var imagesFragment: Fragment? = null
    private var signFragment: Fragment? = null

    private val tabItems = Items()
    private val adapter: MultiTypeAdapter

    /**
     * Runs at construction, before onCreate, so the adapter and its three tabs exist when the
     * RecyclerView is bound.
     */
    init {
        tabItems.add(TabItem(R.string.court_tab_baseinfo, InfoAttr.BASEINFO))
        tabItems.add(TabItem(R.string.court_tab_image, InfoAttr.IMAGE))
        tabItems.add(TabItem(R.string.court_tab_sign, InfoAttr.SIGN))
        adapter = MultiTypeAdapter(tabItems)
        adapter.register(TabItem::class.java, TabItemViewBinder(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.court_schedule_look_title)
        val tabList = findViewById<RecyclerView>(R.id.tabList)
        tabList.adapter = adapter
        adapter.notifyDataSetChanged()

        // The keys match those written in start(). These lateinit fields must be set before
        // onTabClick builds any fragment.
        planId = intent.getStringExtra("plan_id")
        taskId = intent.getStringExtra("task_id")
        objectId = intent.getStringExtra("object_id")

        // Fragments restored into the content frame are dropped, since the tab fields start empty again.
        if (savedInstanceState != null) {
            val restored = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.filter { it.id == R.id.frameContent }.forEach { restored.remove(it) }
            restored.commitNow()
        }

        // Position 0 is passed, but onTabClick picks the fragment by type alone.
        onTabClick(0, InfoAttr.BASEINFO)
    }

    override fun onTabClick(position: Int, type: Enum<InfoAttr>) {
        if (type == InfoAttr.BASEINFO) {
            if (baseInfoFragment == null) {
                baseInfoFragment = LookBaseInfoFragment.newInstance(objectId, taskId, planId)
            }
            switchFragment(baseInfoFragment!!)
        } else if (type == InfoAttr.IMAGE) {
            if (imagesFragment == null) {
                imagesFragment = LookImageFragment.newInstance(objectId, planId)
            }
            switchFragment(imagesFragment!!)
        } else if (type == InfoAttr.SIGN) {
            if (signFragment == null) {
                signFragment = LookSignFragment.newInstance(objectId, planId)
            }
            switchFragment(signFragment!!)
        }
        // Rebinds every tab row after each switch.
        adapter.notifyDataSetChanged()

    }

    // Hides the current fragment, then shows the given one if already added or adds it otherwise
    fun switchFragment(fragment: Fragment) {
        val trans = supportFragmentManager.beginTransaction()
        if (currentFragment == null) {
            currentFragment = fragment
            trans.add(R.id.frameContent, fragment).commit()
        } else {
            // isAdded is true for a tab shown before and hidden since, so that fragment is shown
            // again rather than added to the container a second time.
            if (fragment.isAdded)
                trans.hide(currentFragment!!).show(fragment).commit()
            else
                trans.hide(currentFragment!!).add(R.id.frameContent, fragment).commit()
            currentFragment = fragment
        }
    }

    companion object {
        fun start(context: Context, objectId: String, taskId: String, planId: String) {
            val intent = Intent(context, LookDetailActivity::class.java)
            intent.putExtra("object_id", objectId)
            intent.putExtra("task_id", taskId)
            intent.putExtra("plan_id", planId)
            context.startActivity(intent)
        }
    }
}
