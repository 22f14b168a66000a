/*
 * Lets the user pick an entry from a list of assignments and step into a group when a group entry
 * is tapped, then either assigns a task or hands the picked person back to the caller. onCreate
 * loads the top-level list and reads the optional "assign_id" extra. onAssignClick chooses between
 * reloading for a group, calling assignTask and finishing with result extras. groupId holds the
 * last tapped group and is reused when a person is picked, and every request is kept in
 * disposables until onDestroy.
 */
package com.taldavan.module_court.ui.schedule.invest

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

class InvestAssignTaskActivity : BaseListActivity(), AssignItemViewBinder.OnAssignItemClickListener {

    private val tag = InvestAssignTaskActivity::class.java.simpleName
    private lateinit var groupId:String
    private var assignId:String? = null
    private val disposables:CompositeDisposable = CompositeDisposable()
    init {
        // Runs during construction, so the binder is registered before any list is shown; the
        // binder gets this activity as its click listener, which routes taps to onAssignClick.
        adapter.register(Assign::class.java, AssignItemViewBinder(this))
    }

    fun loadAssignsByGroup(groupId:String){
        // The request runs on the io scheduler and is delivered on the main thread; on error it is
        // only logged, so the list already shown stays on screen.
        disposables.add(CourtRetrofit.instance.service.listAssignsByGroup(groupId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ datas:List<Assign> ->
                    showAssigns(datas)
                }, {
                    throwable ->
                    Log.d(tag, throwable.message ?: throwable.toString())
                })
        )
    }
    /**
     * A non-null gId means a group was tapped, so it is stored and its members are loaded.
     * Otherwise a person was tapped: with assignId set the task is assigned, else the person, the
     * stored group and the name go back with RESULT_OK. Both person branches read the lateinit
     * groupId, which only a group tap sets, and the assign branch needs personId to be non-null.
     */
    override fun onAssignClick(gId: String?,personId: String?,name:String) {
        if (gId != null){
            groupId = gId
            loadAssignsByGroup(gId)
        }else if (assignId != null){
            assignTask(assignId!!,groupId,personId!!)
        }else{
            val intent = Intent()
            intent.putExtra(Common.USER_ID,personId)
            intent.putExtra(Common.GROUP_ID,groupId)
            intent.putExtra(Common.USER_NAME,name)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

    /**
     * Both loaders end here, so a group's list replaces the top-level list rather than being added
     * to it.
     */
    fun showAssigns(datas:List<Assign>){
        items.clear()
        items.addAll(datas)
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    fun assignTask(assignId:String,groupId:String,userId:String){
        disposables.add(CourtRetrofit.instance.service.assignPeople(assignId,groupId,userId)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success the caller gets only RESULT_OK with no data; on failure the
                    // screen stays open and shows the error message.
                    Toast.makeText(this,"指派成功",Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_OK)
                    finish()
                },{
                    throwable ->
                    Toast.makeText(this,throwable.message,Toast.LENGTH_SHORT).show()
                })
        )
    }
    fun loadAssigns(){
        disposables.add(CourtRetrofit.instance.service.listAssigns()
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ datas:List<Assign> ->
                    showAssigns(datas)
                }, {
                    throwable ->
                    Log.d(tag, throwable.message ?: throwable.toString())
                })
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.court_assign_task_title)
        loadAssigns()
        // A missing extra leaves assignId null, so a person tap returns a result instead of
        // assigning.
        assignId = intent.getStringExtra("assign_id")
    }

    override fun onDestroy() {
        // Disposing stops the pending requests from delivering their callbacks after the activity
        // is gone.
        if (!disposables.isDisposed) disposables.dispose()
        super.onDestroy()
    }
}
