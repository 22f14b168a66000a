/*
 * Shows a paged, filterable list of service-charge receipts fetched from the remote service, and
 * opens screens to create, edit or view a receipt. Every fetch goes through getCollateralList,
 * which sends the shared hashmapsout query map; search text, the four filter bottom sheets,
 * pull-to-refresh, load-more and returns from the create or edit screens all change that map or
 * the page number and then call it. A sequence counter drops responses that arrive after a newer
 * request was made. At startup the screen also loads the user's court list, which feeds the court
 * filter, and parses bundled JSON assets for tags and regions.
 */
package com.taldavan.serviceapp.ui.qspage.servicechargepage;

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
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.config.ServiceBean;
import com.taldavan.api.type.UserToCourt;
import com.taldavan.form.Option;
import com.taldavan.form.Province;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.clickinterface.ISingleCounrtTypeinterface;
import com.taldavan.serviceapp.clickinterface.ISingleTagTypeinterface;
import com.taldavan.serviceapp.clickinterface.ITimeMorePopupinterface;
import com.taldavan.serviceapp.entity.GetObjectBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.IServiceItemClickListener;
import com.taldavan.serviceapp.multitype.SericechargeItemViewBinder;
import com.taldavan.serviceapp.util.ClickUtil;
import com.taldavan.serviceapp.util.GetJsonDataUtil;
import com.taldavan.serviceapp.util.LoadMoreDelegate;
import com.taldavan.serviceapp.util.OnClickUtil;
import com.taldavan.serviceapp.util.SwipeRefreshDelegate;
import com.taldavan.serviceapp.util.ToastUtils;
import com.taldavan.serviceapp.weight.NewTimeSelectTagType;
import com.taldavan.serviceapp.weight.PiaojuSelectCourtType;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.LocalDate;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ServicechargelistActivity extends ToolbarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, IServiceItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_imageview)
    ImageView tvImageview;
    @BindView(R.id.message_text2)
    TextView messageText2;
    @BindView(R.id.imageview2)
    ImageView imageview2;
    @BindView(R.id.layout_text2)
    LinearLayout layoutText2;
    @BindView(R.id.message_text1)
    TextView messageText1;
    @BindView(R.id.imageview1)
    ImageView imageview1;
    @BindView(R.id.layout_text1)
    LinearLayout layoutText1;
    @BindView(R.id.message_text3)
    TextView messageText3;
    @BindView(R.id.imageview3)
    ImageView imageview3;
    @BindView(R.id.layout_text3)
    LinearLayout layoutText3;
    @BindView(R.id.imageview4)
    ImageView imageview4;
    @BindView(R.id.layout_text4)
    LinearLayout layoutText4;
    @BindView(R.id.message_text4)
    TextView messageText4;
    /**
     * Current page number (1-based) of the list; every new query or filter resets it to 1, and
     * each load-more raises it by 1.
     */
    int page = 1;
    @BindView(R.id.btn_create)
    FloatingActionButton btnCreate;
    @BindView(R.id.ll_found)
    LinearLayout llFound;
    @BindView(R.id.rl_ont_order)
    RelativeLayout rlOntOrder;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    @BindView(R.id.rv_list)
    RecyclerView listView;
    /**
     * Rows requested per page; onCreate writes it once into hashmapsout as numPerPage, and no
     * later code changes it.
     */
    private final int size = 8;

    @BindView(R.id.rootview)
    LinearLayout rootview;
    /**
     * Set on every successful response to whether that batch held any rows; load-more only asks
     * for another page while it is true, so one empty page stops further paging.
     */
    private boolean isEnd = false;
    private boolean isLoading = false;

    private Disposable disposable;
    private boolean isfirsh = true;
    private MultiTypeAdapter adapter;
    private Items items;
    private GetObjectBean getObjectBean;
    private ArrayList<String> arrays_singleselect_tag;
    private ArrayList<String> courtlistdefaultlist;
    private SwipeRefreshDelegate swipeRefreshDelegate;
    private LoadMoreDelegate loadMoreDelegate;

    String name = null;
    /**
     * Query parameters sent with every list request; filters stay in it across calls until a
     * selection of "all" removes their key.
     */
    Map<String, Object> hashmapsout = null;
    /**
     * Collects the entries each filter dialog reports back and is handed to the dialogs again when
     * they are next opened.
     */
    Map<String, Object> hashmapsout_select = null;
    /**
     * Adapter position of the last receipt opened for editing.
     */
    private int point = 0;
    private static final String TAG = ServicechargelistActivity.class.getSimpleName();

    public ServicechargelistActivity() {
    }

    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.bt_gone)
    Button btGone;
    /**
     * Empty-state view, shown in place of the list when the first page comes back with no rows.
     */
    private View date_list;

    /**
     * Launches this screen from any context with no extras.
     */
    public static void start(Context context) {
        final Intent intent = new Intent(context, ServicechargelistActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.service_chanre_list);
        setToolbarnew();
        hashmapsout_select = new HashMap<>();
        hashmapsout = new HashMap<>();
        date_list = findViewById(R.id.date_list);
        String json = new GetJsonDataUtil().getJson(this, "tagtype2.json");
        hashmapsout.put("pageNum", page);
        hashmapsout.put("numPerPage", size);
        bgarefreshlayout.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        bgarefreshlayout.setRefreshViewHolder(viewHolder);
        getObjectBean = new Gson().fromJson(json, GetObjectBean.class);

        items = new Items();
        adapter = new MultiTypeAdapter(items);
        adapter.register(ServiceBean.class, new SericechargeItemViewBinder(this));
        getUserToCourt();
        initialView();
        remoteSubjectList();
        subjectAddressData();
        setClick(layoutText1, 1);
        setClick(layoutText2, 2);
        setClick(layoutText3, 3);
        setClick(layoutText4, 4);

    }

    /**
     * Forwards clicks on a filter header to setnowpage with that header's number (1 court, 2
     * status, 3 time, 4 bill type), letting at most one click through per second.
     */
    private void setClick(LinearLayout layoutText, final int typeNumber) {
        RxView.clicks(layoutText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        setnowpage(typeNumber);
                    }
                });
    }

    /**
     * Attaches the adapter, wires the search box so that every submit or edit restarts at page 1
     * with the new keyword, and makes the add button open the create screen for a result.
     */
    private void initialView() {
        this.arrays_singleselect_tag = createArrays();
        listView.setAdapter(adapter);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                page = 1;
                name = query;
                Log.i("initialView", name + "-----0");
                querySujectList(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke; clearing the box sets name to null so the next requests
                // carry no keyword.
                page = 1;
                name = newText;
                Log.i("initialView", name + "-----1");
                Log.i("initialView", newText + "----2");
                name = newText;
                if (newText.isEmpty()) {
                    name = null;
                    querySujectList(null);
                } else {
                    querySujectList(newText);
                }
                return true;
            }
        });

        btnCreate.setOnClickListener(v -> {
            if (com.taldavan.serviceapp.util.ClickUtil.isFastClick()) return;
            final Intent intent = new Intent(this, AddNewservicechargeActivity.class);
            // Request code 1 tells onActivityResult to reload the first page when the create
            // screen closes.
            startActivityForResult(intent, 1);

        });

    }

    /**
     * Reloads using the keyword last stored in name and the current page, replacing what the list
     * shows.
     */
    private void remoteSubjectList() {
        getCollateralList(true, name, page, size);
    }

    /**
     * Like remoteSubjectList, but with the keyword given here rather than the stored one.
     */
    private void querySujectList(String keyWorld) {
        getCollateralList(true, keyWorld, page, size);
    }

    /**
     * Raised by each list request; a response or error whose number no longer matches belongs to
     * an older request and is ignored.
     */
    private int requestSeq = 0;

    /**
     * Fetches one page and then replaces the rows when isOverlay is true or appends them when it
     * is false. The parameters shadow the fields of the same names, so only pageNum and name are
     * written into hashmapsout here. Example: load-more on page 2 sends pageNum 2 and numPerPage
     * 8, then adds the rows under the existing ones.
     */
    void getCollateralList(boolean isOverlay, String name, int page, int size) {
        hashmapsout.put("pageNum", page);
        hashmapsout.put("name", name);
        this.isLoading = true;
        final int seq = ++requestSeq;
        this.disposable = Retrofits.lpyService()
                .get_receipt_list(hashmapsout)
                .map(new HttpResultFunc<>())
                .doOnNext(collateralLists -> isEnd = collateralLists.size() > 0)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // Undoes the page increment from a failed load-more so the next scroll asks
                    // for the same page again. This happens only if no newer request has started
                    // and nothing else has changed page since.
                    if (seq == requestSeq && !isOverlay && page > 1 && this.page == page) {
                        this.page--;
                    }
                })
                .doFinally(() -> notRefershing())
                .subscribe(collateralLists -> {
                    // Drops a stale response, for example an older keyword's results arriving
                    // after a newer search was sent.
                    if (seq != requestSeq) {
                        return;
                    }
                    // Only the first page decides between the empty view and the list; later empty
                    // pages leave the rows already shown.
                    if (page==1){
                        if(collateralLists != null && collateralLists.size() == 0){
                            date_list.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            date_list.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                    }

                    if (isOverlay) {
                        items.clear();
                    }
                    items.addAll(collateralLists);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this));
    }

    /**
     * Loads the courts linked to the current user. On a non-empty result it fills
     * courtlistdefaultlist, and until then the court filter reports that no data is available.
     */
    private void getUserToCourt() {
        this.isLoading = true;
        this.disposable = Retrofits.lpyService()
                .GetServiceUserToCourt()
                .map(new HttpResultFunc<>())
                .doOnNext(collateralLists -> {
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(collateralLists -> {
                    Log.i("tags", "" + collateralLists);
                    if (collateralLists != null && collateralLists.size() > 0) {
                        UserToCourtlist(collateralLists);
                    }
                }, ErrorHandlers.displayErrorAction(this));
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the create screen and 200 from the edit screen; both reload
        // page 1 whatever resultCode is.
        if (requestCode == 1) {
            page = 1;
            remoteSubjectList();

        } else if (requestCode == 200) {
            page = 1;
            remoteSubjectList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes whichever subscription was stored last, since each request overwrites the
        // field.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_service_chargelist_list;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops focus from the search box so it does not keep focus while another screen is in
        // front.
        search.clearFocus();
    }

    int more_tag_type = 0;
    int more_key_type = 0;

    public int select_order_flag = 0;

    /**
     * Opens the bottom sheet for one filter after a 10 ms delay and skips it if OnClickUtil
     * reports a too-fast repeat. Each sheet's callback merges its preference map into
     * hashmapsout_select, sets or removes one key in hashmapsout, relabels the header and reloads
     * page 1 with the current keyword.
     */
    public void setnowpage(final int typenumber) {
        new Handler().postDelayed(() -> {
            //防止多次点击
            if (OnClickUtil.isTooFast()) {
                return;
            }
            switch (typenumber) {
                case 1:
                    // The court list arrives asynchronously from getUserToCourt, so it can still
                    // be null or empty when the header is tapped.
                    if (this.courtlistdefaultlist == null) {
                        ToastUtils.showToast("暂无数据");
                    } else if (this.courtlistdefaultlist != null && this.courtlistdefaultlist.size() == 0) {
                        ToastUtils.showToast("暂无数据");
                    } else if (this.courtlistdefaultlist != null) {
                        SingeSelectCourtType.getInstance().initBottomSheetDialog3(this, this.courtlistdefaultlist, this.hashmapsout_select, rootview, "请选择法院名称");

                        SingeSelectCourtType.getInstance().setCounrttype(new ISingleCounrtTypeinterface() {
                            @Override
                            public void counrtTypePopup(Map<String, Object> preference, String cardName, String cardType) {
                                for (Map.Entry<String, Object> entry : preference.entrySet()) {
                                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                                }
                                // The first court entry stores the "all" string as its id, so
                                // choosing it removes the court filter instead of sending that
                                // text as court_id.
                                if (cardType != null && cardType.equals(getResources().getString(R.string.all))) {
                                    hashmapsout.remove("court_id");

                                } else {
                                    hashmapsout.put("court_id", cardType);

                                }

                                if (cardName.equals(getResources().getString(R.string.all))) {
                                    messageText1.setText(getResources().getString(R.string.name_of_court));
                                } else {
                                    messageText1.setText(cardName);
                                }
                                page = 1;
                                getCollateralList(true, name, page, size);

                            }
                        });
                    }

                    break;
                case 2:

                    // Entries are "label-code" strings; the number after the last dash appears to
                    // be the receipt_status value sent when the entry is picked, and the first
                    // entry means all.
                    ArrayList<String> arrays = new ArrayList<>();
                    arrays.add("全部-0");
                    arrays.add("待申请-1");
                    arrays.add("申请中-2");
                    arrays.add("已审核-3");
                    arrays.add("已匹配-13");
                    arrays.add("已收款-5");
                    SingeSelectTagType.getInstance().initBottomSheetDialog3(this, arrays, hashmapsout_select, "请选择筛选状态");
                    SingeSelectTagType.getInstance().setMorepopupfour(new ISingleTagTypeinterface() {
                        @Override
                        public void TagTypePopup(Map<String, Object> preference, String cardName, String cardType) {
                            for (Map.Entry<String, Object> entry : preference.entrySet()) {
                                hashmapsout_select.put(entry.getKey(), entry.getValue());
                            }

                            if (cardName != null && cardName.equals(getResources().getString(R.string.all))) {
                                hashmapsout.remove("receipt_status");
                            } else {
                                hashmapsout.put("receipt_status", cardType);
                            }

                            if (cardName.equals(getResources().getString(R.string.all))) {
                                messageText2.setText(getResources().getString(R.string.auction_status));
                            } else {
                                messageText2.setText(cardName);
                            }
                            page = 1;
                            getCollateralList(true, name, page, size);

                        }
                    });
                    break;
                case 3:
                    LocalDate date = LocalDate.now();
                    NewTimeSelectTagType.getInstance().initBottomSheetDialog3(date, this, arrays_singleselect_tag, hashmapsout_select, rootview);
                    NewTimeSelectTagType.getInstance().setSingletagtypeinterface(new ITimeMorePopupinterface() {
                        @Override
                        public void ITimeMorePopup(Map<String, Object> preference, String cardType, String timelimit) {
                            for (Map.Entry<String, Object> entry : preference.entrySet()) {
                                hashmapsout_select.put(entry.getKey(), entry.getValue());
                            }

                            // The time sheet returns start_time and end_time. If both are present
                            // they are sent unchanged. If only start is present the range becomes
                            // that whole day, from 00:00:00 to 23:59:59. If both are empty the
                            // filter is removed. If only end is present, no branch matches and the
                            // previous time filter stays.
                            String start_time = (String) preference.get("start_time");
                            String end_time = (String) preference.get("end_time");
                            if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
                                hashmapsout.put("start_time", start_time);
                                hashmapsout.put("end_time", end_time);
                            } else if (!TextUtils.isEmpty(start_time) && TextUtils.isEmpty(end_time)) {
                                String kk = start_time + " 00:00:00";
                                String kkk = start_time + " 23:59:59";
                                hashmapsout.put("start_time", kk);
                                hashmapsout.put("end_time", kkk);
                            } else if (TextUtils.isEmpty(start_time) && TextUtils.isEmpty(end_time)) {
                                hashmapsout.remove("start_time");
                                hashmapsout.remove("end_time");
                            }


                            // With a range and no preset label, the header shows "M/D-M/D" built
                            // from each date's second and third dash-separated parts; when the
                            // sheet returns a label in timelimit, that text is shown instead.
                            if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
                                if (TextUtils.isEmpty(timelimit)) {
                                    String cg = "";
                                    if (!TextUtils.isEmpty(start_time)) {
                                        String[] times = start_time.split("-");
                                        // Month "10" is kept whole because stripping every "0"
                                        // would leave "1". Other months lose their zeros, so parts
                                        // "03" and "15" give "3/15".
                                        if (times[1].equals("10")) {
                                            cg = times[1] + "/" + times[2];
                                        } else {
                                            //去掉月份前面的“0”
                                            cg = times[1].replace("0", "") + "/" + times[2];
                                        }
                                    }

                                    if (!TextUtils.isEmpty(end_time)) {
                                        String[] times = end_time.split("-");
                                        String cg2 = "";
                                        if (times[1].equals("10")) {
                                            cg2 = times[1] + "/" + times[2];
                                        } else {
                                            //去掉月份前面的“0”
                                            cg2 = times[1].replace("0", "") + "/" + times[2];
                                        }
                                        cg = cg + "-" + cg2;
                                        messageText3.setText(cg);
                                    }
                                } else {
                                    messageText3.setText(timelimit);
                                }
                            } else if (!TextUtils.isEmpty(start_time) && TextUtils.isEmpty(end_time)) {
                                String cg = "";
                                if (!TextUtils.isEmpty(start_time)) {
                                    String[] times = start_time.split("-");
                                    if (times[1].equals("10")) {
                                        cg = times[1] + "/" + times[2];
                                    } else {
                                        //去掉月份前面的“0”
                                        cg = times[1].replace("0", "") + "/" + times[2];
                                    }
                                }

                                // A single-day selection repeats the same day on both sides, for
                                // example "3/15-3/15".
                                String cg2 = cg;
                                cg = cg + "-" + cg2;
                                messageText3.setText(cg);
                            } else {
                                messageText3.setText("成交时间");
                            }
                            page = 1;
                            getCollateralList(true, name, page, size);

                        }
                    });
                    break;
                case 4:
                    // Bill-type choices come from the fixed list in createArrays; the picked
                    // entry's code is sent as template_id unless the "all" entry is chosen.
                    if (createArrays() == null) {
                        ToastUtils.showToast("暂无数据");
                    } else {
                        PiaojuSelectCourtType.getInstance().initBottomSheetDialog3(this, createArrays(), hashmapsout_select, date_list, "请选择票据类型");

                        PiaojuSelectCourtType.getInstance().setCounrttype(new ISingleCounrtTypeinterface() {
                            @Override
                            public void counrtTypePopup(Map<String, Object> preference, String cardName, String cardType) {
                                for (Map.Entry<String, Object> entry : preference.entrySet()) {
                                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                                }
                                if (cardName != null && cardName.equals(getResources().getString(R.string.all))) {
                                    hashmapsout.remove("template_id");
                                } else {
                                    hashmapsout.put("template_id", cardType);

                                }

                                if (cardName.equals(getResources().getString(R.string.all))) {
                                    messageText4.setText(getResources().getString(R.string.auction_status));
                                } else {
                                    messageText4.setText(cardName);
                                }
                                page = 1;
                                getCollateralList(true, name, page, size);
                            }
                        });
                    }
                    break;
            }
        }, 10);
    }

    /**
     * Builds a fresh list of bill-type choices in "label-code" form each time it is called, with
     * code 0 as the "all" entry. initialView stores it for the time sheet, and the bill-type sheet
     * uses it directly.
     */
    private ArrayList<String> createArrays() {
        ArrayList<String> arrays = new ArrayList<>();
        arrays.add("全部-0");
        arrays.add("普通票据-1");
        arrays.add("以物抵债票据-2");
        arrays.add("流拍票据-3");
        arrays.add("撤拍票据-4");
        return arrays;
    }

    /**
     * Rebuilds the court choices as "courtName-id" strings, with an "all-all" entry first, and
     * stores the list in the field as well as returning it.
     */
    private ArrayList<String> UserToCourtlist(List<UserToCourt> str_more) {
        courtlistdefaultlist = new ArrayList<>();
        courtlistdefaultlist.add(getResources().getString(R.string.all) + "-" + getResources().getString(R.string.all));
        for (int i = 0; i < str_more.size(); i++) {
            courtlistdefaultlist.add(str_more.get(i).courtName + "-" + str_more.get(i).id);
        }
        return courtlistdefaultlist;
    }

    @OnClick({R.id.title_right, R.id.title})
    public void onViewClicked(final View view) {
        if (ClickUtil.isFastClick()) return;
        if (view.getId() == R.id.title_right) {
            final Intent intent = new Intent(this, ServicefeereviewlistActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 获取省市区信息（三级）
     */
    private ArrayList<String> province_one;
    /**
     * Maps each province's "name-code" key to its cities; for the four municipalities it maps to a
     * one-element list holding the province itself.
     */
    private HashMap<String, List<String>> map_area;
    /**
     * Maps each city's "name-code" key to its districts; for the four municipalities the province
     * key maps straight to its city-level entries.
     */
    private HashMap<String, List<String>> map_province;

    /**
     * Parses the bundled area.json into the three region lookups above, keyed by "name-code"
     * strings. A JSON error is printed, and only the provinces parsed before it are kept.
     */
    private void subjectAddressData() {
        ArrayList<ArrayList<Option>> subjectProvince = new ArrayList<ArrayList<Option>>();
        ArrayList<ArrayList<Option>> subjectCity = new ArrayList<ArrayList<Option>>();
        String JSONData = new GetJsonDataUtil().getJson(getApplicationContext(), "area.json");//获取json数据
        ArrayList<Province> subjectAllProvince = new ArrayList<>();
        province_one = new ArrayList<>();
        map_area = new HashMap<>();
        map_province = new HashMap<>();
        try {
            ArrayList<Option> subjectaProvinceList = new ArrayList<>();
            JSONArray dataArray = new JSONArray(JSONData);
            Gson gson = new Gson();
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject object = dataArray.optJSONObject(i);
                String subjectProvinceObject = object.toString();
                Province province = gson.fromJson(subjectProvinceObject, Province.class);
                subjectAllProvince.add(province);
                subjectaProvinceList.add(new Option(province.name, province.code));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < subjectAllProvince.size(); i++) {
            province_one.add(subjectAllProvince.get(i).name + "-" + subjectAllProvince.get(i).code);
            ArrayList<Option> subjectCityList = new ArrayList<>();
            ArrayList<Option> subjectAreaList = new ArrayList<>();
            ArrayList<String> str_citys = new ArrayList<>();
            ArrayList<String> str_areas = new ArrayList<>();
            for (int n = 0; n < subjectAllProvince.get(i).city.size(); n++) {
                ArrayList<String> str_area = new ArrayList<>();
                // Provinces whose name contains one of these four municipality names have one
                // fewer level, so their city entries are treated as districts of the province.
                if (subjectAllProvince.get(i).name.contains("北京") || subjectAllProvince.get(i).name.contains("天津") ||
                        subjectAllProvince.get(i).name.contains("上海") || subjectAllProvince.get(i).name.contains("重庆")) {
                    String name = subjectAllProvince.get(i).city.get(n).name;
                    String code = subjectAllProvince.get(i).city.get(n).code;
                    str_areas.add(subjectAllProvince.get(i).city.get(n).name + "-" + subjectAllProvince.get(i).city.get(n).code);
                } else {
                    String name = subjectAllProvince.get(i).city.get(n).name;
                    String code = subjectAllProvince.get(i).city.get(n).code;
                    subjectCityList.add(new Option(name, code));
                    str_citys.add(name + "-" + code);

                    for (int m = 0; m < subjectAllProvince.get(i).city.get(n).area.size(); m++) {
                        str_area.add(subjectAllProvince.get(i).city.get(n).area.get(m).name + "-" + subjectAllProvince.get(i).city.get(n).area.get(m).code);
                    }
                    map_province.put(name + "-" + code, str_area);
                }

            }
            if (subjectAllProvince.get(i).name.contains("北京") || subjectAllProvince.get(i).name.contains("天津") ||
                    subjectAllProvince.get(i).name.contains("上海") || subjectAllProvince.get(i).name.contains("重庆")) {
                ArrayList<String> str = new ArrayList<>();
                str.add(province_one.get(i));
                map_province.put(province_one.get(i), str_areas);
                map_area.put(province_one.get(i), str);
            } else {
                map_area.put(province_one.get(i), str_citys);
            }
            subjectProvince.add(subjectCityList);
            subjectCity.add(subjectAreaList);
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts at page 1 and replaces the rows. The indicator is ended
        // at once and again in notRefershing when the request finishes.
        if (page >= 1) {
            page = 1;
        }
        getCollateralList(true, name, page, size);
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns true to keep the load-more indicator running until notRefershing ends it. When
        // the last page was empty it ends the indicator now and returns false.
        if (isEnd) {
            if (page >= 1) {
                page = page + 1;
            }
            getCollateralList(false, name, page, size);
            return true;
        }
        refreshLayout.endLoadingMore();
        return false;
    }

    /**
     * Runs after every list request ends, whether it succeeded or failed, and stops both the
     * refresh and load-more indicators; the null check covers calls when the layout is not bound.
     */
    public void notRefershing() {
        if (bgarefreshlayout != null) {
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }
    }

    @Override
    public void onServiceItemClick(String item, int pointnew) {
        if (ClickUtil.isFastClick()) return;
        point = pointnew;
        final Intent intent = new Intent(this, EditservicechargeActivity.class);
        intent.putExtra("receiptId", item);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onServiceJumpItemClick(int item, int pointnew) {
        if (ClickUtil.isFastClick()) return;

        final Intent intent = new Intent(this, ReceiptDeataillActivity.class);
        intent.putExtra("receiptId", item);
        intent.putExtra("code", 0);
        startActivity(intent);
    }
}
