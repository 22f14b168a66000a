/*
 * Shows the signed-in user's product orders for one month, with an optional product filter, as a
 * paged list with order-count and price totals. onCreate sets the month to the current yyyy-MM and
 * binds the views. It then requests page 1 of the orders and the product menu, and builds the
 * month picker. Picking a month or a product, or pulling down, resets page to 1 and reloads
 * through remoteProductOrder; scrolling to the end appends the next page. The fields time,
 * productId and page are shared by these paths and become the query, and every request goes into
 * disposables so onDestroy can cancel them.
 */
package com.taldavan.serviceapp.ui.user;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import com.jakewharton.rxbinding.view.RxView;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Product;
import com.taldavan.api.type.ProductOrder;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.clickinterface.ISingleTagTypeinterface;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.OrderProductMenuViewBinder;
import com.taldavan.serviceapp.multitype.ProductOrderListViewBinder;
import com.taldavan.serviceapp.util.LoadMoreDelegate;
import com.taldavan.serviceapp.util.ScaleHeightUtil;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.weight.SingeSelectTagType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.functions.Action1;

/**
 * 用户查看自己服务的订单
 */
public class UserOrderActivity extends AppCompatActivity implements ProductOrderListViewBinder.OnViewItemListener,
        OrderProductMenuViewBinder.ItemOnclickListener , BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * List the adapter shows; each response builds a new Items and swaps it in rather than editing
     * this one in place.
     */
    private Items items;
    private MultiTypeAdapter productOrderAdapter;
    private Unbinder unbinder;
    private Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private TimePickerView timePicker;
    /**
     * Month filter as yyyy-MM, sent with every order query; replaced when a month is picked.
     */
    private String time = null; //订单的时间
    private int rightStatus = 1;
    /**
     * Menu source: the id-0 entry added first in getProductMenuList, then server products appended
     * when they arrive; setAnimal and onAttrItemClick index into it.
     */
    private List<Product> productInfoList = new ArrayList<>();
    /**
     * Sent as a string in the order query; stays 0 until a product is chosen, which matches the id
     * of the first menu entry.
     */
    private int productId; //商品id
    /**
     * 1-based page of the order list: reset to 1 on a new filter or refresh, incremented by
     * load-more, and stepped back if a load-more fails.
     */
    private int page = 1;
    private final int size = 8;
    /**
     * True once a response held zero rows; onBGARefreshLayoutBeginLoadingMore stops asking for
     * pages while it is set.
     */
    private boolean isEnd = false;
    private boolean isLoading = false;
    /**
     * Last totals written to the screen; they start empty, so non-empty totals from the first
     * response are always shown.
     */
    private String countSum = "";
    private String priceSum = "";
    private MultiTypeAdapter productMenuAdapter;
    private LoadMoreDelegate loadMoreDelegate;

    @BindView(R.id.rl_ont_order)
    RelativeLayout rlOntOrder;
    @BindView(R.id.tv_select_attr)
    TextView selectAttr;
    @BindView(R.id.iv_select_attr)
    ImageView selectAttrIcon;
    @BindView(R.id.view_shadows)
    View shadows;
    @BindView(R.id.tv_select_time)
    TextView selectedTime;
    @BindView(R.id.ll_select_time)
    LinearLayout selectTimeView;
    @BindView(R.id.ll_select_attr)
    LinearLayout selectAttrView;
    @BindView(R.id.rv_order_list)
    RecyclerView orderListRecycler;
    @BindView(R.id.tv_order_sum)
    TextView orderSumView;
    @BindView(R.id.tv_price)
    TextView priceView;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    private TimePickerView timePickUtil;
    // 获取当前时间的毫秒数
    private long millseconds1;
    /**
     * Empty-list placeholder, looked up directly because no binding is declared for it; it is
     * shown or hidden only for page-1 responses.
     */
    private View date_list;


    /**
     * Order matters here: time must be set before remoteProductOrder builds its query, and
     * ButterKnife.bind must run before selectedTime or the refresh layout are touched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order);
        date_list = findViewById(R.id.date_list);
        setToolbar();
        //获取系统的当前时间
        millseconds1 = System.currentTimeMillis();
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        time = sdf.format(date);
        unbinder = ButterKnife.bind(this);
        selectedTime.setText(time);
        bgarefreshlayout.setDelegate(this);
        BGANormalRefreshViewHolder beforeLoadingMoreViewHolder = new BGANormalRefreshViewHolder(this, true);
        bgarefreshlayout.setRefreshViewHolder(beforeLoadingMoreViewHolder);
        items = new Items();
        productOrderAdapter = new MultiTypeAdapter();
        // Only ProductOrder.Data rows are registered, which is why productOrderClick can cast
        // every item to that type.
        productOrderAdapter.register(ProductOrder.Data.class, new ProductOrderListViewBinder(this));
        orderListRecycler.setAdapter(productOrderAdapter);
        remoteProductOrder();
        getProductMenuList();
        initTimePicker1();
        // Month row opens the picker; taps within one second of the last are dropped.
        timeclicklistener(selectTimeView, 0, 0L, "");
        selectAttrView.setOnClickListener(view -> setAnimal());
    }



    /**
     * On API 23 and up the layout runs under a transparent status bar; on older versions the
     * status bar keeps its default look.
     */
    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //内容延伸到状态栏下，状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen; every item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each label is name-productId, for example a product named Tea with id 5 becomes Tea-5; the
     * list is rebuilt on each opening, so products that arrive later show next time.
     */
    ArrayList<String> arrays_singleselect_tag;
    /**
     * The same map goes to the dialog on every opening, and the callback copies each returned
     * entry into it.
     */
    private Map<String,Object> hashmapsout_select =new HashMap<>();

    private void setAnimal() {
        arrays_singleselect_tag = new ArrayList<String>();
        for (int i = 0; i < productInfoList.size(); i++) {
            arrays_singleselect_tag.add(productInfoList.get(i).name + "-" + productInfoList.get(i).productId);
        }
        showSelectAttr();
    }

    /**
     * The callback takes the chosen tag id as the new productId, then resets page to 1 and
     * reloads, replacing the list.
     */
    public void showSelectAttr(){
        SingeSelectTagType.getInstance().initBottomSheetDialog3(this,arrays_singleselect_tag,hashmapsout_select,"");
        SingeSelectTagType.getInstance().setMorepopupfour(new ISingleTagTypeinterface() {
            //右侧服务商品
            @Override
            public void TagTypePopup(Map<String,Object> stringMapMap,String tag,String tagid) {
                for (Map.Entry<String,Object> entry:stringMapMap.entrySet()){
                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                    Object   map =entry.getValue();
                }
                rightStatus = 2;
                // Integer.parseInt throws NumberFormatException if tagid is not a plain integer.
                productId = Integer.parseInt(tagid);
                page = 1;
                remoteProductOrder();
                selectAttr.setText(tag);
            }
        });
    }

    /**
     * position indexes items, the same list the adapter was last given, so the row and the order
     * id match.
     */
    @Override
    public void productOrderClick(int position) {
        Intent intent = new Intent(UserOrderActivity.this, OrderDetailActivity.class);
        intent.putExtra("order_id", ((ProductOrder.Data) (items.get(position))).id);
        startActivity(intent);
    }

    /**
     * 获取商品菜单
     */
    private void getProductMenuList() {
        // The id-0 entry is added synchronously, before the request, so index 0 is always this
        // entry even if the request fails.
        Product product = new Product();
        product.name = "全部";
        product.productId = 0;
        productInfoList.add(product);
        // The field only ever holds the latest request; disposables keeps every one for teardown.
        disposable = Retrofits.lpyService().product_show(null, 0, 20, 0)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(productProviceInfos -> {
                    productInfoList.addAll(productProviceInfos);
                }, ErrorHandlers.displayErrorAction(this));
        disposables.add(disposable);
    }

    /**
     * 订单列表
     */
    private void getProductOrderList(boolean isRefresh, int page, int size) {
        isLoading = true;
        disposable = Retrofits.lpyService()
                .visitProductOrderList(page, size, time, productId + "")
                .doOnNext(productOrder -> {
                    // Runs before observeOn, on the network thread: a status other than 200 turns
                    // into an error carrying the server message, so isEnd is only set from good
                    // responses.
                    if (productOrder.status != 200) {
                        throw new Exception(productOrder.message);
                    }
                    isEnd = productOrder.data.size() == 0;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // Runs on the main thread, where page also changes. A failed load-more steps
                    // the counter back so the next attempt asks for the same page; for example,
                    // page 3 fails, the counter goes back to 2, and the next load-more asks for 3
                    // again. The equality check leaves it alone if a new filter has already reset
                    // it to 1.
                    if (!isRefresh && page > 1 && this.page == page) {
                        this.page = page - 1;
                    }
                })
                .doFinally(() -> {
                    // doFinally runs on success, error or cancel, so the refresh and load-more
                    // indicators always stop.
                    notRefershing();
                    isLoading = false;
                })
                .subscribe(productOrder -> {
                    // Labels are only rewritten when a total actually changed.
                    if (!countSum.equals(productOrder.count.countSum)
                            || !priceSum.equals(productOrder.count.priceSum)) {
                        countSum = productOrder.count.countSum;
                        priceSum = productOrder.count.priceSum;
                        orderSumView.setText("共计" + countSum + "笔订单 ");
                        priceView.setText("¥" + priceSum);
                    }
                    List<ProductOrder.Data> beginOrderList = productOrder.data;
                    // Only the first page decides the empty placeholder, so an empty later page
                    // keeps earlier rows on screen.
                    if (page == 1) {
                        if (beginOrderList.size() > 0) {
                            date_list.setVisibility(View.GONE);
                        }else{
                            date_list.setVisibility(View.VISIBLE);
                        }
                    }
                    // Load-more copies the current rows and appends to the copy; a refresh starts
                    // from an empty list.
                    Items newItems = isRefresh ? new Items() : new Items(items);
                    newItems.addAll(productOrder.data);
                    items = newItems;
                    productOrderAdapter.setItems(items);
                    productOrderAdapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this));
        disposables.add(disposable);
    }


    /**
     * 远程获取订单
     */
    private void remoteProductOrder() {
        getProductOrderList(true, page, size);
    }

    /**
     * Lenient Calendar turns day 0 of December into the last day of November, so the range ends on
     * 30 November 2099 and starts on 1 January 1993.
     */
    private void initTimePicker1() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1993, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 0);
        timePickUtil = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The date is reduced to year and month, then day 01 is added to get the
                // milliseconds; if that parse fails, the label, filter and list all stay as they
                // were.
                String time = Times.getMonthNotday(date);
                try {
                    millseconds1 = Times.transferStringDateToLongnomonth(time+"-01");
                    selectedTime.setText(time);
                    // Qualified because the local time hides the field.
                    UserOrderActivity.this.time = time;
                    page = 1;
                    remoteProductOrder();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setCancelText(getResources().getString(R.string.form_cancel))
                .setSubmitText(getResources().getString(R.string.form_submit))
                .setContentTextSize(18)
                .setTextColorCenter(getResources().getColor(R.color.color_FF1890FF))
                .setTextColorOut(getResources().getColor(R.color.color_FF333333))
                .setDividerColor(getResources().getColor(R.color.white))
                .setLineSpacingMultiplier(3.0f)
                .setCancelColor(getResources().getColor(R.color.popwind_colos))
                .setType(new boolean[]{true, true ,false,
                        false, false, false})
                .isDialog(false)
                .isCyclic(true)
                .setRangDate(startDate, endDate)
                .build();
    }

    private void setSpreadAnimal(final RecyclerView view) {
        view.setVisibility(View.VISIBLE);
        // Grows the list from 1 to 1600 pixels in 600 ms through the height property of
        // ScaleHeightUtil while the shadow fades in over 500 ms.
        ObjectAnimator ba = ObjectAnimator.ofInt(new ScaleHeightUtil(view), "height", 1, 1600);
        ba.setDuration(600);
        ba.start();
        ba.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) { }
            @Override
            public void onAnimationEnd(Animator animator) {
                view.clearAnimation();
            }
            @Override
            public void onAnimationCancel(Animator animator) { }
            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        shadows.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        shadows.setAnimation(alphaAnimation);
    }

    private void setShrinkAnimal(final RecyclerView view) {
        // Reverse of setSpreadAnimal: the list is hidden only when the shrink ends, so the shrink
        // stays visible; the shadow is hidden at once with a fade-out set.
        ObjectAnimator ba = ObjectAnimator.ofInt(new ScaleHeightUtil(view), "height", 1600, 1);
        ba.setDuration(600);
        ba.start();
        ba.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) { }
            @Override
            public void onAnimationEnd(Animator animator) {
                //收缩完成时清除动画并隐藏列表
                view.clearAnimation();
                view.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationCancel(Animator animator) { }
            @Override
            public void onAnimationRepeat(Animator animator) { }
        });
        shadows.setVisibility(View.GONE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(800);
        shadows.setAnimation(alphaAnimation);
    }

    @Override
    public void onAttrItemClick(int position) {
        rightStatus = 2;
        setAnimal();
        productId = productInfoList.get(position).productId;
        selectAttr.setText(productInfoList.get(position).name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every request is cancelled while the views are still bound: cancelling runs its
        // doFinally, which ends the spinners, and no callback comes after unbinding.
        disposables.dispose();
        unbinder.unbind();
    }

    public  void timeclicklistener(View swiclk, final int tipe, final Long time, final String txt){
        RxView.clicks(swiclk)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The picker opens on the chosen month; if that string is empty, or
                        // strToDate returns null, the calendar stays at the current time.
                        String nowTimeStringyearmonth = Times.getNowTimeStringyearmonth(millseconds1);
                        Calendar calendar = Calendar.getInstance();
                        //用已选的月份作为选择器的初始时间
                        if(!TextUtils.isEmpty(nowTimeStringyearmonth)){
                            Date date = strToDate(nowTimeStringyearmonth);
                            if(date != null){
                                calendar.setTime(date);
                            }
                        }else{
                            calendar.setTimeInMillis(System.currentTimeMillis());
                        }
                        timePickUtil.setDate(calendar);
                        timePickUtil.show();
                    }
                });
    }

    private static SimpleDateFormat formatter;

    /**
     * Both branches use the yyyy-MM pattern, so any length is parsed the same way. It returns null
     * when the text does not begin with that pattern. The shared static formatter is replaced on
     * every call.
     */
    public static Date strToDate(String string) {
        if (string.length() > 11) {
            formatter = new SimpleDateFormat("yyyy-MM");
        } else {
            formatter = new SimpleDateFormat("yyyy-MM");
        }
        try {
            return formatter.parse(string);
        } catch (ParseException e) {
            return null;
        }
    }


    /**
     * 关闭刷新
     */
    public void notRefershing() {
        bgarefreshlayout.endRefreshing();
        bgarefreshlayout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down always restarts at page 1; endRefreshing runs at once here and again in
        // doFinally when the request ends.
        if (page >= 1) {
            page = 1;
        }
        remoteProductOrder();
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is incremented before the request, and doOnError steps it back on failure.
        // Returning true keeps the footer visible until doFinally ends it; at the end of the list
        // the footer is closed at once and false is returned.
        if (!isEnd) {
            if (page >= 1) {
                page++;
            }
            getProductOrderList(false, page,size);
            return true;
        }
        refreshLayout.endLoadingMore();
        return false;
    }
}
