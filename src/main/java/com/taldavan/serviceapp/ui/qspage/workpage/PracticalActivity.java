/*
 * Shows a collapsible calendar above a two-tab pager of field-task lists: the first tab is backed
 * by MypracticalFragment and the second by TemppracticalFragment, each seeded with today's date
 * string. Loading runs in steps through mhandler. A page change or month change sends a message
 * code that calls setTasksingData. A successful response stores the date list, and after a 500 ms
 * delay in SetTaskList, code 2 or 3 makes updataUi tag those dates on the calendar. Picking a day
 * rewrites dayrl and passes it to the current tab's fragment. An EventBus PracticaBean with
 * message number 1300 refreshes both fragments.
 */
package com.taldavan.serviceapp.ui.qspage.workpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import com.taldavan.serviceapp.entity.PracticaBean;
import com.taldavan.serviceapp.entity.Taskinquestsign;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.ui.qspage.workpage.fragment.MypracticalFragment;
import com.taldavan.serviceapp.ui.qspage.workpage.fragment.TemppracticalFragment;
import com.taldavan.serviceapp.ui.subject.TabMenuPagerAdapter;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.util.ToastUtils;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;

import io.reactivex.disposables.CompositeDisposable;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;
import org.threeten.bp.LocalDate;

public class PracticalActivity extends ToolbarActivity {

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
    private CompositeDisposable compositeDisposable;

