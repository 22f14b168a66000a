/*
 * Shows a paged list of score entries fetched from a remote service, optionally filtered to one
 * year-month, with the total passed in by the caller shown at the top. onCreate builds the shared
 * query map (pageNum, numPerPage), the adapter, the refresh layout and the month picker, then
 * loads page 1 and wires the month selector. Every load goes through getCollateralList, which
 * either replaces the list (refresh, new filter) or appends to it (load-more). Pull-to-refresh
 * resets page to 1, load-more advances page only while the last response was non-empty, and the
 * picker adds or removes the create_time filter before reloading from page 1.
 */
package com.taldavan.serviceapp.ui.qspage.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.config.ScoreBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.IntegralDetalItemViewBinder;
import com.taldavan.serviceapp.util.Times;
import com.tencent.mm.opensdk.utils.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.functions.Action1;

public class IntegralDetailActivity extends ToolbarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.tv_imageview)
    ImageView tvImageview;
    @BindView(R.id.fragment_share_recyclerView)
    RecyclerView fragmentShareRecyclerView;

    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    @BindView(R.id.all_number_month)
    TextView allNumberMonth;
    private MultiTypeAdapter adapter;
    private Items items;
    private Unbinder bind;
    /**
     * Query parameters sent with every request; pageNum is rewritten on each load, and create_time
     * is present only while a month filter is active.
     */
    private Map<String, Object> hashmapsout = null;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.ll_all_integer)
    LinearLayout llAllInteger;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.rl_ont_order)
    RelativeLayout rlOntOrder;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lv_up_or_down)
    ImageView lvUpOrDown;
    private TimePickerView timePickUtil;
    /**
     * Start of the selected month, or the current time when no month is chosen; the picker is
     * preset from this value each time it opens.
     */
    private long millseconds1;
    private static SimpleDateFormat formatter;
    /**
     * Total received through the intent extra; it is -1 when the extra is missing, which then
     * displays as "-1分".
     */
    private int scoreSumall;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.integraldetail_layout;
    }

    private int page = 1;
    private final int size = 8;
    private View date_list;
    /**
     * True when the last response had at least one entry; load-more only requests another page
     * while this holds.
     */
    private boolean isEnd = false;
    private String time = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ButterKnife.bind(this);
        hashmapsout = new HashMap<>();
        hashmapsout.put("pageNum", page);
        hashmapsout.put("numPerPage", size);
        scoreSumall = getIntent().getIntExtra("scoreSumall", -1);
        setToolbarTitle(getResources().getString(R.string.integer_jifen));
        // Empty-state view, looked up directly rather than bound; shown only when the first page
        // comes back empty.
        date_list = findViewById(R.id.date_list);
        millseconds1 = System.currentTimeMillis();
        allNumberMonth.setText(String.valueOf(scoreSumall)+"分");
        setToolbarnew();
        Date date=new Date();
        SimpleDateFormat ft=new SimpleDateFormat("yyyy-MM");
        time=ft.format(date);
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        adapter.register(ScoreBean.class, new IntegralDetalItemViewBinder());
        bgarefreshlayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bgarefreshlayout.setRefreshViewHolder(refreshViewHolder);
        fragmentShareRecyclerView.setAdapter(adapter);
        initTimePicker();
        // The first load has no create_time, so it covers all months.
        getCollateralList(false, page, size);
        timeclicklistener(llSelectTime, 0, 0l, "");
    }
    private Disposable disposable;
    /**
     * isClear true replaces the shown items and false appends to them; the page parameter shadows
     * the field, so the field is only changed back inside doOnError.
     */
    private void getCollateralList(boolean isClear, int page, int size) {
        Log.i("page","----------"+page);
        hashmapsout.put("pageNum", page);
        // The previous request is disposed first, so only the latest subscription is kept and
        // onDestroy disposes just that one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Retrofits.lpyService()
                .getScoreList(hashmapsout)
                .map(new HttpResultFunc<List<ScoreBean>>())
                .doOnNext(list -> {
                    // An empty page sets this false, which stops further load-more requests until
                    // a refresh or filter change loads data again.
                    isEnd = list.size() > 0;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // A failed load-more rolls the page counter back so the next attempt retries
                    // the same page, e.g. page 3 fails, page becomes 2, and the next load-more
                    // asks for 3 again.
                    if (!isClear && page > 1) {
                        this.page = page - 1;
                    }
                })
                .doFinally(this::notRefershing)
                .subscribe(list -> {
                    // The empty view is decided only on page 1, so an empty later page keeps the
                    // existing items visible.
                    if(page==1){
                        if (list!=null&&list.size()==0) {
                            date_list.setVisibility(View.VISIBLE);
                        }else{
                            date_list.setVisibility(View.GONE);
                        }
                    }
                    if (isClear)
                        items.clear();
                    // Appending copies the current items into a new list, e.g. 8 shown plus a
                    // second page of 8 gives a new list of 16 handed to the adapter.
                    Items array = isClear ?
                            new Items() :
                            new Items(items);
                    array.addAll(list);
                    items = array;
                    adapter.setItems(array);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this));
    }

    /**
     * Builds a year-month picker: confirming applies a month filter and reloads, and the cancel
     * button, labelled as all time, clears the filter and reloads.
     */
    private void initTimePicker() {
        Calendar normalTime=Calendar.getInstance();
        normalTime.set(1993,0,1);
        final Calendar maxTime= Calendar.getInstance();
        maxTime.set(2099,11,0);
        timePickUtil = new TimePickerBuilder(this,new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String nowTimeStringmonth = Times.getMonthNotday(date);
                try {
                    // The chosen month is normalized to its first day and stored, so reopening the
                    // picker starts at the same month.
                    millseconds1=Times.transferStringDateToLongnomonth(nowTimeStringmonth+"-01");
                    String yearMonth_ = Times.getYearMonth_(new Date(millseconds1));
                    // Stays in the query map, so later refreshes and load-more requests keep the
                    // same month filter.
                    hashmapsout.put("create_time", yearMonth_);
                    tvTime.setText(yearMonth_);
                    page = 1;
                    getCollateralList(true, page, size);
                    lvUpOrDown.setImageResource(R.mipmap.right_up);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        millseconds1 = System.currentTimeMillis();
                        page = 1;
                        // Removing the key, not blanking it, is what makes the next request cover
                        // all months.
                        hashmapsout.remove("create_time");
                        getCollateralList(true, page, size);
                        tvTime.setText(getResources().getString(R.string.all_time));
                        lvUpOrDown.setImageResource(R.mipmap.right_up);
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setCancelText(getResources().getString(R.string.all_time))
                .setSubmitText(getResources().getString(R.string.form_submit))
                .setContentTextSize(18)
                .setTextColorCenter(getResources().getColor(R.color.color_FF1890FF))//设置选中项的颜色
                .setTextColorOut(getResources().getColor(R.color.color_FF333333))//设置没有被选中项的颜色
                .setDividerColor(getResources().getColor(R.color.white))
                .setLineSpacingMultiplier(2.7f)
                .setCancelColor(getResources().getColor(R.color.popwind_colos))
                .setType(new boolean[]{true, true, false,false, false, false})
                .isDialog(false)
                .isCyclic(true)//是否循环滚动
                .setRangDate(normalTime,maxTime)//起始终止年月日设定
                .build();
    }


    /**
     * Ends both indicators; the null check avoids touching the layout once the view field is
     * cleared.
     */
    public void notRefershing() {
        if(bgarefreshlayout!=null){
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // page never drops below 1, so a refresh always restarts at page 1 and replaces the list.
        if (page >= 1) {
            page = 1;
        }
        getCollateralList(true, page, size);
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more proceeds only after a non-empty response, incrementing the page and appending
        // the result.
        if (isEnd) {
            if (page >= 1) {
                page = page + 1;
            }
            getCollateralList(false, page, size);
            return true;
        }
        // Returning false reports that no load was started, after the indicator is ended here.
        bgarefreshlayout.endLoadingMore();
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the in-flight request so its callbacks do not touch the views after
        // destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void timeclicklistener(View inflate, int position, Long value, String text) {
        // throttleFirst drops further clicks for one second after a click, so the picker is not
        // opened twice by quick taps.
        RxView.clicks(inflate).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // millseconds1 is turned into a year-month string and parsed back; if parsing
                // fails, the calendar keeps the current time.
                String time = Times.getNowTimeStringyearmonth(millseconds1);
                Calendar calendar = Calendar.getInstance();
                if (!TextUtils.isEmpty(time)) {
                    Date date = strToDate(time);
                    if (date != null)
                        calendar.setTime(date);
                } else {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }
                timePickUtil.setDate(calendar);
                timePickUtil.show();
            }
        });
    }

    /**
     * Parses a year-month string into a Date through the shared static formatter, returning null
     * when the text does not parse.
     */
    public static Date strToDate(String strDate) {
        if (strDate.length() > 11) {
            formatter = new SimpleDateFormat("yyyy-MM");
        } else formatter = new SimpleDateFormat("yyyy-MM");
        try {
            return formatter.parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }

}
