/*
 * Shows a paged, filterable list of auction records fetched from a remote service, with pull-down
 * refresh, pull-up loading of more pages and a search box. onCreate binds the views, parses a
 * bundled JSON asset into the tag picker's options, requests the court list and loads page 1. Four
 * filter buttons open bottom-sheet pickers whose results go into the shared request map
 * hashmapsout and then reload from page 1. Every list request goes through getCollateralList,
 * which writes the page and keyword into that map and tags each call with a sequence number so
 * that only the newest response changes the list.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.AuctionlistBean;
import com.taldavan.api.type.UserToCourt;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.clickinterface.ISingleCounrtTypeinterface;
import com.taldavan.serviceapp.clickinterface.ISingleTagTypeinterface;
import com.taldavan.serviceapp.clickinterface.ITimeMorePopupinterface;
import com.taldavan.serviceapp.entity.GetObjectBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.AuctionmanagelistViewBinder;
import com.taldavan.serviceapp.util.GetJsonDataUtil;
import com.taldavan.serviceapp.util.OnClickUtil;
import com.taldavan.serviceapp.util.ToastUtils;
import com.taldavan.serviceapp.weight.AuctionmanageActivityTextView;
import com.taldavan.serviceapp.weight.NewTimeSelectTagType;
import com.taldavan.serviceapp.weight.SingeSelectCourtType;
import com.taldavan.serviceapp.weight.SingeSelectTagType;
import com.tencent.mm.opensdk.utils.Log;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.threeten.bp.LocalDate;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as its own refresh delegate, so the refresh layout calls back into this class for both
 * pull-down refresh and pull-up loading.
 */
