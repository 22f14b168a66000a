/*
 * Shows a paged list of auction objects fetched from the server, filtered by a search box and four
 * filter headers: object type, court, region, and a combined status, price and round dialog. Every
 * search or filter change writes into the shared request map hashmapsout, resets page to 1 and
 * calls getCollateralList, which replaces the list. Load-more calls it with remote false to append
 * the next page. The court list and region tree are fetched in onCreate to feed their dialogs,
 * hashmapsout_select carries each dialog's last selection back on reopen, and requestSeq lets only
 * the newest list response reach the screen.
 */
package com.taldavan.serviceapp.ui.qspage.precisematchingpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.taldavan.api.config.AssignedObject;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.QuyuAreabean;
import com.taldavan.api.type.UserToCourt;
import com.taldavan.form.Option;
import com.taldavan.form.Province;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.clickinterface.IareaselectTypeinterface;
import com.taldavan.serviceapp.clickinterface.ISingleCounrtTypeinterface;
import com.taldavan.serviceapp.clickinterface.ISingleTagTypeinterface;
import com.taldavan.serviceapp.entity.GetObjectBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.PrecismatchinItemViewBinder;
import com.taldavan.serviceapp.ui.KeyboardUtils;
import com.taldavan.serviceapp.util.ClickUtil;
import com.taldavan.serviceapp.util.GetJsonDataUtil;
import com.taldavan.serviceapp.util.LoadMoreDelegate;
import com.taldavan.serviceapp.util.OnClickUtil;
import com.taldavan.serviceapp.util.SwipeRefreshDelegate;
import com.taldavan.serviceapp.util.ToastUtils;
import com.taldavan.serviceapp.weight.PreciseActivityDialog;
import com.taldavan.serviceapp.weight.QuyuCitySelectType;
import com.taldavan.serviceapp.weight.SingeSelectCourtType;
import com.taldavan.serviceapp.weight.SingeSelectTagType;
import com.tencent.mm.opensdk.utils.Log;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 *  Describe: 精准匹配
 */

