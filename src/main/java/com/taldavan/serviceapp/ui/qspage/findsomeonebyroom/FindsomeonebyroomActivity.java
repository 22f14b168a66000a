/*
 * Shows a paged list of customer entries for the id passed in the launching intent, and lets the
 * user narrow it with four filter bars: region, tag type, tag source, and area/price. Each filter
 * dialog's callback writes its choices into the request map hashmapsout, sets page back to 1, sets
 * isfirsh, and calls initData, which fetches one page and either replaces or extends the adapter's
 * items. Pull-to-refresh and load-more use the same page, isfirsh and isEnd fields.
 * getCityorchildren loads the region tree from the server and flattens it into the "name-code"
 * string lists and maps that the region dialog reads. In onCreate, ButterKnife binding, the
 * recycler setup and the tag file parse must all happen before the views, adapter and tag list are
 * used.
 */
package com.taldavan.serviceapp.ui.qspage.findsomeonebyroom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.taldavan.api.config.PrecisematAreabean;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.CustomerListBean;
import com.taldavan.form.Option;
import com.taldavan.form.Province;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.clickinterface.IareaselectTypeinterface;
import com.taldavan.serviceapp.clickinterface.ISingleCounrtTypeinterface;
import com.taldavan.serviceapp.clickinterface.ISingleTagTypeinterface;
import com.taldavan.serviceapp.entity.DefaultBean;
import com.taldavan.serviceapp.entity.GetObjectBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.FindsoombyroomViewBinder;
import com.taldavan.serviceapp.util.GetJsonDataUtil;
import com.taldavan.serviceapp.util.OnClickUtil;
import com.taldavan.serviceapp.weight.FindsomeoneActivityDialog;
import com.taldavan.serviceapp.weight.QuyuCitySelectType;
import com.taldavan.serviceapp.weight.SingeSelectCourtType;
import com.taldavan.serviceapp.weight.SingeSelectTagType;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as the delegate for both refresh gestures and as the row click listener of the list binder.
 */
