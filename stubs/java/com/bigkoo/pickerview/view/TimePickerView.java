/*
 * Stand-in for Android-PickerView's TimePickerView (not served): wheels for the chosen fields of
 * year, month, day, hour, minute and second, kept inside the range; confirm hands the date to
 * the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Each chosen date field gets a platform NumberPicker here, rebuilt by fillWheels and kept inside
 * the start and end dates by clamp, whereas Android-PickerView draws its own WheelView.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private Calendar current;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    public void setDate(Calendar date) {
        options.date = date;
        if (isShowing()) fillWheels();
    }

    @Override
    protected void fillWheels() {
        wheels.removeAllViews();
        current = Calendar.getInstance();
        if (options.date != null) current.setTimeInMillis(options.date.getTimeInMillis());
        clamp();
        String[] labels = options.labels != null ? options.labels : LABELS;
        for (int i = 0; i < 6; i++) {
            pickers[i] = null;
            if (!options.type[i]) continue;
            NumberPicker picker = addWheel(labels[i]);
            final int field = i;
            picker.setOnValueChangedListener((p, oldValue, newValue) -> {
                int day = current.get(Calendar.DAY_OF_MONTH);
                current.set(Calendar.DAY_OF_MONTH, 1);
                current.set(FIELDS[field], field == 1 ? newValue - 1 : newValue);
                if (field != 2) day = Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH));
                else day = current.get(Calendar.DAY_OF_MONTH);
                current.set(Calendar.DAY_OF_MONTH, day);
                clamp();
                updateWheels();
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
                }
            });
            pickers[i] = picker;
        }
        updateWheels();
    }

    /** Sets each wheel's range (days follow the month) and value from current. */
    private void updateWheels() {
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[] min = {startYear, 1, 1, 0, 0, 0};
        int[] max = {endYear, 12, current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = pickers[i];
            if (picker == null) continue;
            picker.setMinValue(min[i]);
            picker.setMaxValue(max[i]);
            picker.setValue(current.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setWrapSelectorWheel(options.cyclic);
        }
    }

    private void clamp() {
        if (options.startDate != null && current.before(options.startDate)) {
            current.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && current.after(options.endDate)) {
            current.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    @Override
    protected void returnData(View v) {
        Calendar chosen = Calendar.getInstance();
        chosen.setTimeInMillis(current.getTimeInMillis());
        options.date = chosen;
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(chosen.getTime(), v);
        }
    }
}