public class PrecisematchingActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Current 1-based page; reset to 1 by every search, filter change and pull-to-refresh, and
     * raised by one for each load-more.
     */
    int page = 1;
    private final int size = 8;
    /**
     * True when the last list response held at least one item; load-more only asks for another
     * page while this is true, so an empty page ends paging.
     */
    private boolean isEnd = false;
    private boolean isLoading = false;
    private boolean isfirsh = true;
    /**
     * Current search text, reused by filter changes, refresh and load-more so they repeat the same
     * search; null when the search box is empty.
     */
    String name = null;
    @BindView(R.id.bt_gone)
    Button btGone;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.imageview1)
    ImageView imageview1;
    @BindView(R.id.message_text1)
    TextView messageText1;

    @BindView(R.id.layout_text1)
    LinearLayout layoutText1;
    /**
     * Empty-state view, looked up directly rather than bound, and shown only when a first-page
     * response has zero items.
     */
    private View date_list;
    /**
     * Holds the subscription of whichever network request was started most recently; each request
     * method overwrites it.
     */
    private Disposable disposable;
    private static final String TAG = PrecisematchingActivity.class.getSimpleName();
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    @BindView(R.id.rv_list)
    RecyclerView listView;
    private SwipeRefreshDelegate swipeRefreshDelegate;
    private LoadMoreDelegate loadMoreDelegate;

    @BindView(R.id.ll_found)
    LinearLayout llFound;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.lv_top_tag_area)
    ImageView lv_top_tag_area;
    @BindView(R.id.lb_back)
    ImageButton lb_back;

    /*搜索内容*/
    Map<String, Object> hashmapsout = new HashMap<>();
    /*条件弹框的选择状态*/
    Map<String, Object> hashmapsout_select = new HashMap<>();

    /**
     * Renders each AssignedObject with PrecismatchinItemViewBinder; it is handed a new Items
     * instance on every list response.
     */
    private MultiTypeAdapter adapter;
    private Items items;

    @BindView(R.id.imageview2)
    ImageView imageview2;
    @BindView(R.id.message_text2)
    TextView messageText2;

    @BindView(R.id.layout_text2)
    LinearLayout layoutText2;
    @BindView(R.id.imageview3)
    ImageView imageview3;
    @BindView(R.id.message_text3)
    TextView messageText3;
    @BindView(R.id.layout_text3)
    LinearLayout layoutText3;

    @BindView(R.id.rootview)
    LinearLayout rootview;
    @BindView(R.id.imageview4)
    ImageView imageview4;
    @BindView(R.id.message_text4)
    TextView messageText4;
    @BindView(R.id.layout_text4)
    LinearLayout layoutText4;


    /**
     * Launches this screen with no extras; everything it shows is loaded from the server and
     * assets in onCreate.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PrecisematchingActivity.class);
        context.startActivity(starter);
    }

   @BindView(R.id.title)
   TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.precise_matching_page_activity);

        // Binding must run before any @BindView field is used; the refresh setup and initialView
        // below depend on it.
        ButterKnife.bind(this);

        date_list = findViewById(R.id.date_list);
        //单选店框标签数据 json
        String jsontype_tag = new GetJsonDataUtil().getJson(PrecisematchingActivity.this, "tagtype2.json");//这里是assets文件下的那个json文件名

        hashmapsout_select.put("pageNum", page);
        // numPerPage is written once here and stays in hashmapsout, which every later list request
        // sends, so each page asks for 8 items.
        hashmapsout.put("numPerPage", size);
        // The tag data must be parsed before initialView runs, because createArrays reads
        // getObjectBean to build the object-type choices.
        getObjectBean = new Gson().fromJson(jsontype_tag, GetObjectBean.class);
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        // Only AssignedObject is registered, which matches the only type getCollateralList adds to
        // the list.
        adapter.register(AssignedObject.class, new PrecismatchinItemViewBinder());
        bgarefreshlayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // The view holder above is built with true so the layout shows a load-more footer and
        // calls onBGARefreshLayoutBeginLoadingMore.
        bgarefreshlayout.setRefreshViewHolder(refreshViewHolder);

        /*获取服务机构的法院列表*/
        getUserToCourt();

        // Three requests are in flight at this point and may finish in any order: the court list,
        // the first result page and the region tree. The court and region dialogs check for their
        // data before opening.
        initialView();
        remoteSubjectList();

        /*市区*/
        getCityorchildren();

        // Headers 1 to 4 map to the cases of setnowpage: object type, court, region, and the
        // status, price and round dialog.
        setClick(layoutText1, 1);
        setClick(layoutText2, 2);
        setClick(layoutText3, 3);
        setClick(layoutText4, 4);

        // isFastClick keeps a double tap from opening the tag-area screen twice.
        lv_top_tag_area.setOnClickListener(view -> {
            if (ClickUtil.isFastClick())
                return;

            startActivity(new Intent(this, TagAreaActivity.class));
        });
        lb_back.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * throttleFirst keeps only the first click in each one-second window, so a burst of taps on a
     * header opens one dialog.
     */
    private void setClick(LinearLayout layoutText, int type_number) {
        RxView.clicks(layoutText).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setnowpage(type_number);
                    }
                });
    }

    /**
     * Parsed from assets tagtype2.json in onCreate; its entries become the object-type choices in
     * createArrays.
     */
    private GetObjectBean getObjectBean;

    /*市区县*/
    private void getCityorchildren() {
        // Fetches the user's regions and turns them into the string-keyed tree the region dialog
        // reads. province_one lists provinces as name-code keys, map_area maps a province key to
        // its city keys, and map_province maps a city key to its district keys. The response data
        // is typed as Object, so it is serialized and parsed again with Gson into QuyuAreabean
        // objects.
        disposable = Retrofits.lpyService().getSasUserArea()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(berbeanlist -> {
                    Object berbeanslist = berbeanlist.data;
                    Gson gson = new Gson();
                    String gsonstring = gson.toJson(berbeanslist);


                    ArrayList<QuyuAreabean> areas = new ArrayList<QuyuAreabean>();
                    ArrayList<QuyuAreabean> berberAreabean = new ArrayList<QuyuAreabean>();
                    berberAreabean = gson.fromJson(gsonstring, new TypeToken<List<QuyuAreabean>>() {
                    }.getType());
                    // A synthetic all-regions entry with code 0 is added; picking it makes the
                    // dialog return province_code 0, which clears the region filter in setnowpage
                    // case 3.
                    QuyuAreabean quyuAreabean = new QuyuAreabean();


                    quyuAreabean.title = "全部";
                    quyuAreabean.value = "0";
                    quyuAreabean.childrentwo = new ArrayList<QuyuAreabean.Children>();

                    // The synthetic entry gets one untitled city holding a single placeholder
                    // district, so the three-level picker still has an item at each level.
                    QuyuAreabean.Children children = new QuyuAreabean.Children();
                    children.title = "";
                    children.value = "001";
                    children.childrenthree = new ArrayList<QuyuAreabean.Children.childrenDTOS>();

                    QuyuAreabean.Children.childrenDTOS childrenDTOS_removes = new QuyuAreabean.Children.childrenDTOS();
                    childrenDTOS_removes.title = "无";
                    childrenDTOS_removes.value = "1";
                    children.childrenthree.add(childrenDTOS_removes);

                    quyuAreabean.childrentwo.add(children);
                    berberAreabean.add(quyuAreabean);
                    // The synthetic entry is appended last, so the reverse below puts it first;
                    // for example, [A, B, all] becomes [all, B, A], which also reverses the
                    // server's order.
                    areas.addAll(berberAreabean);
                    // "全部"排在第一位
                    Collections.reverse(areas);

                    ArrayList<List<Option>> cityOptionsList = new ArrayList<>();//存放市级Option
                    ArrayList<List<List<Option>>> areaOptionsList = new ArrayList<>();//存放区级Option

                    //本地area.json地址数据
                    String area_json = new GetJsonDataUtil().getJson(PrecisematchingActivity.this.getApplicationContext(), "area.json");//获取assets目录下的json文件数据
                    ArrayList<Province> provinceList = new ArrayList<>();//存放省级数据
                    ArrayList<Option> provinceOptionList = new ArrayList<>();//存放省级Option

                    ArrayList<String> areaKeys;
                    ArrayList<String> province_test;
                    Province province;
                    province_one = new ArrayList<>();

                    map_area = new HashMap<>();
                    map_province = new HashMap<>();
                    // The first pass builds Province objects. For the four names checked,
                    // districts become the city list directly; elsewhere each second-level entry
                    // becomes a city carrying its districts. Any exception ends the loop, leaving
                    // provinceList with the provinces built so far.
                    try {
                        int i = 0;
                        while (i < areas.size()) {
                            province = new Province();
                            province.name = areas.get(i).title;
                            province.code = areas.get(i).value;
                            //从json中获取city集合
                            List<Province.CityBean> cityList = new ArrayList<>();
                            int lengverarrycity = areas.get(i).childrentwo.size();
                            for (int i1 = 0; i1 < lengverarrycity; i1++) {
                                int areandlength = areas.get(i).childrentwo.get(i1).childrenthree.size();
                                // 直辖市：区直接作为市级数据
                                if (province.name.contains("北京") || province.name.contains("天津") || province.name.contains("上海") || province.name.contains("重庆")) {
                                    ArrayList<Province.CityBean> cityarray = new ArrayList<>();
                                    Province.CityBean cityBean;
                                    for (int j1 = 0; j1 < areandlength; j1++) {
                                        cityBean = new Province.CityBean();
                                        cityBean.code = areas.get(i).childrentwo.get(i1).childrenthree.get(j1).value;
                                        cityBean.name = areas.get(i).childrentwo.get(i1).childrenthree.get(j1).title;
                                        cityarray.add(cityBean);
                                    }
                                    province.city = cityarray;

                                } else {
                                    Province.CityBean cityBean = new Province.CityBean();
                                    cityBean.name = areas.get(i).childrentwo.get(i1).title;
                                    cityBean.code = areas.get(i).childrentwo.get(i1).value;
                                    //遍历"area"中的所有item
                                    List<Province.AreaBean> area = new ArrayList<>();
                                    for (int j = 0; j < areandlength; j++) {
                                        Province.AreaBean acreaBean = new Province.AreaBean();
                                        acreaBean.code = areas.get(i).childrentwo.get(i1).childrenthree.get(j).value;
                                        acreaBean.name = areas.get(i).childrentwo.get(i1).childrenthree.get(j).title;
                                        area.add(acreaBean);
                                    }
                                    cityBean.area = area;
                                    cityList.add(cityBean);
                                    province.city = cityList;
                                }

                            }
                            //添加省级数据
                            provinceList.add(province);
                            //添加省级Option数据
                            provinceOptionList.add(new Option(province.name, province.code));
                            i++;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The second pass flattens provinces into name-code keys. For example, a
                    // province X with code 11 becomes X-11, and each of its cities, such as
                    // Y-1101, becomes a map_province key listing its districts in the same
                    // name-code form.
                    for (int i = 0; i < provinceList.size(); i++) {

                        province_one.add(provinceList.get(i).name + "-" + provinceList.get(i).code);
                        List<Option> cityList = new ArrayList<>();//存放市级Option
                        List<List<Option>> areaList = new ArrayList<>();//存放区级Option
                        List<String> area_one = new ArrayList<>();
                        List<String> city_one = new ArrayList<>();

                        for (int j = 0; j < provinceList.get(i).city.size(); j++) {

                            if (provinceList.get(i).name.contains("北京") || provinceList.get(i).name.contains("天津") || provinceList.get(i).name.contains("上海") || provinceList.get(i).name.contains("重庆")) {

                                area_one.add(provinceList.get(i).city.get(j).name + "-" + provinceList.get(i).city.get(j).code);
                            } else {
                                //遍历该省份的所有城市
                                String cityName = provinceList.get(i).city.get(j).name;
                                String code = provinceList.get(i).city.get(j).code;
                                cityList.add(new Option(cityName, code));
                                city_one.add(cityName + "-" + code);

                                //用来装区级数据
                                areaKeys = new ArrayList<>();
                                for (int k = 0; k < provinceList.get(i).city.get(j).area.size(); k++) {
                                    //遍历该省份该城市的所有区域
                                    areaKeys.add(provinceList.get(i).city.get(j).area.get(k).name + "-" + provinceList.get(i).city.get(j).area.get(k).code);
                                }
                                map_province.put(cityName + "-" + code, areaKeys);

                            }

                        }
                        /*每个省的所有区域的数组*/
                        if (provinceList.get(i).name.contains("北京") || provinceList.get(i).name.contains("天津") || provinceList.get(i).name.contains("上海") || provinceList.get(i).name.contains("重庆")) {
                            // Municipalities have no city level, so the province key stands in as
                            // its only city. map_area maps it to a list holding itself, and
                            // map_province maps that same key to its districts, letting the picker
                            // walk three levels the same way.
                            province_test = new ArrayList<>();
                            province_test.add(province_one.get(i));
                            map_province.put(province_one.get(i), area_one);
                            map_area.put(province_one.get(i), province_test);
                        } else {
                            // Other provinces map to the city keys collected in the loop above.
                            map_area.put(province_one.get(i), city_one);
                        }

                        cityOptionsList.add(cityList);//添加该省所有市级城市数据
                        areaOptionsList.add(areaList);//添加该省所有地区数据
                    }
                }, ErrorHandlers.displayErrorAction(this));
    }


    private void initialView() {
        // createArrays reads getObjectBean, so initialView must run after the tag JSON is parsed
        // in onCreate.
        arrays_singleselect_tag = createArrays();

        listView.setAdapter(adapter);
        // Both submit and each text change restart from page 1 with the new text, so every
        // keystroke sends a request; requestSeq makes sure only the newest response is shown.
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                page = 1;
                name = query;
                Log.i("initialView", name + "-----0");
                querySujectList(name);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                page = 1;
                name = newText;
                Log.i("initialView", name + "-----1");
                Log.i("initialView", newText + "----2");
                name = newText;
                // An empty box sets name to null, so the request carries a null name rather than
                // an empty string.
                if (newText.isEmpty()) {
                    name = null;
                    querySujectList(null);
                } else {
                    querySujectList(newText);
                }

                return true;
            }
        });

    }

    /**
     * Replaces the list with the page held in the page field for the current search name; callers
     * set page to 1 before calling.
     */
    private void remoteSubjectList() {
        getCollateralList(true, name, page, size);
    }


    /**
     * Same as remoteSubjectList, but uses the given text instead of the name field.
     */
    private void querySujectList(String name) {
        getCollateralList(true, name, page, size);
    }


    /**
     * Incremented by each getCollateralList call; a response whose captured seq no longer matches
     * was overtaken by a newer request and is dropped.
     */
    private int requestSeq = 0;

    //for search
    final void getCollateralList(boolean remote, String name, int page, int size) {

        // Sends hashmapsout with pageNum and name, then shows the result: remote true replaces the
        // list and false appends to it. The page parameter shadows the field, so the sent value is
        // the argument; case 4 sets the field to 1 and also passes a literal 1.
        Log.i("page", "----------" + page);
        hashmapsout.put("pageNum", page);
        hashmapsout.put("name", name);

        isLoading = true;
        // For example, typing a and then ab starts seq 1 and then seq 2. If seq 1 answers after
        // seq 2 has begun, seq != requestSeq and its items are ignored.
        final int seq = ++requestSeq;
        disposable = Retrofits.lpyService()
                .getAssignedObjectList(hashmapsout)
                .map(new HttpResultFunc<List<AssignedObject>>())
                .doOnNext(kCollateralBeans -> {
                    // Runs before the switch to the main thread; an empty page sets isEnd false,
                    // which stops further load-more.
                    isEnd = kCollateralBeans.size() > 0;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // Only a failed append rolls the page back, and only when no newer request has
                    // started and the field still holds this page. For example, load-more moves
                    // page from 1 to 2, the request fails, and page returns to 1 so the next
                    // load-more asks for page 2 again.
                    if (seq == requestSeq && !remote && page > 1 && this.page == page) {
                        this.page--;
                    }
                })
                .doFinally(() -> {
                    // Stops both the refresh and load-more animations whether the request succeeds
                    // or fails.
                    this.notRefershing();
                })
                .subscribe(dataTobean -> {
                    if (seq != requestSeq) {
                        return;
                    }
                    // The empty-state view is decided only from first-page responses; an empty
                    // later page leaves it unchanged.
                    if (page == 1) {
                        if (dataTobean != null && dataTobean.size() == 0) {
                            date_list.setVisibility(View.VISIBLE);
                        } else {
                            date_list.setVisibility(View.GONE);
                        }
                    }
                    // A replace drops the old items. An append copies the current items and adds
                    // the new page, so 8 shown plus 8 received gives 16.
                    if (remote) {
                        items.clear();
                    }
                    Items another = remote ? new Items() : new Items(items);
                    another.addAll(dataTobean);

                    // The field is pointed at the new list so the next append copies what is on
                    // screen.
                    items = another;
                    adapter.setItems(another);
                    adapter.notifyDataSetChanged();

                }, ErrorHandlers.displayErrorAction(this));
    }


    //获取当前登陆用户的法院列表
    private void getUserToCourt() {
        // Fetches the courts visible to the logged-in service user; only a non-empty list fills
        // courtlistdefaultlist, so until then the court header shows a toast instead of a dialog.
        isLoading = true;
        disposable = Retrofits.lpyService().GetServiceUserToCourt()
                .map(new HttpResultFunc<List<UserToCourt>>())
                .doOnNext(userToCourtList -> {
                    isEnd = userToCourtList.size() > 0;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    this.notRefershing();
                })
                .subscribe(userToCourtList -> {
                    if (userToCourtList != null && userToCourtList.size() > 0) {
                        UserToCourtlist(userToCourtList);
                    }
                }, ErrorHandlers.displayErrorAction(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reloads the first page; other results leave the list as it is.
        if (requestCode == 1) {
            page = 1;
            remoteSubjectList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the subscription stored last in disposable if it is still active.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the soft keyboard closed when the screen comes back to the front.
        KeyboardUtils.hideKeyboard(rootview);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes focus from the search box when the screen is left.
        search.clearFocus();
    }


    public int select_order_flag = 0;


    /**
     * Object-type choices as name-type strings, with all-all as the first entry.
     */
    private ArrayList<String> arrays_singleselect_tag;
    /**
     * Court choices as courtName-id strings with all-all first; null until getUserToCourt receives
     * a non-empty list.
     */
    private ArrayList<String> courtlistdefaultlist;
    /**
     * Province key to its city keys; for municipalities, the province key to a list holding
     * itself.
     */
    private HashMap<String, List<String>> map_area;
    /**
     * City key to its district keys; for municipalities, the province key to its districts.
     */
    private HashMap<String, List<String>> map_province;
    /**
     * Province name-code keys in display order; null until the region request succeeds, which case
     * 3 checks.
     */
    private ArrayList<String> province_one;

    /**
     * Opens the dialog for header typeint after a 10 ms post on the main thread, and does nothing
     * when OnClickUtil.isTooFast reports too-fast clicks. Each dialog callback merges its
     * selection map into hashmapsout_select, updates hashmapsout and the header text, then reloads
     * page 1.
     */
    public void setnowpage(int typeint) {
        new Handler().postDelayed(() -> {
            if (OnClickUtil.isTooFast()) {

            } else {
                switch (typeint) {
                    case 1:
                        // hashmapsout_select is handed to the dialog so it can show the previous
                        // selection.
                        SingeSelectTagType.getInstance().initBottomSheetDialog3(this, arrays_singleselect_tag, hashmapsout_select, rootview);
                        SingeSelectTagType.getInstance().setMorepopupfour(new ISingleTagTypeinterface() {
                            @Override
                            public void TagTypePopup(Map<String, Object> singleselectTagsmap, String second_class_name, String second_class_code) {
                                for (Map.Entry<String, Object> entry : singleselectTagsmap.entrySet()) {
                                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                                }

                                // Choosing the all-all entry from createArrays returns the all
                                // string as the code, which removes the second_class filter
                                // instead of sending it.
                                if (second_class_code != null && second_class_code.equals(PrecisematchingActivity.this.getResources().getString(R.string.all))) {
                                    hashmapsout.remove("second_class");
                                } else {
                                    hashmapsout.put("second_class", second_class_code);
                                }

                                // The header falls back to the default object-type label when all
                                // is chosen.
                                if (second_class_name.equals(PrecisematchingActivity.this.getResources().getString(R.string.all))) {
                                    messageText1.setText(getResources().getString(R.string.object_type));
                                } else {
                                    messageText1.setText(second_class_name);
                                }
                                page = 1;
                                getCollateralList(true, name, page, size);
                            }
                        });

                        break;
                    case 2:
                        // This return only leaves the posted runnable; no court dialog opens while
                        // the court list is missing.
                        if (courtlistdefaultlist == null || courtlistdefaultlist.size() == 0) {
                            ToastUtils.showToast(getResources().getString(R.string.not_data));
                            return;
                        }
                        SingeSelectCourtType.getInstance().initBottomSheetDialog3(this, courtlistdefaultlist, hashmapsout_select, rootview, "请选择法院名称");
                        SingeSelectCourtType.getInstance().setCounrttype(new ISingleCounrtTypeinterface() {
                            @Override
                            public void counrtTypePopup(Map<String, Object> singleselectTagsmap, String areaNameTitle, String courtId) {
                                for (Map.Entry<String, Object> entry : singleselectTagsmap.entrySet()) {
                                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                                }
                                // As with object type, the all entry removes court_id from the
                                // request.
                                if (courtId != null && courtId.equals(PrecisematchingActivity.this.getResources().getString(R.string.all))) {
                                    hashmapsout.remove("court_id");
                                } else {
                                    hashmapsout.put("court_id", courtId);
                                }
                                if (areaNameTitle.equals(PrecisematchingActivity.this.getResources().getString(R.string.all))) {
                                    messageText2.setText(getResources().getString(R.string.name_of_court));
                                } else {
                                    messageText2.setText(areaNameTitle);
                                }
                                page = 1;
                                getCollateralList(true, name, page, size);
                            }
                        });

                        break;
                    case 3:
                        // The region dialog needs province_one from getCityorchildren; until that
                        // request succeeds, only a toast is shown.
                        if (province_one == null || province_one.size() == 0) {
                            ToastUtils.showToast(getResources().getString(R.string.not_data));
                            return;
                        }
                        QuyuCitySelectType.getInstance().initBottomSheetDialog3(this, hashmapsout_select,
                                rootview, province_one, map_area, map_province, selectprovider, selectcity, selectarea, "请选择区域");


                        QuyuCitySelectType.getInstance().setMorepopupfour(new IareaselectTypeinterface() {
                            @Override
                            public void TagTypePopup(Map<String, Object> singleselectTagsmap, int selectprovider, int selectcity, int selectarea) {
                            }

                            @Override
                            public void TagTypePopup(Map<String, Object> singleselectTagsmap, int selectprovider_one, int selectcity_one, int selectarea_one, String itemProvincename, String areaToNname) {
                                for (Map.Entry<String, Object> entry : singleselectTagsmap.entrySet()) {
                                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                                }
                                // The picker positions are kept so the next open of the dialog
                                // starts at the same province, city and district.
                                PrecisematchingActivity.this.selectprovider = selectprovider_one;
                                PrecisematchingActivity.this.selectcity = selectcity_one;
                                PrecisematchingActivity.this.selectarea = selectarea_one;

                                String entrykey = (String) singleselectTagsmap.get("province_code");
                                String entryvalue = (String) singleselectTagsmap.get("city_code");
                                // province_code 0 is the synthetic all-regions entry from
                                // getCityorchildren; it clears both province_code and city_code.
                                if (entrykey.equals("0")) {
                                    hashmapsout.remove("province_code");
                                    hashmapsout.remove("city_code");
                                    messageText3.setText("全部");
                                } else {
                                    hashmapsout.put("province_code", entrykey);
                                    hashmapsout.put("city_code", entryvalue);
                                    messageText3.setText(areaToNname);
                                }
                                page = 1;

                                getCollateralList(true, name, page, size);
                            }
                        });
                        break;
                    case 4:
                        KeyboardUtils.hideKeyboard(rootview);
                        // havekey from the dialog indexes this array: for example, 1 sends
                        // auction_status doing, and -1 removes the filter.
                        String[] auctionstatus = new String[]{"todo", "doing", "done", "pause", "failure", "break", "revocation", "debt"};
                        String[] auctioncountrtype = new String[]{"2", "1", "0"};
                        PreciseActivityDialog.getInstance().initBottomSheetDialog3(this, hashmapsout_select, layoutText4);
                        PreciseActivityDialog.getInstance().setMorepopupfour(map -> {
                            KeyboardUtils.hideKeyboard(rootview);

                            for (Map.Entry<String, Object> entry : map.entrySet()) {
                                hashmapsout_select.put(entry.getKey(), entry.getValue());
                            }
                            // Precondition: the dialog's map holds an Integer under havekey, which
                            // this cast unboxes.
                            int havekey_statuskey = (int) map.get("havekey");//状态型号位置

                            if (havekey_statuskey > -1) {
                                hashmapsout.put("auction_status", auctionstatus[havekey_statuskey]);
                            } else {
                                hashmapsout.remove("auction_status");
                            }


                            String start_price_start = (String) map.get("start_price_start");
                            // An empty or null price bound is removed, so an earlier value is not
                            // sent again.
                            if (!TextUtils.isEmpty(start_price_start)) {
                                hashmapsout.put("start_price_start", start_price_start);
                            } else {
                                hashmapsout.remove("start_price_start");
                            }

                            String start_price_end = (String) map.get("start_price_end");
                            if (!TextUtils.isEmpty(start_price_end)) {
                                hashmapsout.put("start_price_end", start_price_end);
                            } else {
                                hashmapsout.remove("start_price_end");
                            }


                            //拍卖轮次
                            int paimailunci = (int) map.get("paimailunci");

                            // paimailunci indexes this table: for example, index 2 sends bid_times
                            // 4, and -1 removes the filter.
                            int[] aaaaid = new int[]{1, 2, 4, 5, 6};
                            if (paimailunci > -1) {
                                hashmapsout.put("bid_times", aaaaid[paimailunci]);
                            } else {
                                hashmapsout.remove("bid_times");
                            }

                            page = 1;
                            // The page field is reset and 1 is passed explicitly, so the reload
                            // starts at the first page.
                            getCollateralList(true, name, 1, size);


                        });

                        break;
                    default:
                        break;
                }
            }
        }, 10);
    }

    private ArrayList<String> createArrays() {
        // Builds name-type strings, so an entry named N with type 3 becomes N-3; the leading
        // all-all entry lets the dialog offer no filter.
        ArrayList<String> entries = new ArrayList<>();
        entries.add(getResources().getString(R.string.all) + "-" + getResources().getString(R.string.all));

        for (int i = 0; i < getObjectBean.getData().size(); i++) {
            entries.add(getObjectBean.getData().get(i).getName() + "-" + getObjectBean.getData().get(i).getType());
        }

        return entries;
    }


    //返回当前登陆用户的服务机构可以查看拍卖的法院列表
    private ArrayList<String> UserToCourtlist(List<UserToCourt> userToCourtList) {
        // A fresh list replaces any earlier one, with all-all first so the court dialog can clear
        // the filter.
        courtlistdefaultlist = new ArrayList<>();
        courtlistdefaultlist.add(getResources().getString(R.string.all) + "-" + getResources().getString(R.string.all));
        for (int i = 0; i < userToCourtList.size(); i++) {
            courtlistdefaultlist.add(userToCourtList.get(i).courtName + "-" + userToCourtList.get(i).id);
        }

        return courtlistdefaultlist;

    }

    private void subjectAddressData() {
        // Builds the same province_one, map_area and map_province structure as getCityorchildren,
        // but from the local assets file area.json, parsed one province object at a time with Gson
        // and with no synthetic all entry. A JSONException stops parsing and leaves the provinces
        // read so far.
        ArrayList<List<Option>> cityOptionsList = new ArrayList<>();//存放市级Option
        ArrayList<List<List<Option>>> areaOptionsList = new ArrayList<>();//存放区级Option

        //本地地址数据
        String area_json = new GetJsonDataUtil().getJson(PrecisematchingActivity.this.getApplicationContext(), "area.json");//获取assets目录下的json文件数据
        ArrayList<Province> provinceList = new ArrayList<>();//存放省级数据
        ArrayList<Option> provinceOptionList = new ArrayList<>();//存放省级Option

        ArrayList<String> areaKeys;
        Province province;
        province_one = new ArrayList<>();
        map_area = new HashMap<>();
        map_province = new HashMap<>();
        try {
            JSONArray provinceArr = new JSONArray(area_json);

            Gson gson = new Gson();
            int i = 0;
            while (i < provinceArr.length()) {
                //用GSON直接转成Bean对象
                JSONObject json = provinceArr.optJSONObject(i);
                province = gson.fromJson(json.toString(), Province.class);
                //添加省级数据
                provinceList.add(province);
                //添加省级Option数据
                provinceOptionList.add(new Option(province.name, province.code));
                i++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < provinceList.size(); i++) {
            province_one.add(provinceList.get(i).name + "-" + provinceList.get(i).code);
            List<Option> cityList = new ArrayList<>();//存放市级Option
            List<List<Option>> areaList = new ArrayList<>();//存放区级Option
            List<String> area_one = new ArrayList<>();
            List<String> city_one = new ArrayList<>();

            for (int j = 0; j < provinceList.get(i).city.size(); j++) {

                if (provinceList.get(i).name.contains("北京") || provinceList.get(i).name.contains("天津") || provinceList.get(i).name.contains("上海") || provinceList.get(i).name.contains("重庆")) {

                    area_one.add(provinceList.get(i).city.get(j).name + "-" + provinceList.get(i).city.get(j).code);
                } else {
                    //遍历该省份的所有城市
                    String cityName = provinceList.get(i).city.get(j).name;
                    String code = provinceList.get(i).city.get(j).code;
                    cityList.add(new Option(cityName, code));
                    city_one.add(cityName + "-" + code);

                    //用来装区级数据
                    areaKeys = new ArrayList<>();
                    for (int k = 0; k < provinceList.get(i).city.get(j).area.size(); k++) {
                        //遍历该省份该城市的所有区域
                        areaKeys.add(provinceList.get(i).city.get(j).area.get(k).name + "-" + provinceList.get(i).city.get(j).area.get(k).code);
                    }
                    map_province.put(cityName + "-" + code, areaKeys);
                }
            }
            /*每个省的所有区域的数组*/
            if (provinceList.get(i).name.contains("北京") || provinceList.get(i).name.contains("天津") || provinceList.get(i).name.contains("上海") || provinceList.get(i).name.contains("重庆")) {
                //  一个省一个市的，省下无区
                ArrayList<String> adssaf = new ArrayList<>();
                adssaf.add(province_one.get(i));

                map_province.put(province_one.get(i), area_one);
                map_area.put(province_one.get(i), adssaf);

            } else {
                map_area.put(province_one.get(i), city_one);
            }
            cityOptionsList.add(cityList);//添加该省所有市级城市数据
            areaOptionsList.add(areaList);//添加该省所有地区数据
        }


    }


    /**
     * Ends both the pull-down and load-more animations; the null check covers calls made while
     * bgarefreshlayout is not bound.
     */
    public void notRefershing() {
        if (bgarefreshlayout != null) {
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Any page of 1 or more is reset to 1 and the first page replaces the list; the spinner is
        // ended here right away and again in doFinally.
        if (page >= 1)
            page = 1;
        getCollateralList(true, name, page, size);
        refreshLayout.endRefreshing();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // While the last page was non-empty, asks for the next page and appends it, for example
        // moving page from 2 to 3; otherwise it ends the load-more state and returns false.
        if (isEnd) {
            if (page >= 1)
                page = page + 1;

            getCollateralList(false, name, page, size);
            return true;


        } else {
            bgarefreshlayout.endLoadingMore();
            return false;
        }
    }

    /**
     * Region picker positions from the last region choice, passed back to QuyuCitySelectType on
     * the next open; all three start at 0.
     */
    int selectprovider = 0;
    int selectcity = 0;
    int selectarea = 0;
    int more_tag_type = 0;
    int more_key_type = 0;
}
