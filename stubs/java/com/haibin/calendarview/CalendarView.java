/*
 * Stand-in for haibin CalendarView (not served): a month calendar (the platform's) that reports
 * the day the user picks.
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
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        calendar.setOnDateChangeListener((view, year, month, day) -> {
            if (listener != null) listener.onDateSelected(new Calendar(year, month + 1, day), true);
        });
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }
}
