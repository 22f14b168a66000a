/*
 * Shows the base details of one visit plan object as a fixed list of rows (name, address, court,
 * time, accompanying person and a sign action), followed by the sign-in records of type 2 loaded
 * for the task. Object, task and plan ids come in through the arguments built by newInstance and
 * are read in onViewCreated, which then starts both loads. The person and sign rows call back into
 * this fragment, which opens another screen for a result and reloads the matching part when it
 * returns RESULT_OK. The options menu can end the plan on the server, and all requests share one
 * disposable container that is disposed in onDestroy.
 */
package com.taldavan.module_court.ui.schedule.look

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.PersonItem
import com.taldavan.module_court.entity.SignIn
import com.taldavan.module_court.entity.SignItem
import com.taldavan.module_court.entity.TextItem
import com.taldavan.module_court.multitype.PersonItemViewBinder
import com.taldavan.module_court.multitype.SignItemViewBinder
import com.taldavan.module_court.multitype.SignRecoadItemViewBinder
import com.taldavan.module_court.multitype.TextItemViewBinder
import com.taldavan.module_court.ui.schedule.ScheduleBaseListFragment
import com.taldavan.module_court.ui.schedule.SchedulePersonActivity
import com.taldavan.module_court.ui.task.TaskSignActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.drakeet.multitype.Items

class LookBaseInfoFragment : ScheduleBaseListFragment(), PersonItemViewBinder.OnPersonItemClickListener,
    SignItemViewBinder.OnTaskSignListener {

    companion object {
        /**
         * Packs the three ids under the same keys readArguments later reads; all three are needed,
         * since the matching fields are lateinit.
         */
        fun newInstance(objectId: String, taskId: String, planId: String): Fragment {
            val fragment = LookBaseInfoFragment()
            val args = Bundle()
            args.putString("object_id", objectId)
            args.putString("task_id", taskId)
            args.putString("plan_id", planId)
            fragment.arguments = args
            return fragment
        }
    }

    private val tag = LookBaseInfoFragment::class.java.simpleName
    private lateinit var objectId: String
    private lateinit var taskId: String
    private lateinit var planId: String

    /**
     * Request codes that onActivityResult uses to decide which part of the screen to reload.
     */
    private val requestTaskSign = 1
    private val requestPerson = 2

    private val disposables = CompositeDisposable()

    /**
     * These row objects stay in the list for the fragment's lifetime, so loadBaseInfo updates them
     * in place and then only needs a change notification.
     */
    private var nameItem = TextItem(R.string.court_item_name)
    private var addressItem = TextItem(R.string.court_item_address)
    private var courtItem = TextItem(R.string.court_item_court)
    private var timeItem = TextItem(R.string.court_item_time)
    private var personItem = PersonItem(R.string.court_item_person)

    /**
     * Fixes the row order once; this.items keeps only these six rows, and sign records are only
     * ever added to a copy.
     */
    init {
        items.add(nameItem)
        items.add(addressItem)
        items.add(courtItem)
        items.add(timeItem)
        items.add(personItem)
        items.add(SignItem(R.string.court_item_sign))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binders are registered here rather than in init, and setHasOptionsMenu makes
        // onCreateOptionsMenu add the court_look menu.
        adapter.register(TextItem::class.java, TextItemViewBinder())
        adapter.register(SignItem::class.java, SignItemViewBinder(this))
        adapter.register(PersonItem::class.java, PersonItemViewBinder(this))
        adapter.register(SignIn::class.java, SignRecoadItemViewBinder())

        setHasOptionsMenu(true)
    }

    fun readArguments(args: Bundle) {
        objectId = args.getString("object_id")
        taskId = args.getString("task_id")
        planId = args.getString("plan_id")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.court_look, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_finish -> {
                finishPlan()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        // Returning true marks the finish item as handled; every other item is passed on to the
        // base class.
        return true
    }

    /**
     * Ends the plan identified by planId and reports the outcome in a toast; the list itself is
     * not reloaded.
     */
    fun finishPlan() {
        disposables.add(CourtRetrofit.service.finishLook(planId)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(activity, "结束成功", Toast.LENGTH_SHORT).show()
                }, { e ->
                    Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                    Log.d(tag, e.message ?: e.toString())
                }))
    }

    fun loadBaseInfo() {
        // Returns early when readArguments has not run yet, since the request below needs
        // objectId.
        if (!this::objectId.isInitialized) {
            Log.w(tag, "objectId is null, must not null.")
            return
        }

        disposables.add(CourtRetrofit.service.loadLookDetail(objectId, planId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseInfo ->
                    nameItem.value = baseInfo.objectTitle
                    addressItem.value = baseInfo.objectAddress
                    courtItem.value = baseInfo.courtName
                    timeItem.value = baseInfo.startTime
                    personItem.value = baseInfo.accompany
                    // One full refresh covers all five rows changed above.
                    adapter.notifyDataSetChanged()
                }, { e ->
                    Log.d(tag, e.message ?: e.toString())
                }))
    }

    fun loadSignRecords() {
        if (!this::taskId.isInitialized) {
            Log.w(tag, "taskId is null, must not null.")
            return
        }

        disposables.add(CourtRetrofit.service.listSignIns(taskId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ records ->
                    val filteredRecords = records.filter {
                        // Only records whose type is 2 are shown; all others are dropped.
                        it.type == 2
                    }
                    // The records go into a new list copied from the fixed rows, so each reload
                    // replaces earlier records instead of stacking them: reloading with 3 records
                    // shows the 6 rows plus 3, not the 6 rows plus 6.
                    val items = Items(this.items)
                    items.addAll(filteredRecords)
                    adapter.setItems(items)
                    adapter.notifyDataSetChanged()
                }, { e ->
                    Log.d(tag, e.message ?: e.toString())
                }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before either load starts, since both need the ids; arguments!!
        // throws if the fragment was created without arguments.
        readArguments(arguments!!)
        loadBaseInfo()
        loadSignRecords()
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    // Interface callback: PersonItemViewBinder.OnPersonItemClickListener
    override fun onAddPerson() {
        val intent = Intent(activity, SchedulePersonActivity::class.java)
        intent.putExtra("object_id", objectId)
        intent.putExtra("task_id", taskId)
        intent.putExtra("task_type", 1)
        // Passes the time row's value as last loaded, and the result comes back under
        // requestPerson.
        intent.putExtra("task_time", timeItem.value)
        startActivityForResult(intent, requestPerson)
    }

    override fun onClearPerson() {
        disposables.add(CourtRetrofit.service.deleteAccompany(taskId, objectId, 1)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(activity, "清除成功", Toast.LENGTH_SHORT).show()
                    // After the server removes the person, the base info is fetched again so the
                    // person row shows the change.
                    loadBaseInfo()
                }, { e ->
                    Log.d(tag, e.message ?: e.toString())
                }))
    }

    // Interface callback: SignItemViewBinder.OnTaskSignListener
    override fun onTaskSign() {
        val intent = Intent(activity, TaskSignActivity::class.java)
        intent.putExtra("task_id", taskId)
        intent.putExtra("task_type", 2)
        startActivityForResult(intent, requestTaskSign)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled result triggers no reload, and an OK result reloads only the part the other
        // screen could have changed.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                requestTaskSign -> { loadSignRecords() }
                requestPerson -> { loadBaseInfo() }
            }
        }
    }
}
