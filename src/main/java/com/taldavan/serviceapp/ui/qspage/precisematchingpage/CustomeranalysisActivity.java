/*
 * Shows a customer analysis screen for the region, use category and floor filter passed in the
 * launching Intent. onCreate copies those extras into fields and into the request map mapdata,
 * then starts two requests. getCustomerAnalysis fills the customer total, a three-slice pie of
 * level rates and a list of rates per use. getCustomerSearch fills a short preview list. Both
 * subscriptions are held in compositeDisposable, and their results are delivered on the main
 * thread, where they append to the strings, useractivity and items lists and update the views.
 */
package com.taldavan.serviceapp.ui.qspage.precisematchingpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.CustomerAnalysisBean;
import com.taldavan.api.type.CustomerSearchBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.adapter.UseractivityAdapter;
import com.taldavan.serviceapp.entity.UseractivityBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.CustomeranalyViewBinder;
import com.taldavan.serviceapp.util.ClickUtil;
import com.taldavan.serviceapp.util.StringUtils;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Implements the callback that initrecycler hands to CustomeranalyViewBinder, so taps on preview
 * rows are reported to onItemClick.
 */
public class CustomeranalysisActivity extends AppCompatActivity implements CustomeranalyViewBinder.OnItemClickListener {

    private MultiTypeAdapter adapter;
    private Items items;
    private String province_code, //省编码
            city_code,           //市编码
            second_class,        //用途
            floor_measure,        //行业
            province_name,       //省名称
            city_name,            //市名称
            second_name;          //用途名称
    /**
     * Index of the pie entry that initChar highlights; it is set from the three level rates before
     * initChar runs.
     */
    private int maxsize = 0;
    /**
     * Holds -1 when the launching Intent has no floor_area extra; that value keeps floor_area out
     * of the request map.
     */
    private int floor_area;//面积
    @BindView(R.id.lv_customer)
    ImageView lvCustomer;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_tag_type)
    TextView tvTagType;
    @BindView(R.id.tv_measure)
    TextView tvMeasure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rvcustomers_more)
    RecyclerView rvcustomersMore;
    @BindView(R.id.tv_more_list)
    TextView tvMoreList;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.piechart)
    PieChart piechart;
    @BindView(R.id.custom_rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_imageview)
    ImageView tvImageview;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    /**
     * Request parameters shared by both requests; initListData adds its paging keys to this same
     * map.
     */
    private HashMap<String, Object> mapdata;
    private ArrayList<Integer> colorsactive = null;
    /**
     * strings receives the three pie entries in level order, so entry n takes colour n from
     * purchasingpower.
     */
    private List<PieEntry> strings, useractive;
    /**
     * The same list instance is handed to useractivityAdapter, so rows appended in the response
     * handler are shown after setDatas.
     */
    private ArrayList<UseractivityBean> useractivity = null;
    private CompositeDisposable compositeDisposable;
    private View date_list;
    private UseractivityAdapter useractivityAdapter;
    /**
     * 0 when every use category is selected, which lists all non-zero rates; 1 when one category
     * is selected, which lists only that category plus the other rate.
     */
    private int level = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_analysis_layout);
        mapdata = new HashMap<>();
        compositeDisposable = new CompositeDisposable();
        ButterKnife.bind(this);
        date_list = findViewById(R.id.date_list);
        strings = new ArrayList<>();
        useractive = new ArrayList<>();
        useractivity = new ArrayList<>();
        Intent intent = getIntent();
        province_code = intent.getStringExtra("province_code");
        city_code = intent.getStringExtra("city_code");
        second_class = intent.getStringExtra("second_class");
        floor_area = intent.getIntExtra("floor_area", -1);
        floor_measure = intent.getStringExtra("floor_measure");
        province_name = intent.getStringExtra("province_name");
        city_name = intent.getStringExtra("city_name");
        second_name = intent.getStringExtra("second_name");
        // city_name and second_name must be present in the Intent, because equals is called on
        // them directly; when the city is "全部", only the province name is shown.
        if (!city_name.equals("全部")) {
            tvProvince.setText(province_name + "/" + city_name);
        } else {
            tvProvince.setText(province_name + "");
        }
        // A "全部" category is shown as "全部分类" and selects level 0; any other category selects level
        // 1.
        if (second_name.equals("全部")) {
            level = 0;
            second_name = "全部分类";
        } else {
            level = 1;
        }
        tvTagType.setText(second_name);
        // The measure label is hidden when floor_measure is null or empty.
        if (TextUtils.isEmpty(floor_measure)) {
            tvMeasure.setVisibility(View.GONE);
        } else {
            tvMeasure.setVisibility(View.VISIBLE);
            tvMeasure.setText(floor_measure);
        }

        // province_code is always put, even when null; city_code and second_class are put only
        // when non-empty, and second_class is also left out when it is "全部".
        mapdata.put("province_code", province_code);
        if (!TextUtils.isEmpty(city_code))
            mapdata.put("city_code", city_code);
        if (!"全部".equals(second_class) && !TextUtils.isEmpty(second_class))
            mapdata.put("second_class", second_class);
        // The server value is one more than the Intent value: floor_area 0 is sent as 1 and 2 as
        // 3, while -1 sends nothing.
        if (floor_area != -1)
            mapdata.put("floor_area", floor_area + 1);
        // initrecycler must run before initListData, because the search result handler writes into
        // items and adapter.
        initrecycler();
        initPiceData();
        // initListData adds pageNum 1 and numPerPage 3 to the same mapdata, so the preview request
        // carries the analysis filters plus a three-row first page.
        initListData();

        ImmersionBar.with(this).fullScreen(false).init();
        // Returns early when ClickUtil.isFastClick reports a repeated tap. Otherwise it opens the
        // full list with the raw Intent filters: floor_area is passed unshifted and may be -1, and
        // city_code or second_class may be null.
        tvMoreList.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) return;
            Intent intent1 = new Intent(CustomeranalysisActivity.this, CustomoerListActivity.class);
            intent1.putExtra("province_code", province_code);
            intent1.putExtra("city_code", city_code);
            intent1.putExtra("second_class", second_class);
            intent1.putExtra("floor_area", floor_area);
            startActivity(intent1);
        });
        findViewById(R.id.lb_go_back).setOnClickListener(view -> finish());
        // Both requests deliver on AndroidSchedulers.mainThread(), so their handlers run only
        // after onCreate returns and will find this adapter already set.
        useractivityAdapter = new UseractivityAdapter(CustomeranalysisActivity.this, useractivity);
        rvList.setAdapter(useractivityAdapter);
        // An empty no-data text keeps the chart blank instead of showing a placeholder message
        // before the analysis arrives.
        piechart.setNoDataText("");
        piechart.invalidate();
    }

    private void initChar(PieChart piecharts, int i) {

        // Builds the pie from the three entries in strings. The later setDrawValues(false)
        // overrides the earlier true, so slices carry no value text, and with entry labels off the
        // legend labels carry the percentages.
        PieDataSet set = new PieDataSet(strings, "");
        set.setSelectionShift(4f);
        set.setColors(purchasingpower());
        PieData pieData = new PieData(set);
        pieData.setDrawValues(true);
        piecharts.setRotationEnabled(false);
        piecharts.setUsePercentValues(false);
        pieData.setDrawValues(false);
        pieData.isHighlightEnabled();
        pieData.setValueFormatter(new PercentFormatter());

        pieData.setHighlightEnabled(true);
        // The legend sits vertically at the right. The second setTextColor call replaces the
        // first, so black_5a626d is the colour that takes effect.
        Legend l = piecharts.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setFormSize(16f);
        l.setXEntrySpace(10f);
        l.setYEntrySpace(10f);
        l.setYOffset(0f);
        l.setXOffset(10f);
        l.setTextSize(13f);
        l.setTextColor(getResources().getColor(R.color.color_FF333333));
        l.setWordWrapEnabled(true);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setTextColor(getResources().getColor(R.color.black_5a626d));

        l.setForm(Legend.LegendForm.SQUARE);
        piecharts.setDrawEntryLabels(false);
        piecharts.setDrawHoleEnabled(true);
        piecharts.setData(pieData);
        piecharts.getDescription().setEnabled(false);
        piecharts.invalidate();
        // Highlights the entry at index maxsize in data set 0, with the selection listener called,
        // so one slice is raised by the 4f selection shift.
        piecharts.highlightValue(maxsize, 0, true);
    }

    //自定义颜色
    public ArrayList<Integer> purchasingpower() {

        // Three colours in the order of the level1, level2 and level3 entries built in
        // initPiceData.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.color_40B5FF));
        colors.add(getResources().getColor(R.color.color_FF7567));
        colors.add(getResources().getColor(R.color.color_FFC745));
        return colors;
    }

    public static float dip2px(Context context, int dipValue) {
        return dipValue;
    }

    /**
     * Divides by screen density: at density 2.0, 100 px gives 50 dp.
     */
    public static float px2dp(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onItemClick(CustomerSearchBean demoBean) {

    }

    @Override
    protected void onDestroy() {
        // Disposing first cancels both pending requests, so no handler touches views after the
        // activity is torn down.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    private void initrecycler() {
        // items starts empty and receives rows only when initListData succeeds; the binder gets
        // this activity as its click listener.
        items = new Items();
        adapter = new MultiTypeAdapter();
        adapter.register(CustomerSearchBean.class, new CustomeranalyViewBinder(this));
        rvcustomersMore.setAdapter(adapter);

    }

    private void initPiceData() {
        // The response handler acts only on a non-null response with status 200; any other status
        // shows res.message as a toast, and stream errors go to ErrorHandlers.displayErrorAction.
        compositeDisposable.add(Retrofits.lpyService().getCustomerAnalysis(mapdata)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(res -> {
                        })
                        .doFinally(() -> {

                        })
                        .subscribe(res -> {
                            if (res != null) {

                                if (res.status == 200) {
                                    if (res != null) {
                                        if (res != null) {
                                            CustomerAnalysisBean customer = res.data;
                                            // The total is shown with the 个 suffix, and each level
                                            // rate also appears as text inside its legend label.
                                            tvUserNumber.setText(customer.total + "个");
                                            Double b_one = Double.valueOf(customer.level1Rate);
                                            Double b_two = Double.valueOf(customer.level2Rate);
                                            Double b_three = Double.valueOf(customer.level3Rate);
                                            List<Double> buy_power_int = new ArrayList<>();
                                            buy_power_int.add(b_one);
                                            buy_power_int.add(b_two);
                                            buy_power_int.add(b_three);
                                            // maxsize is computed from the rates in the same order
                                            // as the entries, so its index lines up with the slice
                                            // to highlight.
                                            maxsize = StringUtils.maxsize(buy_power_int);
                                            // Example: rates 20, 50 and 30 give labels
                                            // 200万以下(20%), 200万-300万(50%) and 300万以上(30%), with
                                            // slice values 20, 50 and 30.
                                            PieEntry pieEntry = new PieEntry(b_one.floatValue(), "200万以下(" + customer.level1Rate + "%)");
                                            strings.add(pieEntry);
                                            PieEntry pieEntry1 = new PieEntry(b_two.floatValue(), "200万-300万(" + customer.level2Rate + "%)");
                                            strings.add(pieEntry1);
                                            PieEntry pieEntry2 = new PieEntry(b_three.floatValue(), "300万以上(" + customer.level3Rate + "%)");
                                            strings.add(pieEntry2);
                                            // When all three rates are zero, the chart is hidden
                                            // and never configured, so initChar and its highlight
                                            // are skipped.
                                            if (b_one == 0.00 && b_two == 0.00 && b_three == 0.00) {
                                                piechart.setVisibility(View.GONE);
                                            } else {
                                                initChar(piechart, 1);
                                            }
                                            // Level 0 lists every positive use rate. Level 1 lists
                                            // only the chosen category's rate, then adds an other
                                            // row when other_rate is above zero.
                                            if (level == 0) {
                                                addProsessBarData(customer);
                                                useractivityAdapter.setDatas(useractivity);
                                            } else {
                                                addProsessBarData2(second_name, customer);
                                                Double b_ot = Double.valueOf(customer.other_rate);
                                                if (b_ot > 0) {
                                                    useractivity.add(new UseractivityBean(b_ot, getResources().getString(R.string.other), customer.other_rate));
                                                }
                                                useractivityAdapter.setDatas(useractivity);
                                            }
                                        }
                                    }
                                } else
                                    ToastUtils.showToast(res.message);
                            }

                        }, ErrorHandlers.displayErrorAction(this))
        );


    }

    /**
     * Appends one row for each of the eight use rates that is above zero, in a fixed order:
     * residence, commercial, industrial, other house, build land, other land, contract land,
     * homestead. For example, residence 40, commercial 0 and industrial 60 give two rows,
     * residence then industrial.
     */
    public void addProsessBarData(CustomerAnalysisBean customer) {
        Double b_residence = Double.valueOf(customer.residenceRate);
        if (b_residence > 0) {
            useractivity.add(new UseractivityBean(b_residence, getResources().getString(R.string.residence_title), customer.residenceRate));
        }
        Double b_commercial = Double.valueOf(customer.commercialRate);
        if (b_commercial > 0) {
            useractivity.add(new UseractivityBean(b_commercial, getResources().getString(R.string.commercial), customer.commercialRate));
        }
        Double b_industrial = Double.valueOf(customer.industrialRate);
        if (b_industrial > 0) {
            useractivity.add(new UseractivityBean(b_industrial, getResources().getString(R.string.industrial), customer.industrialRate));
        }
        Double b_otherhouse = Double.valueOf(customer.otherhouseRate);
        if (b_otherhouse > 0) {
            useractivity.add(new UseractivityBean(b_otherhouse, getResources().getString(R.string.otherhouse), customer.otherhouseRate));
        }
        Double b_buildland = Double.valueOf(customer.buildlandRate);
        if (b_buildland > 0) {
            useractivity.add(new UseractivityBean(b_buildland, getResources().getString(R.string.buildland), customer.buildlandRate));
        }
        Double b_otherland = Double.valueOf(customer.otherlandRate);
        if (b_otherland > 0) {
            useractivity.add(new UseractivityBean(b_otherland, getResources().getString(R.string.otherarea), customer.otherlandRate));
        }
        Double b_contractland = Double.valueOf(customer.contractlandRate);
        if (b_contractland > 0) {
            useractivity.add(new UseractivityBean(b_contractland, getResources().getString(R.string.t_d_c_b), customer.contractlandRate));
        }
        Double b_homestead = Double.valueOf(customer.homesteadRate);
        if (b_homestead > 0) {
            useractivity.add(new UseractivityBean(b_homestead, getResources().getString(R.string.z_j_d_s_y), customer.homesteadRate));
        }
    }

    /**
     * Appends exactly one row, for the rate matching second_name, even when that rate is zero. A
     * name matching no case adds nothing, so only the other row can follow.
     */
    public void addProsessBarData2(String second_name, CustomerAnalysisBean customer) {
        switch (second_name) {
            case "住宅用房":
                Double b_residence = Double.valueOf(customer.residenceRate);
                useractivity.add(new UseractivityBean(b_residence, getResources().getString(R.string.residence_title), customer.residenceRate));
                break;
            case "商业用房":
                Double b_commercial = Double.valueOf(customer.commercialRate);
                useractivity.add(new UseractivityBean(b_commercial, getResources().getString(R.string.commercial), customer.commercialRate));
                break;
            case "工业用房":
                Double b_industrial = Double.valueOf(customer.industrialRate);
                useractivity.add(new UseractivityBean(b_industrial, getResources().getString(R.string.industrial), customer.industrialRate));
                break;
            case "其他用房":
                Double b_otherhouse = Double.valueOf(customer.otherhouseRate);
                useractivity.add(new UseractivityBean(b_otherhouse, getResources().getString(R.string.otherhouse), customer.otherhouseRate));
                break;
            case "建设用地":
                Double b_buildland = Double.valueOf(customer.buildlandRate);
                useractivity.add(new UseractivityBean(b_buildland, getResources().getString(R.string.buildland), customer.buildlandRate));
                break;
            case "其他用地":
                Double b_otherland = Double.valueOf(customer.otherlandRate);
                useractivity.add(new UseractivityBean(b_otherland, getResources().getString(R.string.otherarea), customer.otherlandRate));
                break;
            case "土地承包经营权":
                Double b_contractland = Double.valueOf(customer.contractlandRate);
                useractivity.add(new UseractivityBean(b_contractland, getResources().getString(R.string.t_d_c_b), customer.contractlandRate));
                break;
            case "宅基地使用权":
                Double b_homestead = Double.valueOf(customer.homesteadRate);
                useractivity.add(new UseractivityBean(b_homestead, getResources().getString(R.string.z_j_d_s_y), customer.homesteadRate));
                break;
        }

    }

    private void initListData() {

        // These paging keys stay in mapdata for the life of the activity.
        mapdata.put("pageNum", 1);
        mapdata.put("numPerPage", 3);
        compositeDisposable.add(Retrofits.lpyService().getCustomerSearch(mapdata)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(res -> {
                        })
                        .doFinally(() -> {

                        })
                        .subscribe(result -> {
                            // Status 200 with rows shows the more link and hides date_list. Status
                            // 200 with a null or empty list hides the link and shows date_list.
                            // Any other status only shows date_list.
                            if (result.status == 200) {
                                List<CustomerSearchBean> customerSearchBeans = result.data;
                                if (customerSearchBeans != null && customerSearchBeans.size() > 0) {
                                    tvMoreList.setVisibility(View.VISIBLE);
                                    // Rows are appended to items rather than replacing them, and
                                    // the whole adapter is refreshed.
                                    items.addAll(customerSearchBeans);
                                    adapter.setItems(items);
                                    adapter.notifyDataSetChanged();
                                    date_list.setVisibility(View.GONE);
                                } else {
                                    tvMoreList.setVisibility(View.GONE);
                                    date_list.setVisibility(View.VISIBLE);
                                }
                            } else {
                                date_list.setVisibility(View.VISIBLE);
                            }
                        }, ErrorHandlers.displayErrorAction(this))
        );
    }
}
