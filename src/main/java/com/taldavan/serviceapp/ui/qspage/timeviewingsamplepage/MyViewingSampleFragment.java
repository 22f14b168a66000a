/*
 * Shows a list of viewing-sample records for one search key, with pull-to-refresh and load-more,
 * and opens a detail screen when a row is tapped. onCreate sets up the adapter and row binder.
 * onCreateView binds the views, reads the key from the arguments and loads page 1. The
 * refresh-layout callbacks and setPracticalTime then call productList again with a chosen page
 * number. productList disposes any earlier request before starting a new one, and its result
 * either replaces or extends the shared items list; the page and isEnd fields carry paging state
 * between these calls.
 */
package com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Product;
import com.taldavan.api.type.ViewingSampleBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.ProductViewBinder;
import com.taldavan.serviceapp.ui.AssesschildFragment;
import com.taldavan.serviceapp.ui.ImportWxConfig;
import com.taldavan.serviceapp.ui.ProductSubjectDialog;
import com.taldavan.serviceapp.ui.task.TaskItemClickListener;
import com.taldavan.serviceapp.util.LoadMoreDelegate;
import com.taldavan.serviceapp.util.SwipeRefreshDelegate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MyViewingSampleFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate , TaskItemClickListener , ProductViewBinder.OnItemClickListener{

    private static final String TAG = AssesschildFragment.class.getSimpleName();
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;

    private Unbinder unbinder;
    private Product receiveProduct;

    private MultiTypeAdapter adapter;
    private Items items;

    private LoadMoreDelegate loadMoreDelegate;
    private SwipeRefreshDelegate swipeRefreshDelegate;

    private Disposable disposable;
    /**
     * Number of the last page requested, starting at 1; load-more increments it and a failed
     * load-more puts it back.
     */
    private int page=1;
    private final int size=8;//每页条数
    /**
     * Set after each successful response: true when that page returned at least one record.
     * Load-more asks for another page only while it is true.
     */
    private boolean isEnd=false;
    private boolean isLoading=false;
    private ProductSubjectDialog productSubjectDialog;
    private ImportWxConfig importWxConfig;
    /**
     * Search key sent with every request; it starts as the day_id argument and setPracticalTime
     * replaces it.
     */
    private String searchName=null;
    private int channel=1;
    private String day_id;

    private int Year;
    private int MonthValue;
    private int DayOfMonth;
    private View date_list;

    public MyViewingSampleFragment() {
    }

    /**
     * The key is stored in the arguments Bundle so that it is still there when the fragment is
     * re-created; getBunderArg reads it back in onCreateView.
     */
    public static MyViewingSampleFragment newInstance(String day_id) {
        MyViewingSampleFragment fragment = new MyViewingSampleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("day_id", day_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Items and adapter are built before any view exists, so the first request always has a
        // list and adapter to write into.
        items = new Items();
        adapter = new MultiTypeAdapter();
        // ViewingSampleBean rows are drawn by MyViewingSampleItemViewBinder, which reports row
        // taps back to this fragment through TaskItemClickListener.
        adapter.register(ViewingSampleBean.class,new MyViewingSampleItemViewBinder(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_my_practical, container, false);
        // Fills rvProductList and bgarefreshlayout; the returned Unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this, view);
        date_list = view.findViewById(R.id.date_list);
        lightStatusBar(true);
        rvProductList.setAdapter(adapter);
        bgarefreshlayout.setDelegate(this);
        // The second argument enables loading more on this refresh view holder.
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder=new BGANormalRefreshViewHolder(getActivity(),true);
        bgarefreshlayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        // Must run before the first request because it sets searchName from the day_id argument
        // that newInstance stores.
        getBunderArg(getArguments());
        page = 1;
        productList(true, searchName, page, size);

        return view;
    }

    private void lightStatusBar(Boolean is) {
        // The light status bar flag exists only from API 23. setSystemUiVisibility replaces the
        // whole flag set, so either branch also clears any other system UI flags.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getActivity().getWindow();
            if (is) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置浅色状态栏
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);// 恢复
            }
        }
    }

    // true 表示替换列表, false 表示在现有列表后追加
    private void productList(boolean isRefresh,String key,int page,int size) {
        isLoading=true;
        // Disposing the earlier request keeps an older page from arriving after a newer one, for
        // example a load-more result landing after a pull-to-refresh.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // HttpResultFunc maps the response to the record list. Inside this method, page and size
        // are the parameters, not the fields.
        disposable = Retrofits.lpyService()
                .task_visit(key,page,size)
                .map(new HttpResultFunc<>())
                .doOnNext(subjects -> {
                    // For example, if page 3 returns 0 records, isEnd becomes false and further
                    // load-more calls stop.
                    isEnd=subjects.size()>0?true:false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // Only a failed load-more rolls back, and only if no later call has moved the
                    // field. For example, the field went from 2 to 3 and page 3 failed, so it
                    // returns to 2 and the next load-more asks for page 3 again.
                    if (!isRefresh && page > 1 && this.page == page) {
                        this.page = page - 1;
                    }
                })
                .doFinally(()->{
                    // Runs after success, error or dispose, so the refresh and load-more
                    // indicators do not stay spinning.
                    notRefershing();
                })
                .subscribe(subjects -> {
                    // Any page-1 result clears the list first, whatever isRefresh is, and shows
                    // date_list only when that page came back empty.
                    if (page == 1) {
                        items.clear();
                        if (subjects != null && subjects.size() == 0) {
                            date_list.setVisibility(View.VISIBLE);
                        } else {
                            date_list.setVisibility(View.GONE);
                        }
                    }
                    // A refresh starts a new list; otherwise the current items are copied and the
                    // page is appended. After a page-1 clear the copy is empty, so a
                    // pull-to-refresh with isRefresh false still ends with only page 1.
                    Items ProductItems = isRefresh ? new Items() : new Items(items);
                    ProductItems.addAll(subjects);
                    items = ProductItems;
                    // A new Items object is handed to the adapter each time, and
                    // notifyDataSetChanged redraws every row.
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                },ErrorHandlers.displayErrorAction(getContext()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which notRefershing guards against. The request is then
        // disposed, so no further results reach this fragment.
        unbinder.unbind();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // page is always at least 1, so this branch always runs and reloads page 1.
        if (page>=1){
            page=1;
            productList(false, searchName, page, size);
        }
        // The indicator is ended here at once, and doFinally ends it again when the request
        // finishes.
        bgaRefreshLayout.endRefreshing();
    }

    /**
     * Called from doFinally. The null check covers a result that arrives after the views were
     * unbound.
     */
    public void notRefershing(){
        if (bgarefreshlayout!=null){
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning true lets the layout keep its loading footer until endLoadingMore; returning
        // false ends loading at once.
        if (isEnd){
            if (page>=1){
                // page is always at least 1 here, so it is always incremented; for example, 2
                // becomes 3 before the request is sent.
                page++;
            }
            productList(false, searchName, page, size);
            return true;
        }else{
            bgarefreshlayout.endLoadingMore();
            return false;
        }
    }

    /**
     * Replaces the search key and reloads from page 1, replacing the list.
     */
    public void setPracticalTime(String data){
        this.searchName=data;
        this.page=1;
        productList(true, searchName, page, size);
    }

    private void getBunderArg(Bundle bundle) {
        searchName = bundle.getString("day_id");
    }

    @Override
    public void onInquestTaskItemClick(String planId, String objectId) {
        // Passes the tapped row's ids as the subject_id and plan_id extras; the activity is
        // started for a result under request code 1.
        Intent intent = new Intent(getActivity(), ViewingSampleDetailActivity.class);
        intent.putExtra("subject_id",objectId);
        intent.putExtra("plan_id",planId);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onInquestAssignTaskClick(String objectId) {

    }

    @Override
    public void onInquestTaskItemClick(String objectId, String planId, int wtType, String picurl) {

    }

    @Override
    public void onItemClick(Product product) {

    }

    @Override
    public void onVisitAssignTaskClick(String taskId) {

    }

    @Override
    public void onVisitTaskItemClick(String taskId) {

    }
}
