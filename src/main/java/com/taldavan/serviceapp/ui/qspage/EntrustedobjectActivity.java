/*
 * Shows a paged, filterable list of Subject records from the service's getCollateralList call,
 * with pull-to-refresh and load-more through BGARefreshLayout. Every filter (search text, object
 * type, court, a date range and two flag options) writes into the shared request map hashmapsout,
 * resets page to 1 and calls getCollateralList with refresh true, which replaces the list.
 * Load-more calls it with refresh false to append the next page. Type options come from a bundled
 * JSON asset parsed in onCreate, and court options come from a separate request, so the court
 * filter works only after that request returns at least one court. A sequence counter lets only
 * the most recent list request update the screen.
 */
package com.taldavan.serviceapp.ui.qspage;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Subject;
import com.taldavan.api.type.UserToCourt;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.clickinterface.ITagMorePopupinterface;
import com.taldavan.serviceapp.clickinterface.ITagTypeInterface;
import com.taldavan.serviceapp.clickinterface.ITimeMorePopupinterface;
import com.taldavan.serviceapp.entity.GetObjectBean;
import com.taldavan.serviceapp.entity.TagTypeBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.EntruseddobjectViewBinder;
import com.taldavan.serviceapp.ui.subject.SubjectCreateActivity;
import com.taldavan.serviceapp.util.GetJsonDataUtil;
import com.taldavan.serviceapp.util.LoadMoreDelegate;
import com.taldavan.serviceapp.util.OnClickUtil;
import com.taldavan.serviceapp.util.OptionPickerUtils;
import com.taldavan.serviceapp.util.SwipeRefreshDelegate;
import com.taldavan.serviceapp.util.ToastUtils;
import com.taldavan.serviceapp.weight.JudicialActivityTextView;
import com.taldavan.serviceapp.weight.NewTimeSelectTagType;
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
 * Activity that is also the refresh layout's delegate, so pull-down and pull-up gestures arrive in
 * the two callbacks at the end.
 */
