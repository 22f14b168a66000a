/*
 * Stand-in for haibin CalendarView (not served): a month calendar (the platform's), opened on today,
 * that reports the selected day when its listener is set, then each day the user picks.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    private final android.widget.CalendarView calendar;
    private OnDateSelectedListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendar = new android.widget.CalendarView(context);
        calendar.setDate(System.currentTimeMillis());
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        calendar.setOnDateChangeListener((view, year, month, day) -> {
            if (listener != null) listener.onDateSelected(new Calendar(year, month + 1, day), true);
        });
    }

    /** The listener is told the day selected now (today at first), not by a click, then each day picked. */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
        if (listener != null) {
            java.util.Calendar selected = java.util.Calendar.getInstance();
            selected.setTimeInMillis(calendar.getDate());
            listener.onDateSelected(new Calendar(selected.get(java.util.Calendar.YEAR),
                    selected.get(java.util.Calendar.MONTH) + 1, selected.get(java.util.Calendar.DAY_OF_MONTH)), false);
        }
    }
}
