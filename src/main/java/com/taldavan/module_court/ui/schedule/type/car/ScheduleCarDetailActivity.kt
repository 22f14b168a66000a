/*
 * Shows one schedule object's details behind a row of five tabs, with one content fragment per tab
 * in a shared frame. The tabs are TabItem rows in a MultiTypeAdapter whose binder calls back into
 * onTabClick with the tab's InfoAttr. onTabClick builds each tab's fragment the first time it is
 * picked, caches it in a field, and passes it to showFragment. showFragment hides the fragment on
 * screen and shows or adds the chosen one, so fragments are kept rather than rebuilt. onCreate
 * reads the ids that start put in the intent before it opens the first tab.
 */
package com.taldavan.module_court.ui.schedule.type.car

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

class ScheduleCarDetailActivity : ToolbarActivity(), TabItemViewBinder.OnIndicatorTabClickListener {

    /**
     * The fragment now visible in frameContent; it is null only until the first showFragment call,
     * which adds without hiding anything.
     */
    private var currentFragment: Fragment? = null
    /**
     * Per-tab caches that stay null until that tab is first opened, then keep the same instance
     * for the activity's life.
     */
    private var baseInfoFragment: Fragment? = null
    private var imageFragment: Fragment? = null
    private var externalFragment: Fragment? = null
    private var internalFragment: Fragment? = null
    private var panoramicFragment: Fragment? = null
    private val items = Items()
    private val adapter: MultiTypeAdapter

    /**
     * Runs at construction, before onCreate, so the adapter exists when onCreate attaches it; add
     * order is tab order, which puts BASEINFO at position 0.
     */
    init {
        items.add(TabItem(R.string.court_tab_baseinfo, InfoAttr.BASEINFO))
        items.add(TabItem(R.string.court_tab_image, InfoAttr.IMAGE))
        items.add(TabItem(R.string.court_tab_external, InfoAttr.EXTERNAL))
        items.add(TabItem(R.string.court_tab_internal, InfoAttr.INTERNAL))
        items.add(TabItem(R.string.court_tab_panoramic, InfoAttr.PANORAMIC))

        adapter = MultiTypeAdapter(items)
        adapter.register(TabItem::class.java, TabItemViewBinder(this))
    }

    companion object {
        /**
         * The extra keys here must match the ones onCreate reads back.
         */
        fun start(conetxt: Context, objectId: String, taskId: String) {
            val intent = Intent(conetxt, ScheduleCarDetailActivity::class.java)
            intent.putExtra("object_id", objectId)
            intent.putExtra("task_id", taskId)
            conetxt.startActivity(intent)
        }
    }

    /**
     * Both are assigned in onCreate before its onTabClick call; the newInstance calls read them,
     * so a tab click before that would throw.
     */
    private lateinit var objectId: String
    private lateinit var taskId: String

    override fun onTabClick(position: Int, type: Enum<InfoAttr>) {
        when (type) {
            InfoAttr.BASEINFO -> {
                // The Elvis operator creates the fragment only on the first click; later clicks
                // reuse it, so its view and loaded data survive tab switches.
                baseInfoFragment = baseInfoFragment ?: InvestBaseInfoFragment.newInstance(objectId, taskId)
                showFragment(baseInfoFragment!!)
            }
            InfoAttr.IMAGE -> {
                imageFragment = imageFragment ?: InvestImageFragment.newInstance(objectId)
                showFragment(imageFragment!!)
            }
            InfoAttr.EXTERNAL -> {
                externalFragment = externalFragment ?: ScheduleCarExternalFragment.newInstance(objectId)
                showFragment(externalFragment!!)
            }
            InfoAttr.INTERNAL -> {
                internalFragment = internalFragment ?: ScheduleCarInternalFragment.newInstance(objectId)
                showFragment(internalFragment!!)
            }
            InfoAttr.PANORAMIC -> {
                panoramicFragment = panoramicFragment ?: InvestPanoramicImageFragment.newInstance(objectId)
                showFragment(panoramicFragment!!)
            }
        }
        // Rebinds every tab row after each switch.
        adapter.notifyDataSetChanged()
    }

    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            // On the first call there is nothing to hide, so it adds, commits and returns before
            // the shared commit below.
            if (currentFragment == null) {
                currentFragment = fragment
                add(R.id.frameContent, fragment).commit()
                return
            }

            // A cached fragment that is already attached is only shown, and a new one is added;
            // either way the previous fragment is hidden, not removed, so it keeps its state.
            if (fragment.isAdded) {
                hide(currentFragment!!).show(fragment)
            } else {
                hide(currentFragment!!).add(R.id.frameContent, fragment)
            }.commit()
            // Recorded so the next call knows which fragment to hide.
            currentFragment = fragment
        }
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
        // After recreation the fragment manager re-attaches the old fragments to frameContent, but
        // the cache fields start null again; removing them with commitNow, which runs
        // synchronously, clears the frame before the first tab below adds a fresh fragment.
        if (savedInstanceState != null) {
            val restored = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.filter { it.id == R.id.frameContent }.forEach { restored.remove(it) }
            restored.commitNow()
        }
        // Position 0 matches BASEINFO's place in items.
        onTabClick(0, InfoAttr.BASEINFO)
    }

}
