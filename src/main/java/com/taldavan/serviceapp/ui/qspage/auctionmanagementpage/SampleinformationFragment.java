/*
 * Shows a pull-to-refresh, load-more list of TaskvisitcustomerBean records for the subject id
 * given to newInstance. onCreate builds the adapter and requests page 1 before any view exists.
 * Later pages come from the refresh layout's callbacks. page, isEnd and items are shared between
 * the request pipeline and those callbacks. A full page of 8 results lets the next load-more fetch
 * page+1. A refresh cancels pending requests and reloads page 1. A failed load-more steps page
 * back so the same page is asked for again.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.TaskvisitcustomerBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.SampleinfomationItemViewBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SampleinformationFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.tv_imageview)
    ImageView tvImageview;
    @BindView(R.id.rl_ont_order)
    RelativeLayout rlOntOrder;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    /**
     * Empty-state view, looked up with findViewById rather than bound, so onDestroyView's unbind
     * does not clear it.
     */
    private View date_list;

    private MultiTypeAdapter adapter;
    private Items items;
    private CompositeDisposable compositeDisposable;
    /**
     * 1-based page index sent to the service. It starts at 1 and, given the rollback rule in the
     * error handler, never drops below 1.
     */
    private int page = 1;
    /**
     * Page size sent with each request. It is also compared with the response length to decide
     * whether another page may exist.
     */
    private final int size = 8;
    private Unbinder unbinder;
    private String subjectId;
    /**
     * True when the last response held exactly size items, meaning more may follow. For example, 8
     * results set true and 3 set false.
     */
    private boolean isEnd = false;
    private int pagenumber = 12;


    /**
     * The fragment reads subject_id from these arguments in onCreate. A bundle without it results
     * in no request being made.
     */
    public static SampleinformationFragment newInstance(String subjectid) {
        SampleinformationFragment fragment = new SampleinformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        adapter.register(TaskvisitcustomerBean.class, new SampleinfomationItemViewBinder());
        // Requires the arguments bundle from newInstance; getBunderArg dereferences it directly.
        getBunderArg(getArguments());
        // The first request starts here, before onCreateView, so its result may arrive only after
        // the views are bound.
        remoteAuctionDetail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_sample_information, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        date_list = rootView.findViewById(R.id.date_list);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvProductList.setAdapter(adapter);
        rvProductList.setFocusable(true);
        rvProductList.setFocusableInTouchMode(true);
        rvProductList.requestFocus();
        bgarefreshlayout.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bgarefreshlayout.setRefreshViewHolder(viewHolder);
    }

    private void getBunderArg(Bundle getArguments) {
        subjectId = getArguments.getString("subject_id");
    }

    private void remoteAuctionDetail() {
        if (null == subjectId) {
            return;
        }
        // Captures the page this request asked for, so the error handler can tell whether a later
        // refresh has already reset page.
        final int asked = page;
        // doOnNext records isEnd from the unwrapped list before results move to the main thread.
        // The request is added to the composite so it can be cancelled on refresh or destroy.
        compositeDisposable.add(Retrofits.lpyService().Task_visit_customer(subjectId, page, size)
                .map(new HttpResultFunc<>())
                .doOnNext(h -> isEnd = h.size() == size)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // Rolls back only a failed load-more that no refresh has overtaken. For
                    // example, page 3 fails and page becomes 2, so the next load-more asks for 3
                    // again. A page-1 failure leaves page at 1.
                    if (asked > 1 && page == asked) {
                        page = asked - 1;
                    }
                })
                .subscribe(task_visit_ceshiCustomerBeans -> {
                    // The bound view fields are null after onDestroyView, so this check skips
                    // ending the load-more when no view is left.
                    if (bgarefreshlayout != null) {
                        bgarefreshlayout.endLoadingMore();
                    }
                    // The empty-state view shows only when the response leaves the list empty.
                    if (task_visit_ceshiCustomerBeans.size() == 0 && (page == 1 || items.isEmpty())) {
                        date_list.setVisibility(View.VISIBLE);
                    } else {
                        date_list.setVisibility(View.GONE);
                    }
                    // Page 1 replaces the list, which is what makes refresh a reload; later pages
                    // append.
                    if (page == 1) {
                        items.clear();
                    }
                    items.addAll(task_visit_ceshiCustomerBeans);
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(getActivity())));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. Pending responses then rely on the null check above.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear cancels pending requests but leaves the composite usable, unlike dispose.
        if (null != compositeDisposable && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    /**
     * A null Boolean throws NullPointerException on unboxing. A false value does nothing.
     */
    public void setEdit(Boolean isEdit) {
        if (isEdit) {
            pagenumber = 10;
            testDate();
        }
    }

    public void testDate() {
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (page >= 1) {
            // Cancels any in-flight load-more so an older page cannot be appended after page 1
            // replaces the list.
            compositeDisposable.clear();
            refreshLayout.endLoadingMore();
            page = 1;
            remoteAuctionDetail();
        }
        // The refresh indicator ends immediately rather than when the page-1 response arrives.
        refreshLayout.endRefreshing();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more proceeds only after a full page. Returning true keeps the indicator until the
        // response calls endLoadingMore; returning false ends it here.
        if (isEnd) {
            if (page >= 1) {
                page++;
            }
            remoteAuctionDetail();
            return true;
        } else {
            bgarefreshlayout.endLoadingMore();
            return false;
        }
    }
}
