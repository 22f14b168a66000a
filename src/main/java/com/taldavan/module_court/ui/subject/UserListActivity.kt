/*
 * Shows the visit assignments of one court, whose id comes from the launching Intent, and returns
 * the picked user to the caller. onCreate registers the Assign binder, reads the court id and then
 * starts the fetch, in that order. The request runs on the io scheduler, and its results are added
 * to the list on the main thread. A click on an item puts the user id and name into a RESULT_OK
 * Intent and closes the screen. The pending request lives in one CompositeDisposable, which is
 * disposed in onDestroy.
 */
package com.taldavan.module_court.ui.subject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.taldavan.base.Common
import com.taldavan.base.base.BaseListActivity
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.Assign
import com.taldavan.module_court.multitype.AssignItemViewBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UserListActivity : BaseListActivity(), AssignItemViewBinder.OnAssignItemClickListener {

    private val tag = UserListActivity::class.java.simpleName

    private lateinit var courtId: String

    private val disposables = CompositeDisposable()

    private fun loadAssigns() {
        disposables.add(CourtRetrofit.service.listVisitAssigns(courtId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Results are added to whatever is already in items, so calling loadAssigns a
                    // second time would list every assignment twice.
                    items.addAll(it)
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }, {
                    // A failed request is only logged, and the list stays as it was.
                    Log.d(tag, it.message ?: it.toString())
                })
        )
    }

    override fun onAssignClick(assignId: String?, userId: String?, userName: String) {
        val data = Intent()
        data.putExtra(Common.USER_ID, userId)
        data.putExtra(Common.USER_NAME, userName)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.court_user_list)

        adapter.register(Assign::class.java, AssignItemViewBinder(this))

        // courtId is lateinit, so it must be set here before loadAssigns reads it on the next
        // step.
        courtId = intent.getStringExtra(Common.COURT_ID)

        loadAssigns()
    }

    override fun onDestroy() {
        // Disposing cancels a request still in flight, so its callback cannot touch the adapter of
        // a destroyed activity.
        if (!disposables.isDisposed) disposables.dispose()

        super.onDestroy()
    }

}
