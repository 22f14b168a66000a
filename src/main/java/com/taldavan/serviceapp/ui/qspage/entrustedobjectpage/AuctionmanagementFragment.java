/*
 * Shows a paged list of auction objects for one subject, fetched from the service eight at a time
 * and shown in a pull-to-refresh layout. newInstance stores the subject id, and onCreate reads it,
 * wires the MultiTypeAdapter to the shared items list and starts the first load. Each response
 * either replaces the list (page 1) or appends to it, steered by the shared page and isEnd state.
 * Pull-to-refresh restarts from page 1, and load-more steps to the next page. Tapping a row opens
 * the detail screen, and an OK result from it reloads the list.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.AuctionObjBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.ui.subject.AuctionDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 拍卖管理实体项目
 */
public class AuctionmanagementFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate, AuctionmanagementItemViewBinder.Auctionmanageinterface {
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;
    private MultiTypeAdapter adapter;
    private Items items;
    /**
     * Empty-state view, shown only when page 1 returns no items. It is looked up in onCreateView,
     * so it is null until then.
     */
    private View date_list;
    /**
     * Page last requested, starting at 1. Refresh resets it to 1, load-more raises it, and a
     * failed load-more lowers it back; it never drops below 1.
     */
    private int page = 1;
    private final int size = 8;
    /**
     * True while the latest response held at least one item; load-more sends a request only while
     * it is true.
     */
    private boolean isEnd = false;
    private String subjectId;

    /**
     * The id goes into the arguments under "subject_id", the key getBunderArg reads in onCreate.
     */
    public static AuctionmanagementFragment newInstance(String id) {

        AuctionmanagementFragment fragment = new AuctionmanagementFragment();
        Bundle args = new Bundle();
        args.putString("subject_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        adapter.register(AuctionObjBean.class, new AuctionmanagementItemViewBinder(this));
        getBunderArg(getArguments());
        // The first load starts before the view exists; its results land in items, which the
        // adapter already holds.
        auctionobjData();
    }

    public void auctionobjData() {
        compositeDisposable.add(Retrofits.lpyService().auction_obj(subjectId, page, size)
                .map(new HttpResultFunc<List<AuctionObjBean>>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(auctionObjBeans -> {
                    isEnd = auctionObjBeans.size() > 0 ? true : false;
                })
                .doOnError(throwable -> {
                    // A failed load-more did not fetch its page, so step back to request it again.
                    if (page > 1) {
                        page--;
                    }
                })
                .doFinally(()->{
                    // Runs after success, error or disposal, ending both the refresh and the
                    // load-more animations.
                    notRefershing();
                })
                .subscribe(auctionObjBeans -> {
                    // Page 1 replaces the list and toggles the empty view; later pages append, so
                    // with 8 items shown a full page 2 brings the list to 16.
                    if (page == 1) {
                        if (auctionObjBeans.size() == 0) {
                            date_list.setVisibility(View.VISIBLE);
                        }else{
                            date_list.setVisibility(View.GONE);
                        }
                        items.clear();
                    }
                    items.addAll(auctionObjBeans);
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(getContext())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_auctionmanagement, container, false);
        unbinder = ButterKnife.bind(this, view);
        date_list = view.findViewById(R.id.date_list);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvProductList.setAdapter(adapter);
        rvProductList.setFocusable(true);
        rvProductList.setFocusableInTouchMode(true);
        rvProductList.requestFocus();
        //刷新
        bgarefreshlayout.setDelegate(this);
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bgarefreshlayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
    }

    private void getBunderArg(Bundle bundle) {
        // Throws if the fragment has no arguments; newInstance always sets them.
        subjectId = bundle.getString("subject_id");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1, which replaces the list.
        if (resultCode == Activity.RESULT_OK) {
            page = 1;
            auctionobjData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // Clearing disposes every pending request, so no response reaches the fragment after
            // it is destroyed.
            compositeDisposable.clear();
        }
    }

    /**
     * isMark is not read; every call reloads from page 1.
     */
    public void setEdit(Boolean isMark) {
        page = 1;
        auctionobjData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Since page never goes below 1, this always reloads page 1. The animation ends here at
        // once and again in doFinally when the response arrives.
        if (page >= 1) {
            page = 1;
            auctionobjData();
        }
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: page 1 returned 8 items, so isEnd is true and page 2 is requested, with true
        // keeping the loading state until doFinally ends it. If page 2 comes back empty, isEnd
        // turns false and the next pull ends at once with false.
        if (isEnd) {
            if (page >= 1) {
                page++;
            }
            auctionobjData();
            return true;
        } else {
            bgarefreshlayout.endLoadingMore();
            return false;
        }
    }
    //手动暂停刷新动画
    public void notRefershing(){
        // The bound views are nulled in onDestroyView, and a response can still arrive after that,
        // so the null check is needed.
        if (bgarefreshlayout != null) {
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }
    }
    //跳转到详细页面
    @Override
    public void auctionclick(int position, String id) {
        // position is not used; only the id is passed on, under "auction_id".
        Intent intent = new Intent(getActivity(), AuctionDetailActivity.class);
        intent.putExtra("auction_id", id);
        startActivityForResult(intent, Activity.RESULT_OK);
    }
}
