/*
 * Shows a paged list of CustomerSearchBean rows for filters passed in the intent: province_code,
 * city_code, second_class and a floor_area index. The filters go into mapdata once in onCreate.
 * Each load then sets pageNum and calls the customer-search service for eight rows per page.
 * Pull-to-refresh resets to page 1 and replaces the rows. Load-more advances the page and appends,
 * but only when the previous response had rows. The date_list view is shown when there is nothing
 * to list or the status is not 200.
 */
package com.taldavan.serviceapp.ui.qspage.precisematchingpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.CustomerListBean;
import com.taldavan.api.type.CustomerSearchBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.CustomeranalyViewBinder;
import com.taldavan.serviceapp.multitype.FindsoombyroomViewBinder;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * @description: 客户列表
 */
public class CustomoerListActivity extends ToolbarActivity implements FindsoombyroomViewBinder.OnItemClickListener, CustomeranalyViewBinder.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.fragment_share_recyclerView)
    RecyclerView fragmentShareRecyclerView;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    @BindView(R.id.rl_ont_order)
    RelativeLayout rlOntOrder;
    @BindView(R.id.tv_imageview)
    ImageView tvImageview;
    /**
     * Empty-state view, made visible when no rows can be shown.
     */
    private View date_list;
    private CompositeDisposable compositeDisposable;
    /**
     * Filter and paging parameters; only pageNum changes after onCreate.
     */
    private HashMap<String, Object> mapdata;
    //初始化省份code
    private String province_code = "";
    //市区code
    private String city_code;
    //分类标签某一项
    private String second_class;
    //面积
    private int floor_area;


    private MultiTypeAdapter adapter;
    private Items items;
    /**
     * Current page, starting at 1 and never below 1: reset to 1 on refresh, raised on load-more
     * and lowered again when a load-more fails.
     */
    private int page = 1;
    /**
     * Rows per page, sent as numPerPage.
     */
    private final int size = 8;
    /**
     * True when the last response carried rows; load-more proceeds only while this is true.
     */
    private boolean isEnd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        compositeDisposable = new CompositeDisposable();
        mapdata = new HashMap<>();
        date_list = findViewById(R.id.date_list);
        setToolbarTitle(R.string.kehuleibiao);

        Intent intent = getIntent();
        province_code = intent.getStringExtra("province_code");
        city_code = intent.getStringExtra("city_code");
        second_class = intent.getStringExtra("second_class");
        // The -1 default keeps floor_area out of the request when the extra is missing.
        floor_area = intent.getIntExtra("floor_area", -1);

        mapdata.put("province_code", province_code);
        mapdata.put("pageNum", page);
        mapdata.put("numPerPage", size);
        // Empty or missing city and class extras are left out of the request rather than sent
        // blank.
        if (!TextUtils.isEmpty(city_code)) {
            mapdata.put("city_code", city_code);
        }
        if (!TextUtils.isEmpty(second_class)) {
            mapdata.put("second_class", second_class);
        }
        if (floor_area != -1) {
            mapdata.put("floor_area", floor_area + 1);
        }

        bgarefreshlayout.setDelegate(this);
        // The true argument enables load-more in the BGA refresh holder.
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        bgarefreshlayout.setRefreshViewHolder(viewHolder);

        // Must run before initListData so items and adapter exist when the first response arrives.
        initrecycler();

        initListData(true);

    }


    //列表初始化
    private void initrecycler() {

        items = new Items();
        adapter = new MultiTypeAdapter();
        // Only CustomerSearchBean rows are registered, matching the list getCustomerSearch
        // returns.
        adapter.register(CustomerSearchBean.class, new CustomeranalyViewBinder(this));
        fragmentShareRecyclerView.setAdapter(adapter);
    }

    //加载数据
    private void initListData(boolean refresh) {
        showLoadingDialog();
        // Written on every call because refresh and load-more change page just before calling.
        mapdata.put("pageNum", page);
        compositeDisposable.add(Retrofits.lpyService().getCustomerSearch(mapdata)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(r -> {
                    // A null or empty page ends paging, so the next load-more is refused.
                    if (r.data != null && r.data.size() > 0) {
                        isEnd = true;
                    } else {
                        isEnd = false;
                    }

                })
                .doOnError(e -> {
                    // Rolls back the increment made in onBGARefreshLayoutBeginLoadingMore so the
                    // same page is retried. Example: a failure on page 3 returns page to 2, and
                    // the next load-more requests 3 again.
                    if (!refresh && page > 1) {
                        page = page - 1;
                    }
                })
                .doFinally(() -> {
                    dismissLoadingDialog();
                    // Closes both the refresh header and the load-more footer whatever the
                    // outcome.
                    notRefershing();
                })
                .subscribe(response -> {
                    if (response.status == 200) {
                        List<CustomerSearchBean> list = response.data;
                        // A null or empty page shows the empty-state view on refresh or when no
                        // rows are listed yet.
                        if (list != null && list.size() > 0) {
                            if (page == 1) {
                                if (list != null && list.size() == 0) {
                                    date_list.setVisibility(View.VISIBLE);
                                } else {
                                    date_list.setVisibility(View.GONE);
                                }
                            }

                            //refresh刷新的时候，清除数据
                            if (refresh) {
                                items.clear();
                            }
                            // A refresh starts from an empty list, while load-more copies the
                            // current rows and appends; the new Items then replaces the reference
                            // held by the adapter.
                            Items tempItems = refresh ? new Items() : new Items(items);
                            tempItems.addAll(list);

                            items = tempItems;
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                            date_list.setVisibility(View.GONE);

                        } else if (refresh || items.isEmpty()) {
                            date_list.setVisibility(View.VISIBLE);
                        }

                    } else {
                        ToastUtils.showToast(response.message);
                        date_list.setVisibility(View.VISIBLE);
                    }
                }, ErrorHandlers.displayErrorAction(this))
        );
    }

    //下拉刷新和上拉加载成功结束加载
    public void notRefershing() {
        if (bgarefreshlayout != null) {
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // page is never below 1, so this always resets to the first page.
        if (page >= 1) {
            page = 1;
        }

        initListData(true);
        // The header is closed at once instead of waiting; notRefershing closes it again when the
        // request ends.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the footer in its loading state until notRefershing runs; false
        // ends it immediately because the last page was empty.
        if (isEnd) {
            if (page >= 1) {
                page = page + 1;
            }
            initListData(false);
            return true;
        } else {
            bgarefreshlayout.endLoadingMore();
            return false;
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.customer_list_activity;
    }

    @Override
    public void onItemClick(CustomerListBean.DataDTO dataDTO) {

    }

    @Override
    public void onItemClick(CustomerSearchBean searchBean) {

    }

    @Override
    protected void onDestroy() {
        // clear() cancels in-flight requests so their callbacks do not update the list after the
        // activity is destroyed.
        compositeDisposable.clear();
        super.onDestroy();
    }

}