public class EntrustedobjectActivity extends ToolbarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = EntrustedobjectActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView listView;
    @BindView(R.id.btn_create)
    FloatingActionButton btnCreate;

    /**
     * Current 1-based page number. Every refresh and filter change resets it to 1, only load-more
     * increases it, and the error handler steps it back when a load-more fails.
     */
    int page = 1;
    /**
     * Page size, put into the request map once in onCreate as numPerPage; the value sent with each
     * request comes from that map entry.
     */
    private final int size = 8;
    /**
     * isEnd is set true whenever the latest response held at least one item, and load-more asks
     * for another page only while it is true, so an empty page stops further paging.
     */
    private boolean isEnd = false, isLoading = false, isfirsh = true;

    /**
     * Holds only the most recent request's subscription; each request call overwrites it, and
     * onDestroy disposes whatever it holds at that point.
     */
    private Disposable disposable;
    /**
     * Backing list shown by the adapter; getCollateralList swaps in a new instance on each
     * response rather than editing this one in place.
     */
    private Items items;
    private MultiTypeAdapter adapter;
    /**
     * Current search text, or null when the search box is empty; it is sent as the name parameter
     * on every list request, including refresh and load-more.
     */
    String name = null;
    /**
     * Query parameters for each list request: pageNum, numPerPage, name and any active filter keys
     * (second_class, court_id, start_time, end_time, havekey, isinquest); removing a key drops
     * that filter.
     */
    Map<String, Object> hashmapsout = null;
    /**
     * Selection state of the date and flag dialogs, handed back to them each time they open so
     * they can show earlier choices; its contents reach the server only through what the callbacks
     * copy into hashmapsout.
     */
    Map<String, Object> hashmapsout_select = null;
    /**
     * Picker positions last chosen for the type and court filters, passed back in when the picker
     * opens again so it starts on that entry.
     */
    int more_tag_type = 0;
    int more_court_type = 0;
    int more_key_type = 0;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.layout_text1)
    LinearLayout layoutText1;
    @BindView(R.id.layout_text2)
    LinearLayout layoutText2;
    @BindView(R.id.layout_text3)
    LinearLayout layoutText3;
    @BindView(R.id.layout_text4)
    LinearLayout layoutText4;

    @BindView(R.id.rl_ont_order)
    RelativeLayout rlOntOrder;
    @BindView(R.id.tv_imageview)
    ImageView tvImageview;
    @BindView(R.id.bt_gone)
    Button btGone;
    @BindView(R.id.ll_found)
    LinearLayout llFound;

    /**
     * "name-type" strings from the JSON asset, headed by an all-all entry, given to the date-range
     * dialog.
     */
    private ArrayList<String> arrays_singleselect_tag;
    private ArrayList<String> courtlistdefaultlist;
    /**
     * Court options read by the court picker; stays null until getUserToCourt returns at least one
     * court.
     */
    ArrayList<TagTypeBean> courtlistdefaultlistopt;

    @BindView(R.id.rootview)
    LinearLayout rootview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    /**
     * Shown in place of the list when the first page comes back empty.
     */
    private View date_list;
    /**
     * Parsed tagtype2.json; its getData() entries feed both type option lists.
     */
    private GetObjectBean getObjectBean;

    /**
     * Launches this screen from any Context with a plain Intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, EntrustedobjectActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Both maps are created first because the click handlers and every list request write into
        // them.
        hashmapsout = new HashMap<String, Object>();
        hashmapsout_select = new HashMap<String, Object>();
        setToolbarnew();
        setToolbarTitle(R.string.title_entrusted_object);
        date_list = findViewById(R.id.date_list);
        String s = new GetJsonDataUtil().getJson(this, "tagtype2.json");//读取tagtype2.json数据
        // Seeds the paging parameters; numPerPage stays 8 for the life of the screen, while
        // pageNum is overwritten on each request.
        hashmapsout.put("pageNum", page);
        hashmapsout.put("numPerPage", size);
        // bgarefreshlayout is bound by ButterKnife.bind above, so the delegate and header can be
        // set only after that call.
        bgarefreshlayout.setDelegate(this);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(this, true);
        bgarefreshlayout.setRefreshViewHolder(holder);
        Gson gson = new Gson();
        // Parsed before initialView runs, because createArrays there loops over
        // getObjectBean.getData().
        getObjectBean = gson.fromJson(s, GetObjectBean.class);
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        // The Subject binder is registered before the first load so the rows it returns can be
        // rendered.
        adapter.register(Subject.class, new EntruseddobjectViewBinder());
        listView.setAdapter(adapter);

        // Runs independently of the first list load; until it succeeds, opening the court filter
        // only shows the no-data toast.
        getUserToCourt();//获取法院

        initialView();
        // First load: page 1 with name still null, replacing the empty list.
        remoteSubjectList();

        // These numbers select the setnowpage cases: 1 object type, 2 court, 3 date range, 4 flag
        // options.
        setClick(layoutText1, 1);
        setClick(layoutText2, 2);
        setClick(layoutText3, 3);
        setClick(layoutText4, 4);
    }

    /**
     * throttleFirst lets the first tap through and drops further taps on the same row for one
     * second, then setnowpage opens the matching picker.
     */
    private void setClick(LinearLayout linearlayout, int type_number) {
        RxView.clicks(linearlayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setnowpage(type_number);
                    }
                });
    }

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

    private void initialView() {
        arrays_singleselect_tag = createArrays();

        // Both callbacks reset page to 1 and start a refresh. onQueryTextChange fires on each
        // keystroke, so several requests can be in flight at once, and the requestSeq check in
        // getCollateralList keeps only the last response on screen.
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
                // Clearing the box sets name to null, so the name entry in the request map becomes
                // null rather than an empty string.
                if (newText.isEmpty()) {
                    name = null;
                    querySujectList(null);
                }
                else {
                    querySujectList(newText);
                }
                return true;
            }
        });

        // Opens the create screen with request code 1; onActivityResult reloads page 1 when that
        // screen returns, whatever its result code.
        RxView.clicks(btnCreate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent i = new Intent(EntrustedobjectActivity.this, SubjectCreateActivity.class);
                        startActivityForResult(i, 1);
                    }
                });
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    /**
     * Refreshes using the stored name and page, replacing the list.
     */
    private void remoteSubjectList() {
        getCollateralList(true, name, page, size);

    }

    /**
     * Refreshes with the given name; callers store the same text in the name field first, so later
     * pages and refreshes keep it.
     */
    private void querySujectList(String name) {

        getCollateralList(true, name, page, size);

    }

    /**
     * Increased once per list request. A response is shown, and a failed page rolled back, only if
     * its seq still equals this, so a slower older request cannot overwrite a newer one.
     */
    private int requestSeq = 0;

    /**
     * Writes page and name into hashmapsout, sends it, and on the main thread either replaces the
     * list (refresh true) or appends the page (refresh false). For example, with 8 rows shown, a
     * load-more for page 2 returning 5 rows gives 13 rows, while a refresh returning 5 rows gives
     * 5.
     */
    final void getCollateralList(final boolean refresh, String name, int page, int numPerPage) {
        Log.i("page", "----------" + page);
        hashmapsout.put("pageNum", page);
        hashmapsout.put("name", name);
        isLoading = true;
        final int seq = ++requestSeq;
        disposable = Retrofits.lpyService().getCollateralList(hashmapsout)
                .map(new HttpResultFunc<List<Subject>>())
                .doOnNext((List<Subject> list) -> {
                    // Any non-empty page allows another load-more; an empty one stops paging.
                    isEnd = list.size() > 0;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // Only a failed load-more rolls the page back. If page 3 fails, no newer
                    // request has started and the field still says 3, page becomes 2, so the next
                    // pull-up asks for page 3 again. The error itself is shown by
                    // ErrorHandlers.displayErrorAction.
                    if (seq == requestSeq && !refresh && page > 1 && this.page == page) {
                        this.page = page - 1;
                    }
                })
                .doFinally(() -> {
                    // Runs after success or error, stale responses included, and stops both
                    // refresh indicators.
                    notRefershing();
                })
                .subscribe(list -> {
                    if (seq != requestSeq) {
                        return;
                    }
                    // Visibility changes only for the first page, so an empty later page leaves
                    // the existing rows in view.
                    if (page == 1) {
                        if (list != null && list.size() == 0) {
                            date_list.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);

                        } else {
                            date_list.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                    }
                    // On refresh the old rows are cleared and a fresh list receives the new page.
                    // Otherwise a copy of the current rows gets the page appended, and the copy
                    // becomes the field before it goes to the adapter.
                    if (refresh) {
                        items.clear();
                    }
                    Items tmps = refresh ? new Items() : new Items(items);
                    tmps.addAll(list);
                    this.items = tmps;
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this));
    }

    /**
     * Loads the courts for the court filter. A non-empty answer fills both court option lists; an
     * empty one leaves them unset, so the court filter keeps showing the no-data toast.
     */
    private void getUserToCourt() {
        isLoading = true;
        disposable = Retrofits.lpyService().GetServiceUserToCourt()
                .map(new HttpResultFunc<List<UserToCourt>>())
                .doOnNext((List<UserToCourt> list) -> {

                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(list -> {
                    Log.i("tags", list + "");
                    if (list != null && list.size() > 0) {
                        UserToCourtlist(list);
                        UserToCourtlistOPT(list);
                    }
                }, ErrorHandlers.displayErrorAction(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes only from the create button.
        if (requestCode == 1) {
            page = 1;
            remoteSubjectList();
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_entrustedobject_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes only the request stored last.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops focus from the search box when the screen leaves the foreground.
        search.clearFocus();
    }

    public int select_order_flag = 0;

    /**
     * Runs the chosen filter after a 10 ms post on a Handler tied to the calling thread's looper,
     * and returns early when OnClickUtil.isTooFast() reports true. Each case opens a picker or
     * dialog and registers a callback on its getInstance() object. The callback updates
     * hashmapsout and the row label, resets page to 1 and refreshes.
     */
    public void setnowpage(int type_number) {

        new Handler().postDelayed(() -> {
            if (OnClickUtil.isTooFast()) return;

            switch (type_number) {
                case 1:
                    // Type options are rebuilt from the parsed asset each time, with "all" as the
                    // first entry.
                    ArrayList<TagTypeBean> arrays_multiselect_tag = createArraysTag();
                    if (arrays_multiselect_tag == null || arrays_multiselect_tag.size() == 0) {
                        ToastUtils.showToast(getResources().getString(R.string.not_data));
                        return;
                    }
                    OptionPickerUtils.getInstance().OptionPickerTagType(EntrustedobjectActivity.this, more_tag_type, arrays_multiselect_tag, getString(R.string.please_set_tag_type));
                    OptionPickerUtils.getInstance().setItagtype(new ITagTypeInterface() {
                        @Override
                        public void tagtypeinterface(int flag, String index, String code) {
                            more_tag_type = flag;

                            // Choosing "all" removes second_class so no type filter is sent, and
                            // the label goes back to the object-type title; any other choice sends
                            // its code and shows its name.
                            if (index != null && index.equals(getResources().getString(R.string.all))) {
                                hashmapsout.remove("second_class");
                            }
                            else {
                                hashmapsout.put("second_class", code);
                            }

                            if (index.equals(getResources().getString(R.string.all))) {
                                messageText1.setText(getResources().getString(R.string.object_type));
                            }
                            else {
                                messageText1.setText(index);
                            }

                            page = 1;

                            getCollateralList(true, name, page, size);

                        }
                    });
                    break;
                case 2:
                    // Null until getUserToCourt has stored at least one court.
                    if (courtlistdefaultlistopt == null || courtlistdefaultlistopt.size() == 0) {
                        ToastUtils.showToast(getResources().getString(R.string.not_data));
                        return;
                    }
                    OptionPickerUtils.getInstance().OptionPickerTagType(EntrustedobjectActivity.this, more_court_type, courtlistdefaultlistopt, getString(R.string.please_set_court_name));
                    OptionPickerUtils.getInstance().setItagtype(new ITagTypeInterface() {
                        @Override
                        public void tagtypeinterface(int flag, String index, String code) {
                            more_court_type = flag;

                            // Same rule as the type filter: "all" drops court_id, and any other
                            // choice sends the court's id as its code.
                            if (index != null && index.equals(getResources().getString(R.string.all))) {
                                hashmapsout.remove("court_id");
                            }
                            else {
                                hashmapsout.put("court_id", code);
                            }

                            if (index.equals(getResources().getString(R.string.all))) {
                                messageText2.setText(getResources().getString(R.string.name_of_court));
                            }
                            else {
                                messageText2.setText(index);
                            }
                            page = 1;

                            getCollateralList(true, name, page, size);

                        }
                    });
                    break;
                case 3:
                    // Today's date is passed to the date dialog along with the earlier selections
                    // in hashmapsout_select.
                    LocalDate now = LocalDate.now();
                    NewTimeSelectTagType.getInstance().initBottomSheetDialog3(now, this, arrays_singleselect_tag, hashmapsout_select, rootview);

                    NewTimeSelectTagType.getInstance().setSingletagtypeinterface(new ITimeMorePopupinterface() {

                        @Override
                        public void ITimeMorePopup(Map<String, Object> videoHashmaps, String dateStart, String CreatetM) {
                            // Copies the dialog's values into hashmapsout_select so they show
                            // again when the dialog reopens.
                            for (Map.Entry<String, Object> entry : videoHashmaps.entrySet()) {
                                hashmapsout_select.put(entry.getKey(), entry.getValue());
                            }

                            String start_time = (String) videoHashmaps.get("start_time");
                            String end_time = (String) videoHashmaps.get("end_time");
                            String s1 = "";
                            String s2 = "";

                            // Both dates are sent as given. A start alone becomes that whole day.
                            // If both are empty, the time filter is removed. If only an end is
                            // set, the time keys keep whatever they held before.
                            if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
                                hashmapsout.put("start_time", start_time);
                                hashmapsout.put("end_time", end_time);
                            }
                            else if (!TextUtils.isEmpty(start_time) && TextUtils.isEmpty(end_time)) {
                                // only a start date: cover that whole day
                                s1 = start_time + " 00:00:00";
                                s2 = start_time + " 23:59:59";
                                hashmapsout.put("start_time", s1);
                                hashmapsout.put("end_time", s2);

                            }
                            else if (TextUtils.isEmpty(start_time) && TextUtils.isEmpty(end_time)) {
                                hashmapsout.remove("start_time");
                                hashmapsout.remove("end_time");
                            }

                            // Label rules: with both dates and an empty CreatetM it reads
                            // "M/dd-M/dd"; with a non-empty CreatetM that text is shown; with only
                            // a start date that day appears twice; in all other cases it reads
                            // 创建时间.
                            if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
                                if (TextUtils.isEmpty(CreatetM)) {
                                    if (!TextUtils.isEmpty(start_time)) {
                                        String start = start_time;
                                        String[] split = start.split("-");
                                        // The month is the second dash-separated field, so the
                                        // value needs at least three parts. A month of "03"
                                        // becomes "3", giving "3/05" with a day of "05". "10" is
                                        // kept whole because removing zeros would leave "1", and
                                        // "12" has no zero to remove. The day is left unchanged.
                                        if (split[1].equals("10")) {
                                            start = split[1] + "/" + split[2];
                                        }
                                        else {
                                            start = split[1].replace("0", "") + "/" + split[2];
                                        }
                                        s1 = start;
                                    }
                                    if (!TextUtils.isEmpty(end_time)) {
                                        String end = end_time;
                                        String[] split = end.split("-");
                                        if (split[1].equals("10")) {
                                            end = split[1] + "/" + split[2];
                                        }
                                        else {
                                            end = split[1].replace("0", "") + "/" + split[2];
                                        }
                                        s2 = end;

                                        messageText3.setText(s1 + "-" + s2);
                                    }
                                }
                                else {
                                    messageText3.setText(CreatetM);
                                }

                            }
                            else if (!TextUtils.isEmpty(start_time) && TextUtils.isEmpty(end_time)) {
                                if (!TextUtils.isEmpty(start_time)) {
                                    String start = start_time;
                                    String[] split = start.split("-");
                                    if (split[1].equals("10")) {
                                        start = split[1] + "/" + split[2];
                                    }
                                    else {
                                        start = split[1].replace("0", "") + "/" + split[2];
                                    }
                                    s1 = start;
                                }
                                messageText3.setText(s1 + "-" + s1);
                            }
                            else {
                                messageText3.setText("创建时间");
                            }

                            // Any change of date range restarts from page 1.
                            page = 1;
                            getCollateralList(true, name, page, size);
                        }

                    });
                    break;

                case 4:
                    // Opens the flag dialog with the earlier selections so it can show them.
                    JudicialActivityTextView.getInstance().initBottomSheetDialog3(this, hashmapsout_select, rootview);
                    JudicialActivityTextView.getInstance().setMorepopupfour(new ITagMorePopupinterface() {
                        @Override
                        public void MorePopup(Map<String, Object> videoHashmaps) {
                            for (Map.Entry<String, Object> entry : videoHashmaps.entrySet()) {
                                hashmapsout_select.put(entry.getKey(), entry.getValue());
                                // Keys are matched with contains, so any key that includes
                                // "havekey" is handled here, and its value must be an Integer. -1
                                // removes the filter, 1 sends "0" and 0 sends "1"; any other value
                                // leaves the entry as it was.
                                if (entry.getKey().contains("havekey")) {
                                    int code = (Integer) entry.getValue();
                                    if (code == -1) {
                                        hashmapsout.remove("havekey");
                                    }
                                    else if (code == 1) {
                                        hashmapsout.put("havekey", "0");
                                    }
                                    else if (code == 0) {
                                        hashmapsout.put("havekey", "1");

                                    }
                                }
                                // Same mapping for isinquest: -1 removes it, 1 sends "0", 0 sends
                                // "1".
                                if (entry.getKey().contains("isinquest")) {
                                    int code = (Integer) entry.getValue();
                                    if (code == -1) {
                                        hashmapsout.remove("isinquest");
                                    }
                                    else if (code == 1) {
                                        hashmapsout.put("isinquest", "0");
                                    }
                                    else if (code == 0) {
                                        hashmapsout.put("isinquest", "1");
                                    }
                                }
                            }

                            page = 1;
                            // Requests page 1 directly, matching the page field just reset.
                            getCollateralList(true, name, 1, size);

                        }
                    });
                    break;


            }
        }, 10);
    }

    /**
     * Builds "name-type" strings for the date dialog: an all-all entry first, then one per asset
     * entry in order.
     */
    private ArrayList<String> createArrays() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(getResources().getString(R.string.all) + "-" + getResources().getString(R.string.all));
        for (int i = 0; i < getObjectBean.getData().size(); i++) {
            strings.add(getObjectBean.getData().get(i).getName() + "-" + getObjectBean.getData().get(i).getType());
        }
        return strings;
    }

    /**
     * Same entries as createArrays, but as TagTypeBean pairs of name and type for the type picker,
     * with an all/all entry first.
     */
    private ArrayList<TagTypeBean> createArraysTag() {
        ArrayList<TagTypeBean> strings = new ArrayList<>();
        strings.add(new TagTypeBean(getResources().getString(R.string.all), getResources().getString(R.string.all)));
        for (int i = 0; i < getObjectBean.getData().size(); i++) {
            strings.add(new TagTypeBean(getObjectBean.getData().get(i).getName(), getObjectBean.getData().get(i).getType()));
        }
        return strings;
    }

    /**
     * Fills the courtlistdefaultlist field with "courtName-id" strings after an all-all entry; the
     * caller uses the field, not the return value.
     */
    private ArrayList<String> UserToCourtlist(List<UserToCourt> recommendList) {
        courtlistdefaultlist = new ArrayList<>();
        courtlistdefaultlist.add(getResources().getString(R.string.all) + "-" + getResources().getString(R.string.all));
        for (int i = 0; i < recommendList.size(); i++) {
            courtlistdefaultlist.add(recommendList.get(i).courtName + "-" + recommendList.get(i).id);
        }
        return courtlistdefaultlist;
    }

    /**
     * Fills courtlistdefaultlistopt with TagTypeBean pairs of court name and id after an all
     * entry; this is the list the court picker reads.
     */
    private ArrayList<TagTypeBean> UserToCourtlistOPT(List<UserToCourt> recommendList) {
        courtlistdefaultlistopt = new ArrayList<>();
        courtlistdefaultlistopt.add(new TagTypeBean(getResources().getString(R.string.all), getResources().getString(R.string.all)));
        for (int i = 0; i < recommendList.size(); i++) {
            courtlistdefaultlistopt.add(new TagTypeBean(recommendList.get(i).courtName, recommendList.get(i).id));
        }
        return courtlistdefaultlistopt;
    }

    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    private SwipeRefreshDelegate swipeRefreshDelegate;
    private LoadMoreDelegate loadMoreDelegate;

    /**
     * Stops both the pull-down and the load-more indicators; called from doFinally after every
     * list request.
     */
    public void notRefershing() {
        if (bgarefreshlayout != null) {
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }
    }

    /**
     * Stops only the pull-down indicator and leaves any load-more indicator running.
     */
    public void beginLoadingMore() {
        if (bgarefreshlayout != null) {
            bgarefreshlayout.endRefreshing();
        }
    }

    /**
     * Pull-down resets page to 1 and refreshes. The indicator is stopped right away here, and
     * doFinally stops it again when the response arrives.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (page >= 1) {
            page = 1;
        }
        getCollateralList(true, name, page, size);
        refreshLayout.endRefreshing();

    }

    /**
     * Pull-up loads the next page only while isEnd is true, then returns true so the layout shows
     * the load-more indicator. For example, after page 1 returned 8 rows, a pull-up asks for page
     * 2; if page 2 came back empty, the next pull-up ends the indicator and returns false.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isEnd) {
            if (page >= 1) {
                page++;
            }
            getCollateralList(false, name, page, size);
            return true;
        }
        else {
            bgarefreshlayout.endLoadingMore();
            return false;
        }
    }
}
