/*
 * Builds the search form for customer queries within one province passed in by the intent. The
 * form has a city picker, a tag-type picker and a single-choice floor-area list. The city list
 * starts with a "全部" row and is then filled from the area-list service. The tag list comes from
 * the bundled tagtype.json asset. Picker callbacks and the area list write into shared fields
 * (city_code, second_class, floor_area), and the search button copies those into mapdata before
 * calling the customer-analysis service. A result with a positive total opens
 * CustomeranalysisActivity with the chosen codes and labels; otherwise a dialog is shown.
 */
package com.taldavan.serviceapp.ui.qspage.precisematchingpage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding.view.RxView;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.adapter.MearsureAdapter;
import com.taldavan.serviceapp.clickinterface.ICityTypeInterface;
import com.taldavan.serviceapp.clickinterface.ITagTypeInterface;
import com.taldavan.serviceapp.entity.CityTypeBean;
import com.taldavan.serviceapp.entity.GetObjectBean;
import com.taldavan.serviceapp.entity.TagTypeBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.ClickUtil;
import com.taldavan.serviceapp.util.CustomerInfoDialog;
import com.taldavan.serviceapp.util.GetJsonDataUtil;
import com.taldavan.serviceapp.util.OnClickUtil;
import com.taldavan.serviceapp.util.OptionPickerUtils;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @description: 客户查询
 */
