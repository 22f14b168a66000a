/*
 * Shows a trend screen for one auctioned item. onCreate reads the item id, title, area code and
 * class from the launching Intent, then fires two POST requests whose callbacks fill the views
 * that ButterKnife binds. The trendChart response feeds the horizontal chart, the price texts, a
 * discount circle and a six-cell attribute grid, and it stores the area code and dynamic lists
 * that later calls reuse. The getZcData response fills two blocks of counts and rates and is
 * requested again whenever the spinner's period changes. A two-page ViewPager below is driven by a
 * MagicIndicator tab strip.
 */
package com.taldavan.serviceapp.ui.qspage.findsomeonebyroom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.Trendchatadapter;
import com.taldavan.serviceapp.entity.ZcDatabean;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.multitype.TrendchatBean;
import com.taldavan.serviceapp.ui.subject.TabMenuPagerAdapter;
import com.taldavan.serviceapp.util.ItemDecoration;
import com.taldavan.serviceapp.util.ToastUtils;
import com.taldavan.serviceapp.weight.CircularProgressView;
import com.taldavan.serviceapp.weight.HorizontalChartView;

import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * Acts as its own spinner listener, so picking a period in spContent calls onItemSelected on this
 * activity.
 */
public class TrendchartActivity extends ToolbarActivity implements AdapterView.OnItemSelectedListener {
    private Unbinder bind;
    @BindView(R.id.hcv_h_zhutu)
    HorizontalChartView hcvHZhutu;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator3;
    @BindView(R.id.ll_title_all_laipai)
    LinearLayout llTitleAllLaipai;
    @BindView(R.id.tv_shangpai_number)
    TextView tvShangpaiNumber;
    @BindView(R.id.tv_chengjiao_number)
    TextView tvChengjiaoNumber;
    @BindView(R.id.tv_liupai_shulian)
    TextView tvLiupaiShulian;
    @BindView(R.id.ll_title_all_laipai_two)
    LinearLayout llTitleAllLaipaiTwo;
    @BindView(R.id.tv_shangpai_number_two)
    TextView tvShangpaiNumberTwo;
    @BindView(R.id.tv_chengjiao_number_two)
    TextView tvChengjiaoNumberTwo;
    @BindView(R.id.tv_liupai_shulian_two)
    TextView tvLiupaiShulianTwo;
    @BindView(R.id.rl_left_cir_two)
    RelativeLayout rlLeftCirTwo;
    @BindView(R.id.cpv_qw_data)
    CircularProgressView cpvQwData;
    @BindView(R.id.tv_number_about_two)
    TextView tvNumberAboutTwo;
    @BindView(R.id.ll_title_all_laipai_three)
    LinearLayout llTitleAllLaipaiThree;
    @BindView(R.id.tv_jiage_qujian_two)
    TextView tvJiageQujianTwo;
    @BindView(R.id.tv_chengjiao_mianji_quyu_two)
    TextView tvChengjiaoMianjiQuyuTwo;
    @BindView(R.id.ll_title_all_laipai_last)
    LinearLayout llTitleAllLaipaiLast;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds values[position] from the last spinner pick. It is assigned in onItemSelected and not
     * read anywhere in this class.
     */
    private int type = 0;
    /**
     * Item id from the Intent. It is sent to trendChart and passed to both pager fragments, so it
     * must be set before initqushituData and initvpmain run.
     */
    private String trendid;
    @BindView(R.id.tv_start_price)
    TextView tvStartPrice;
    @BindView(R.id.tv_yugujia)
    TextView tvYugujia;
    @BindView(R.id.tv_pinggujia)
    TextView tvPinggujia;
    @BindView(R.id.cpv_zk_discount_rate)
    CircularProgressView cpvZkDiscountRate;
    @BindView(R.id.tv_number_about_last)
    TextView tvNumberAboutLast;
    @BindView(R.id.tv_number_about)
    TextView tvNumberAbout;
    private TabMenuPagerAdapter adapter;
    private LatestsubjectmatterFragment latestsubject;
    private LatesttransactionFragment latesttransaction;
    private List<Fragment> fragmentList;
    /**
     * Parallel to titles by index, so both arrays must keep the same length of five. For example,
     * position 2 gives type 6.
     */
    private int[] values = new int[]{4, 5, 6, 7, 8};
    @BindView(R.id.sp_content)
    Spinner spContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Spinner position from 0 to 4, sent unchanged as the "day" parameter of getZcData. It starts
     * at 0, matching the spinner's first entry.
     */
    private int day_select = 0;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.lb_show_sp)
    ImageButton lbShowSp;
    @BindView(R.id.rl_left_cir)
    RelativeLayout rlLeftCir;
    @BindView(R.id.rl_left_cir_last)
    RelativeLayout rlLeftCirLast;
    @BindView(R.id.cpv_cire_all)
    CircularProgressView cpvCireAll;
    @BindView(R.id.tv_chengjiao_mianji_quyu)
    TextView tvChengjiaoMianjiQuyu;
    @BindView(R.id.tv_jiage_qujian)
    TextView tvJiageQujian;
    private String title_trend;
    /**
     * Starts as the Intent extra and is overwritten by the trendChart response. The first
     * getZcData call uses the Intent value, and later spinner-driven calls use the server's value.
     */
    private String area_code;
    private String second_class;
    private Trendchatadapter billadater;
    /**
     * Backing list for billadater. The trendChart callback appends six entries to it, which fill
     * exactly one row of the six-column grid.
     */
    private ArrayList<String> liststring = null;
    /**
     * Both lists stay null until a trendChart response succeeds, so setEdit checks for null before
     * reading.
     */
    private List<TrendchatBean.DataDTO.AuctionDynamicDTO> auctionDynamic;
    private List<TrendchatBean.DataDTO.ObjectDynamicDTO> objectDynamic;
    @BindView(R.id.tv_trend_char)
    TextView tvTrendChar;
    /**
     * Spinner labels. The selected label is also copied into tvContent, the visible text that
     * opens the spinner when tapped.
     */
    private String[] titles = new String[]{"全部", "近一个月", "近三个月", "近六个月", "近一年"};
    private static final String[] CHANNELS = new String[]{"最新标的", "最近成交"};
    /**
     * Fixed two-entry view over CHANNELS. Its order must match fragmentList, because a tab's index
     * is used directly as the pager page.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * The order of steps matters. ButterKnife.bind must follow super.onCreate so that bound views
     * exist, and the Intent extras must be read before the two requests and the fragments use
     * them. billadater is created after initqushituData starts, so the trendChart callback relies
     * on billadater being assigned before the response is delivered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ButterKnife.bind(this);
        setToolbarTitle(R.string.qushitu);
        liststring = new ArrayList<>();
        setToolbarnew();
        Intent i = getIntent();
        if (i != null) {
            trendid = i.getStringExtra("trendid");
            title_trend = i.getStringExtra("title");
            area_code = i.getStringExtra("area_code");
            second_class = i.getStringExtra("second_class");
            tvTrendChar.setText(title_trend);
        }
        initqushituData();
        initDataSpanner();
        initareaData();
        initvpmain();
        // A six-span grid shows the six attribute strings side by side, and ItemDecoration adds
        // spacing between them.
        recyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 6));
        recyclerview.addItemDecoration(new ItemDecoration(1, 5, 5));
        billadater = new Trendchatadapter(liststring, this, 0);
        recyclerview.setAdapter(billadater);
    }

    /**
     * Posts the item id to trendChart and shows a loading dialog for the length of the call; onEnd
     * dismisses it. On status 200 it fills the chart, the prices and the grid. A null bean or any
     * other status leaves the views unchanged and shows nothing.
     */
    private void initqushituData() {
        QsHttp.instance().QsHttpPost("apiV4/AssignedObject/trendChart")
                .param("id", trendid)
                .buildAndExecute(new QSHttpCallback<TrendchatBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete(TrendchatBean trendchatBean) {
                        try {
                            if (trendchatBean != null && trendchatBean.status == 200) {
                                TrendchatBean.DataDTO.ZcCjInfoDTO zcCjInfo = trendchatBean.data.zcCjInfo;
                                TrendchatBean.DataDTO.ZcHotInfoDTO zcHotInfo = trendchatBean.data.zcHotInfo;
                                // Seven bars for the horizontal chart: six counts from zcHotInfo,
                                // then a final 0.0f entry.
                                Float[] floats = {
                                        zcHotInfo.yxCount,
                                        zcHotInfo.crmCount,
                                        zcHotInfo.visitCount,
                                        zcHotInfo.applyerNum,
                                        zcHotInfo.reminderNum,
                                        zcHotInfo.lookerNum,
                                        0.0f,
                                };
                                hcvHZhutu.setRatio(floats);

                                tvStartPrice.setText(zcCjInfo.startPrice);
                                tvPinggujia.setText(zcCjInfo.appraisePrice);
                                tvYugujia.setText(zcCjInfo.expectedPrices);
                                // Strips the percent sign and truncates toward zero. For example,
                                // "12.5%" becomes 12.5, which becomes 12, and the circle receives
                                // -12. A null or non-numeric rate throws here and is caught below.
                                // The price texts set above stay filled, but area_code, the
                                // dynamic lists and the grid are not updated.
                                int i = (int) Double.parseDouble(zcCjInfo.discountRate.replace("%", ""));
                                cpvZkDiscountRate.setProgress(-i);
                                tvNumberAboutLast.setText(zcCjInfo.discountRate);
                                area_code = trendchatBean.data.areaCode;
                                auctionDynamic = trendchatBean.data.auctionDynamic;
                                objectDynamic = trendchatBean.data.objectDynamic;

                                // Appends rather than replaces, so the list grows by six with each
                                // successful response. onCreate triggers only one trendChart
                                // request.
                                liststring.add(trendchatBean.data.province);
                                liststring.add(trendchatBean.data.city);
                                liststring.add(trendchatBean.data.district);
                                liststring.add(trendchatBean.data.secondClassName);
                                liststring.add(trendchatBean.data.startPrice);
                                liststring.add(trendchatBean.data.floorArea);
                                billadater.setData(liststring);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast("数据解析失败");
                        }

                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        // Shows the prompt text carried by the HttpException.
                        ToastUtils.showToast(e.getPrompt());
                    }
                });

    }

    /**
     * Posts area_code, second_class and day_select to getZcData without a loading dialog. It runs
     * once from onCreate and again on every spinner selection, so a response always reflects the
     * parameters at the time of the call. Android spinners usually report their initial selection
     * after layout, which can trigger a second request with day 0.
     */
    private void initareaData() {
        QsHttp.instance().QsHttpPost("apiv4/AssignedObject/getZcData")
                .param("area_code", area_code)
                .param("second_class", second_class)
                .param("day", day_select)
                .buildAndExecute(new QSHttpCallback<ZcDatabean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onComplete(ZcDatabean zcDatabean) {
                        try {
                            if (zcDatabean != null && zcDatabean.status == 200) {
                                ZcDatabean.DataDTO.QwInfoDTO qwInfo = zcDatabean.data.qwInfo;
                                // Integer counts are turned into strings with "" + so that
                                // setText(CharSequence) is called and not the int overload, which
                                // would treat the number as a resource id.
                                tvShangpaiNumber.setText("" + qwInfo.isStartNum);
                                tvChengjiaoNumber.setText("" + qwInfo.isDoneNum);
                                tvLiupaiShulian.setText("" + qwInfo.isFailureNum);
                                tvJiageQujian.setText(qwInfo.price);
                                tvChengjiaoMianjiQuyu.setText(qwInfo.area);
                                // Same parsing as the discount rate. For example, "37%" becomes
                                // 37, and cpvCireAll receives -37.
                                int i = (int) Double.parseDouble(qwInfo.saleRate.replace("%", ""));
                                tvNumberAbout.setText(qwInfo.saleRate);
                                cpvCireAll.setProgress(-i);
                                // The second block is filled from lpInfo. Its rate goes to
                                // cpvQwData and tvNumberAboutTwo, and its price text is not shown.
                                ZcDatabean.DataDTO.LpInfoDTO lpInfo = zcDatabean.data.lpInfo;
                                tvShangpaiNumberTwo.setText("" + lpInfo.isStartNum);
                                tvChengjiaoNumberTwo.setText("" + lpInfo.isDoneNum);
                                tvLiupaiShulianTwo.setText("" + lpInfo.isFailureNum);
                                tvChengjiaoMianjiQuyuTwo.setText(lpInfo.area);
                                int j = (int) Double.parseDouble(lpInfo.saleRate.replace("%", ""));
                                tvNumberAboutTwo.setText(lpInfo.saleRate);
                                cpvQwData.setProgress(-j);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast("数据解析失败");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        ToastUtils.showToast(e.getPrompt());
                    }
                });
    }

    /**
     * Builds the two fragments with trendid and wires them into the pager in the same order as
     * mDataList. The offscreen limit equals the fragment count (2), so neither page is destroyed
     * when swiping. This keeps latesttransaction alive for setEdit to call.
     */
    private void initvpmain() {
        fragmentList = new ArrayList<>();
        latestsubject = LatestsubjectmatterFragment.newInstance(trendid);
        latesttransaction = LatesttransactionFragment.newInstance(trendid);
        fragmentList.add(latestsubject);
        fragmentList.add(latesttransaction);
        adapter = new TabMenuPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpMain.setAdapter(adapter);
        vpMain.setOffscreenPageLimit(fragmentList.size());
        // Must run after setAdapter, because ViewPagerHelper.bind attaches the tab strip to this
        // pager.
        initMagicIndicator3();
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

                setEdit(position);

            }
        });

    }

    /**
     * Only page 1, the second tab, gets data pushed to it, and only the first auctionDynamic entry
     * is used. Before a trendChart response arrives, or when the list is empty, nothing happens.
     */
    private void setEdit(int position) {
        if (position == 1) {
            if (auctionDynamic != null && auctionDynamic.size() > 0) {
                TrendchatBean.DataDTO.AuctionDynamicDTO auctionDynamicDTO = auctionDynamic.get(0);
                latesttransaction.setData(auctionDynamicDTO);
            }
        }
    }

    /**
     * Uses a custom row layout for the five titles. Tapping tvContent opens the same dropdown
     * through performClick.
     */
    private void initDataSpanner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_view_spinner, titles);
        spContent.setAdapter(adapter);
        spContent.setOnItemSelectedListener(this);
        tvContent.setOnClickListener(view -> spContent.performClick());
    }


    /**
     * Position indexes values and titles, which both hold five entries. For example, picking
     * position 4 sets type to 8, shows titles[4], sets day_select to 4 and reloads getZcData.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        type = values[position];
        tvContent.setText(titles[position]);
        day_select = position;
        initareaData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The local variable looks up the same view id as the bound field and shadows it. Adjust mode
     * spreads the two titles across the full width of the strip.
     */
    private void initMagicIndicator3() {
        MagicIndicator magicIndicator3 = findViewById(R.id.magic_indicator3);
        magicIndicator3.setBackgroundResource(R.drawable.bg_task_check);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mDataList is fixed at two entries, so the strip always shows two tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ClipPagerTitleView shows the text in the lighter color and paints the part under
                // the indicator in the clip color as the page scrolls.
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#FF94CBFF"));
                clipPagerTitleView.setClipColor(Color.parseColor("#FF1890FF"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final so the click handler can capture it. It selects the
                        // matching pager page, which in turn fires onPageSelected.
                        vpMain.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float height = context.getResources().getDimension(R.dimen.dp_46);
                // dip2px of 0 is 0, so the first call below sets the line height to height - 0 * 2
                // = height, and the Y offset is 0. The second setLineHeight call replaces the
                // first with the same value, which lets the highlight fill the 46dp tab height.
                float dimensionPixelSize = UIUtil.dip2px(context, 0);
                indicator.setLineHeight(height - dimensionPixelSize * 2);
                indicator.setRoundRadius(10);
                indicator.setYOffset(dimensionPixelSize);
                indicator.setLineHeight(height);
                // The color carries its own alpha, so the indicator is drawn as a translucent
                // block behind the tab text.
                indicator.setColors(Color.parseColor("#22189fff"));
                return indicator;
            }
        });
        magicIndicator3.setNavigator(commonNavigator);
        // Links page scroll events to the strip, so the indicator follows swipes as well as tab
        // clicks.
        ViewPagerHelper.bind(magicIndicator3, vpMain);
    }

    /**
     * A single handler for three view ids, with the branch chosen by view.getId(). Each of the
     * three branches currently just breaks.
     */
    @OnClick({R.id.lb_show_sp, R.id.tv_trend_char, R.id.rl_right_cir})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lb_show_sp:
                break;
            case R.id.tv_trend_char:
                break;
            case R.id.rl_right_cir:
                break;
        }
    }

    /**
     * Returns true to tell ToolbarActivity that this screen allows going back.
     */
    @Override
    protected boolean canBack() {
        return true;
    }


    /**
     * Gives the base class the layout resource. Every view id bound above must exist in this
     * layout, or ButterKnife.bind fails for required bindings.
     */
    @Override
    protected int layoutRes() {
        return R.layout.trend_char_activity;
    }


}
