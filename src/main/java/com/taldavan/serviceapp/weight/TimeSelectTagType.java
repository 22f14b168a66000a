/*
 * Keeps one shared date-range picker that opens as a bottom dialog with a horizontal calendar and
 * reports the chosen range through a callback. initBottomSheetDialog3 resets the per-show state,
 * shows the dialog, copies the caller's map into the shared hashmap, and then sets up the calendar
 * in initDate. When OK is pressed, the first and last selected days are written into that map as
 * start_time and end_time, and the whole map goes to the listener set with setMorepopupfour. All
 * fields live on the single instance, so each show overwrites whatever the previous one left.
 */
package com.taldavan.serviceapp.weight;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.clickinterface.ISingleTagTypeinterface;
import com.taldavan.serviceapp.multitype.KeysubscribeLayout;
import com.taldavan.serviceapp.multitype.SubscribeLayout;
import com.taldavan.serviceapp.wheelview.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 时间范围选择
 */
public class TimeSelectTagType {
    private static TimeSelectTagType instance;
    private View dialogView;
    private CalendarView calendarView;
    private RecyclerView rv_ky_recycler;
    private RecyclerView key_recycler;
    private SubscribeLayout subscribeadapter;
    private KeysubscribeLayout keyadapter;
    private ArrayList<String> arrays_singleselect_tag_pop;
    private BasePopupWindow mPopWindow;
    private Context context;
    private WheelView myWheelView;
    public ISingleTagTypeinterface tagtypeinterface;
    String select_type;
    private ShareBottomPopupDialog shareBottomPopupDialog;
    private TextView tv_ok;
    boolean is_select = true;
    /**
     * This map object is reused across shows and cleared at the start of every
     * initBottomSheetDialog3, so a listener that keeps the map it was given will see it emptied on
     * the next show.
     */
    Map<String, Object> hashmap = new HashMap<>();
    private View view;
    private int select_tag = 0;

    private TimeSelectTagType() {
    }

    public void setMorepopupfour(ISingleTagTypeinterface tagtypeinterface) {
        this.tagtypeinterface = tagtypeinterface;
    }

    /**
     * Creates the instance lazily with double-checked locking; once it exists, the outer check
     * skips the lock.
     */
    public static TimeSelectTagType getInstance() {
        if (instance == null) {
            synchronized (TimeSelectTagType.class) {//同步锁
                if (instance == null) instance = new TimeSelectTagType();
            }
        }
        return instance;
    }

    /**
     * 显示时间范围选择弹窗
     */
    public void initBottomSheetDialog3(Activity context, ArrayList<String> arrays_singleselect_tag_pop, Map<String, Object> map, View view) {
        select_type = "";
        this.view = view;
        this.context = context;
        hashmap.clear();
        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_activity_popwindow_time_select_tag_type, null);


        //初始化foot布局
        shareBottomPopupDialog = new ShareBottomPopupDialog(context, dialogView);
        tv_ok = dialogView.findViewById(R.id.tv_ok);

        shareBottomPopupDialog.showPopup(dialogView);
        // The list is replaced only when the argument is non-null, so passing null keeps the list
        // from the previous show.
        if (arrays_singleselect_tag_pop != null)
            this.arrays_singleselect_tag_pop = arrays_singleselect_tag_pop;
        // map must not be null. Its entries are copied so the caller's values travel back together
        // with the dates, and any caller key named start_time or end_time is overwritten when OK
        // is pressed.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            hashmap.put(entry.getKey(), entry.getValue());
        }
        initDate();
    }

    /**
     * 初始化日历
     */
    private void initDate() {
        Set<Long> authentiColorDaysSet = new HashSet<>();
        calendarView = dialogView.findViewById(R.id.calendar_view);
        calendarView.setCalendarOrientation(OrientationHelper.HORIZONTAL);
        // 范围选择
        calendarView.setSelectionType(2);
        // An empty set leaves every day selectable.
        calendarView.setDisabledDays(authentiColorDaysSet);
        //确定日历返回日期
        tv_ok.setOnClickListener(v -> {
            List<Day> selectedDays = calendarView.getSelectedDays();
            // With nothing chosen, the click is ignored and the dialog stays open.
            if (selectedDays.isEmpty())
                return;
            int days = selectedDays.size();
            // The first and last entries become the start and end. For example, if the selection
            // holds the 3rd, 4th and 5th in that order, start comes from the 3rd and end from the
            // 5th; a single day gives the same start and end.
            Date one = selectedDays.get(0).getCalendar().getTime();
            Date two = selectedDays.get(days - 1).getCalendar().getTime();
            // Both bounds use a full date-time pattern, so the time of day held in each Day's
            // Calendar is included in the string.
            String dates_one = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(one);
            String dates_two = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(two);
            // Without a listener, the dates are not stored and the dialog is not dismissed.
            if (tagtypeinterface != null) {
                hashmap.put("start_time", dates_one);
                hashmap.put("end_time", dates_two);
                tagtypeinterface.TagTypePopup(hashmap, "", "");
                if (shareBottomPopupDialog != null)
                    shareBottomPopupDialog.dismiss();
            }
        });
    }

}
