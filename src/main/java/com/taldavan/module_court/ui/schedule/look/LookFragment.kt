/*
 * Lists the looks for the day picked in the calendar, page by page. A row can open its detail
 * screen or the assign-task screen. Choosing a date, or an OK result from assign-task, resets page
 * to 1 and reloads with refresh, which clears the list; isLoadBlocked asks for further pages
 * without clearing. Each request runs on the io scheduler, and its rows are merged into the shared
 * looks list on the main thread.
 */
package com.taldavan.module_court.ui.schedule.look

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import android.view.View

import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.swipe.ItemTouchHelperExtension
import com.taldavan.base.swipe.SwipeItemTouchCallBack
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.Look
import com.taldavan.module_court.ui.schedule.CalendarListFragment
import com.taldavan.module_court.ui.schedule.LookItemAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Date

class LookFragment : CalendarListFragment(), LookItemAdapter.OnAssignTaskListener {
    private val TAG = LookFragment::class.java.simpleName
    /**
     * This value is passed to startActivityForResult in onAssignTask and checked in
     * onActivityResult. The callback's parameter has the same name, so this.requestCode is needed
     * to pick the property.
     */
    private val requestCode = 1

    // Selected day as Unix time in seconds
    private var currentTime = Date().time / 1000

    private var page = 1

    /**
     * Backing list handed to the adapter: a refresh clears it and each later page appends to it.
     */
    private val looks = ArrayList<Look>()
    private val adapter = LookItemAdapter(looks, this)

    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the assign screen finishes with RESULT_OK, the current day is reloaded from the
        // first page and the old rows are dropped.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            page = 1
            loadSchedulerData(true, currentTime)
        }
    }

    private fun initRecyclerView() {
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter

        val swipeItemTouchListener = SwipeItemTouchCallBack()
        val helper = ItemTouchHelperExtension(swipeItemTouchListener)
        // Attaches swipe handling from SwipeItemTouchCallBack to the same list.
        helper.attachToRecyclerView(view!!.findViewById(R.id.recyclerView))

    }

    override fun onLookClick(look: Look) {
        LookDetailActivity.start(context!!, look.objectId, look.id, look.id)
    }

    /**
     * Stores the day so that later pages and reloads after assigning use it.
     */
    override fun onDateSelected(date: String, time: Long) {
        currentTime = time
        page = 1
        loadSchedulerData(true, time)
    }

    override fun loadSchedulerData(refresh: Boolean, time: Long) {
        incrementPage()
        disposables.add(CourtRetrofit.service
                .lookList(time, page)
                .map(HttpResultFunction<List<Look>>())
                .subscribeOn(Schedulers.io())
                .doOnNext(Consumer {
                    // This sits before observeOn, so setLoaded runs on the io thread with whether
                    // the page came back empty.
                    setLoaded(it.isEmpty())
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action {
                    // This sits after observeOn, so it runs on the main thread once the request
                    // ends by success, error or disposal.
                    decrementPage()
                })
                .subscribe(Consumer {
                    if (refresh) {
                        looks.clear()
                    }
                    looks.addAll(it)
                    adapter.setLooks(looks)
                    adapter.notifyDataSetChanged()
                }, Consumer {
                    // Errors are logged and the list keeps what it showed; a failed next page is
                    // asked for again on the next load.
                    Log.d(TAG, it.message ?: it.toString())
                    if (!refresh) page--
                }))
    }

    // Loads the next page unless a load is already running
    override fun isLoadBlocked() : Boolean {
        if (!isLoading()) {
            page += 1
            loadSchedulerData(false, currentTime)
        }
        // Returns true whether or not a load was started.
        return true
    }

    override fun onAssignTask(lookId: String) {
        val intent = Intent(context,LookAssignTaskActivity::class.java)
        intent.putExtra("plan_id", lookId)
        // The look id goes out under the plan_id key.
        startActivityForResult(intent, requestCode)
    }

    override fun onDestroy() {
        // clear() disposes pending requests but leaves the composite usable. isDisposed stays
        // false unless dispose() is called.
        if (!disposables.isDisposed) disposables.clear()
        super.onDestroy()
    }

    companion object {
    }
}
