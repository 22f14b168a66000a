/*
 * Shows a viewing-sample screen where a collapsible calendar picks a day and a two-page pager
 * holds a personal page and a team page, and each page is told the picked day as a year-month-day
 * string. Calendar day marks come from an HTTP POST whose endpoint depends on the page index. The
 * reply's date list is kept in a field until a handler message, sent 1000 ms after a good reply,
 * redraws the marks and closes the loading dialog. Page index 0 or 1 runs through tab titles,
 * fragment order, endpoint choice and the handler's what codes, which add 2 or 4 to it. Two date
 * fields are shared by the listeners: one for the picked day and one for the value the calendar
 * reports through onDataUpdate.
 */
package com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.entity.Taskinquestsign;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.ui.subject.TabMenuPagerAdapter;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.util.ToastUtils;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;
import org.threeten.bp.LocalDate;

public class ViewingSampleActivity extends ToolbarActivity {

    /**
     * Tab titles; index i labels the i-th entry of fragmentList, so this order must stay in step
     * with the order the fragments are added in onCreate.
     */
    private static final String[] CHANNELS = new String[]{"我的看样", "团队看样"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.calendar)
    CollapsibleCalendar calendar;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.tv_show_tiem)
    TextView tvShowTiem;
    @BindView(R.id.ll_top_layout)
    LinearLayout llTopLayout;
    private Unbinder nubind;
    private TabMenuPagerAdapter adapter;
    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator3;
    private MyViewingSampleFragment mypractical;
    private TempViewSampleFragment temppractical;
    /**
     * Index of the page last selected in the pager; starts at 0 and decides which fragment
     * receives a new date and which endpoint a month change queries.
     */
    private int position_select;
    private List<Fragment> fragmentList;

    public static void start(Context context) {
        Intent intent = new Intent(context, ViewingSampleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int layoutRes() {
        return R.layout.viewing_sample_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before any use of the annotated view fields below, which are null
        // until then.
        nubind = ButterKnife.bind(this);
        int year = Times.getTimeYear();
        int month = Times.getTimeMONTH();
        String weeks = Times.getweek();
        int day = Times.getTimeDAY_OF_MONTH();
        // The ints are concatenated without zero padding; onDaySelect builds the same format, and
        // this string is what the server receives as the time parameter.
        dayrlkanyang = year + "-" + month + "-" + day;
        setToolbarTitle(getResources().getString(R.string.kan_yang_renwu));
        String showDate = year + getResources().getString(R.string.picker_year) + month
                + getResources().getString(R.string.picker_month);
        calendar.setTitle(showDate + "(" + "看样" + ")", "看样");

        // Adding order fixes page index 0 for the personal fragment and 1 for the team fragment,
        // matching CHANNELS and the endpoint choice in setTasksingData.
        fragmentList = new ArrayList<>();
        mypractical = MyViewingSampleFragment.newInstance(dayrlkanyang);
        temppractical = TempViewSampleFragment.newInstance(dayrlkanyang);
        // Reuse pages that the fragment manager already holds, so the fields match the pages.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof MyViewingSampleFragment) {
                mypractical = (MyViewingSampleFragment) f;
            } else if (f instanceof TempViewSampleFragment) {
                temppractical = (TempViewSampleFragment) f;
            }
        }
        fragmentList.add(mypractical);
        fragmentList.add(temppractical);
        adapter = new TabMenuPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpMain.setAdapter(adapter);
        // A limit equal to the page count, 2 here, keeps both pages alive while swiping, so
        // neither fragment is rebuilt between date changes.
        vpMain.setOffscreenPageLimit(fragmentList.size());
        initMagicIndicator3();

        initTimeclick();
        tvShowTiem.setText(getResources().getString(R.string.today_view) + month + "月" + day + "日 " + "周" + weeks);
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before setEdit is called, because setEdit reads it to pick the fragment
                // to update.
                position_select = position;
                setEdit(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // First load of marks for today uses the page 0 endpoint, since the pager opens on page 0.
        setTasksingData(dayrlkanyang, 0);
    }

    /**
     * Reloads marks for page i and pushes the current day to the shown page. When dayrlselect
     * holds a calendar value it sends what i+4 so that value is loaded; otherwise it sends what i
     * so today's string is loaded. For example, page 1 with dayrlselect set sends 5.
     */
    private void setEdit(int i) {
        if (!TextUtils.isEmpty(dayrlselect)) {
            Message Msg = new Message();
            Msg.what = i + 4;
            mhandler.sendMessage(Msg);
        } else {
            Message Msg = new Message();
            Msg.what = i;
            mhandler.sendMessage(Msg);
        }
        if(position_select==0){
            mypractical.setPracticalTime(dayrlkanyang);
        }else{
            temppractical.setPracticalTime(dayrlkanyang);
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    private void initTimeclick() {
        calendar.setCalendarListener(new CollapsibleCalendar.CalendarListener() {
            @Override
            public void onDaySelect() {
                // The local Calendar declared next shadows the calendar view field for the rest of
                // this method, so calendar.set only changes that local object.
                LocalDate selectedDays = calendar.getSelectedDay();
                Calendar calendar = Calendar.getInstance();
                int year = selectedDays.getYear();
                int day = selectedDays.getDayOfMonth();
                int month = selectedDays.getMonthValue();
                String weekday;
                int years = selectedDays.getYear();
                int months = selectedDays.getMonthValue();
                int days = selectedDays.getDayOfMonth();
                calendar.set(selectedDays.getYear(), selectedDays.getMonthValue(), selectedDays.getDayOfMonth());
                // Whichever branch runs, dayrlkanyang ends up as the LocalDate's year, month and
                // day without padding, because the else branch overwrites its Calendar-based
                // string on the next line; month 3 and day 7 give "<year>-3-7".
                if (calendar.get(Calendar.MONTH) == 0) {
                    dayrlkanyang = year + "-" + month + "-" + day;
                    weekday = Times.weekdays(dayrlkanyang);
                } else {
                    dayrlkanyang = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH)
                            + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                    dayrlkanyang = years + "-" + months + "-" + days;
                    weekday = Times.weekdays(dayrlkanyang);
                }
                // Uses the weekday computed from the new string; the page chosen by
                // position_select then receives the same date.
                tvShowTiem.setText(getResources().getString(R.string.today_view) + month + "月" + day + "日 " + "周" + weekday);
                if(position_select==0){
                    mypractical.setPracticalTime(dayrlkanyang);
                }else{
                    temppractical.setPracticalTime(dayrlkanyang);
                }
            }

            @Override
            public void onDataUpdate(String str) {
                // This is the only place dayrlselect is set; once it is non-empty, page switches
                // through setEdit load marks by this value instead of the day string.
                dayrlselect = str;
            }

            @Override
            public void onDataUpdate() {

            }

            @Override
            public void onMonthChange() {//滑动 切换月份的时候才会调用函数
                // Queries with the calendar-reported value and the current page's endpoint;
                // dayrlselect stays null until onDataUpdate(String) has run.
                setTasksingData(dayrlselect, position_select);
            }

            @Override
            public void onItemClick(View v) {

            }

            @Override
            public void onWeekChange(int position) {

            }
        });
    }

    // 0/1: load marks for the current day per tab, 2/3: refresh the calendar, 4/5: load marks for the selected date per tab
    private Handler mhandler = new Handler() {
        // The no-argument Handler is bound to the looper of the thread that builds the activity,
        // so messages run there; what codes outside 0 to 5 do nothing.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setTasksingData(dayrlkanyang, 0);
                    break;
                case 1:
                    setTasksingData(dayrlkanyang, 1);
                    break;

                // Codes 2 and 3 come from SetTaskList as position+2 and redraw the same way, so
                // the page index only mattered for which endpoint was queried.
                case 2:
                    updataUi();
                    break;
                case 3:
                    updataUi();
                    break;
                case 4:
                    setTasksingData(dayrlselect, 0);
                    break;

                case 5:
                    setTasksingData(dayrlselect, 1);
                    break;
            }
        }
    };

    private void initMagicIndicator3() {
        // Finds the same view the magicIndicator3 field is bound to.
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundResource(R.drawable.bg_task_check);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#FF94CBFF"));
                clipPagerTitleView.setClipColor(Color.parseColor("#FF1890FF"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager; when the page changes,
                        // onPageSelected runs setEdit, and the indicator follows through the
                        // binding made at the end of this method.
                        vpMain.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.dp_46);
                float borderWidth = UIUtil.dip2px(context, 0);
                // With a zero border, lineHeight equals the full navigator height, and the second
                // setLineHeight sets that same value, so the translucent rounded indicator covers
                // the whole tab as a highlight block.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(10);
                indicator.setYOffset(borderWidth);
                indicator.setLineHeight(navigatorHeight);
                indicator.setColors(Color.parseColor("#22189fff"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolls and selections to the indicator so the highlight tracks swipes.
        ViewPagerHelper.bind(magicIndicator, vpMain);

    }

    /**
     * Dates from the latest status-200 reply, read by updataUi when the delayed message arrives.
     */
    private List<String> rl_data_list;
    /**
     * Day shown on the pages, in unpadded year-month-day form; starts as today.
     */
    private String dayrlkanyang;
    private String dayrlselect;

    /**
     * Posts days as the time parameter to the task_visit_sign path for position 0 and to the
     * date_visit_sign path for any other value. The result reaches the calendar only through
     * SetTaskList's delayed message.
     */
    public void setTasksingData(String days, int position) {
        String bc = "";
        if (position == 0) {
            bc = "apiV4/Task/task_visit_sign";
        } else {
            bc = "apiV4/Task/date_visit_sign";
        }
        QsHttp.instance().QsHttpPost(bc)
                .param("time", days)
                .buildAndExecute(new QSHttpCallback<Taskinquestsign>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog opened here is closed in onFailure, in onComplete for an
                        // unusable result, or, on success, by updataUi about one second later.
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete(Taskinquestsign resultData) {
                        try {
                            // Only a non-null reply with status 200 replaces rl_data_list; any
                            // other reply closes the dialog and leaves the earlier marks in place.
                            if (resultData != null && resultData.status == 200) {
                                rl_data_list = resultData.data;
                                SetTaskList(resultData, position);
                            } else {
                                dismissLoadingDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(e.getPrompt());
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                });
    }

    /**
     * Waits 1000 ms, then sends what 2 for page 0 or 3 for page 1. resultData is not read here;
     * the redraw uses rl_data_list, which was stored just before.
     */
    private synchronized void SetTaskList(Taskinquestsign resultData, int position) {
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message Msg = new Message();
                Msg.what = position + 2;
                mhandler.sendMessage(Msg);
            }
        }, 1000);

    }


    /**
     * Clears old marks with cleanolddata(0), then adds one event tag per date in rl_data_list, or
     * calls addEventTagnull when the list is empty. Each entry goes through LocalDate.parse, so it
     * must be an ISO yyyy-MM-dd string or parsing throws.
     */
    private void updataUi() {
        dismissLoadingDialog();
        // calendar is null after onDestroy, so a delayed message arriving later only closes the
        // dialog.
        if (calendar != null) {
            calendar.cleanolddata(0);
            if (rl_data_list.size() > 0) {
                for (int i = 0; i < rl_data_list.size(); i++) {
                    String days = rl_data_list.get(i);
                    LocalDate date = LocalDate.parse(days);
                    calendar.addEventTag(date);
                }
            } else {
                calendar.addEventTagnull();
            }
            calendar.setshideaddress(true);
            calendar.setaddressorweek(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nubind != null) {
            // Unbinding nulls every bound view field, calendar included, and a second call would
            // throw.
            nubind.unbind();
        }
        // Keeps the field null so updataUi skips redraws from messages still queued on mhandler.
        calendar=null;
    }


}