public class AuctionmanagementListActivity extends ToolbarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = AuctionmanagementListActivity.class.getSimpleName();

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.bt_gone)
    Button btGone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.tv_imageview)
    ImageView tvImageview;
    @BindView(R.id.rl_ont_order)
    RelativeLayout rlOntOrder;
    @BindView(R.id.imageview1)
    ImageView imageview1;
    @BindView(R.id.message_text1)
    TextView messageText1;
    @BindView(R.id.layout_text1)
    LinearLayout layoutText1;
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
    @BindView(R.id.imageview4)
    ImageView imageview4;
    @BindView(R.id.message_text4)
    TextView messageText4;
    @BindView(R.id.layout_text4)
    LinearLayout layoutText4;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.rv_product_list)
    RecyclerView listView;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    @BindView(R.id.ll_found)
    LinearLayout llFound;
    @BindView(R.id.rootview)
    LinearLayout rootview;
    @BindView(R.id.title)
    TextView title;

    /**
     * Parsed from the tagtype2.json asset in onCreate; createArrays reads its data list, so it
     * must be set before initialView runs.
     */
    private GetObjectBean getObjectBean;
    /**
     * Empty-state view, shown in place of the list when page 1 comes back with no items.
     */
    private View date_list;
    /**
     * Backing list for the adapter; each successful response replaces it with a new Items instance
     * instead of editing it in place.
     */
    private Items items;
    private MultiTypeAdapter adapter;

    /**
     * Builds an explicit intent for this screen and starts it from the given context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AuctionmanagementListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 1-based page number shared by search, filters, refresh and load-more; each of these resets
     * it to 1 except load-more, which increments it.
     */
    int page = 1;
    /**
     * Page size sent as numPerPage with every request.
     */
    private final int size = 8;


    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_auctionmanagement_list;
    }

    /**
     * Options for the tag picker in "name-type" form, with an all-all entry first.
     */
    private ArrayList<String> arrays_singleselect_tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before anything below reads them.
        ButterKnife.bind(this);
        // Both maps are created before initialView and remoteSubjectList, because those write into
        // them.
        hashmapsout_select = new HashMap<>();
        hashmapsout = new HashMap<>();
        messageText3.setText("开拍时间");
        setToolbarnew();
        setToolbarTitle(R.string.auctionlist);
        date_list = findViewById(R.id.date_list);

        // The asset JSON is parsed a few lines below; that must happen before initialView, since
        // createArrays reads getObjectBean.
        String json = new GetJsonDataUtil().getJson(this, "tagtype2.json");
        // Initial paging values; getCollateralList overwrites pageNum on every call.
        hashmapsout.put("pageNum", page);
        hashmapsout.put("numPerPage", size);
        //下拉刷新上拉加载
        bgarefreshlayout.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(AuctionmanagementListActivity.this, true);
        bgarefreshlayout.setRefreshViewHolder(viewHolder);
        getObjectBean = new Gson().fromJson(json, GetObjectBean.class);

        items = new Items();
        adapter = new MultiTypeAdapter(items);
        // Rows of type AuctionlistBean are drawn by this binder; the adapter is attached to the
        // RecyclerView in initialView.
        adapter.register(AuctionlistBean.class, new AuctionmanagelistViewBinder());
        // Runs asynchronously; until it returns a non-empty list, the court picker shows a no-data
        // toast.
        getUserToCourt();
        initialView();
        remoteSubjectList();


        // Each filter area gets a fixed index that setnowpage maps to a picker: 1 tag type, 2
        // court, 3 time range, 4 the combined status options.
        setClick(layoutText1, 1);
        setClick(layoutText2, 2);
        setClick(layoutText3, 3);
        setClick(layoutText4, 4);
    }

    private void setClick(LinearLayout linearlayout, int type) {
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap opens just one dialog.
        RxView.clicks(linearlayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setnowpage(type);
                    }
                });
    }

    /**
     * Builds the tag options and attaches the adapter before any response can arrive, then wires
     * the search box.
     */
    private void initialView() {
        arrays_singleselect_tag = createArrays();
        listView.setAdapter(adapter);
        //搜索
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // A submitted query restarts paging at page 1 and stores the keyword so that later
                // refreshes and page loads reuse it.
                page = 1;
                //向服务器发送请求，获取查询后的数据
                name = query;
                Log.i("initialView", name + "-----0");
                querySujectList(name);
                return true;

            }

            @Override
            public boolean onQueryTextChange(String newText) {


                page = 1;
                name = newText;
                //新的搜索关键词
                name = newText;
                //如果为空则重新查询全部数据
                if (newText.isEmpty()) {

                    // An empty box clears the keyword to null, which is then stored under name in
                    // the request map.
                    name = null;

                    querySujectList(name);
                } else {

                    querySujectList(newText);
                }
                return true;

            }
        });

    }

    /**
     * Loads the current page using the stored keyword; onCreate and onActivityResult call it with
     * page at 1.
     */
    private void remoteSubjectList() {
        Log.i("onLoadData", page + "-AAAAAAAAA");
        getCollateralList(true, name, page, size);

    }


    /**
     * Uses the page field as it stands, so callers reset it to 1 beforehand.
     */
    private void querySujectList(final String query) {
        getCollateralList(true, query, page, size);
    }

    /**
     * Set from each list response and checked by load-more; while false, pulling up ends loading
     * without a request.
     */
    private boolean isEnd = false;
    private boolean isLoading = false;
    private boolean isfirsh = true;
    /**
     * Holds the latest subscription from either request method; onDestroy disposes it.
     */
    private Disposable disposable;
    /**
     * Incremented once per list request; a response whose seq no longer matches was overtaken by a
     * newer request and is ignored.
     */
    private int requestSeq = 0;

    /**
     * The page parameter shadows the field. isRefresh true builds the list from scratch; false
     * appends to the rows already shown. Parameters go into the shared hashmapsout, so filters set
     * earlier stay in effect.
     */
    final void getCollateralList(boolean isRefresh, String query, final int page, int size) {

        Log.i("page", "----------" + page);
        hashmapsout.put("pageNum", page);
        hashmapsout.put("name", query);
        isLoading = true;
        // Captured for this call; the handlers below compare it against the field to find stale
        // responses.
        final int seq = ++requestSeq;
        disposable = Retrofits.lpyService().getauctionlist(hashmapsout)
                .map(new HttpResultFunc<>())
                .doOnNext(courtList -> {
                    // Runs before observeOn, so it is not tied to the main thread; isEnd becomes
                    // true when the response holds more than one item.
                    isEnd = courtList.size() > 1;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .doOnError(throwable -> {
                    // Only the newest request's failure is acted on. A failed load-more rolls the
                    // page field back, so a failure on page 3 leaves it at 2 and the next pull
                    // asks for page 3 again.
                    if (seq == requestSeq) {
                        if (!isRefresh) {
                            AuctionmanagementListActivity.this.page = page - 1;
                        }
                        notRefershing();
                    }
                })
                .subscribe(monitoringList -> {
                    // A slower, older response arriving after a newer one is dropped here so it
                    // cannot overwrite newer results.
                    if (seq != requestSeq) {
                        return;
                    }
                    // Page 1 always clears the list; only a non-null empty result shows the
                    // empty-state view, while a null result keeps the list visible.
                    if (page == 1) {
                        items.clear();
                        if (monitoringList != null && monitoringList.size() == 0) {
                            date_list.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            date_list.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                    }
                    // Refresh starts from an empty list; load-more copies the current rows first,
                    // so 8 shown plus 8 returned gives 16.
                    Items oldItems = isRefresh ? new Items() : new Items(items);


                    oldItems.addAll(monitoringList);

                    // The field is re-pointed to the new list, and the same list is handed to the
                    // adapter, so later appends copy from what is displayed.
                    items = oldItems;
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                    // Stops both the refresh and load-more animations, whichever one started this
                    // request.
                    notRefershing();

                }, ErrorHandlers.displayErrorAction(this));

    }


    /**
     * Fetches the courts linked to the user and builds the court picker's options; a null or empty
     * result leaves courtlistdefaultlist null.
     */
    private void getUserToCourt() {
        isLoading = true;
        disposable = Retrofits.lpyService().GetServiceUserToCourt()
                .map(new HttpResultFunc<>())
                .doOnNext(courtList -> {
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(courtlist -> {
                    Log.i("tags", "" + courtlist + "");
                    if (courtlist != null && courtlist.size() > 0) {
                        UserToCourtlist(courtlist);
                    }
                }, ErrorHandlers.displayErrorAction(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 reloads the list from page 1; the result code and data are
        // not checked.
        if (requestCode == 1) {
            page = 1;
            remoteSubjectList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposes only the subscription still held in the field.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onPause() {
        // Dropping focus when the screen pauses keeps the search box from holding focus while the
        // activity is not in front.
        super.onPause();
        // 清除搜索框焦点
        search.clearFocus();
    }


    /**
     * Current search keyword; null means no keyword.
     */
    String name;
    /**
     * Request parameters sent with every list call; pickers add or remove filter keys here, and
     * these stay until changed.
     */
    Map<String, Object> hashmapsout = null;
    /**
     * Picker selection state, passed into each picker when it opens and filled from every picker
     * callback.
     */
    Map<String, Object> hashmapsout_select = null;
    int more_tag_type = 0;
    int more_key_type = 0;
    private AuctionmanageActivityTextView instance;
    public int select_order_flag = 0;

    /**
     * Posts the work 10 ms later and skips it if OnClickUtil reports the tap came too soon after
     * the last one; it then opens the picker for the index and registers its result callback.
     */
    public void setnowpage(int now) {
        new Handler().postDelayed(() -> {

            if (OnClickUtil.isTooFast()) {
                return;
            }
            switch (now) {
                case 1:
                    // The tag picker needs its option list; without one only a toast is shown.
                    if (arrays_singleselect_tag == null || arrays_singleselect_tag.size() == 0) {
                        ToastUtils.showToast("暂无数据");

                        return;
                    }
                    SingeSelectTagType.getInstance()
                            .initBottomSheetDialog3(AuctionmanagementListActivity.this
                                    , arrays_singleselect_tag, hashmapsout_select, rootview);
                    SingeSelectTagType.getInstance().setMorepopupfour(new ISingleTagTypeinterface() {
                        @Override
                        public void TagTypePopup(Map<String, Object> TagType, String value, String code) {
                            for (Map.Entry<String, Object> entry : TagType.entrySet()) {
                                hashmapsout_select.put(entry.getKey(), entry.getValue());
                            }
                            // Choosing the "all" entry removes the filter key entirely instead of
                            // sending the all text.
                            if (code != null && code.equals(getResources().getString(R.string.all))) {
                                hashmapsout.remove("second_class");
                            } else {
                                hashmapsout.put("second_class", code);
                            }
                            // Restores the default button label when "all" is chosen, otherwise
                            // shows the chosen name.
                            if (value.equals(getResources().getString(R.string.all))) {
                                messageText1.setText(getResources().getString(R.string.object_type));
                            } else {
                                messageText1.setText(value);
                            }

                            // Any filter change restarts from page 1 as a refresh, so the list is
                            // replaced rather than appended.
                            page = 1;
                            getCollateralList(true, name, page, size);
                        }
                    });

                    break;
                case 2:

                    // Court options arrive from getUserToCourt; before then, or when it returned
                    // nothing, only a toast is shown.
                    if (courtlistdefaultlist == null || courtlistdefaultlist.size() == 0) {
                        ToastUtils.showToast("暂无数据");

                        return;
                    }
                    SingeSelectCourtType.getInstance()
                            .initBottomSheetDialog3(AuctionmanagementListActivity.this
                                    , courtlistdefaultlist, hashmapsout_select, rootview, "请选择法院名称");

                    SingeSelectCourtType.getInstance().setCounrttype(new ISingleCounrtTypeinterface() {
                        @Override
                        public void counrtTypePopup(Map<String, Object> TagType, String value, String courtId) {
                            for (Map.Entry<String, Object> entry : TagType.entrySet()) {
                                hashmapsout_select.put(entry.getKey(), entry.getValue());
                            }
                            // Same "all" rule as the tag picker, applied to the court_id key.
                            if (courtId != null && courtId.equals(getResources().getString(
                                    R.string.all))) {
                                hashmapsout.remove("court_id");
                            } else {
                                hashmapsout.put("court_id", courtId);
                            }

                            if (value.equals(getResources().getString(R.string.all))) {
                                messageText2.setText(getResources().getString(R.string.name_of_court));
                            } else {
                                messageText2.setText(value);
                            }
                            page = 1;
                            getCollateralList(true, name, page, size);
                        }
                    });

                    break;
                case 3:
                    // The time picker is opened with today's date.
                    LocalDate now1 = LocalDate.now();
                    NewTimeSelectTagType.getInstance()
                            .initBottomSheetDialog3(now1, AuctionmanagementListActivity.this
                                    , arrays_singleselect_tag, hashmapsout_select, rootview);

                    NewTimeSelectTagType.getInstance().setSingletagtypeinterface(new ITimeMorePopupinterface() {
                        @Override
                        public void ITimeMorePopup(Map<String, Object> timeMap, String start_time, String entime) {
                            for (Map.Entry<String, Object> entry : timeMap.entrySet()) {
                                hashmapsout_select.put(entry.getKey(), entry.getValue());
                            }

                            String start_time1 = (String) timeMap.get("start_time");
                            String end_time = (String) timeMap.get("end_time");
                            // With both bounds present, they are sent exactly as the picker
                            // returned them.
                            if (!TextUtils.isEmpty(start_time1) && !TextUtils.isEmpty(end_time)) {//都有值
                                hashmapsout.put("start_time", start_time1);
                                hashmapsout.put("end_time", end_time);
                            } else if (!TextUtils.isEmpty(start_time1) && TextUtils.isEmpty(end_time)) {//有开始时间,没有截止时间
                                // The time text follows the start date after a space.
                                String dayStart = start_time1 + " 00:00:00";
                                // A start date alone becomes a full-day range, from the start of
                                // that day to its last second.
                                String dayEnd = start_time1 + " 23:59:59";
                                hashmapsout.put("start_time", dayStart);
                                hashmapsout.put("end_time", dayEnd);
                            } else if (TextUtils.isEmpty(start_time1) && TextUtils.isEmpty(end_time)) {
                                hashmapsout.remove("start_time");
                                hashmapsout.remove("end_time");
                            }


                            // Builds the button label from picker text that is split on "-", with
                            // the month at index 1 and the day at index 2.
                            String timedatafirst = "";
                            if (!TextUtils.isEmpty(start_time1) && !TextUtils.isEmpty(end_time)) {

                                // When the picker supplies its own label text in entime, that is
                                // shown directly; otherwise a "month/day-month/day" label is built
                                // from both bounds.
                                if (TextUtils.isEmpty(entime)) {

                                    String timedata = "";
                                    if (!TextUtils.isEmpty(start_time1)) {
                                        String[] splitdata = start_time1.split("-");
                                        // Month "10" is kept whole; other months have their zeros
                                        // removed, so month "03" and day "05" give "3/05". The day
                                        // keeps its leading zero.
                                        if (splitdata[1].equals("10")) {
                                            timedata = splitdata[1] + "/" + splitdata[2];
                                        } else {
                                            timedata = splitdata[1].replace("0", "") + "/" + splitdata[2];
                                        }
                                    }
                                    if (!TextUtils.isEmpty(end_time)) {
                                        String[] end_timedata = end_time.split("-");
                                        if (end_timedata[1].equals("10")) {
                                            timedata += "-" + end_timedata[1] + "/" + end_timedata[2];
                                        } else {
                                            timedata += "-" + end_timedata[1].replace("0", "") + "/" + end_timedata[2];
                                        }

                                    }


                                    messageText3.setText(timedata);
                                } else {
                                    messageText3.setText(entime);
                                }

                            } else if (!TextUtils.isEmpty(start_time1) && TextUtils.isEmpty(end_time)) {
                                // A single day is shown as the same month/day twice, for example
                                // "3/05-3/05".
                                if (!TextUtils.isEmpty(start_time1)) {
                                    String[] splitdata = start_time1.split("-");
                                    if (splitdata[1].equals("10")) {
                                        timedatafirst = splitdata[1] + "/" + splitdata[2];
                                    } else {
                                        timedatafirst = splitdata[1].replace("0", "") + "/" + splitdata[2];
                                    }
                                }
                                messageText3.setText(timedatafirst + "-" + timedatafirst);

                            } else {
                                // No dates chosen brings back the default label set in onCreate.
                                messageText3.setText("开拍时间");
                            }

                            page = 1;
                            getCollateralList(true, name, page, size);
                        }
                    });
                    break;
                case 4:
                    // Lookup tables indexed by the positions the status picker returns; each
                    // filter key is filled from the table entry at the chosen position.
                    String[] itemselect = new String[]{"todo", "doing", "done", "pause", "failure", "break", "revocation", "debt"};
                    String[] itemselect2 = new String[]{"taobao", "jingdong", "rmfysszcw", "gongpai", "zgpmhyxhw", "bjcqjys", "reg"};
                    int[] itemselect3 = new int[]{1, 2, 5};
                    String[] itemselect4 = new String[]{"2", "1", "0"};
                    instance = AuctionmanageActivityTextView.getInstance();
                    instance.initBottomSheetDialog3(this
                            , hashmapsout_select, rootview);
                    AuctionmanageActivityTextView.getInstance().setMorepopupfour(datamp -> {
                        for (Map.Entry<String, Object> entry : datamp.entrySet()) {
                            hashmapsout_select.put(entry.getKey(), entry.getValue());
                        }
                        // All four keys must be present as Integer values, because each is cast
                        // and unboxed to int.
                        int paimaitypetext = (int) datamp.get("paimaitype");
                        int paimaipingtaitext = (int) datamp.get("paimaipingtai");
                        int paimailuncitext = (int) datamp.get("paimailunci");
                        int kanyangtext = (int) datamp.get("kanyang");
                        // An index of -1 means nothing was picked and removes the key; otherwise
                        // the table value is sent, so paimailunci 2 sends bid_times 5.
                        if (paimaitypetext > -1) {
                            hashmapsout.put("auction_status", itemselect[paimaitypetext]);
                        } else {
                            hashmapsout.remove("auction_status");
                        }
                        if (paimaipingtaitext > -1) {
                            hashmapsout.put("from_where", itemselect2[paimaipingtaitext]);
                        } else {
                            hashmapsout.remove("from_where");
                        }
                        if (paimailuncitext > -1) {
                            hashmapsout.put("bid_times", itemselect3[paimailuncitext]);
                        } else {
                            hashmapsout.remove("bid_times");
                        }
                        if (kanyangtext > -1) {
                            hashmapsout.put("visit_status", itemselect4[kanyangtext]);
                        } else {
                            hashmapsout.remove("visit_status");
                        }
                        page = 1;
                        // Passes 1 directly, the same value just stored in page.
                        getCollateralList(true, name, 1, size);


                    });


                    break;
                default:
                    break;

            }

        }, 10);
    }

    /**
     * The first entry is the "all-all" choice the tag callback checks for; the rest come from the
     * parsed asset as name-type pairs.
     */
    private ArrayList<String> createArrays() {
        ArrayList<String> arrays = new ArrayList<>();

        arrays.add(getResources().getString(R.string.all) + "-" + getResources().getString(R.string.all));

        for (int j = 0; j < getObjectBean.getData().size(); j++) {


            arrays.add(getObjectBean.getData().get(j).getName() + "-" + getObjectBean.getData().get(j).getType());
        }


        return arrays;
    }


    private ArrayList<String> courtlistdefaultlist;

    /**
     * Rebuilds the court options as "courtName-id" entries after an "all-all" entry and stores
     * them in the field; the same list is returned.
     */
    private ArrayList<String> UserToCourtlist(List<UserToCourt> userToCourt) {
        courtlistdefaultlist = new ArrayList<>();

        courtlistdefaultlist.add(getResources().getString(R.string.all) + "-" + getResources().getString(R.string.all));
        for (int j = 0; j < userToCourt.size(); j++) {

            courtlistdefaultlist.add(userToCourt.get(j).courtName + "-" + userToCourt.get(j).id);

        }


        return courtlistdefaultlist;
    }


    /**
     * 处理刷新完后的结束命令
     */
    public void notRefershing() {
        // Called after each accepted success and each error from the newest request, so whichever
        // animation is running is stopped.
        bgarefreshlayout.endRefreshing();
        bgarefreshlayout.endLoadingMore();
    }

    /**
     * 开始刷新
     */
    public void showRefershing() {
        bgarefreshlayout.beginRefreshing();
    }

    public void beginLoadingMore() {
        // Only ends the pull-down refresh animation; it does not start a load.
        bgarefreshlayout.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Any page at or above 1 is reset to 1 before reloading.
        if (page >= 1) {
            page = 1;
        }
        getCollateralList(true, name, page, size);
        // The refresh animation is ended at once; notRefershing calls endRefreshing again when the
        // response arrives.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the load-more indicator until the response ends it; returning false
        // when isEnd is false tells the layout no request was started.
        if (isEnd) {
            if (page >= 1) {
                page = page + 1;
            }
            getCollateralList(false, name, page, size);
        } else {
            refreshLayout.endLoadingMore();
            return false;
        }
        return true;
    }


}
