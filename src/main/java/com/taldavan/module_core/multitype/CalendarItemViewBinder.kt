package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taldavan.module_core.R
import com.taldavan.module_core.entity.CalendarItem
import com.taldavan.module_core.ui.home.SignViewListener
import me.drakeet.multitype.ItemViewBinder

/**
 * Binds a CalendarItem row. Every day the user selects is sent to the sign listener as a date
 * string.
 */
class CalendarItemViewBinder(signListener: SignViewListener) :
    ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    private val mSignListener: SignViewListener;

    init {
        mSignListener = signListener
    }

    protected fun createCalendarView(inflater: LayoutInflater, parent: ViewGroup): CalendarView {
        return CalendarView(inflater.inflate(R.layout.core_view_calendar, parent, false))
    }

    public fun getSignListener(): SignViewListener {
        return mSignListener;
    }

    /**
     * Both casts are unchecked, so this binder must only be registered for CalendarItem rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, `object`: Any) {
        bindCalendarItem(holder as CalendarView, `object` as CalendarItem)
    }

    protected open fun bindCalendarItem(holder: CalendarView, item: CalendarItem) {

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return createCalendarView(inflater, parent)
    }

    inner class CalendarView constructor(itemview: View) :
        RecyclerView.ViewHolder(itemview), android.widget.CalendarView.OnDateChangeListener {

        init {
            // Set once per holder, so the listener stays in place when the holder is recycled.
            itemview.findViewById<android.widget.CalendarView>(R.id.calendarView).setOnDateChangeListener(this)
        }

        /**
         * The listener used to indicate the user has changed the selected date.
         *
         * @param view the view associated with this listener
         * @param year the year that was set
         * @param month the month that was set [0-11]
         * @param dayOfMonth the day of the month that was set
         */
        override fun onSelectedDayChange(view: android.widget.CalendarView, year: Int, month: Int, dayOfMonth: Int) {
            // The widget's month is 0-based, hence +1. Nothing is zero-padded, so month index 2,
            // day 5 gives "<year>-3-5".
            getSignListener().onSignSubmitted("$year-${month + 1}-$dayOfMonth")
        }
    }
}
