/*
 * Shows a paged, searchable list of key-use records fetched from a remote service, with
 * pull-to-refresh, load-more and three filter tabs for court, time range and key status. Every
 * list request goes through getCollateralList, which sends the shared hashmapsout parameter map.
 * The search box, the filter callbacks, the refresh gestures and an EventBus message change that
 * map and the page field, then request page 1 again. A request counter makes the list react only
 * to the most recent reply. Taps on a row open an edit or a detail screen with the row's ids.
 */
package com.taldavan.serviceapp.ui.qspage.keycollectionlistpage;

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
import com.taldavan.api.config.KeyUseListBean;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.UserToCourt;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.entity.GetObjectBean;
import com.taldavan.serviceapp.entity.KeycollectionBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.EditKeycollectionrecordAcitivty;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.KeycollectiondetailsActivity;
import com.taldavan.serviceapp.util.ClickUtil;
import com.taldavan.serviceapp.util.GetJsonDataUtil;
import com.taldavan.serviceapp.util.OnClickUtil;
import com.taldavan.serviceapp.util.ToastUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.LocalDate;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class KeycollectionlistActivity extends ToolbarActivity implements KeyCollectionListItemViewBinder.keyCollectionface,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = KeycollectionlistActivity.class.getSimpleName();
    /**
     * Backs the adapter; each successful reply replaces this reference with a new Items built from
     * it or from scratch.
     */
    private Items items;
    private MultiTypeAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.rv_product_list)
    RecyclerView listView;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    /**
     * Current 1-based page. Load-more increments it, every new query resets it to 1, and a failed
     * load-more steps it back.
     */
    int page=1;
    /**
     * Sent to the server as numPerPage; it is written into hashmapsout once in onCreate and never
     * changed.
     */
    private final int size=8;
    /**
     * True when the last reply held at least one record; load-more runs only while it is true, so
     * the first empty page ends paging.
     */
    private boolean isEnd=false;
    private boolean isLoading=false;
    private boolean isfirsh=true;
    @BindView(R.id.rl_ont_order)
    RelativeLayout rlOntOrder;
    @BindView(R.id.ll_found)
    LinearLayout llFound;
    @BindView(R.id.layout_text2)
    LinearLayout layoutText2;
    @BindView(R.id.layout_text3)
    LinearLayout layoutText3;
    @BindView(R.id.layout_text4)
    LinearLayout layoutText4;
    @BindView(R.id.message_text2)
    TextView messageText2;
    @BindView(R.id.message_text3)
    TextView messageText3;
    @BindView(R.id.message_text4)
    TextView messageText4;
    @BindView(R.id.imageview2)
    ImageView imageview2;
    @BindView(R.id.imageview3)
    ImageView imageview3;
    @BindView(R.id.imageview4)
    ImageView imageview4;
    @BindView(R.id.bt_gone)
    Button btGone;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    private GetObjectBean getObjectBean;
    /**
     * Current search text, null while the box is empty; filter callbacks and refresh gestures
     * reuse it so search and filters combine.
     */
    String name = null;
    /**
     * Request parameters shared by all list calls: pageNum, numPerPage, name, and the optional
     * filters court_id, start_time, end_time and if_back; a missing filter key means no filtering
     * on it.
     */
    Map<String, Object> hashmapsout = new HashMap<>();
    /**
     * Selection state handed to every filter dialog; each callback merges its selected map into
     * it, so keys from all three dialogs accumulate here.
     */
    Map<String, Object> hashmapsout_select = new HashMap<>();
    /**
     * Options for the time filter dialog, built by createArrays.
     */
    private ArrayList<String> arrays_singleselect_tag;
    int more_tag_type = 0;
    int more_key_type = 0;
    public int select_order_flag = 0;
    /**
     * Court options as "label-value" strings with the "all" entry first; stays null until
     * getUserToCourt gets a non-empty reply.
     */
    private ArrayList<String> courtlistdefaultlist;
    @BindView(R.id.rootview)
    LinearLayout rootview;
    @BindView(R.id.tv_imageview)
    ImageView tvImageview;
    /**
     * Empty-state view, shown in place of the list when page 1 comes back with no records.
     */
    private View date_list;

    public static void start(Context context) {
        Intent intent = new Intent(context, KeycollectionlistActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int layoutRes() {
        return R.layout.key_collection_list_page_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any bound view is touched below.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.key_collection_list);
        date_list = findViewById(R.id.date_list);
        String json = new GetJsonDataUtil().getJson(this, "tagtype2.json");
        // numPerPage is set only here; pageNum is overwritten on every request.
        hashmapsout.put("pageNum", page);
        hashmapsout.put("numPerPage", size);
        /**
         * 为刷新控件设置代理
         */
        bgarefreshlayout.setDelegate(this);
        /**
         * 设置刷新控件样式
         */
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bgarefreshlayout.setRefreshViewHolder(refreshViewHolder);
        // Parses the JSON text read from the tagtype2.json asset above.
        getObjectBean = new Gson().fromJson(json, GetObjectBean.class);
        this.items = new Items();
        this.adapter = new MultiTypeAdapter(items);
        // The binder gets this activity as its callback, which routes row taps to keycollectEdit
        // and keycollectDetail.
        this.adapter.register(KeyUseListBean.class, new KeyCollectionListItemViewBinder(KeycollectionlistActivity.this));
        // The court list arrives asynchronously; until it does, the court tab shows a toast
        // instead of a dialog.
        getUserToCourt();
        initialView();
        // First load: page 1 with no search text.
        remoteSubjectList();
        setToolbarnew();
        // The counts 2, 3 and 4 select the matching case in setnowpage.
        setClick(layoutText2, 2);
        setClick(layoutText3, 3);
        setClick(layoutText4, 4);
        // Registered for KeycollectionBean messages; unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(KeycollectionBean keycollectionBean) {
        // Only message number 1 triggers a reload, from page 1 with the current search text and
        // filters.
        if (keycollectionBean.message_number == 1) {
            page = 1;
            remoteSubjectList();
        }
    }

    private void setClick(LinearLayout linearLayout, int count) {
        // throttleFirst drops taps that come within one second of the last accepted one on the
        // same tab.
        RxView.clicks(linearLayout).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setnowpage(count);
                    }
                });
    }

    private void initialView() {
        //类型组件
        arrays_singleselect_tag = createArrays();
        listView.setAdapter(adapter);
        // Both submitting and every keystroke restart from page 1, so the list follows the text as
        // it is typed.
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
                page = 1;
                name = newText;
                Log.i("initialView", name + "-----1");
                Log.i("initialView", newText + "----2");
                name = newText;
                // An emptied box stores null rather than an empty string, so the name parameter is
                // sent as null.
                if (newText.isEmpty()) {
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
     * Reloads page 1 with the current search text and the filters already in hashmapsout.
     */
    private void remoteSubjectList() {
        page = 1;
        getCollateralList(true, name, page, 8);
    }

    /**
     * Uses whatever page is current; both search callbacks set it to 1 before calling.
     */
    private void querySujectList(String query) {
        getCollateralList(true, query, page, 8);
    }

    /**
     * Holds the most recently started subscription; onDestroy disposes it.
     */
    private Disposable disposable;
    /**
     * Counts list requests; each request captures its own number to detect whether a newer one has
     * started since.
     */
    private int requestSeq = 0;

    /**
     * Writes pageNum and name into the shared map, then calls get_key_use_list with it; refresh
     * true replaces the list, false appends to it. The page parameter shadows the field, so
     * this.page means the field. Example: while page 3 (request 5) is in flight the user types,
     * which starts request 6 for page 1; when reply 5 arrives seq 5 differs from requestSeq 6 and
     * it is ignored.
     */
    final void getCollateralList(boolean refresh, String query, final int page, int pageSize) {
        Log.i("page", "----------" + page);
        /**
         * {numPerPage}--是页面大小
         * {pageNum}--页数
         */
        hashmapsout.put("pageNum", page);
        hashmapsout.put("name", query);
        isLoading = true;
        final int seq = ++requestSeq;
        disposable = Retrofits.lpyService().get_key_use_list(hashmapsout)
                .map(new HttpResultFunc<List<KeyUseListBean>>())
                .doOnNext(videos -> isEnd = videos.size() > 0)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .doOnError(throwable -> {
                    // Only the latest request stops the indicators or rolls the page back; errors
                    // are also shown through ErrorHandlers.displayErrorAction.
                    if (seq == requestSeq) {
                        notRefershing();
                        // Rolls back a failed load-more only if the field still holds the
                        // requested page, so the next pull-up retries that page: page 3 fails, the
                        // field becomes 2, the next pull-up asks for 3 again.
                        if (!refresh && page > 1 && this.page == page) {
                            this.page = page - 1;
                        }
                    }
                })
                .subscribe(product -> {
                            if (seq != requestSeq) {
                                return;
                            }
                            // Page 1 clears the list and picks the empty-state view or the list; a
                            // null reply keeps the list visible.
                            if (page == 1) {
                                items.clear();
                                if (null != product && product.size() == 0) {
                                    date_list.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                } else {
                                    date_list.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);
                                }
                            }
                            // Example: 8 records shown and a load-more brings 8 more, so the copy
                            // holds 16; a refresh starts from an empty Items instead.
                            Items itemss = refresh ? new Items() : new Items(items);
                            itemss.addAll(product);
                            items = itemss;
                            adapter.setItems(itemss);
                            adapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                            notRefershing();
                        }
                        , ErrorHandlers.displayErrorAction(this));
    }

    /**
     * 查询个人所属法庭
     */
    private void getUserToCourt() {
        // Fetches the user's courts; a non-empty reply becomes the court filter options.
        isLoading = true;
        disposable = Retrofits.lpyService().GetServiceUserToCourt().map(new HttpResultFunc<List<UserToCourt>>())
                .doOnNext(videos ->
                {

                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) //在主线程中操作
                .doFinally(() -> {

                }).subscribe(product -> {
                    if (null != product && product.size() > 0) {
                        UserToCourtlist(product);
                    }
                }
                , ErrorHandlers.displayErrorAction(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the stored subscription so its callbacks no longer touch views after the activity
        // is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops focus from the search box when the screen is left.
        search.clearFocus();
    }

    /**
     * Runs 10 ms later on the calling thread's looper, then drops the tap if OnClickUtil reports
     * it as too fast. Each case opens a singleton bottom-sheet dialog with the shared selection
     * map and sets its callback; the callback merges the selection, updates the request map and
     * the tab label, and reloads from page 1.
     */
    public void setnowpage(int type) {
        new Handler().postDelayed(() -> {
            if (isTooFast()) {
                return;
            }
            switch (type) {
                case 2:
                    // The court dialog needs the list from getUserToCourt; a toast is shown while
                    // it is absent or empty.
                    if (null == courtlistdefaultlist || courtlistdefaultlist.size() == 0) {
                        ToastUtils.showToast(getResources().getString(R.string.not_data));
                        return;
                    }
                    SingeSelectCourtType.getInstance().initBottomSheetDialog3
                            (KeycollectionlistActivity.this,
                                    courtlistdefaultlist, hashmapsout_select, rootview);
                    SingeSelectCourtType.getInstance().
                            setCounrttype((selected, tagName, tagValue) -> {
                                for (Map.Entry<String, Object> entry : selected.entrySet()) {
                                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                                }
                                // Choosing the "all" entry removes the court filter; any other
                                // choice sends its value, the part after the dash in
                                // "courtName-id", as court_id.
                                if (null != tagValue && tagValue.equals(getResources().getString(R.string.all))) {
                                    hashmapsout.remove("court_id");
                                } else {
                                    hashmapsout.put("court_id", tagValue);
                                }
                                if (tagName.equals(getResources().getString(R.string.all))) {
                                    messageText2.setText(getResources().getString(R.string.name_of_court));
                                } else {
                                    messageText2.setText(tagName);
                                }
                                page = 1;
                                getCollateralList(true, name, page, 8);
                            });
                    break;
                case 3:
                    LocalDate now = LocalDate.now();
                    NewTimeSelectTagType.getInstance().initBottomSheetDialog3(now,
                            KeycollectionlistActivity.this,
                            arrays_singleselect_tag, hashmapsout_select, rootview);
                    NewTimeSelectTagType.getInstance().
                            setSingletagtypeinterface((selected, tagName, tagValue) -> {
                                for (Map.Entry<String, Object> entry : selected.entrySet()) {
                                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                                }
                                // With both dates they are sent as given; with only a start S, the
                                // request covers that whole day as "S 00:00:00" to "S 23:59:59";
                                // with neither, the time filter is removed. With only an end date
                                // the map is left as it was.
                                String selectStart = (String) selected.get("start_time");
                                String selectEnd = (String) selected.get("end_time");
                                if (!TextUtils.isEmpty(selectStart) && !TextUtils.isEmpty(selectEnd)) {
                                    hashmapsout.put("start_time", selectStart);
                                    hashmapsout.put("end_time", selectEnd);
                                } else if (!TextUtils.isEmpty(selectStart) && TextUtils.isEmpty(selectEnd)) {
                                    String selectStart_end = selectStart + " 00:00:00";
                                    String selectEnd_end = selectStart + " 23:59:59";
                                    hashmapsout.put("start_time", selectStart_end);
                                    hashmapsout.put("end_time", selectEnd_end);
                                } else if (TextUtils.isEmpty(selectStart) && TextUtils.isEmpty(selectEnd)) {
                                    //全选
                                    hashmapsout.remove("start_time");
                                    hashmapsout.remove("end_time");
                                }
                                // Label text. When both dates are set and no preset label came
                                // back, each yyyy-MM-dd date becomes month/day. A month of "10" is
                                // kept whole because removing its zeros would leave "1"; other
                                // months lose their zeros, so month "03" day "05" gives "3/05". At
                                // least three dash-separated parts are expected.
                                String data1 = "";
                                String data2 = "";
                                if (!TextUtils.isEmpty(selectStart) && !TextUtils.isEmpty(selectEnd)) {
                                    if (TextUtils.isEmpty(tagValue)) {
                                        if (!TextUtils.isEmpty(selectStart)) {
                                            String[] split = selectStart.split("-");
                                            if (split[1].equals("10")) {
                                                data1 = split[1] + "/" + split[2];
                                            } else {
                                                data1 = split[1].replace("0", "") + "/" + split[2];
                                            }
                                        }
                                        if (!TextUtils.isEmpty(selectEnd)) {
                                            String[] split1 = selectEnd.split("-");
                                            if (split1[1].equals("10")) {
                                                data2 = split1[1] + "/" + split1[2];
                                            } else {
                                                data2 = split1[1].replace("0", "") + "/" + split1[2];
                                            }
                                        }
                                        messageText3.setText(data1 + "-" + data2);
                                    } else {
                                        // A non-empty tagValue is shown as the label instead of
                                        // the computed range.
                                        messageText3.setText(tagValue);
                                    }
                                } else if (!TextUtils.isEmpty(selectStart) && TextUtils.isEmpty(selectEnd)) {
                                    if (!TextUtils.isEmpty(selectStart)) {
                                        String[] split = selectStart.split("-");
                                        if (split[1].equals("10")) {
                                            data1 = split[1] + "/" + split[2];
                                        } else {
                                            data1 = split[1].replace("0", "") + "/" + split[2];
                                        }
                                    }
                                    // A single day shows the same month/day on both sides of the
                                    // dash.
                                    messageText3.setText(data1 + "-" + data1);
                                } else {
                                    // No dates: the tab goes back to its fixed default label.
                                    messageText3.setText("创建时间");
                                }
                                page = 1;
                                getCollateralList(true, name, page, 8);
                            });
                    break;
                case 4:
                    // Status options with -1 and a fixed prompt title passed to the dialog.
                    SingeSelectTagType.getInstance().initBottomSheetDialog3
                            (KeycollectionlistActivity.this,
                                    createkeytypeArrays(), hashmapsout_select, rootview, -1, "请选择钥匙状态");
                    SingeSelectTagType.getInstance().
                            setMorepopupfour((selected, tagName, tagValue) -> {
                                for (Map.Entry<String, Object> entry : selected.entrySet()) {
                                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                                }
                                // The "all" entry clears if_back; the other entries send their
                                // value, 0 or 1 from createkeytypeArrays, as if_back.
                                if (tagName.equals("全部")) {
                                    messageText4.setText("钥匙状态");
                                    hashmapsout.remove("if_back");
                                    page = 1;
                                    getCollateralList(true, name, page, 8);
                                } else {
                                    messageText4.setText(tagName);
                                    messageText4.setText(tagName);
                                    hashmapsout.put("if_back", tagValue);
                                    page = 1;
                                    getCollateralList(true, name, page, 8);
                                }
                            });
                    break;
            }
        }, 10);
    }

    /**
     * Status options as "label-value" strings: the "all" entry, then two entries with values 0 and
     * 1.
     */
    private ArrayList<String> createkeytypeArrays() {
        ArrayList<String> chosedArray = new ArrayList<>();
        chosedArray.add(getResources().getString(R.string.all) + "-" + getResources().getString(R.string.all));
        chosedArray.add("未归还" + "-" + "0");
        chosedArray.add("已归还" + "-" + "1");
        return chosedArray;
    }

    /**
     * Time dialog options as "label-value" strings, with the "all" entry first and five more after
     * it.
     */
    private ArrayList<String> createArrays() {
        ArrayList<String> chosedArray = new ArrayList<>();
        chosedArray.add(getResources().getString(R.string.all) + "-" + getResources().getString(R.string.all));
        chosedArray.add("待申请" + "-" + "Pending_application");
        chosedArray.add("申请中" + "-" + "Pending_application");
        chosedArray.add("已审核" + "-" + "Pending_application");
        chosedArray.add("已匹配" + "-" + "Pending_application");
        chosedArray.add("已收款" + "-" + "Pending_application");
        return chosedArray;
    }

    /**
     * Rebuilds the court options from the reply as "courtName-id" after an "all" entry, stores
     * them in courtlistdefaultlist and returns them.
     */
    private ArrayList<String> UserToCourtlist(List<UserToCourt> product) {
        courtlistdefaultlist = new ArrayList<>();
        courtlistdefaultlist.add(getResources().getString(R.string.all) + "-" + getResources().getString(R.string.all));
        for (int i = 0; i < product.size(); i++) {
            courtlistdefaultlist.add(product.get(i).courtName + "-" + product.get(i).id);
        }
        return courtlistdefaultlist;
    }

    private boolean isTooFast() {
        boolean isFastDoubleClick = OnClickUtil.isTooFast();
        return isFastDoubleClick;
    }

    /**
     * 编辑/详细信息
     */

    @Override
    public void keycollectEdit(String id, String key_id) {
        // Fast repeated taps are ignored; the row's id and key_id go to the edit screen as extras.
        // A negative request code means no result is delivered back.
        if (!ClickUtil.isFastClick()) {
            //编辑
            Intent intent = new Intent(KeycollectionlistActivity.this, EditKeycollectionrecordAcitivty.class);
            intent.putExtra("key_id", key_id);
            intent.putExtra("id", id);
            startActivityForResult(intent, -1);
        }
    }

    @Override
    public void keycollectDetail(String id, String key_id) {
        // Same as editing, but opens the detail screen with request code 1.
        if (!ClickUtil.isFastClick()) {
            //详情
            Intent intent = new Intent(KeycollectionlistActivity.this, KeycollectiondetailsActivity.class);
            intent.putExtra("key_id", key_id);
            intent.putExtra("id", id);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 停止刷新
     */
    public void notRefershing() {
        // Ends both indicators, since a reply can answer either a pull-down or a pull-up.
        bgarefreshlayout.endRefreshing();
        bgarefreshlayout.endLoadingMore();
    }

    /**
     * 刚开始显示刷新
     */
    public void showRefershing() {
        bgarefreshlayout.beginRefreshing();
    }

    /**
     * 开始在底部加载数据
     */
    public void beginLoadingMore() {
        // Only ends the pull-down indicator.
        bgarefreshlayout.endRefreshing();
    }

    /* 下拉刷新*/
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Any page of 1 or more is reset to 1, so a refresh always reloads from the start with the
        // current search and filters.
        if (page >= 1) {
            page = 1;
        }
        getCollateralList(true, name, page, 8);
        // The header is closed at once rather than waiting for the reply.
        bgaRefreshLayout.endRefreshing();
    }

    /* 上拉加载*/
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Load-more runs only while the last reply was non-empty; returning true keeps the footer
        // until notRefershing ends it, and false ends it here.
        if (isEnd) {
            if (page >= 1) {
                page += 1;
            }
            getCollateralList(false, name, page, 8);
            return true;
        } else {
            bgaRefreshLayout.endLoadingMore();
            return false;
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }
}
