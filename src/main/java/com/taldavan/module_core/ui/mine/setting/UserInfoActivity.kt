/*
 * Shows the stored user's profile, read from the local database rather than the network. onCreate
 * triggers loadUserInfo, which queries the user DAO on the IO scheduler and then fills the text
 * views and header image on the main thread. The subscription is kept in disposables so that
 * onDestroy can clear it.
 */
package com.taldavan.module_core.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taldavan.base.base.ToolbarActivity
import com.taldavan.base.dao.CourtDatabase
import com.taldavan.module_core.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.core_activity_userinfo.*

class UserInfoActivity : ToolbarActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, UserInfoActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val tag = UserInfoActivity::class.java.simpleName

    // Cleared in onDestroy so that a query finishing later does not write into the views of a
    // destroyed activity.
    private val disposables = CompositeDisposable()

    override fun getLayoutResId(): Int {
        return R.layout.core_activity_userinfo
    }

    override fun isHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.core_userinfo_title)

        loadUserInfo()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    fun loadUserInfo() {
        // The default header drawable is shown while Glide fetches headerUrl.
        val options = RequestOptions()
        options.placeholder(R.drawable.core_ic_default_header)
        val disposable = CourtDatabase.getDatabase(this)
                .userDao()
                .loadUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Runs for the user emitted by loadUser; a failed load is only logged
                            // and leaves the views at their layout defaults.
                            user ->
                            userName.text = user.username
                            userAccount.text = user.account
                            userPhone.text = user.phoneNumber
                            userAddress.text = user.address
                            // Glide.with(this) ties the image load to this activity's lifecycle.
                            Glide.with(this).load(user.headerUrl).apply(options).into(userHeader)
                        },
                        {
                            throwable ->
                            Log.d(tag, throwable.message ?: throwable.toString())
                        }

                )

        disposables.add(disposable)
    }

}
