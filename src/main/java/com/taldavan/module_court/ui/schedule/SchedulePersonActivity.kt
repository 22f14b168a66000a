/*
 * Lets the user pick a person to accompany a task. On create it fetches the top-level assign list
 * and reads object_id, task_id, task_type and task_time from the launching intent. Tapping an
 * entry with a groupId fetches that group's members and switches to the detail state. Tapping one
 * without a groupId posts addAccompany and, on success, returns RESULT_OK and finishes. Back while
 * in detail restores the cached groupList instead of leaving. Every request runs on the io
 * scheduler, delivers on the main thread and is held in one CompositeDisposable that onDestroy
 * clears.
 */
package com.taldavan.module_court.ui.schedule

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.widget.Toast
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

class SchedulePersonActivity: BaseListActivity(), AssignItemViewBinder.OnAssignItemClickListener {
    private val tag = SchedulePersonActivity::class.java.simpleName
    // The list shows either the top-level groups or the members of one group
    private val stateRoot = 1
    private val stateDetail = 2
    /**
     * stateDetail is set only after a group load succeeds; onBackPressed reads it to choose
     * between restoring the root list and closing.
     */
    private var state = stateRoot

    private lateinit var objectId: String
    private lateinit var taskId: String
    private var taskType: Int = 0
    private lateinit var taskTime: String

    companion object {}

    /**
     * Holds the last root list from loadAssigns so that back navigation can redraw it without
     * another request.
     */
    private lateinit var groupList: List<Assign>

    private val disposables = CompositeDisposable()

    init {
        adapter.register(Assign::class.java, AssignItemViewBinder(this))
    }

    override fun onAssignClick(groupId: String?, personId: String?, name: String) {
        if(groupId != null) {
            loadGroup(groupId)
        } else {
            addAssign(personId)
        }
    }

    fun loadGroup(groupId: String) {
        disposables.add(CourtRetrofit.instance.service.listAssignsByGroup(groupId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ assigns ->
                    state = stateDetail
                    updateAssigns(assigns)
                }, { throwable ->
                    Log.d(tag, throwable.message ?: throwable.toString())
                }))
    }

    /**
     * Replaces the contents of the shared items list in place and redraws the whole list. Root
     * results and group results both come through here.
     */
    fun updateAssigns(datas: List<Assign>) {
        items.clear()
        items.addAll(datas)
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("CheckResult")
    fun addAssign(personId: String?) {
        // A null personId sends nothing, and the screen stays open.
        if(personId != null) {
            val service = CourtRetrofit.instance.service
            disposables.add(service.addAccompany(objectId, taskId, personId, taskType, taskTime)
                    .map(HttpResultNullFunction())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ _ ->
                        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show()
                        setResult(RESULT_OK)
                        finish()}, { throwable ->
                        Log.d(tag, throwable.message ?: throwable.toString())
                        Toast.makeText(this, "添加失败", Toast.LENGTH_SHORT).show()
                    }))
        }
    }

    @SuppressLint("CheckResult")
    fun loadAssigns() {
        disposables.add(CourtRetrofit.instance.service.listAssigns()
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ assigns ->
                    state = stateRoot
                    // groupList is assigned only here, so it holds the latest root response rather
                    // than any group's members.
                    groupList = assigns
                    updateAssigns(assigns)}, { throwable ->
                    Log.d(tag, throwable.message ?: throwable.toString())
                }))
    }

    override fun onBackPressed() {
        if(state == stateDetail) {
            updateAssigns(groupList)
            state = stateRoot
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras read below are used only by addAssign after a user tap, not by the load
        // started here.
        loadAssigns()
        setTitle(R.string.court_person_title)
        objectId = intent.getStringExtra("object_id")
        taskId = intent.getStringExtra("task_id")
        taskType = intent.getIntExtra("task_type", 0)
        taskTime = intent.getStringExtra("task_time")
    }

    override fun onDestroy() {
        // clear disposes the pending requests so that no callback runs against the finished
        // activity.
        if(!disposables.isDisposed) {
            disposables.clear()
        }
        super.onDestroy()
    }
}
