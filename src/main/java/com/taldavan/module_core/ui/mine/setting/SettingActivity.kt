/*
 * Builds the settings screen as a fixed list of rows and routes taps on those rows. The init block
 * fills items before onCreate runs. onCreate registers a binder for each row class and fills in
 * the version row. The binders call back into onItemClick and onLogoutClicked, and logout wipes
 * the local session and returns to login.
 */
package com.taldavan.module_core.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taldavan.base.base.BaseListActivity
import com.taldavan.base.dao.CourtDatabase
import com.taldavan.base.entity.SpaceItem
import com.taldavan.base.multitype.SpaceItemViewBinder
import com.taldavan.base.net.RetrofitHelp
import com.taldavan.module_core.R
import com.taldavan.module_core.entity.LogoutItem
import com.taldavan.module_core.entity.Setting
import com.taldavan.module_core.multitype.LogoutItemViewBinder
import com.taldavan.module_core.multitype.SettingItemViewBinder
import com.taldavan.serviceapp.util.AppVersion
import com.taldavan.module_core.tool.Utils
import com.taldavan.module_core.ui.LoginActivity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SettingActivity : BaseListActivity(),
        LogoutItemViewBinder.OnLogoutItemViewClickLisener,
        SettingItemViewBinder.OnSettingItemClickListener {

    companion object {
        fun start(context: Context) {

            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Kept as a field so that onCreate can set its value after the list is built; it passes null
     * where the other rows pass ic_right.
     */
    private val versionItem = Setting(R.drawable.core_ic_setting_version, R.string.core_setting_version, null, true)

    /**
     * The indices set here are what onItemClick switches on: 0 is user info and 2 is password, so
     * adding or reordering rows shifts them.
     */
    init {
        items.add(Setting(R.drawable.core_ic_setting_userinfo, R.string.core_setting_userinfo, R.drawable.ic_right))
        items.add(SpaceItem())
        items.add(Setting(R.drawable.core_ic_setting_passwd, R.string.core_setting_password, R.drawable.ic_right))
        items.add(SpaceItem())
        items.add(Setting(R.drawable.core_ic_setting_clear, R.string.core_setting_clear, R.drawable.ic_right, true))
        items.add(versionItem)
        items.add(Setting(R.drawable.core_ic_setting_about, R.string.core_setting_about, R.drawable.ic_right))
        items.add(SpaceItem())
        items.add(LogoutItem(R.string.core_setting_logout))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.core_setting_title)

        // The binders built with this receive the row and logout click callbacks.
        adapter.register(Setting::class.java, SettingItemViewBinder(this))
        adapter.register(SpaceItem::class.java, SpaceItemViewBinder())
        adapter.register(LogoutItem::class.java, LogoutItemViewBinder(this))

        // Inside run, this is the version name; notifyDataSetChanged redraws the list so the
        // version row shows it.
        AppVersion.getVersionName(this).run {
            versionItem.value = this
            adapter.notifyDataSetChanged()
        }
    }

    override fun onItemClick(position: Int) {
        // Positions without a branch, such as the clear, version and about rows, do nothing when
        // tapped.
        when (position) {
            0 -> {
                // 用户信息
                UserInfoActivity.start(this)
            }
            2 -> {
                // 修改密码
                PasswordActivity.start(this)
            }
        }
    }

    override fun onLogoutClicked() {
        // Clears every key in the app preferences, not only login data, then the requests' token
        // and the stored user, before returning to login.
        val editor = Utils.getAppPreferences(this).edit()
        editor.clear()
        editor.apply()
        RetrofitHelp.setToken(null)
        val userDao = CourtDatabase.getDatabase(this).userDao()
        // The delete runs on the IO scheduler and is neither awaited nor tracked, so login may
        // start before it completes.
        Completable.fromAction { userDao.deleteAll() }.subscribeOn(Schedulers.io()).subscribe()
        finish()
        LoginActivity.start(this)
    }
}
