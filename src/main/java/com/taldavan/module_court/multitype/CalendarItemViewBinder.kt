/*
 * Wraps a CalendarView as a MultiType row. The holder's date-change listener, set once when the
 * holder is created, formats the picked day and hands it to the listener given to the binder.
 * Binding does nothing but reset the shown date to today when the item asks for it.
 */
package com.taldavan.module_court.multitype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.recyclerview.widget.RecyclerView
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.CalendarItem
import me.drakeet.multitype.ItemViewBinder

/**
 * A calendar row: the day the user picks is reported as yyyy-MM-dd.
 */
class CalendarItemViewBinder(private val listener: OnCalendarViewDataChangedListener) :
    ItemViewBinder<CalendarItem, CalendarItemViewBinder.CalendarItemView>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CalendarItemView =
        CalendarItemView(inflater.inflate(R.layout.court_view_item_calendar, parent, false))

    override fun onBindViewHolder(holder: CalendarItemView, item: CalendarItem) {
        // Only a clear item touches the calendar; otherwise the last date shown in this holder
        // stays on screen.
        if (item.clear) holder.calendar.date = System.currentTimeMillis()
    }

    /**
     * inner so the holder can reach the binder's listener.
     */
    inner class CalendarItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val calendar: CalendarView = itemView.findViewById(R.id.calendarView)

        init {
            // CalendarView months count from 0, hence month + 1, and %02d pads both parts: month
            // index 2 with day 5 gives -03-05.
            calendar.setOnDateChangeListener { _, year, month, day ->
                listener.onDateChanged(String.format("%d-%02d-%02d", year, month + 1, day))
            }
        }
    }

    interface OnCalendarViewDataChangedListener {
        fun onDateChanged(time: String)
    }
}