public class CustomerinqueryActivity extends ToolbarActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.one_title)
    TextView oneTitle;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.lb_area_select)
    RelativeLayout lbAreaSelect;
    @BindView(R.id.tag_type)
    TextView tagType;
    @BindView(R.id.tv_tag_name)
    TextView tvTagName;
    @BindView(R.id.lb_tag_type)
    RelativeLayout lbTagType;
    @BindView(R.id.one_measure)
    TextView oneMeasure;
    @BindView(R.id.rl_measure)
    RelativeLayout rlMeasure;
    @BindView(R.id.rv_mianji)
    RecyclerView rvMianji;
    @BindView(R.id.tv_yijianchuaxun)
    TextView tvYijianchuaxun;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    /**
     * Released in onDestroy to clear the views bound by ButterKnife.
     */
    private Unbinder unbind;

    //省份id
    private String provider_id;
    private String provider_code;
    private String provider_name;
    //获取城市信息
    private List<CityTypeBean> cityselectbean;
    /**
     * Holds both network requests so onDestroy can dispose them together.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Request parameters reused across every search, so a filter the user clears must be removed
     * here or the previous search's value would be sent again.
     */
    private HashMap<String, Object> mapdata;
    //标签类型数据
    private GetObjectBean getObjectBean;
    //定义房屋面积 list_measure
    private ArrayList<String> list_measure = null;
    private int select_tag_key = -1;
    /**
     * Position of the last tapped floor-area item, -1 before any tap; used to deselect the
     * previous choice.
     */
    private int select_old_key = -1;
    /**
     * Zero-based index into list_measure, or -1 when no area is chosen; the request sends it plus
     * one.
     */
    private int floor_area = -1;

    /**
     * Empty means no city filter; set by the city picker callback.
     */
    String city_code = "";
    /**
     * Empty means no tag filter; set by the tag picker callback.
     */
    String second_class = "";
    private String floor_measure = "";
    /**
     * Last picked index in the tag picker, passed back in so the picker reopens at that row.
     */
    int more_tag_type = 0;
    /**
     * Same role as more_tag_type, for the city picker.
     */
    int city_select_type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppbarTran(true);
        setToolbarTitle(getResources().getString(R.string.customer_query));


        // Binding has to happen before setClick and tvProvince are used below, since those fields
        // are null until then.
        unbind = ButterKnife.bind(this);
        mapdata = new HashMap<>();
        list_measure = new ArrayList<>();
        cityselectbean = new ArrayList<>();
        compositeDisposable = new CompositeDisposable();
        provider_id = getIntent().getStringExtra("provider_id");
        provider_code = getIntent().getStringExtra("provider_code");
        provider_name = getIntent().getStringExtra("provider_name");
        // Added before getCitydata runs, so the picker has this row even when the area request
        // fails or has not yet returned.
        cityselectbean.add(new CityTypeBean("全部", provider_code));

        // The asset is parsed once here; createArraysTag rebuilds the picker rows from
        // getObjectBean each time the tag picker opens.
        String json = new GetJsonDataUtil().getJson(this, "tagtype.json");
        getObjectBean = new Gson().fromJson(json, GetObjectBean.class);
        setClick(lbTagType, 2);
        setClick(lbAreaSelect, 1);
        tvProvince.setText(provider_name);
        // Asynchronous, so cities appear in the picker only after the response arrives.
        getCitydata();
        tvYijianchuaxun.setOnClickListener(v -> {
            try {

                // Drops a repeated tap so that two analysis requests are not sent back to back.
                if (ClickUtil.isFastClick()) {
                    return;
                }

                // The province code always goes in; each other filter is added or removed
                // according to the current picks.
                mapdata.put("province_code", provider_code);
                if (!TextUtils.isEmpty(city_code)) {
                    mapdata.put("city_code", city_code);
                }else {
                    if (!TextUtils.isEmpty((String) mapdata.get("city_code"))) {
                        mapdata.remove("city_code");
                    }
                }

                // A second_class of "全部" is sent as an empty string, while an empty second_class
                // removes the key.
                if (!"全部".equals(second_class)) {
                    if (!TextUtils.isEmpty(second_class)) {
                        mapdata.put("second_class", second_class);
                    } else {
                        mapdata.remove("second_class");
                    }
                }else {
                    mapdata.put("second_class","");
                }

                if (floor_area != -1) {
                    // Positions 0..5 map to 1..6, so picking "90m²-120m²" (index 2) sends
                    // floor_area 3.
                    mapdata.put("floor_area", floor_area + 1);
                }else {
                    if (mapdata.get("floor_area") != null) {
                        mapdata.remove("floor_area");
                    }
                }

                getCustomerAnalysis();

            } catch (Exception ex) {
                ex.printStackTrace();
            }


        });

        ImmersionBar.with(this).fullScreen(true).init();

        //初始化面积列表
        list_measure.add("70m²以下");
        list_measure.add("70m²-90m²");
        list_measure.add("90m²-120m²");
        list_measure.add("120m²-180m²");
        list_measure.add("180m²-300m²");
        list_measure.add("300m²以上");
        // select_tag_key is still -1 here, so the list starts with no area selected.
        MearsureAdapter mearsureAdapter = new MearsureAdapter(this, list_measure, select_tag_key);
        rvMianji.setAdapter(mearsureAdapter);
        // Toggles a single selection in the adapter's shared keyisSelected map. Example: with
        // index 2 selected, tapping 4 marks 4 and clears 2. Tapping 4 again clears it and resets
        // floor_area to -1. A third tap on 4 marks it, clears old key 4, then marks 4 again
        // because it equals select_old_key.
        mearsureAdapter.setSubjectclick((position, key) -> {
            if (MearsureAdapter.keyisSelected.get(position)) {

                floor_area = -1;
                MearsureAdapter.keyisSelected.put(position, false);
                floor_measure = "";

            } else {
                floor_area = position;
                floor_measure = list_measure.get(position);
                MearsureAdapter.keyisSelected.put(position, true);

                if (select_old_key != -1) {

                    MearsureAdapter.keyisSelected.put(select_old_key, false);
                }
                if (position == select_old_key) {
                    MearsureAdapter.keyisSelected.put(select_old_key, true);
                }
            }

            // Recorded on every tap, including a deselecting one, so the next tap is compared
            // against it.
            select_old_key = position;
            mearsureAdapter.setData(position);

        });

    }

    /**
     * Type 1 opens the city picker and type 2 the tag picker; RxView clicks are throttled to the
     * first one per second before setnowpage runs.
     */
    private void setClick(View v, int type) {
        RxView.clicks(v)
                .throttleFirst(1, TimeUnit.SECONDS)//防点击
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setnowpage(type);
                    }
                });

    }
    /**
     * Opens the picker after a 10 ms post and a further OnClickUtil.isTooFast check; the chosen
     * row's index, label and code are stored in the fields the search button reads.
     */
    private void setnowpage(int type) {
        new Handler().postDelayed(() -> {
            if (OnClickUtil.isTooFast())
                return;
            if (type == 1) {
                if (cityselectbean == null || cityselectbean.size() == 0) {
                    ToastUtils.showToast(getResources().getString(R.string.not_data));
                    return;
                }
                // city_select_type preselects the row chosen last time.
                OptionPickerUtils.getInstance().OptionPickerTagType(this, city_select_type, cityselectbean, getString(R.string.please_set_address));
                // Registered on the shared OptionPickerUtils instance after opening; the callback
                // updates tvSelectCity and city_code.
                OptionPickerUtils.getInstance().setItagtype(new ICityTypeInterface() {
                    @Override
                    public void tagtypeinterface(int type, String tag_name, String code) {
                        city_select_type = type;
                        tvSelectCity.setText(tag_name);
                        // Picking "全部" clears city_code so the next search drops the city filter.
                        if ("全部".equals(tag_name)) {
                            city_code = "";
                        } else {
                            city_code = code;
                        }
                    }
                });
            } else if (type == 2) {
                ArrayList<TagTypeBean> optionstagBeans = createArraysTag();
                if (optionstagBeans == null || optionstagBeans.size() == 0) {
                    ToastUtils.showToast(getResources().getString(R.string.not_data));
                    return;
                }
                OptionPickerUtils.getInstance().OptionPickerTagType(this, more_tag_type,
                        optionstagBeans, getString(R.string.please_set_tag_type));
                OptionPickerUtils.getInstance().setItagtype(new ITagTypeInterface() {
                    @Override
                    public void tagtypeinterface(int type, String tag_name, String code) {
                        more_tag_type = type;
                        tvTagName.setText(tag_name);
                        // Same rule as the city picker: "全部" clears second_class.
                        if ("全部".equals(tag_name)) {
                            second_class = "";
                        } else {
                            second_class = code;
                        }

                    }

                });
            }
        }, 10);
    }

    //初始化标签数据
    private ArrayList<TagTypeBean> createArraysTag() {
        // Index 0 is an entry built from R.string.all for both label and code, and the asset's
        // entries follow in order, so picker index i above 0 is data entry i-1.
        ArrayList<TagTypeBean> arrtagBeans = new ArrayList<>();
        arrtagBeans.add(new TagTypeBean(getResources().getString(R.string.all), getResources().getString(R.string.all)));
        for (int i = 0; i < getObjectBean.getData().size(); i++) {
            arrtagBeans.add(new TagTypeBean(getObjectBean.getData().get(i).getName(), getObjectBean.getData().get(i).getType()));
        }
        return arrtagBeans;
    }

    //获取城市列表信息
    public void getCitydata() {
        // The response passes through HttpResultFunc and is read on the main thread as a list of
        // value/code pairs appended to cityselectbean; errors go to ErrorHandlers.
        compositeDisposable.add(Retrofits.lpyService().GetloadareaListBean(provider_id)
                .map(new HttpResultFunc<>())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(r -> {

                })
                .doFinally(() -> {

                })
                .subscribe(response -> {

                    // A null response leaves only the "全部" row.
                    if (response != null) {
                        int cont = response.size();
                        for (int i = 0; i < cont; i++) {
                            cityselectbean.add(new CityTypeBean(response.get(i).value, response.get(i).code));
                        }
                    }

                }, ErrorHandlers.displayErrorAction(this))
        );
    }

    //获取客户分析数据
    public void getCustomerAnalysis() {
        // The loading dialog is closed in doFinally, on success or error alike.
        showLoadingDialog();
        // Sends the whole mapdata as assembled by the search button.
        compositeDisposable.add(Retrofits.lpyService().getCustomerAnalysis(mapdata)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(r -> {
                })
                .doFinally(() -> {
                    dismissLoadingDialog();
                })
                .subscribe(response -> {
                    if (response.status == 200) {
                        if (response != null && response.data != null) {
                            // Only a positive total opens the analysis page; a zero total or
                            // missing data shows the dialog instead.
                            if (response.data.total > 0) {
                                // Labels are read from the views so the next page can show names
                                // alongside the codes.
                                String city_name = tvSelectCity.getText().toString();
                                String second_name = tvTagName.getText().toString();
                                Intent intent = new Intent(CustomerinqueryActivity.this, CustomeranalysisActivity.class);
                                intent.putExtra("province_code", provider_code);
                                intent.putExtra("province_name", provider_name);
                                intent.putExtra("city_code", city_code);
                                intent.putExtra("city_name", city_name);
                                intent.putExtra("second_class", second_class);
                                intent.putExtra("second_name", second_name);
                                // Sent as the raw zero-based index or -1, unlike the request,
                                // which adds one.
                                intent.putExtra("floor_area", floor_area);
                                intent.putExtra("floor_measure", floor_measure);
                                startActivity(intent);
                            } else {
                                isshowDialog();
                            }
                        } else {
                            isshowDialog();
                        }

                    } else {
                        // A non-200 status shows the server's message instead.
                        ToastUtils.showToast(response.message);
                    }
                }, ErrorHandlers.displayErrorAction(this))
        );
    }


    /**
     * Builds a CustomerInfoDialog whose negative button dismisses it.
     */
    public void isshowDialog() {
        CustomerInfoDialog alertDialog1 = new CustomerInfoDialog(this).builder();
        alertDialog1.setMsg("")
                .setPositiveButton("1111", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setNegativeButton("222", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog1.dismiss();
                    }
                });
        // Skipped while the activity is finishing, because showing a dialog on a finishing
        // activity's window can fail.
        if (!isFinishing()) {
            alertDialog1.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing first stops pending callbacks from touching views that are unbound just below.
        if (compositeDisposable != null)
            compositeDisposable.dispose();

        if (unbind != null)
            unbind.unbind();
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.customer_inquery_activity;
    }
}
