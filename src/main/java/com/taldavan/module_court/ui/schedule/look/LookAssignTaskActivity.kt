/*
 * Shows a pickable list of assignees and lets the user drill from the full list into one group,
 * then pick a person from it. Clicking an item that carries a group id stores that id and reloads
 * the list with the group's members. Clicking one without a group id either sends the assignment
 * to the server, when a plan id came with the launching intent, or hands the chosen user back to
 * the caller as a result. Every request goes through the shared disposable container, which is
 * disposed when the activity is destroyed.
 */
package com.taldavan.module_court.ui.schedule.look

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.taldavan.base.Common
import com.taldavan.base.base.BaseListActivity
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.Assign
import com.taldavan.module_court.multitype.AssignItemViewBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LookAssignTaskActivity : BaseListActivity(), AssignItemViewBinder.OnAssignItemClickListener {

    private val tag = LookAssignTaskActivity::class.java.simpleName
    private val disposables = CompositeDisposable()

    private var planId: String? = null
    /**
     * Set only by a click on a group item, and a later person click reads it, so a person can only
     * be picked after a group was opened.
     */
    private lateinit var groupId: String

    init {
        // Runs after the base class constructor, so the inherited adapter already exists when
        // Assign rows get their binder.
        adapter.register(Assign::class.java, AssignItemViewBinder(this))
    }

    /**
     * Load assigns
     */
    fun loadAssigns() {
        // Fetches the top-level list; a failure is only logged, and the list keeps whatever it
        // showed before.
        disposables.add(CourtRetrofit.service.listAssigns()
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setAssigns(it)
                }, { e ->
                    Log.d(tag, e.message ?: e.toString())
                }))
    }

    /**
     * Choose person for task
     */
    fun assignTask(planId: String, groupId: String, userId: String) {
        disposables.add(CourtRetrofit.service.assignVisitPeople(planId, groupId, userId)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(this, "指派成功", Toast.LENGTH_SHORT).show()
                    // When the assignment was made here on the server, the caller gets RESULT_OK
                    // with no data.
                    setResult(Activity.RESULT_OK)
                    finish()
                }, { e ->
                    Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
                }))
    }

    /**
     * Replaces the whole list content rather than appending, so the top-level load and the group
     * load each overwrite what was shown.
     */
    fun setAssigns(assigns: List<Assign>) {
        items.clear()
        items.addAll(assigns)
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.court_assign_task_title)
        // Loading starts before planId is read, because planId is only used in click handling,
        // after the rows have arrived.
        loadAssigns()

        // Init value
        planId = intent.getStringExtra("plan_id")
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    override fun onAssignClick(groupId: String?, userId: String?, userName: String) {
        // A group row opens that group, a person row with a plan id assigns at once, and a person
        // row without a plan id returns the choice.
        if (groupId != null) {
            // Load assigns
            this.groupId = groupId
            loadGroupAssigns(groupId)
        } else if (planId != null) {
            assignTask(planId!!, this.groupId, userId!!)
        } else {
            // Without a plan id the choice is returned to the caller, together with the group id
            // kept from the earlier group click.
            val data = Intent()
            data.putExtra(Common.extraUserId(), userId)
            data.putExtra(Common.extraGroupId(), this.groupId)
            data.putExtra(Common.extraUserName(), userName)

            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    fun loadGroupAssigns(groupId: String) {
        disposables.add(CourtRetrofit.service.listAssignsByGroup(groupId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setAssigns(it)
                }, { e ->
                    Log.d(tag, e.message ?: e.toString())
                }))
    }
}
