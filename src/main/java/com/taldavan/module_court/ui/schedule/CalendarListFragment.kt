/*
 * Base for screens that pair a calendar with a paged list. Picking a day hands the subclass a date
 * string and a timestamp in seconds. The load-more delegate on the RecyclerView calls onLoadMore,
 * which runs only while the loaded flag is clear and the subclass's block hook allows it.
 */
package com.taldavan.module_court.ui.schedule

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.ixbenor.lpyun.util.LoadMoreDelegate
import com.taldavan.module_court.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

abstract class CalendarListFragment : Fragment(), LoadMoreDelegate.LoadMoreSubject {

    /**
     * Counts loads in flight: incrementPage returns the old value and raises it, so 0 becomes 1
     * and isLoading turns true; decrementPage back to 0 clears it.
     */
    private val pageIndex = AtomicInteger()
    private var loaded = false
    private val loadMoreDelegate =
            LoadMoreDelegate(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.court_fragment_calendar_list, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        loadMoreDelegate.attachRecyclerView(recyclerView)
        return view
    }

    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CalendarView>(R.id.calendar)
                .setOnDateSelectedListener { calendar: Calendar, _ ->
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    // The parts are not zero-padded, but SimpleDateFormat still reads single
                    // digits under this pattern and parses the result to midnight in the device
                    // time zone.
                    val dateString = "${calendar.year}-${calendar.month}-${calendar.day}"

                    val date = simpleDateFormat.parse(dateString)
                    // Milliseconds divided by 1000 give whole seconds, the unit that
                    // onDateSelected and loadSchedulerData take.
                    val time = date.time / 1000 //秒 TimeStamp

                    onDateSelected(dateString, time)
                }
    }

    abstract fun onDateSelected(dateString: String, time: Long)


    /**
     * 设置日历是否已经加载满
     */
    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    /**
     * The default is evaluated at each call, so a load-more request uses the current second rather
     * than a selected day.
     */
    protected abstract fun loadSchedulerData(isRefresh: Boolean, time: Long = Date().time / 1000)

    override fun isLoading(): Boolean {
        return pageIndex.get() > 0
    }

    protected open fun decrementPage(): Int {
        return pageIndex.decrementAndGet()
    }

    override fun onLoadMore() {
        // The loaded flag is set through setLoaded; once it is true, load-more requests stop until
        // it is cleared.
        if (!loaded &&           //没有铺满
                !isLoadBlocked()) {
            loadSchedulerData(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected open fun isLoadBlocked(): Boolean {
        return false
    }

    protected open fun incrementPage(): Int {
        return pageIndex.getAndIncrement()
    }
}
