/*
 * Shows a paged list of schedules for the date picked in the calendar of CalendarListFragment.
 * Picking a date, or coming back from a successful assignment, resets page to 1 and reloads with
 * refresh set, which replaces the list. isLoadBlocked asks for the next page and appends it. Each
 * row's assign action opens InvestAssignTaskActivity with that row's id, and timestamp and page
 * are the shared state that every load reads.
 */
package com.taldavan.module_court.ui.schedule.invest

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
import com.taldavan.module_court.entity.Schedule
import com.taldavan.module_court.ui.schedule.CalendarListFragment
import com.taldavan.module_court.ui.schedule.ScheduleItemAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

class InvestFragment : CalendarListFragment(),ScheduleItemAdapter.OnAssignTaskListener{

    private val schedules = ArrayList<Schedule>()
    /**
     * Starts as the current time in seconds, so 5,000 ms becomes 5; onDateSelected replaces it
     * with the value for the picked date.
     */
    private var timestamp = Date().time/1000
    private val assignRequestCode = 1
    private var page = 1

    private val adapter = ScheduleItemAdapter(schedules,this)
    private val disposables = CompositeDisposable()

    private fun setupRecyclerView(){
        // Needs the view to exist, so it is called from onViewCreated; the same RecyclerView also
        // gets swipe handling through ItemTouchHelperExtension.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter =  adapter
        ItemTouchHelperExtension(SwipeItemTouchCallBack()).attachToRecyclerView(view!!.findViewById(R.id.recyclerView))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == assignRequestCode){
            page = 1
            loadSchedulerData(true,timestamp)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }


    override fun onDateSelected(date: String, timestamp: Long) {
        this.timestamp = timestamp
        page =1
        loadSchedulerData(true,timestamp)
    }

    override fun loadSchedulerData(refresh:Boolean,time: Long){
        incrementPage()
        // incrementPage runs before the request and decrementPage runs when the stream completes
        // or fails, while doOnNext passes setLoaded whether the page came back empty.
        val disposable = CourtRetrofit.instance.service.scheduleList(time,page)
                .map(HttpResultFunction())
                .doOnNext { setLoaded(it.isEmpty()) }
                .subscribeOn(Schedulers.io())
                .doOnTerminate { decrementPage() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A refresh replaces the list, and a paged load appends to it.
                    if (refresh) {
                        schedules.clear()
                    }
                    schedules.addAll(it)
                    adapter.schedules = schedules
                    adapter.notifyDataSetChanged()
                }, {
                    error -> Log.d("error", error.message ?: error.toString())
                    // A failed paged load undoes the increment made in isLoadBlocked, so the next
                    // scroll retries the same page. With page 2 loaded, a failed request for 3
                    // leaves page at 2, and the retry asks for 3 again.
                    if (!refresh) page--
                })
        disposables.add(disposable)
    }

    override fun onAssignTaskClick(lookId:String) {
        val intent = Intent(context,InvestAssignTaskActivity::class.java)
        // lookId travels as "assign_id", which makes InvestAssignTaskActivity assign the task
        // instead of returning a picked person.
        intent.putExtra("assign_id", lookId);
        startActivityForResult(intent, assignRequestCode);
    }
    override fun onDestroy() {
        if (!disposables.isDisposed)disposables.dispose()
        super.onDestroy()
    }

    override fun isLoadBlocked(): Boolean {
        // Asks for the next page only when no load is running, and returns true in both cases.
        if (!isLoading()) {
            page++
            loadSchedulerData(false,timestamp)
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
