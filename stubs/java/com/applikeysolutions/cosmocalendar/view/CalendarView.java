/*
 * Stand-in for CosmoCalendar's CalendarView (not served): one month at a time with
 * previous/next buttons; days are picked by the selection type (0 single, 1 multiple, 2 range:
 * the first tap starts, the second ends the range) and disabled days (their midnight in millis)
 * cannot be picked. getSelectedDays lists the picked days in date order.
 */
package com.applikeysolutions.cosmocalendar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applikeysolutions.cosmocalendar.model.Day;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class CalendarView extends LinearLayout {
    public static final int SINGLE = 0;
    public static final int MULTIPLE = 1;
    public static final int RANGE = 2;
    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView titleView;
    private final LinearLayout grid;
    private final Calendar month = midnight(Calendar.getInstance());
    private final TreeSet<Long> selected = new TreeSet<>();
    private Set<Long> disabledDays = new HashSet<>();
    private int selectionType = SINGLE;
    private int orientation;
    private Long rangeStart;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout header = new LinearLayout(context);
        TextView prev = cell("‹");
        TextView next = cell("›");
        titleView = cell("");
        header.addView(prev, new LayoutParams(dp(48), dp(44)));
        header.addView(titleView, new LayoutParams(0, dp(44), 1));
        header.addView(next, new LayoutParams(dp(48), dp(44)));
        prev.setOnClickListener(v -> changeMonth(-1));
        next.setOnClickListener(v -> changeMonth(1));
        addView(header);
        LinearLayout weekdays = new LinearLayout(context);
        for (String day : WEEKDAYS) weekdays.addView(cell(day), new LayoutParams(0, dp(32), 1));
        addView(weekdays);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        render();
    }

    /** Kept for the caller; months are paged with the buttons either way. */
    public void setCalendarOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Only 1 and 2 behave differently here. Any other value, including the library's no-selection
     * type 3, picks a single day as 0 does.
     */
    public void setSelectionType(int selectionType) {
        this.selectionType = selectionType;
        selected.clear();
        rangeStart = null;
        render();
    }

    public void setDisabledDays(Set<Long> disabledDays) {
        this.disabledDays = new HashSet<>();
        for (Long day : disabledDays) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(day);
            this.disabledDays.add(midnight(calendar).getTimeInMillis());
        }
        render();
    }

    public List<Day> getSelectedDays() {
        List<Day> days = new ArrayList<>();
        for (Long millis : selected) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            days.add(new Day(calendar));
        }
        return Collections.unmodifiableList(days);
    }

    private void onDayClick(long day) {
        if (selectionType == MULTIPLE) {
            if (!selected.remove(day)) selected.add(day);
        } else if (selectionType == RANGE && rangeStart != null && rangeStart != day) {
            long from = Math.min(rangeStart, day);
            long to = Math.max(rangeStart, day);
            selected.clear();
            Calendar cursor = Calendar.getInstance();
            cursor.setTimeInMillis(from);
            while (cursor.getTimeInMillis() <= to) {
                if (!disabledDays.contains(cursor.getTimeInMillis())) selected.add(cursor.getTimeInMillis());
                cursor.add(Calendar.DAY_OF_MONTH, 1);
            }
            rangeStart = null;
        } else {
            selected.clear();
            selected.add(day);
            rangeStart = selectionType == RANGE ? day : null;
        }
        render();
    }

    private void changeMonth(int delta) {
        month.add(Calendar.MONTH, delta);
        render();
    }

    private void render() {
        titleView.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        grid.removeAllViews();
        int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int row = 0; row * 7 < offset + days; row++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int col = 0; col < 7; col++) {
                int dayOfMonth = row * 7 + col - offset + 1;
                TextView cell = cell("");
                if (dayOfMonth >= 1 && dayOfMonth <= days) {
                    Calendar calendar = (Calendar) month.clone();
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    final long day = calendar.getTimeInMillis();
                    cell.setText(String.valueOf(dayOfMonth));
                    if (disabledDays.contains(day)) {
                        cell.setTextColor(Color.LTGRAY);
                    } else {
                        if (selected.contains(day)) {
                            cell.setBackgroundColor(0xFF1890FF);
                            cell.setTextColor(Color.WHITE);
                        }
                        cell.setOnClickListener(v -> onDayClick(day));
                    }
                }
                line.addView(cell, new LayoutParams(0, dp(40), 1));
            }
            grid.addView(line);
        }
    }

    private static Calendar midnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFF333333);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
