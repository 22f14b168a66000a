/*
 * Shows a paged list of invest tasks, with a calendar header row that can be shown to filter the
 * list by date. The page, selectedTime, items and headerItems fields are shared by refresh,
 * load-more, date picks and the menu toggle. Each load calls beginLoading, and doOnTerminate calls
 * endLoading when it finishes, whether it succeeds or fails. When append is true, the list is
 * rebuilt starting from headerItems. When it is false, the new page is added to the current items.
 */
package com.taldavan.module_court.ui.task

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.taldavan.base.base.BaseListFragment
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.CalendarItem
import com.taldavan.module_court.entity.InvestTask
import com.taldavan.module_court.multitype.CalendarItemViewBinder
import com.taldavan.module_court.multitype.InvestTaskItemViewBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.drakeet.multitype.Items

class InvestTaskFragment : BaseListFragment(), CalendarItemViewBinder.OnCalendarViewDataChangedListener {

    private val tag = InvestTaskFragment::class.java.simpleName

    /**
     * Null means no date filter is sent. It is kept so that refresh and load-more ask for the same
     * date.
     */
    private var selectedTime: String? = null

    /**
     * Pages are counted from 1. The count is reset to 1 on refresh, on a date pick and when the
     * calendar is closed.
     */
    private var page = 1

    // Leading items (the calendar header) that a refreshed list starts from
    private var headerItems = Items()

    /**
     * The same instance is reused as the header row, and whether it is in items tells whether the
     * calendar is open.
     */
    private val calendarItem = CalendarItem()

    private val disposables = CompositeDisposable()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.court_calendar, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadTasks(true)
    }

    override fun getLayoutResId(): Int = R.layout.court_fragment_list

    /**
     * Always returns true, and fetches the next page itself. It skips this while a load is
     * running, so one scroll cannot move page ahead twice.
     */
    override fun isLoadMoreBlocked(): Boolean {
        if (!isLoading()) {
            page += 1
            loadTasks(false, selectedTime)
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter.register(CalendarItem::class.java, CalendarItemViewBinder(this))
        adapter.register(InvestTask::class.java, InvestTaskItemViewBinder())

        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) disposables.dispose()

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh() {
        page = 1
        loadTasks(true, selectedTime)
    }

    override fun onDateChanged(time: String) {
        calendarItem.clear = false

        page = 1
        selectedTime = time
        loadTasks(true, time)
    }

    fun loadTasks(append: Boolean, time: String? = null) {
        beginLoading()

        disposables.add(CourtRetrofit.service.investTaskList(time, null, page)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .doOnNext { setNoMoreData(it.size == 0) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { setRefreshing(false); endLoading() }
                .subscribe({
                    // For example, a refresh with the calendar open gives [calendar, t1..t10].
                    // Loading page 2 then copies that list and adds 10 more items.
                    val newItems = if (append) Items(headerItems) else Items(items)
                    newItems.addAll(it)
                    items = newItems

                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }, {
                    // A failed load-more rolls page back, so the next try asks for the same page
                    // again.
                    if (!append) page -= 1
                    Log.d(tag, it.message ?: it.toString())
                })
        )
    }

    /**
     * The time is left at its default of null here.
     */
    override fun loadData(refresh: Boolean) {
        loadTasks(refresh)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_calendar) {
            // Closing the calendar removes the header from both lists, clears the date and reloads
            // page 1. Opening it puts the header at index 0 in both lists, so later rebuilds keep
            // it.
            if (items.contains(calendarItem)) {
                items.remove(calendarItem)
                headerItems.remove(calendarItem)

                selectedTime = null
                page = 1

                loadTasks(true)
            } else {
                calendarItem.clear = true
                items.add(0, calendarItem)
                headerItems.add(0, calendarItem)
            }

            adapter.notifyDataSetChanged()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
