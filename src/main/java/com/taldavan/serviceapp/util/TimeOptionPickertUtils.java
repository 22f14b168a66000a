/*
 * Lazily creates one shared instance that holds a single registered callback, and builds
 * year-and-month wheel pickers that report each selection to that callback as two strings. The
 * selected date is formatted by Times.getYearMonth; "年" is replaced by "-" to give the first
 * string, and "月" is then removed to give the second. The callback is read only when a selection
 * fires, so whichever callback was registered last receives the result, even if it was set after
 * the picker was built.
 */
package com.taldavan.serviceapp.util;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.taldavan.serviceapp.R;

import java.util.Date;

public class TimeOptionPickertUtils {


    /**
     * The field is volatile so that a thread passing the first, unlocked null check sees a fully
     * constructed instance, which double-checked locking needs.
     */
    private volatile static TimeOptionPickertUtils instance=null;
    private TimePickerInterfaceUserOrder timePickerInterface;


    public static TimeOptionPickertUtils getInstance(){
        if (instance==null){
            synchronized (TimeOptionPickertUtils.class){
                if (instance==null){
                    instance=new TimeOptionPickertUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the single callback slot, so every user of the singleton shares it and a later
     * registration silently replaces an earlier one.
     */
    public void TimePickerInterfaceUserOrder(TimePickerInterfaceUserOrder timePickerInterface) {
        this.timePickerInterface = timePickerInterface;
    }

    public interface TimePickerInterfaceUserOrder{
        void TimePickClicklistener(String timeString, String dateStr);
    }

    //    时间选择器
    public TimePickerView initTimePicker(Context context) {
        // For a pattern like "yyyy年MM月", yearMonthString becomes "yyyy-MM月" (the trailing "月"
        // stays) and dateStr becomes "yyyy-MM".
        TimePickerView timePicker = new TimePickerBuilder(context, (Date date, View v) -> {//选中事件回调
            //            年月转化
            String yearMonthString = Times.getYearMonth(date).replace("年","-");
            String dateStr=yearMonthString.replace("月","");
            // With no callback registered, the selection is dropped.
            if (timePickerInterface!=null){
                timePickerInterface.TimePickClicklistener(yearMonthString,dateStr);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})//只显示年月
                .setContentTextSize(18)
                .setTextColorCenter(context.getResources().getColor(R.color.color_FF1890FF))
                .setTextColorOut(context.getResources().getColor(R.color.color_FF333333))
                .setDividerColor(context.getResources().getColor(R.color.white))
                .setLineSpacingMultiplier(2.5f)
                .setCancelText(context.getString(R.string.cancel))
                .setCancelColor(context.getResources().getColor(R.color.color_FF333333))
                .setSubmitText(context.getString(R.string.submit))
                .build();
        // Each call builds a new picker that the singleton does not keep. It is built with the
        // context passed to this call.
        return timePicker;
    }

}
