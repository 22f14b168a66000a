/*
 * Shows a paged, filterable list of subjects fetched from a remote service, and lets the user
 * search, refresh, page forward and open a create screen. Every list request goes through
 * getCollateralList. It writes page and name into the shared hashmapsout query map, which also
 * keeps whatever filters the user has chosen, so each filter persists across later refreshes and
 * pages. Swipe refresh, search text, returning from the create screen and each filter pick reset
 * page to 1 and replace the list. Scrolling to the end appends the next page until an empty page
 * marks the end. A sequence counter drops responses from superseded requests, and four bottom-bar
 * buttons open single-choice filter sheets whose choices feed back into the query map.
 */
package com.taldavan.serviceapp.ui.subject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Subject;
import com.taldavan.api.type.UserToCourt;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.clickinterface.ISingleAuctionTypeinterface;
import com.taldavan.serviceapp.clickinterface.ISingleCounrtTypeinterface;
import com.taldavan.serviceapp.clickinterface.ISingleTagTypeinterface;
import com.taldavan.serviceapp.entity.GetObjectBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.SubjectItemViewBinder;
import com.taldavan.serviceapp.util.GetJsonDataUtil;
import com.taldavan.serviceapp.util.LoadMoreDelegate;
import com.taldavan.serviceapp.util.OnClickUtil;
import com.taldavan.serviceapp.util.SwipeRefreshDelegate;
import com.taldavan.serviceapp.weight.JudicialActivityTextView;
import com.taldavan.serviceapp.weight.SingeSelectCourtType;
import com.taldavan.serviceapp.weight.SingeSelectPaimaiType;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The swipe-refresh and load-more delegates call back onSwipeRefresh, isLoading and onLoadData on
 * this activity.
 */
public class SubjectListActivity extends ToolbarActivity implements SwipeRefreshDelegate.OnSwipeRefreshListener, LoadMoreDelegate.LoadMoreListener {

