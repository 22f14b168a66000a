/*
 * Shows a paged list of ViewingSampleBean entries, filtered by searchName, which comes from the
 * subject_id argument. onCreateView binds the views, connects the refresh layout and registers a
 * broadcast receiver on the activity, and the first fetch starts from onStartLoad. productList
 * fetches one page, then either replaces the shown items or appends to them. Pull-to-refresh,
 * load-more, setPracticalTime and the broadcast all go through productList, while the page and
 * isEnd fields decide whether load-more may advance. Tapping an item opens ViewSampleZipaiActivity
 * or ViewingSampleDetailActivity.
 */
package com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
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
import com.taldavan.serviceapp.multitype.TempViewSampleItemViewBinder;
import com.taldavan.serviceapp.ui.AssesschildFragment;
import com.taldavan.serviceapp.ui.ImportWxConfig;
import com.taldavan.serviceapp.ui.ProductSubjectDialog;
import com.taldavan.serviceapp.ui.qspage.InquestDetailPage.ViewSampleZipaiActivity;
import com.taldavan.serviceapp.ui.qspage.LazyFragment;
import com.taldavan.serviceapp.ui.task.TaskItemClickListener;
import com.taldavan.serviceapp.util.LoadMoreDelegate;
import com.taldavan.serviceapp.util.SwipeRefreshDelegate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TempViewSampleFragment extends LazyFragment implements BGARefreshLayout.BGARefreshLayoutDelegate
        , TaskItemClickListener, ProductViewBinder.OnItemClickListener{
    @BindView(R.id.rv_product_list)
    RecyclerView listView;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    private View date_list;
    /**
     * The page last asked for; a failed load-more request moves it back one step.
     */
    private int page=1;
    private final int size=8;
    private int channel=1;
    /**
     * True when the last page came back full; with size 8, 8 results set it to true and 5 set it
     * to false.
     */
    private boolean isEnd=false;
    private boolean isLoading=false;
    private Unbinder unbinder;
    private MultiTypeAdapter adapter;
    private Disposable disposable;
    private ProductSubjectDialog productSubjectDialog;
    private LoadMoreDelegate loadMoreDelegate;
    private SwipeRefreshDelegate swipeRefreshDelegate;
    private Product receiveProduct;
    private ImportWxConfig importWxConfig;
    private String searchName=null;
    private static final String TAG = AssesschildFragment.class.getSimpleName();
    /**
     * The list shown by the adapter; each result either swaps it for a new Items object or clears
     * it.
     */
    private Items items;
    private int Year;
    private int MonthValue;
    private int DayOfMonth;

    @Override
    public int getLayout() {
        return R.layout.fragment_list_temp_viewsample;
    }

    /**
     * plan_id is stored under the subject_id key, which parIntent later reads back as searchName.
     */
    public static TempViewSampleFragment newInstance(String plan_id) {
        TempViewSampleFragment fragment = new TempViewSampleFragment();
        Bundle args = new Bundle();
        args.putString("subject_id", plan_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * searchName is the filter sent with every request.
     */
    private void parIntent() {
        searchName = getArguments().getString("subject_id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new Items();
        adapter = new MultiTypeAdapter();
        adapter.register(ViewingSampleBean.class,new TempViewSampleItemViewBinder(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_temp_viewsample, container, false);
        unbinder= ButterKnife.bind(this,view);
        // Changes the whole window of the host activity, not only this fragment.
        lightStatusBar(true);
        listView.setAdapter(adapter);
        date_list=view.findViewById(R.id.date_list);
        bgarefreshlayout.setDelegate(this);
        parIntent();
        BGANormalRefreshViewHolder refreshViewHolder=new BGANormalRefreshViewHolder(getActivity(),true);
        bgarefreshlayout.setRefreshViewHolder(refreshViewHolder);
        // The registration lives on the activity and is undone in onDestroy.
        initBroder();
        return view;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
        // Uses the current page, which is 1 unless load-more has already moved it.
        productList(false,searchName,page,size);
    }

    private void lightStatusBar(Boolean light) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions are left as
        // they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getActivity().getWindow();
            if (light) {
                // setSystemUiVisibility replaces all flags with this single one.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }
    /**
     * The page and size parameters shadow the fields; page 1 always clears the list, and isRefersh
     * makes the new result replace the list instead of being appended.
     */
    private void productList(boolean isRefersh,String productName,int page,int size) {
        isLoading=true;
        // An earlier request still under way (the lazy first load's day) is dropped.
        if(disposable !=null) disposable.dispose();
        disposable = Retrofits.lpyService()
                .date_visit(productName,page,size)
                .map(new HttpResultFunc<>())
                .doOnNext(result->{
                    // Computed before observeOn, on the thread that delivers the response,
                    // comparing the result length with the requested size.
                    isEnd=result.size()>=size;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // Rolls back a failed load-more: if page 3 fails while the field still holds
                    // 3, the field drops to 2, so the next load-more asks for page 3 again; a
                    // refresh that has already changed the field is left alone.
                    if (page > 1 && this.page == page) {
                        this.page = page - 1;
                    }
                })
                .doFinally(()->{
                    notRefershing();
                })
                .subscribe(result ->{
                    listView.setVisibility(View.VISIBLE);
                    // The first page clears the old entries and chooses between the list and the
                    // empty view.
                    if(page==1){
                        items.clear();
                        if(result==null||result.size()<=0){
                            date_list.setVisibility(View.VISIBLE);
                        }else {
                            date_list.setVisibility(View.GONE);
                        }
                    }
                    // A copy of the current items plus the new result; for example 8 shown plus 8
                    // new gives 16. After the clear on page 1, only the result remains.
                    Items items = (isRefersh) ? new Items() : new Items(this.items);
                    items.addAll(result);
                    this.items = items ;
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                },ErrorHandlers.displayErrorAction(getContext()));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound only when the fragment is destroyed, not in onDestroyView.
        unbinder.unbind();
        if(disposable !=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
        if(mInstallAppBroadcastReceivertemp!=null){
            getActivity().unregisterReceiver(mInstallAppBroadcastReceivertemp);
        }
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if(page>=1){
            page=1;
        }
        // Always asks for page 1, and page 1 clears the list first.
        productList(false,searchName,page,size);
        // Ends the spinner at once; notRefershing ends it again when the request completes.
        refreshLayout.endRefreshing();
    }
    public void notRefershing() {
        if(bgarefreshlayout!=null){
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Moves on only after a full page; a shorter page hides the footer and returns false.
        if (isEnd) {
            if(page>=1){
                page+=1;
            }
                productList(false,searchName,page,size);
            return true;
        } else {
            bgarefreshlayout.endLoadingMore();
            return false;
        }
    }
    /**
     * A new filter starts from page 1 and replaces the whole list.
     */
    public void setPracticalTime(String sousuo) {
        searchName=sousuo;
        page=1;
        productList(true,searchName,page,size);
    }

    @Override
    public void onItemClick(Product item) {

    }

    @Override
    public void onVisitTaskItemClick(String subjectId) {
        // Passes an empty first argument, the tapped subjectId and the current filter.
        ViewSampleZipaiActivity.start(getActivity(),"",subjectId,searchName);
    }

    @Override
    public void onVisitAssignTaskClick(String subjectId) {

    }

    @Override
    public void onInquestTaskItemClick(String subjectId, String planId) {
        Intent intent=new Intent(getActivity(), ViewingSampleDetailActivity.class);
        intent.putExtra("subject_id",subjectId);
        intent.putExtra("plan_id",planId);
        // Opens the detail screen for a result, with request code 1.
        startActivityForResult(intent,1);
    }

    @Override
    public void onInquestTaskItemClick(String subjectId, String planId, int floor, String autoTaskId) {
    }

    @Override
    public void onInquestAssignTaskClick(String subjectId) {

    }

    // Reloads the first page when a sample record changes elsewhere
    private BroadcastReceiver mInstallAppBroadcastReceivertemp=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles only the action registered in initBroder, reloading page 1 and replacing the
            // list.
            if (intent.getAction().equals("com.info.not_zipai_reface")){
                page=1;
                productList(true,searchName,page,size);
            }
        }
    };
    private void initBroder() {
        IntentFilter filter=new IntentFilter();
        filter.addAction("com.info.not_zipai_reface");
        getActivity().registerReceiver(mInstallAppBroadcastReceivertemp,filter);
    }

}