    @Override
    protected int layoutRes() {
        return R.layout.practical_activity_page;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    private Unbinder nubind;
    private List<Fragment> fragmentList;
    private MypracticalFragment mypractical;
    private TemppracticalFragment temppractical1;
    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator3;
    private TabMenuPagerAdapter adapter;
    /**
     * Tab titles. Their order matches fragmentList, so tab index i shows fragment i, and the index
     * also picks the request URL in setTasksingData.
     */
    private static final String[] CHANNELS = new String[]{"我的外勤", "团队外勤"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private ClipPagerTitleView clipPagerTitleView;
    /**
     * Date as an unpadded year-month-day string, e.g. month 3 day 7 gives a string ending in
     * "-3-7"; it starts as today and is replaced on each day selection.
     */
    private String dayrl;
    /**
     * Last day string reported by the calendar's onDataUpdate(String); while it is null or empty,
     * page changes reload with dayrl instead.
     */
    private String dayrlselect;

    public static void start(Context context) {
        Intent intent = new Intent(context, PracticalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        nubind = ButterKnife.bind(this);
        int timeYear = Times.getTimeYear();
        int timeMONTH = Times.getTimeMONTH();
        String week = Times.getweek();
        int timeDAY_OF_MONTH = Times.getTimeDAY_OF_MONTH();
        // Built by concatenating the separate Times values, so month and day are not zero-padded.
        dayrl = timeYear + "-" + timeMONTH + "-" + timeDAY_OF_MONTH;
        // Registered here and unregistered in onDestroy; onGetMessage receives events on the main
        // thread.
        EventBus.getDefault().register(PracticalActivity.this);
        setToolbarTitle("外勤任务");
        fragmentList = new ArrayList<>();
        mypractical = MypracticalFragment.newInstance(dayrl);
        temppractical1 = TemppracticalFragment.newInstance(dayrl);
        String s = timeYear + "年" + timeMONTH + "月";
        calendar.setTitle(s + "(实勘)", "实勘");
        fragmentList.add(mypractical);
        fragmentList.add(temppractical1);
        adapter = new TabMenuPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpMain.setAdapter(adapter);
        // A limit equal to the fragment count (2) keeps the other page alive while one is shown,
        // so resh and the date setters can reach either fragment.
        vpMain.setOffscreenPageLimit(fragmentList.size());
        initMagicIndicator3();
        initTimeclick();
        tvShowTiem.setText("今天 " + timeMONTH + "月" + timeDAY_OF_MONTH + "日 周" + week);

        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.i("state", i + "-----onPageSelected");
                // position_select is updated before setEdit, which reads it to choose the fragment
                // that receives dayrl.
                position_select = i;
                setEdit(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Initial load of event dates for the first tab using today's date.
        setTasksingData(dayrl, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(final PracticaBean practicaBean) {
        // Any other message number is ignored.
        if (practicaBean.message_number == 1300) {
            mypractical.resh();
            temppractical1.resh();
        }

    }

    private void setEdit(int i) {
        // 0/1 reload with dayrl, 4/5 reload with the calendar's selected date
        if (!TextUtils.isEmpty(dayrlselect)) {
            Message message = new Message();
            message.what = i + 4;
            mhandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = i;
            mhandler.sendMessage(message);
        }
        // The fragment receives dayrl, meaning the last selected day or today, even when the
        // reload above used dayrlselect.
        if (position_select == 0) {
            mypractical.setPracticalTime(dayrl);

        } else {
            temppractical1.setTempPracticalTime(dayrl);
        }
    }

    private void initTimeclick() {
        calendar.setCalendarListener(new CollapsibleCalendar.CalendarListener() {
            @Override
            public void onDaySelect() {
                // LocalDate from the threeten backport; getMonthValue returns 1 to 12.
                LocalDate selectedDay = calendar.getSelectedDay();
                int year = selectedDay.getYear();
                int dayOfMonth = selectedDay.getDayOfMonth();
                int monthValue = selectedDay.getMonthValue();
                Calendar now = Calendar.getInstance();
                now.set(selectedDay.getYear(), selectedDay.getMonthValue(), selectedDay.getDayOfMonth());
                // Both branches build the same string, so dayrl is always year-monthValue-day of
                // the selected LocalDate, whatever the Calendar check returns.
                if (now.get(Calendar.MONTH) == 0) {
                    dayrl = year + "-" + monthValue + "-" + dayOfMonth;
                } else {
                    dayrl = year + "-" + monthValue + "-" + dayOfMonth;
                }

                // The label keeps the same prefix as the initial label and shows the selected
                // month and day, plus the weekday that Times.weekdays derives from dayrl.
                tvShowTiem.setText("今天 " + monthValue + "月" + dayOfMonth + "日 周" + Times.weekdays(dayrl));
                // Only the current tab's fragment learns the new day; the other fragment keeps its
                // old date until a page change calls setEdit.
                if (position_select == 0) {
                    mypractical.setPracticalTime(dayrl);

                } else {
                    temppractical1.setTempPracticalTime(dayrl);
                }
            }

            @Override
            public void onItemClick(View v) {
            }

            @Override
            public void onDataUpdate() {

            }

            @Override
            public void onDataUpdate(String day) {
                // Stored for onMonthChange and setEdit; nothing is loaded here.
                dayrlselect = day;
            }

            @Override
            public void onMonthChange() {
                // Reloads event dates for the current tab with the last day from onDataUpdate,
                // using the same URL choice that page changes use.
                setTasksingData(dayrlselect, position_select);

            }

            @Override
            public void onWeekChange(int position) {

            }
        });

    }

    private void initMagicIndicator3() {
        // This local variable shadows the bound magicIndicator3 field; both come from the same id.
        MagicIndicator magicIndicator3 = findViewById(R.id.magic_indicator3);
        magicIndicator3.setBackgroundResource(R.drawable.bg_task_check);
        CommonNavigator commonNavigator3 = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the navigator width.
        commonNavigator3.setAdjustMode(true);
        commonNavigator3.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The field ends up holding the most recently created title, while listTitleView
                // collects all of them.
                clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#FF94CBFF"));
                clipPagerTitleView.setClipColor(Color.parseColor("#FF1890FF"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching the page fires onPageSelected, so tapping a tab triggers the
                        // same reload as a swipe.
                        vpMain.setCurrentItem(index);
                    }
                });
                listTitleView.add(clipPagerTitleView);
                return clipPagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.dp_46);
                // borderHeight is 0 px, so the line height set next equals navigatorHeight and the
                // Y offset is 0; the later setLineHeight call sets that same value, making the
                // indicator a rounded block as tall as the bar.
                float borderHeight = UIUtil.dip2px(context, 0);
                indicator.setLineHeight(navigatorHeight - 2 * borderHeight);
                indicator.setRoundRadius(20);
                indicator.setYOffset(borderHeight);
                indicator.setLineHeight(navigatorHeight);
                indicator.setColors(Color.parseColor("#22189fff"));
                return indicator;
            }
        });
        magicIndicator3.setNavigator(commonNavigator3);
        // Keeps the indicator in step with pager scrolling and selection.
        ViewPagerHelper.bind(magicIndicator3, vpMain);
    }


    /**
     * Point 0 queries task_inquest_sign_new and any other value queries date_inquest_sign_new; rl
     * is sent as the "time" parameter. For example, point 1 with the selected day string posts
     * that day to the date endpoint.
     */
    public void setTasksingData(String rl, final int point) {
        String url;
        if (point == 0) {
            url = "apiV4/Task/task_inquest_sign_new";
        } else {
            url = "apiV4/Task/date_inquest_sign_new";
        }

        QsHttp.instance().QsHttpPost(url).param("time", rl)
                .buildAndExecute(new QSHttpCallback<Taskinquestsign>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Dismissed in onFailure, in onComplete on a non-200 or empty response,
                        // or in updataUi after a 200 response.
                        showLoadingDialog();
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(e.getPrompt());
                    }

                    @Override
                    public void onComplete(Taskinquestsign taskinquestsign) {
                        try {
                            // A null body or any status other than 200 ends the load with a toast.
                            // On 200 the date list is stored before the delayed update, so
                            // updataUi reads fresh data.
                            if (taskinquestsign != null && taskinquestsign.status == 200) {
                                rl_data_list = taskinquestsign.data;
                                SetTaskList(taskinquestsign, point);

                            } else {
                                dismissLoadingDialog();
                                ToastUtils.showToast("加载失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });


    }

    /**
     * Date strings from the last 200 response. LocalDate.parse in updataUi needs each one in ISO
     * form: a four-digit year, then two-digit month and day, separated by dashes.
     */
    private List<String> rl_data_list;

    private void updataUi() {
        // Dismisses the dialog shown in onStart, ending a successful load.
        dismissLoadingDialog();
        if (calendar != null) {
            calendar.cleanolddata(0);
            // rl_data_list must be non-null here; it is assigned just before SetTaskList schedules
            // the message that leads here. An empty list calls addEventTagnull instead of tagging
            // dates.
            if (rl_data_list.size() > 0) {
                for (int i = 0; i < rl_data_list.size(); i++) {
                    // A string not in ISO form throws DateTimeParseException, which nothing here
                    // catches.
                    LocalDate parse = LocalDate.parse(rl_data_list.get(i));
                    calendar.addEventTag(parse);
                }
            } else {
                calendar.addEventTagnull();
            }
            calendar.setshideaddress(true);
            calendar.setaddressorweek(true);
        }

    }

    /**
     * Message codes: 0 and 1 reload tab 0 or 1 with dayrl, 4 and 5 reload them with dayrlselect,
     * and 2 and 3 both apply results through updataUi. The no-argument Handler uses the looper of
     * the thread that constructs the activity, so these cases run on the main thread.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setTasksingData(dayrl, 0);
                    break;
                case 1:
                    setTasksingData(dayrl, 1);
                    break;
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


    /**
     * Index of the selected tab, updated by onPageSelected and read by setEdit, the day listener
     * and onMonthChange; it starts at 0 to match the first page.
     */
    private int position_select = 0;
    private List<ClipPagerTitleView> listTitleView = new ArrayList<>();

    /**
     * Waits 500 ms on mhandler, then sends point + 2. Point 0 gives 2 and point 1 gives 3, and
     * updataUi handles both.
     */
    private synchronized void SetTaskList(final Taskinquestsign taskinquestsign, final int point) {
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = point + 2;
                mhandler.sendMessage(message);
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // nubind is set in onCreate before EventBus registration, so unregistering inside this
        // check pairs with that registration.
        if (nubind != null) {
            nubind.unbind();
            EventBus.getDefault().unregister(PracticalActivity.this);
        }
    }
}
