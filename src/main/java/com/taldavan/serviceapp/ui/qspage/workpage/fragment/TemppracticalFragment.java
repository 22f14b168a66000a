/*
 * Shows a paged list of records for one day in a RecyclerView inside a BGARefreshLayout, fetched
 * eight at a time from date_inquest. Every load goes through productList, which keeps only the
 * latest request, replaces or extends the shared items list and ends both refresh indicators when
 * done. The fields page, isEnd and day_id are shared by pull-to-refresh, load-more, the refresh
 * broadcast, setTempPracticalTime and resh. day_id comes from the arguments set by newInstance.
 * Row clicks arrive through TaskTempItemClickListener and open detail screens chosen by work type.
 */
package com.taldavan.serviceapp.ui.qspage.workpage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Practicalductbean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.PracticalTemItemViewBinder;
import com.taldavan.serviceapp.ui.qspage.InquestDetailPage.InquestZipaiActivity;
import com.taldavan.serviceapp.ui.qspage.LazyFragment;
import com.taldavan.serviceapp.ui.qspage.workpage.AnnouncementdetailsActivity;
import com.taldavan.serviceapp.ui.subject.inquest.InquestDetailActivity;
import com.taldavan.serviceapp.ui.task.TaskTempItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TemppracticalFragment extends LazyFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, TaskTempItemClickListener {


    @BindView(R.id.rv_product_list)
    RecyclerView recyclerView ;


    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout rlRecyclerviewRefresh;

    /**
     * The 1-based page number last requested; load-more raises it and a failed load-more lowers it
     * back.
     */
    private int  page = 1;
    private final int size = 8;

    /**
     * True when the last page returned came back full, which is what lets load-more ask for
     * another.
     */
    private boolean isEnd = false;
    private boolean isLoading = false;

    @BindView(R.id.tv_imageview)
    ImageView tvImageview;
    @BindView(R.id.rl_ont_order)
    RelativeLayout rlOntOrder;

    /**
     * An empty-state view looked up directly rather than bound; it is shown together with
     * rlOntOrder when the first page is empty.
     */
    private View date_list;

    /**
     * The list the adapter shows; each successful load assigns a new Items to it instead of
     * appending in place.
     */
    private Items items;
    private MultiTypeAdapter adapter;
    private Disposable disposable;
    private CompositeDisposable compositeDisposable;
    private Unbinder bind;


    private String day_id;

    /**
     * day_id travels in the arguments, and getBunderArg needs a non-null arguments Bundle.
     */
    public static TemppracticalFragment newInstance(String day_id) {

        TemppracticalFragment fragment = new TemppracticalFragment();
        Bundle args = new Bundle();
        args.putString("day_id",day_id);
        fragment.setArguments(args);
        return fragment;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list_temp_practical, container, false);
        bind = ButterKnife.bind(this, view);

        date_list = view.findViewById(R.id.date_list);
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_list_temp_practical;
    }

    @Override
    public void initView(View view) {


        compositeDisposable = new CompositeDisposable();
    }



    @Override
    public void onStartLoad() {
        super.onStartLoad();
        // Loads with clean set, so whatever the list held is replaced by the current page.
        productList(true,day_id,page,size);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        items = new Items();

        adapter = new MultiTypeAdapter();
        // Only Practicalductbean rows are registered; PracticalTemItemViewBinder reports row
        // clicks back to this fragment.
        adapter.register(Practicalductbean.class,new PracticalTemItemViewBinder(this));
        recyclerView.setAdapter(adapter);
        rlRecyclerviewRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);

        rlRecyclerviewRefresh.setRefreshViewHolder(refreshViewHolder);

        // Reads day_id from the arguments and registers the refresh receiver, which stays
        // registered on the activity until onDestroy.
        getBunderArg(getArguments());
        initBroder();
    }





    // Reloads the first page when the refresh broadcast arrives
    private BroadcastReceiver mInstallAppBroadcastReceivertemppract = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter in initBroder admits only this action; page is reset before the call so
            // later load-more counts from page 1 again.
            if (intent.getAction().equals("com.info.not_zipai_reface")) {
                page = 1;
                productList(true,day_id,page,size);
            }
        }
    };

    private void initBroder() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.info.not_zipai_reface");
        // Registered on the activity rather than the fragment, so onDestroy must unregister it
        // through the same activity.
        getActivity().registerReceiver(mInstallAppBroadcastReceivertemppract, intentFilter);
    }

    public void notRefershing() {
        rlRecyclerviewRefresh.endRefreshing();
        rlRecyclerviewRefresh.endLoadingMore();
    }
    public void showRefershing() {
        rlRecyclerviewRefresh.beginRefreshing();
    }


    /**
     * Only stops the pull-to-refresh indicator.
     */
    public void beginLoadingMore() {
        rlRecyclerviewRefresh.endRefreshing();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // page never drops below 1 in this class, so this resets to the first page.
        if(page >= 1){
            page = 1;
        }
        // With page 1 the result handler clears items before copying it, so the list becomes just
        // the fresh page even though clean is false.
        productList(false,day_id,page,size);
        // The indicator is ended at once; productList ends it again when the request settles.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Loads the next page only when the previous one was full, e.g. after page 2 returns 8
        // rows, page becomes 3; returning true leaves the loading-more indicator for notRefershing
        // to end.
        if ( isEnd ) {
            if (page >= 1) {
                page += 1;
            }
            productList(false,day_id,page,size);
            return true;
        }else {
            // The last page was short, so there is nothing to fetch: the indicator is closed and
            // false returned.
            refreshLayout.endLoadingMore();
            return false;
        }
    }

    private void getBunderArg(Bundle bundle) {
        day_id = bundle.getString("day_id");
    }


    /**
     * Switches to another day and reloads from page 1, replacing the current rows.
     */
    public void setTempPracticalTime(String day_id) {
        this.day_id = day_id;
        page = 1;
        productList(true,day_id,page,size);
    }

    /**
     * The parameters shadow the fields: page here is the requested page, this.page the fragment's
     * current one.
     */
    private void productList(boolean clean,String day_id,int page,int size) {
        isLoading = true;
        // isEnd is updated before the main-thread switch. Only the latest request is kept in
        // disposable: an earlier one still under way (the lazy first load's day) is dropped.
        if (disposable != null) disposable.dispose();
        // A page of exactly size rows sets isEnd (8 rows true, 5 false); doFinally ends both
        // indicators after success, error or disposal.
        disposable = Retrofits.lpyService().date_inquest(day_id,page,size)
                .map(new HttpResultFunc<>())
                .doOnNext((List h)-> isEnd = h.size() == size)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // Rolls back a failed load-more only if no other call has moved page since:
                    // e.g. load-more sets page to 3, the request fails, page returns to 2 so the
                    // next load-more asks for 3 again.
                    if (!clean && page > 1 && this.page == page) {
                        this.page = page - 1;
                    }
                })
                .doFinally(this::notRefershing)
                .subscribe((List<Practicalductbean> h)->{
                    // The empty-state views depend only on the first page; later empty pages leave
                    // them alone.
                    if(page == 1){
                        if(h.size() == 0){
                            rlOntOrder.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            date_list.setVisibility(View.VISIBLE);
                        }else {
                            rlOntOrder.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            date_list.setVisibility(View.GONE);
                        }
                    }

                    if(page  == 1 ){
                        // Clearing the old list first means the copy below is empty for page 1
                        // even when clean is false.
                        items.clear();
                    }
                    // With clean the new page replaces the rows, otherwise it is appended to a
                    // copy; e.g. 8 shown plus 8 from page 2 gives 16.
                    Items items = clean ? new Items() : new Items(this.items);
                    items.addAll(h);
                    this.items = items;
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                } ,ErrorHandlers.displayErrorAction(getContext()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending request is disposed before fields are unbound.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        bind.unbind();
        if (mInstallAppBroadcastReceivertemppract != null) {
            // Pairs with the registration in initBroder.
            getActivity().unregisterReceiver(mInstallAppBroadcastReceivertemppract);
        }
    }


    @Override
    public void TaskItemClick(String sign, String course_id) {
        return;
    }

    @Override
    public void zipaiTaskItemClick(int sign, String course_id) {
        // Opens the zipai screen with an empty first argument, the row's course_id and the current
        // day_id.
        InquestZipaiActivity.start(getActivity(), "", course_id, day_id);
    }


    @Override
    public void onInquestTaskItemClick(String course_id, String title) {
        return;
    }

    @Override
    public void onInquestTaskItemClick(String course_id, String orderId, int sign_status,String work_type) {


        // A null or empty work_type is skipped before the switch, which would throw on null; types
        // other than "1" and "5" do nothing.
        if(!TextUtils.isEmpty(work_type)){
            switch (work_type) {
                case "1"://问询
                    InquestDetailActivity.start(getActivity(), course_id, orderId);

                    break;
                case "5"://公告
                    AnnouncementdetailsActivity.start(getActivity(), course_id, orderId);

                    break;
            }

        }

    }




    public void resh() {
        // Reloads the current page with clean set, so if page is 3 the list shows only page 3's
        // rows afterward.
        productList(true,day_id,page,size);

    }
}