    private static final String TAG = SubjectListActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.btn_create)
    FloatingActionButton btnCreate;
    @BindView(R.id.ll_found)
    LinearLayout llFound;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rv_list)
    RecyclerView listView;

    @BindView(R.id.rootview)
    LinearLayout rootview;
    @BindView(R.id.search)
    SearchView search;

    @BindView(R.id.imageview1)
    ImageView imageview1;
    @BindView(R.id.message_text1)
    TextView messageText1;
    @BindView(R.id.imageview2)
    ImageView imageview2;
    @BindView(R.id.message_text2)
    TextView messageText2;
    @BindView(R.id.imageview3)
    ImageView imageview3;
    @BindView(R.id.message_text3)
    TextView messageText3;
    @BindView(R.id.imageview4)
    ImageView imageview4;
    @BindView(R.id.message_text4)
    TextView messageText4;

    @BindView(R.id.layout_text1)
    LinearLayout layoutText1;
    @BindView(R.id.layout_text2)
    LinearLayout layoutText2;
    @BindView(R.id.layout_text3)
    LinearLayout layoutText3;
    @BindView(R.id.layout_text4)
    LinearLayout layoutText4;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    @BindView(R.id.bt_gone) Button btGone;
    @BindView(R.id.appBar)
    AppBarLayout appBar;


    /**
     * Each new request overwrites this reference, and onDestroy disposes whatever it holds at that
     * point.
     */
    private Disposable disposable;


    private Items items;
    private MultiTypeAdapter adapter;
    private SwipeRefreshDelegate swipeRefreshDelegate;
    private LoadMoreDelegate loadMoreDelegate;
    /**
     * Page number of the last list request. It starts at 1 and is reset to 1 by every action that
     * replaces the list.
     */
    int page = 1;
    /**
     * Fixed page size of 8, sent as the size parameter with every list request.
     */
    private final int size = 8;
    /**
     * Set from each response: true when the returned page is empty, which stops onLoadData from
     * asking for more.
     */
    private boolean isEnd = false;
    /**
     * True while a list request is in flight. It is reported to the load-more delegate and checked
     * by onLoadData so that two pages are not requested at once.
     */
    private boolean isLoading = false;
    /**
     * Lets the first onLoadData call pass without loading; that call only clears this flag,
     * because onCreate already requests the first page.
     */
    private boolean isfirsh = true;
    private GetObjectBean getObjectBean;
    String name = null;
    /**
     * Query parameters sent to the list service: page, size, name, and whichever of type,
     * court_id, status, havekey and isinquest the filter sheets have set. An empty string stands
     * for the all choice for type, court_id and status.
     */
    Map<String,Object> hashmapsout = new HashMap<>();
    /**
     * Selection state handed to each filter sheet and updated from every sheet callback; it is
     * kept apart from the query parameters.
     */
    Map<String,Object>hashmapsout_select = new HashMap<>();
    int more_tag_type = 0;
    int more_key_type = 0;
    public int select_order_flag = 0;

    /**
     * Entries for the type filter sheet, each in name-type form.
     */
    private ArrayList<String> arrays_singleselect_tag;

    /**
     * Entries for the court filter sheet, in courtName-id form. It stays null until the court
     * request returns a non-empty list.
     */
    private ArrayList<String> courtlistdefaultlist;

    /**
     * Empty-state view, shown when the first page comes back empty.
     */
    private View date_list;

    public static void start(final Context context) {
        context.startActivity(new Intent(context, SubjectListActivity.class));
    }

    @Override
    protected boolean canBack() {
        // return false to hidden back icon
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_subject_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_subject_list);
        Log.i("subonCreate","1111");

        date_list = findViewById(R.id.date_list);

         // The bundled type list must be parsed into getObjectBean before initialView runs,
         // because createArrays reads it.
         String s = new GetJsonDataUtil().getJson(this,"tagtype2.json");

        //筛选标签
        hashmapsout.put("page",page);
        // page and size go into the query map up front; getCollateralList overwrites page and name
        // on every call.
        hashmapsout.put("size",size);

        //单选集合对象
        getObjectBean = new Gson().fromJson(s, GetObjectBean.class);

        // init data as a member field
        items = new Items();
        // inject data to adapter
        adapter = new MultiTypeAdapter(items);

        // init binder and link to items
        adapter.register(Subject.class, new SubjectItemViewBinder());
        // SwipeRefresh Initial
        swipeRefreshDelegate = new SwipeRefreshDelegate(this);
        swipeRefreshDelegate.attch(this);
        // LoadMore Initial
        loadMoreDelegate = new LoadMoreDelegate(this);
        // The load-more delegate watches listView scrolling and asks isLoading and onLoadData
        // before fetching more.
        loadMoreDelegate.setup(listView);

        // Order matters here. initialView sets the adapter and the type entries, then
        // remoteSubjectList loads page 1 with name still null. The court request runs alongside
        // and fills courtlistdefaultlist when it returns.
        getUserToCourt();
        initialView();
        remoteSubjectList();

        // Each filter button ignores further clicks for one second after a click, then opens its
        // sheet through setnowpage with its position, 1 to 4.
        RxView.clicks(layoutText1).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                setnowpage(1);
            }
        });
        RxView.clicks(layoutText2).throttleFirst(1,TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                setnowpage(2);
            }
        });
        RxView.clicks(layoutText3).throttleFirst(1,TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                setnowpage(3);
            }
        });
        RxView.clicks(layoutText4).throttleFirst(1,TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                setnowpage(4);
            }
        });
    }

    private void initialView() {
        arrays_singleselect_tag = createArrays();
        listView.setAdapter(adapter);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting restarts from page 1 and keeps the text in name, so later refreshes
                // and pages search the same text.
                page = 1;
                name = query;
                Log.i("initialView",name+"-----0");
                querySujectList(query);
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke also reloads from page 1. When the query is empty, name goes
                // back to null, so this request and later ones send name as null.
                page = 1;
                String query = newText;
                name = query;
                Log.i("initialView",name+"-----1");
                Log.i("initialView",query+"----2");
                name = query;

                if (query.isEmpty()) {
                    name = null;
                    querySujectList(null);
                    return true;
                }
                querySujectList(query);
                return true;
            }
        });


        search.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.i("tags",hasFocus+"----");
                // bt_gone is visible only while the search field has focus.
                if (hasFocus){
                        btGone.setVisibility(View.VISIBLE);
                }else {
                    btGone.setVisibility(View.GONE);
                }
            }
        });
        // Request code 1 makes onActivityResult reload page 1 when the create screen closes,
        // whatever its result code.
        btnCreate.setOnClickListener(view -> startActivityForResult(new Intent(SubjectListActivity.this, SubjectCreateActivity.class), 1));
    }

    @Override
    public void onSwipeRefresh() {
        // Pulling to refresh restarts from page 1 with the current name and filters.
        page = 1;
        remoteSubjectList();
    }

    // reflush data
    private void remoteSubjectList() {
        Log.i("onLoadData", page+"-AAAAAAAAA");
        // Always a refresh, so the response replaces the items rather than being appended.
        getCollateralList(true, name,page,size);
    }

    // name to query subjects
    private void querySujectList(String name) {
        // Sends the name argument, while remoteSubjectList sends the field; both search callbacks
        // set the field to the same value first.
        getCollateralList(true,name, page, size);
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    // load next page
    @Override
    public void onLoadData() {
        Log.i("onLoadData", page+"-bbbbbbbbbbb");
        // Loads only when the list is not at its end, no request is in flight and the first call
        // has already passed.
        if (!isEnd && !isLoading && !isfirsh) {
            // The page number goes up before the request, so it holds the last page requested; a
            // failed request puts it back.
            page = page + 1;
            // Example: after page 2 has loaded, a scroll sends page 3 with isRefresh false. If
            // that request fails, page drops back to 2, and the next scroll asks for page 3 again.
            getCollateralList(false, name,page,size);
        }else {
            // This branch also runs at the end of the list or while loading; setting the flag to
            // false again changes nothing.
            isfirsh = false;
        }
        Log.i("onLoadData", page+"-------22");
    }


    /**
     * Incremented by each list request. A response or error is acted on only while its captured
     * number still equals this value, so a slower earlier request cannot overwrite newer results.
     */
    private int requestSeq = 0;

    /**
     * The page and name parameters shadow the fields: they are written into the query map, while
     * this.page keeps whatever the caller set. isRefresh true clears the items before adding the
     * response; false appends to them.
     */
    final void getCollateralList(boolean isRefresh , String name,int page, int size) {
        Log.i("page",("----------"+page));
        hashmapsout.put("page",page);
        hashmapsout.put("name",name);
        // Set before the call and cleared in doFinally, whether the request succeeds, fails or is
        // disposed.
        isLoading = true;
        final int seq = ++requestSeq;
        // After HttpResultFunc maps the result to the subject list, isEnd becomes true when that
        // list is empty.
        disposable = Retrofits.lpyService().getCollateralList(hashmapsout)
                .map(new HttpResultFunc<>())
                .doOnNext(subjects -> isEnd = subjects.size() == 0)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // Rolls back only a failed load-more from the latest request, and only while
                    // the field still holds the page this request asked for. Example: a failed
                    // request for page 4 with the field at 4 sets it to 3; a failed refresh or
                    // page-1 request leaves page alone.
                    if (seq == requestSeq && !isRefresh && page > 1 && this.page == page) {
                        this.page--;
                    }
                })
                .doFinally(() -> {
                    // Runs on completion, error or disposal. It stops the refresh spinner and
                    // releases isLoading so load-more can fire again.
                    swipeRefreshDelegate.setRefresh(false);
                    isLoading = false;
                    Log.i("subjects","2222");
                })
                .subscribe(subjects -> {
                    // Drops the results of any request that a newer one has replaced.
                    if (seq != requestSeq) {
                        return;
                    }
                    // Only page 1 decides the empty state: an empty first page shows date_list,
                    // and any other first page hides it. Later empty pages leave it as it is.
                    if (page == 1){
                        if (subjects != null && subjects.size() == 0){
                            date_list.setVisibility(View.VISIBLE);
                        }else {
                            date_list.setVisibility(View.GONE);
                        }
                    }

                    // A refresh replaces the items, a load-more appends to them, and in both cases
                    // the whole adapter is redrawn.
                    if (isRefresh) {
                        items.clear();
                    }
                    items.addAll(subjects);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this));
    }

    /**
     * Fetches the courts for the court filter. A non-empty result rebuilds courtlistdefaultlist;
     * an empty one leaves it as it was.
     */
    private void getUserToCourt(){
        isLoading = true;
        disposable = Retrofits.lpyService().GetServiceUserToCourt()
                .map(new HttpResultFunc<>())
                .doOnNext(UserToCourt -> {

                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(UserToCourt -> {
                    Log.i("tags",UserToCourt+"");
                    if (UserToCourt!=null && UserToCourt.size() > 0){
                        UserToCourtlist(UserToCourt);
                    }

                }, ErrorHandlers.displayErrorAction(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1, the create screen, trigger a reload from page 1.
        if (requestCode == 1) {
            page = 1;
            remoteSubjectList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request stored last, so its callbacks no longer run against this activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing focus on pause also hides bt_gone through the focus listener.
        search.clearFocus();
    }


    /**
     * Opens the filter sheet for a bottom-bar position after a 10 ms delay, and returns early if
     * OnClickUtil reports a too-fast click. Each sheet receives hashmapsout_select, rootview and a
     * callback. The callback copies the sheet's selection into hashmapsout_select, writes the
     * chosen filter into hashmapsout, updates the button label and reloads from page 1.
     */
    public void setnowpage(int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (OnClickUtil.isTooFast()){
                    return;
                }
                switch (position) {
                    case 1:
                            SingeSelectTagType.getInstance().initBottomSheetDialog3(SubjectListActivity.this, arrays_singleselect_tag, hashmapsout_select, rootview);
                            SingeSelectTagType.getInstance().setMorepopupfour(new ISingleTagTypeinterface() {
                                @Override
                                public void TagTypePopup(Map<String, Object> w, String str, String s) {
                                    for (Map.Entry<String, Object> entry : w.entrySet()) {
                                        hashmapsout_select.put(entry.getKey(), entry.getValue());
                                    }
                                    // Position 1 sets type. The all choice sends an empty string
                                    // and any other s is sent as it is, including null. The label
                                    // falls back to the object type title when str is all.
                                    if (s != null && s.equals(getResources().getString(R.string.all)) ) {
                                        hashmapsout.put("type","");
                                    }else {
                                        hashmapsout.put("type", s);
                                    }
                                    if (str.equals(getResources().getString(R.string.all))) {
                                        messageText1.setText(getResources().getString(R.string.object_type));
                                    } else {
                                        messageText1.setText(str);
                                    }

                                    page = 1;
                                    getCollateralList(true, name,page,size);
                                }
                            });
                        break;
                    case 2:
                        // Position 2 uses the court entries, which are null until getUserToCourt
                        // has returned a non-empty list.
                        SingeSelectCourtType.getInstance().initBottomSheetDialog3(SubjectListActivity.this,courtlistdefaultlist, hashmapsout_select, rootview);
                        SingeSelectCourtType.getInstance().setCounrttype(new ISingleCounrtTypeinterface() {
                            @Override
                            public void counrtTypePopup(Map<String, Object> w, String str, String s) {
                                for (Map.Entry<String, Object> entry : w.entrySet()) {
                                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                                }
                                // Same rule as the type filter, applied to court_id and the court
                                // label.
                                if (s != null && s.equals(getResources().getString(R.string.all)) ) {
                                    hashmapsout.put("court_id","");
                                }else {
                                    hashmapsout.put("court_id", s);
                                }

                                if (str.equals(getResources().getString(R.string.all))) {
                                    messageText2.setText(getResources().getString(R.string.name_of_court));
                                } else {
                                    messageText2.setText(str);
                                }
                                page = 1;
                                getCollateralList(true, name,page,size);
                            }
                        });
                        break;
                    case 3:
                        SingeSelectPaimaiType.getInstance().initBottomSheetDialog3(SubjectListActivity.this, hashmapsout_select, rootview);
                        SingeSelectPaimaiType.getInstance().setAuctiontyper(new ISingleAuctionTypeinterface() {
                            @Override
                            public void AuctionTypePopup(Map<String, Object> w, String str, String s) {
                                for (Map.Entry<String, Object> entry : w.entrySet()) {
                                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                                }
                                // Same rule again for status; the label shows the auction status
                                // title when all is chosen.
                                if (s != null && s.equals(getResources().getString(R.string.all)) ) {
                                    hashmapsout.put("status","");
                                }else {
                                    hashmapsout.put("status", s);
                                }
                                if (str.equals(getResources().getString(R.string.all))) {
                                    messageText3.setText(getResources().getString(R.string.auction_status));
                                } else {
                                    messageText3.setText(str);
                                }

                                page = 1;
                                getCollateralList(true, name,page,size);
                            }
                        });
                        break;
                    case 4:
                        JudicialActivityTextView.getInstance().initBottomSheetDialog3(SubjectListActivity.this, hashmapsout_select, rootview);
                        // This sheet reports integer flags rather than a single value, so each
                        // entry's value is cast to int.
                        JudicialActivityTextView.getInstance().setMorepopupfour(w -> {
                                for (Map.Entry<String, Object> entry : w.entrySet()) {
                                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                                    Log.i("tags",(int) entry.getValue()+"----");
                                    // Flags are inverted on the way into the query: a sheet value
                                    // of 1 sends 0, a value of 0 sends 1, and -1 removes the key
                                    // so no filter is sent. Example: a havekey entry of 0 puts
                                    // havekey=1. Keys are matched by contains, not by equality.
                                    if (entry.getKey().contains("havekey")){
                                        int b = (int) entry.getValue();
                                        if (b == -1){
                                            hashmapsout.remove("havekey");
                                        }else if (b == 1){
                                            hashmapsout.put("havekey", 0);
                                        }else if (b ==0){
                                            hashmapsout.put("havekey", 1);
                                        }
                                    }
                                    // isinquest follows the same mapping as havekey.
                                    if (entry.getKey().contains("isinquest")){
                                        int b = (int) entry.getValue();
                                        if (b == -1){
                                            hashmapsout.remove("isinquest");
                                        }else if (b == 1){
                                            hashmapsout.put("isinquest", 0);
                                        }else if (b ==0){
                                            hashmapsout.put("isinquest", 1);
                                        }
                                    }
                                }
                                page =1;
                                // Passes 1 directly; the field was reset on the line above, so
                                // later load-more continues from page 1.
                                getCollateralList(true, name,1,size);
                        });
                        break;
                }


            }
        }, 10);
    }


    /**
     * Builds the type sheet entries from getObjectBean: an all-all entry first, then one name-type
     * string per parsed item. A list of 3 items therefore yields 4 entries.
     */
    private ArrayList<String> createArrays(){
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getResources().getString(R.string.all)+"-"+getResources().getString(R.string.all));

        for (int i = 0;i<getObjectBean.getData().size();i++){
            arrayList.add(getObjectBean.getData().get(i).getName()+"-"+getObjectBean.getData().get(i).getType());
        }
        return arrayList;
    }

    /**
     * Rebuilds courtlistdefaultlist from scratch on each call: the all-all entry first, then
     * courtName-id for each court, in the order received.
     */
    private ArrayList<String> UserToCourtlist(List<UserToCourt> lists){
        courtlistdefaultlist = new ArrayList<>();
        courtlistdefaultlist.add(getResources().getString(R.string.all)+"-"+getResources().getString(R.string.all));
        for (int i = 0;i<lists.size();i++){
            courtlistdefaultlist.add(lists.get(i).courtName+"-"+lists.get(i).id);
        }
        return courtlistdefaultlist;
    }

}