public class FindsomeonebyroomActivity extends ToolbarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, FindsoombyroomViewBinder.OnItemClickListener {
    @BindView(R.id.title)
    TextView title;
    private Unbinder bind;
    @BindView(R.id.layout_text1)
    LinearLayout layoutText1;
    @BindView(R.id.layout_text2)
    LinearLayout layoutText2;
    @BindView(R.id.layout_text3)
    LinearLayout layoutText3;
    @BindView(R.id.layout_text4)
    LinearLayout layoutText4;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.imageview2)
    ImageView imageview2;
    @BindView(R.id.imageview3)
    ImageView imageview3;
    @BindView(R.id.imageview4)
    ImageView imageview4;
    @BindView(R.id.message_text1)
    TextView messageText1;
    @BindView(R.id.message_text2)
    TextView messageText2;
    @BindView(R.id.message_text3)
    TextView messageText3;
    @BindView(R.id.message_text4)
    TextView messageText4;
    @BindView(R.id.rootview)
    LinearLayout rootview;
    private HashMap<String, Object> selecthashmap = new HashMap<>();
    private Boolean has_more;
    /**
     * When true, the next successful response replaces the list instead of being appended to it.
     * Filters and pull-to-refresh set it to true; only load-more sets it to false.
     */
    boolean isfirsh = true;
    /**
     * One-based page number, copied into pageNum on every request; initData moves it back by one
     * when a later page fails.
     */
    int page = 1;
    /**
     * Page size sent as numPerPage; it is put into the request map once, in onCreate.
     */
    private int size = 10;
    @BindView(R.id.tv_tag_name)
    TextView tvTagName;
    @BindView(R.id.tv_courd_name)
    TextView tvCourdName;
    @BindView(R.id.tv_start_price_set)
    TextView tvStartPriceSet;
    @BindView(R.id.tv_lunci)
    TextView tvLunci;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.rl_ont_order)
    RelativeLayout rlOntOrder;
    @BindView(R.id.fragment_share_recyclerView)
    RecyclerView fragmentShareRecyclerView;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    @BindView(R.id.tv_imageview)
    ImageView tvImageview;
    private final List<DefaultBean> defaultList = new ArrayList<>();

    /**
     * True while the last response held at least one entry; load-more only requests the next page
     * while it is true.
     */
    private boolean isEnd = false;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Id from the intent, sent as "id" with every list request.
     */
    private String findsome;
    private MultiTypeAdapter adapter;
    private Items items;
    private String tag_name;
    private String courd_name;
    private String start_price;
    private String bid_times;

    /**
     * Query parameters for getCustomerList. The filter callbacks add and remove keys here, and
     * initData overwrites pageNum before each call.
     */
    Map<String, Object> hashmapsout = new HashMap<String, Object>();
    /**
     * Handed to the dialogs in cases 2 to 4, and receives every entry those dialogs return, so
     * their selections are kept between openings.
     */
    Map<String, Object> hashmapsout_select = new HashMap<String, Object>();
    //选择标签类型弹窗
    private ArrayList<String> arrays_singleselect_tag;

    //省市区数组
    private ArrayList<String> province_one;
    /**
     * Maps a province key to its cities' "name-code" strings. For the four municipality names it
     * maps to a one-element list holding the province key itself.
     */
    private HashMap<String, List<String>> map_area;
    /**
     * Maps a city key, or a municipality's province key, to its districts' "name-code" strings.
     */
    private HashMap<String, List<String>> map_province; //代表区
    /**
     * Last province and city indices returned by the region dialog, passed back to it the next
     * time it opens.
     */
    int selectprovider = 0;
    int selectcity = 0;
    private int selectarea = 0;
    /**
     * Parsed from the tagtype2.json asset in onCreate; createArrays reads its data, so it must be
     * set first.
     */
    private GetObjectBean getObjectBean;
    private Disposable disposable;
    /**
     * Empty-state view, shown only when page 1 comes back empty; it is looked up directly, not
     * through ButterKnife.
     */
    private View date_list;


    @Override
    protected int layoutRes() {
        return R.layout.find_some_oneby_room_activity;
    }


    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initrecycler and initUi, which touch the bound views.
        bind = ButterKnife.bind(this);
        date_list = findViewById(R.id.date_list);
        setToolbarTitle(R.string.find_soom_one_by_room);

        // A missing extra leaves its field null; findsome is still put into the map as "id".
        Intent intent = getIntent();
        if (intent != null) {
            findsome = intent.getStringExtra("findsome");
            tag_name = intent.getStringExtra("tag_name");
            courd_name = intent.getStringExtra("courd_name");
            start_price = intent.getStringExtra("start_price");
            bid_times = intent.getStringExtra("bid_times");
        }
        String json = new GetJsonDataUtil().getJson(this, "tagtype2.json");
        // Sets up the base query. pageNum is rewritten by initData, but numPerPage and id stay as
        // set here.
        hashmapsout.put("pageNum", page);
        hashmapsout.put("numPerPage", size);
        hashmapsout.put("id", findsome);
        getObjectBean = new Gson().fromJson(json, GetObjectBean.class);
        // Pairs each tag-source label with a numeric code, using the same labels as the tag-source
        // dialog list in setnowpage.
        defaultList.add(new DefaultBean("全部", 1, true));
        defaultList.add(new DefaultBean("预约看样", 1, true));
        defaultList.add(new DefaultBean("电话咨询", 2, true));
        defaultList.add(new DefaultBean("客服回填", 5, true));
        defaultList.add(new DefaultBean("壬主系统", 6, true));
        defaultList.add(new DefaultBean("壬影系统", 7, true));
        // Creates items and the adapter before the asynchronous list request can deliver a
        // response.
        initrecycler();
        initData();
        //标签类型弹窗
        arrays_singleselect_tag = createArrays();
        initUi();
        // Runs alongside the first list request and fills province_one, map_area and map_province
        // when its response arrives.
        getCityorchildren();


        // throttleFirst passes the first click and drops any others within one second. Each bar
        // then forwards its index, 1 to 4, to setnowpage.
        RxView.clicks(layoutText1)   // 建议1s防抖动节流
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setnowpage(1);
                    }
                });
        RxView.clicks(layoutText2)   // 建议1s防抖动节流
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setnowpage(2);
                    }
                });

        RxView.clicks(layoutText3)   // 建议1s防抖动节流
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setnowpage(3);
                    }
                });


        RxView.clicks(layoutText4)   // 建议1s防抖动节流
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setnowpage(4);
                    }
                });


    }

    /**
     * Fetches the region tree, builds Province objects with city and area levels, then flattens
     * them into the string collections that the region dialog reads. The fields are replaced with
     * new collections on every response.
     */
    private void getCityorchildren() {
        disposable = Retrofits.lpyService()
                .Getarea()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(result -> {
                    Object data = result.data;
                    Gson gson = new Gson();

                    // result.data is untyped, so it is serialised back to JSON and read again
                    // through a TypeToken to get a typed list.
                    String json = gson.toJson(data);

                    List<PrecisematAreabean> treeListResponses = new ArrayList<>();
                    treeListResponses = gson.fromJson(json,
                            new TypeToken<List<PrecisematAreabean>>() {
                            }.getType()
                    );

                    ArrayList<ArrayList<String>> city_one = new ArrayList<>();
                    ArrayList<ArrayList<ArrayList<String>>> area_one = new ArrayList<>();
                    new GetJsonDataUtil().getJson(getApplicationContext(), "area.json");
                    ArrayList<Province> options1Items = new ArrayList<>();
                    ArrayList<Option> optlist = new ArrayList<>();

                    province_one = new ArrayList<>();

                    map_area = new HashMap<String, List<String>>();
                    map_province = new HashMap<String, List<String>>();


                    try {
                        for (int i = 0; i < treeListResponses.size(); i++) {
                            Province province = new Province();
                            province.name = treeListResponses.get(i).title; //省名字
                            province.code = treeListResponses.get(i).value; //省code
                            List<Province.CityBean> cityBeanList = new ArrayList<>();
                            // childrentwo holds the second level under a province, and
                            // childrenthree holds the third level under each of those.
                            int score = treeListResponses.get(i).childrentwo.size(); //市数量
                            for (int j = 0; j < score; j++) {

                                int three_score = treeListResponses.get(i).childrentwo.get(j).childrenthree.size(); //区域数量
                                // For a province whose name contains one of the four municipality
                                // names, the middle level is skipped: the third-level entries of
                                // each second-level item become the province's city list, and they
                                // carry no area list.
                                if (province.name.contains("北京") || province.name.contains("天津") || province.name.contains("上海") || province.name.contains("重庆")) {
                                    //去掉并列市  直接对应到市区
                                    List<Province.CityBean> city_bean = new ArrayList<>();
                                    for (int k = 0; k < three_score; k++) {
                                        Province.CityBean cityBean = new Province.CityBean();
                                        cityBean.code = treeListResponses.get(i).childrentwo.get(j).childrenthree.get(k).value;
                                        cityBean.name = treeListResponses.get(i).childrentwo.get(j).childrenthree.get(k).title;
                                        city_bean.add(cityBean);
                                    }
                                    province.city = city_bean;
                                } else {
                                    Province.CityBean cityBean = new Province.CityBean();
                                    cityBean.name = treeListResponses.get(i).childrentwo.get(j).title; //市区名字
                                    cityBean.code = treeListResponses.get(i).childrentwo.get(j).value; //市区编码
                                    List<Province.AreaBean> areabean_list = new ArrayList<>();
                                    for (int m = 0; m < three_score; m++) {
                                        Province.AreaBean area_bean = new Province.AreaBean();
                                        area_bean.code = treeListResponses.get(i).childrentwo.get(j).childrenthree.get(m).value;
                                        area_bean.name = (treeListResponses.get(i).childrentwo.get(j).childrenthree.get(m).title);
                                        areabean_list.add(area_bean);
                                    }
                                    cityBean.area = areabean_list;
                                    cityBeanList.add(cityBean);
                                    // The same cityBeanList is assigned on every pass, so after
                                    // the loop the province holds every city added.
                                    province.city = cityBeanList;
                                }
                            }

                            options1Items.add(province);
                            optlist.add(new Option(province.name, province.code));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Example: for province "P-1" with city "C-11" and district "D-111",
                    // province_one gets "P-1", map_area gets "P-1" -> ["C-11"], and map_province
                    // gets "C-11" -> ["D-111"]. For a municipality "M-2" with district "D-21",
                    // map_area gets "M-2" -> ["M-2"] and map_province gets "M-2" -> ["D-21"].
                    for (int i = 0; i < options1Items.size(); i++) {

                        province_one.add(options1Items.get(i).name + "-" + options1Items.get(i).code);
                        ArrayList<Option> Province_List = new ArrayList<>();
                        ArrayList<ArrayList<String>> CityList = new ArrayList<>();
                        ArrayList<String> city_list = new ArrayList<>(); //所有市
                        List<String> area_list = new ArrayList<>(); //所有区
                        for (int j = 0; j < options1Items.get(i).city.size(); j++) {
                            //所有城市
                            if (options1Items.get(i).name.contains("北京") || options1Items.get(i).name.contains("天津") || options1Items.get(i).name.contains("上海") || options1Items.get(i).name.contains("重庆")) {
                                String city_name = options1Items.get(i).city.get(j).name;
                                String city_code = options1Items.get(i).city.get(j).code;
                                // For municipalities, the city entries built above are really
                                // districts, so they go straight into the district list.
                                area_list.add(options1Items.get(i).city.get(j).name + "-" + options1Items.get(i).city.get(j).code);
                            } else {
                                String city_name = options1Items.get(i).city.get(j).name;
                                String city_code = options1Items.get(i).city.get(j).code;
                                Province_List.add(new Option(city_name, city_code));
                                city_list.add(city_name + "-" + city_code);
                                List<String> arraylist = new ArrayList<>();
                                arraylist = new ArrayList<>();
                                for (int k = 0; k < options1Items.get(i).city.get(j).area.size(); k++) {//该城市对应地区所有数据
                                    arraylist.add(options1Items.get(i).city.get(j).area.get(k).name + "-" + options1Items.get(i).city.get(j).area.get(k).code);

                                }
                                map_province.put(city_name + "-" + city_code, arraylist);
                            }

                        }
                        if (options1Items.get(i).name.contains("北京") || options1Items.get(i).name.contains("天津") || options1Items.get(i).name.contains("上海") || options1Items.get(i).name.contains("重庆")) {
                            ArrayList<String> single_list = new ArrayList<String>();
                            single_list.add(province_one.get(i));
                            map_province.put(province_one.get(i), area_list);
                            map_area.put(province_one.get(i), single_list);
                        } else {
                            // 对应省市及区
                            map_area.put(province_one.get(i), city_list);
                        }
                    }


                }, ErrorHandlers.displayErrorAction(this));

    }

    public void setnowpage(int ids) {

        // Posts the work 10 ms later to the Handler of the calling thread, then drops it if
        // OnClickUtil reports the click came too fast. Each case opens a singleton dialog and
        // registers the callback that applies its result.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (OnClickUtil.isTooFast()) {
                    return;
                }
                switch (ids) {
                    case 1:
                        // The last province and city indices are passed in along with the
                        // flattened region data.
                        QuyuCitySelectType.getInstance().initBottomSheetDialog3(FindsomeonebyroomActivity.this, hashmapsout_select, rootview,
                                province_one, map_area, map_province, selectprovider, selectcity, selectarea, "请选择区域");
                        QuyuCitySelectType.getInstance().setMorepopupfour(new IareaselectTypeinterface() {
                            @Override
                            public void TagTypePopup(Map<String, Object> maps, int selectprovider, int selectcity, int selectarea, String countycodes, String countynames) {
                                // Unlike the other cases, the region result is merged into the
                                // request map itself. province_code and city_code are then cast to
                                // String, so any other type there throws ClassCastException.
                                for (Map.Entry<String, Object> entry : maps.entrySet()) {
                                    hashmapsout.put(entry.getKey(), entry.getValue());
                                }
                                FindsomeonebyroomActivity.this.selectprovider = selectprovider;
                                FindsomeonebyroomActivity.this.selectcity = selectcity;
                                String provincecode = (String) maps.get("province_code");//省code
                                String citycode = (String) maps.get("city_code");//市code
                                hashmapsout.put("province_code", provincecode);//省code
                                hashmapsout.put("city_code", citycode);//市code

                                messageText1.setText(countynames);
                                page = 1;
                                isfirsh = true;
                                initData();
                            }

                            // This overload is left empty, so a selection delivered through it
                            // does not change the query.
                            @Override
                            public void TagTypePopup(Map<String, Object> maps, int provinceid, int cityid, int areaid) {

                            }
                        });
                        break;
                    case 2:
                        SingeSelectTagType.getInstance().initBottomSheetDialog3(FindsomeonebyroomActivity.this, arrays_singleselect_tag, hashmapsout_select, rootview);
                        SingeSelectTagType.getInstance().setMorepopupfour(new ISingleTagTypeinterface() {
                            @Override
                            public void TagTypePopup(Map<String, Object> maps, String name, String valuename) {
                                for (Map.Entry<String, Object> entry : maps.entrySet()) {
                                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                                }
                                // Choosing the R.string.all value removes second_class so the
                                // filter is not sent. A null value stores null under second_class.
                                if (valuename!=null){
                                    if (valuename.equals(getResources().getString(R.string.all))) {
                                        hashmapsout.remove("second_class");
                                    } else {
                                        hashmapsout.put("second_class", valuename);
                                    }
                                }else {
                                    hashmapsout.put("second_class", valuename);
                                }

                                // name must be non-null here. The "all" choice puts back the bar's
                                // default label.
                                if (name.equals(getResources().getString(R.string.all))) {
                                    messageText2.setText(getResources().getString(R.string.object_type));
                                } else {
                                    messageText2.setText(name);
                                }
                                page = 1;
                                isfirsh = true;
                                initData();
                            }
                        });
                        break;
                    case 3:
                        // Each entry joins a label and its code with "-", the same format as the
                        // region strings.
                        ArrayList<String> list = new ArrayList<>();
                        list.add("全部" + "-" + "0");
                        list.add("预约看样" + "-" + "1");
                        list.add("电话咨询" + "-" + "2");
                        list.add("客服回填" + "-" + "5");
                        list.add("壬主系统" + "-" + "6");
                        list.add("壬影系统" + "-" + "7");
                        SingeSelectCourtType.getInstance().initBottomSheetDialog3(FindsomeonebyroomActivity.this, list, hashmapsout_select, null, 0, "请选择标签来源");

                        SingeSelectCourtType.getInstance().setCounrttype(new ISingleCounrtTypeinterface() {
                            @Override
                            public void counrtTypePopup(Map<String, Object> maps, String countynames, String countycodes) {
                                for (Map.Entry<String, Object> entry : maps.entrySet()) {
                                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                                }
                                // visit_type is set first, and then removed if "all" was chosen,
                                // so "all" sends no visit_type at all.
                                hashmapsout.put("visit_type", countycodes);
                                if (countynames.equals(getResources().getString(R.string.all))) {
                                    messageText3.setText("标签来源");
                                    hashmapsout.remove("visit_type");
                                } else {
                                    messageText3.setText(countynames);
                                    messageText3.setText(countynames);
                                }
                                page = 1;
                                isfirsh = true;
                                initData();
                            }
                        });
                        break;
                    case 4:
                        // The dialog's start_price_start value is sent as floor_area, and
                        // start_price_end as price. A null or empty value removes the key, so that
                        // bound is not sent.
                        FindsomeoneActivityDialog.getInstance().initBottomSheetDialog3(FindsomeonebyroomActivity.this, hashmapsout_select, layoutText4);
                        FindsomeoneActivityDialog.getInstance().setMorepopupfour(maps -> {
                            for (Map.Entry<String, Object> entry : maps.entrySet()) {
                                hashmapsout_select.put(entry.getKey(), entry.getValue());
                            }
                            String start_price_start = (String) maps.get("start_price_start");
                            if (!TextUtils.isEmpty(start_price_start)) {
                                hashmapsout.put("floor_area", start_price_start);//面积
                            } else {
                                hashmapsout.remove("floor_area");
                            }

                            String start_price_end = (String) maps.get("start_price_end");
                            if (!TextUtils.isEmpty(start_price_end)) {
                                hashmapsout.put("price", start_price_end);//价格
                            } else {
                                hashmapsout.remove("price");
                            }
                            page = 1;
                            isfirsh = true;
                            initData();
                        });

                        break;
                    default:
                        break;
                }
            }
        }, 10);
    }

    /**
     * Requests the current page with the current filters. asked records which page this call
     * fetched, so a late failure can roll back only its own increment. doFinally closes both
     * refresh indicators whether the call succeeds or fails.
     */
    final void initData() {
        final int asked = page;
        hashmapsout.put("pageNum", page);
        disposable = Retrofits.lpyService().getCustomerList(hashmapsout).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(throwable -> {
            // Example: load-more moves page from 2 to 3 and the request fails, so page goes back
            // to 2 and the next load-more asks for page 3 again. Page 1 is never rolled back, and
            // neither is a page that a newer call has already changed.
            if (asked > 1 && page == asked) {
                page = asked - 1;
            }
        }).doFinally(() -> {
            notRefershing();
        }).subscribe(bean -> {
            List<CustomerListBean.DataDTO> worthClues = bean.data;

            // A non-empty page keeps load-more enabled; an empty page stops it until a refresh or
            // a filter change gets a non-empty response.
            if (worthClues.size() > 0) {
                isEnd = true;
            } else {
                isEnd = false;
            }

            // The empty-state view is only updated on page 1, so an empty later page leaves the
            // list as it was.
            if (page == 1) {
                if (worthClues != null && worthClues.size() == 0) {
                    date_list.setVisibility(View.VISIBLE);
                } else {
                    date_list.setVisibility(View.GONE);
                }
            }

            // On a fresh load the old items are dropped. Otherwise they are copied and the new
            // page is appended: 10 rows plus a page of 10 gives 20.
            if (isfirsh) items.clear();
            final Items oldItems = isfirsh ?
                    new Items() :
                    new Items(items);
            oldItems.addAll(worthClues);
            items = oldItems;
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }, ErrorHandlers.displayErrorAction(this));
    }

    private void initrecycler() {
        items = new Items();
        adapter = new MultiTypeAdapter();
        // Only CustomerListBean.DataDTO rows have a binder, and the response holds only that type.
        adapter.register(CustomerListBean.DataDTO.class, new FindsoombyroomViewBinder(this));
        fragmentShareRecyclerView.setAdapter(adapter);
    }

    private void initUi() {
        tvTagName.setText(tag_name);
        tvCourdName.setText(courd_name);
        // The price is shown with a yen sign in front; if the extra is missing, the text reads
        // "￥null".
        tvStartPriceSet.setText("￥" + start_price);
        tvLunci.setText(bid_times);
        //下拉刷新的初始化
        bgarefreshlayout.setDelegate(this);
        // The true argument turns on the library's load-more footer, which triggers
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bgarefreshlayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
    }

    @Override
    public void onItemClick(CustomerListBean.DataDTO worthClueBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // page never drops below 1 in this class, so a refresh always restarts from page 1.
        if (page >= 1) {
            page = 1;
        }
        isfirsh = true;
        initData();
        // The indicator is closed right away, before the response arrives; notRefershing closes it
        // again when the request ends.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells the refresh layout that loading has started; it stays open until
        // notRefershing runs. Returning false closes it at once, with no request made.
        if (isEnd) {
            if (page >= 1) {
                page = page + 1;
            }
            isfirsh = false;
            initData();
            return true;
        } else {
            refreshLayout.endLoadingMore();
            return false;
        }

    }

    public void notRefershing() {
        // The null check keeps this from failing if the bound refresh layout field is null when a
        // request finishes.
        if (bgarefreshlayout != null) {
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }
    }


    /**
     * Builds the tag-type options as "name-type" strings. The first entry uses the R.string.all
     * text for both parts, which is the text case 2 compares against before dropping second_class.
     */
    private ArrayList<String> createArrays() {
        ArrayList<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.all) + "-" + getResources().getString(R.string.all));
        for (int i = 0; i < getObjectBean.getData().size(); i++) {
            list.add(getObjectBean.getData().get(i).getName() + "-" + getObjectBean.getData().get(i).getType());
        }
        return list;
    }
}
