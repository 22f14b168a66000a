/*
 * Hosts a bottom navigation bar and a side drawer over one container, showing one fragment at a
 * time. Fragments are created lazily into the lateinit fields. A switch hides the current fragment
 * and shows or adds the chosen one, so each fragment keeps its state. Bottom items switch at once,
 * while drawer items only record a choice that onDrawerClosed applies after the drawer shuts. On
 * creation it also asks the server for a newer version and offers a download, and onDestroy
 * cancels that work.
 */
package com.taldavan.module_core

import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import androidx.fragment.app.Fragment
import androidx.drawerlayout.widget.DrawerLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View

import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.module_core.api.LpyRetrofit
import com.taldavan.module_core.arouter.ARouterCenter
import com.taldavan.module_core.entity.Update
import com.taldavan.module_core.ui.home.HomeFragment
import com.taldavan.module_core.ui.mine.MineFramgent
import com.taldavan.serviceapp.util.AppVersion

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class MainActivity: AppCompatActivity(), BottomNavigationView.OnNavigationItemSelectedListener,
        NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener {

    companion object {
        /**
         * The single container that every fragment is added to.
         */
        private val contentId = R.id.frameLayout
    }

    /**
     * A drawer item id waiting for the drawer to close, or 0 for none.
     */
    private var selectedMenuId = 0
    private lateinit var homeFragment: Fragment
    private lateinit var mineFragment: Fragment
    private lateinit var taskFragment: Fragment
    private lateinit var auctionFragment: Fragment
    private lateinit var sealFragment: Fragment
    private lateinit var schedulerFragment: Fragment
    /**
     * The fragment now shown; it stays uninitialized until the first switch.
     */
    private lateinit var currentFragment: Fragment
    private lateinit var versionChecker: AllenVersionChecker
    private val disposables = CompositeDisposable()

    /**
     * 切换fragment
     * 1、如果在add列表中，隐藏currentFragment，显示需要切换的Fragment
     * 2、如果不存在add列表，隐藏currentFragment，显示需要切换的Fragment
     *
     * @param fragment 需要切换的Fragment
     */
    private fun switchFragment(fragment: Fragment) {
        // When the fragment is already added and is the current one, nothing is committed, and the
        // call only reassigns currentFragment.
        var transaction = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            if (currentFragment != fragment) {
                transaction = transaction.hide(currentFragment).show(fragment)
                transaction.commit()
            }
        } else {
            // Uninitialized means this is the first switch since this activity instance was
            // created. After recreation the fragment manager may already hold restored fragments,
            // and the loop hides them so only the new one shows.
            if (this::currentFragment.isInitialized) {
                transaction = transaction.hide(currentFragment)
            } else {
                for (restored in supportFragmentManager.fragments) {
                    transaction = transaction.hide(restored)
                }
            }
            transaction = transaction.add(contentId, fragment)
            // commit() schedules the transaction rather than running it at once.
            transaction.commit()
        }
        currentFragment = fragment
    }

    /**
     * 版本更新检查
     */
    fun checkAppVersion() {
        val appCode = AppVersion.getVersionCode(this)
        // Kept in disposables so onDestroy can stop a pending request before its callback reaches
        // the activity.
        disposables.add(
                LpyRetrofit.service.getAppUpdate().map(HttpResultFunction())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<Update> {
                            override fun accept(update: Update) {
                                // Only a strictly higher server code prompts: installed 12 with
                                // server 13 shows the dialog, while 12 with 12 does nothing.
                                // Errors are only logged.
                                if (update.appCode > appCode) { showUpdateDialog(update.url, update.desc) }
                            }
                        }, {Log.d("error", it.message ?: it.toString())})
        )
    }

    /**
     * 显示更新提示框
     */
    fun showUpdateDialog(url: String, content: String) {
        // Held in a field so onDestroy can cancel the download missions it starts.
        versionChecker = AllenVersionChecker.getInstance()
        versionChecker.downloadOnly(UIData.create()
                .setTitle("版本更新")
                .setContent(content)
                .setDownloadUrl(url)
        ).excuteMission(this)
    }

    fun setFullScreen(fullScreen: Boolean) {
        val decorView = window.decorView
        // true sets only the light status bar flag and replaces all other system UI flags; false
        // clears every flag.
        decorView.systemUiVisibility = if (fullScreen) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
    }

    /**
     * Serves both the bottom bar and the drawer menu, and always returns true, so the item is
     * shown as selected. The drawer can be opened only while the mine tab is shown, because home
     * and court lock it closed.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var fragment: Fragment
        when (item.itemId) {
            R.id.menu_home -> {
                setDrawerLocked(true)
                if (!this::homeFragment.isInitialized) { homeFragment = HomeFragment() }
                fragment = homeFragment
            }
            R.id.menu_court -> {
                setDrawerLocked(true)
                if (!this::schedulerFragment.isInitialized) {
                    schedulerFragment = ARouterCenter.getSchedulerFragment()
                }
                // Court reuses the same scheduler fragment as the drawer's schedule item. It
                // returns early, so the setFullScreen(false) below is skipped.
                switchFragment(schedulerFragment)
                setFullScreen(true)
                return true
            }
            R.id.menu_mine -> {
                setDrawerLocked(false)
                if (!this::mineFragment.isInitialized) { mineFragment = MineFramgent() }
                fragment = mineFragment
            }
            else -> {
                // 选中指定的 drawerlayout menu item
                when(item.itemId) {
                    // 选中会议室预定菜单项
                    R.id.item_schedule -> {
                        if (!this::schedulerFragment.isInitialized) {
                            schedulerFragment = ARouterCenter.getSchedulerFragment()
                        }
                        // The switch waits for onDrawerClosed, so the fragment is not swapped
                        // while the drawer is still sliding shut; the other drawer items below do
                        // the same.
                        selectedMenuId = item.itemId
                        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.START)
                    }
                    // 选中行政事务菜单项
                    R.id.item_task -> {
                        if (!this::taskFragment.isInitialized) {
                            taskFragment = ARouterCenter.getTaskFragment()
                        }
                        selectedMenuId = item.itemId
                        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.START)
                    }
                    // 选中拍卖菜单项
                    R.id.item_auction -> {
                        if (!this::auctionFragment.isInitialized) {
                            auctionFragment = ARouterCenter.getAuctionFragment()
                        }
                        selectedMenuId = item.itemId
                        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.START)
                    }
                    // 选中公章使用预定菜单项
                    R.id.item_seal -> {
                        if (!this::sealFragment.isInitialized) {
                            sealFragment = ARouterCenter.getSealFragment()
                        }
                        selectedMenuId = item.itemId
                        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.START)
                    }
                }
                // Drawer items return here without switching; unknown ids also end here and change
                // nothing.
                return true
            }
        }
        switchFragment(fragment)
        setFullScreen(false)
        return true
    }

    fun setDrawerLocked(isLocked: Boolean) {
        // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and ignores swipes; LOCK_MODE_UNLOCKED
        // lets it be swiped open.
        findViewById<DrawerLayout>(R.id.drawerLayout)
                .setDrawerLockMode(if (isLocked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.core_activity_home)

        // 配置导航栏监听器
        findViewById<BottomNavigationView>(R.id.bottomNavigation).setOnNavigationItemSelectedListener(this)
        // A null tint list keeps the icons' own colours instead of tinting them.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).itemIconTintList = null
        // 默认选中首页
        if (savedInstanceState == null) {
            // The listener is set first, so selecting home here runs onNavigationItemSelected and
            // shows the home fragment; on recreation the selection is left as it is.
            findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_home
        }
        // 配置抽屉菜单切换按钮
        val toggle = ActionBarDrawerToggle(
                this,
                findViewById<DrawerLayout>(R.id.drawerLayout),
                0,
                0
        )
        toggle.syncState()
        findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(toggle)
        // This activity listens too, so that onDrawerClosed can apply a pending drawer choice.
        findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(this)
        // 配置侧滑栏
        findViewById<NavigationView>(R.id.navigation).setNavigationItemSelectedListener(this)

        checkAppVersion()
    }

    override fun onDestroy() {
        // Clearing disposes the pending version request, so its callback cannot open a dialog
        // after destruction.
        if (!disposables.isDisposed) disposables.clear()
        // The checker exists only if an update dialog was shown.
        if (this::versionChecker.isInitialized) versionChecker.cancelAllMission(this)
        super.onDestroy()
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
    override fun onDrawerOpened(drawerView: View) {}
    /**
     * Also runs when the drawer is closed with no new choice; a choice is applied only once, so
     * nothing is switched then.
     */
    override fun onDrawerClosed(drawerView: View) {
        when(selectedMenuId) {
            // Each field read here was initialized in onNavigationItemSelected before
            // selectedMenuId was set to its id.
            R.id.item_schedule -> switchFragment(schedulerFragment)
            R.id.item_task -> switchFragment(taskFragment)
            R.id.item_auction -> switchFragment(auctionFragment)
            R.id.item_seal -> switchFragment(sealFragment)
        }
        selectedMenuId = 0
    }
    override fun onDrawerStateChanged(newState: Int) {}

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item!!.itemId) {
            android.R.id.home -> {
                // The action bar home button opens the drawer from the left.
                findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.LEFT)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
