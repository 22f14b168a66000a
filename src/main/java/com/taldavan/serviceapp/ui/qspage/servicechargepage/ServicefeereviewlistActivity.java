/*
 * Shows a paged, pull-to-refresh list of service-fee receipts loaded from a remote endpoint and
 * opens a detail screen for a tapped item. onCreate binds the views, sets up a MultiTypeAdapter
 * over a shared Items list rendered by ServicefeeItemViewBinder, then initTest fills the request
 * parameters and loads page 1. Every load goes through getCollateralList, which writes page and
 * name into the shared parameter map, records whether the page had any rows, and either replaces
 * or appends to the items. The refresh layout's callbacks reset or advance page, and returning
 * from the detail screen reloads page 1.
 */
package com.taldavan.serviceapp.ui.qspage.servicechargepage;

import android.content.Intent;
import android.os.Bundle;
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
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.config.ServiceBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.entity.GetObjectBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.ServicefeeItemViewBinder;
import com.taldavan.serviceapp.util.GetJsonDataUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ServicefeereviewlistActivity extends ToolbarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, ServicefeeItemViewBinder.ServiceFeelInteface {
    /**
     * Used both to launch the detail screen and to match its result in onActivityResult.
     */
    public static final int REQUEST_CODE = 200;
    /**
     * 1-based page number; load-more advances it, and a failed load-more rolls it back.
     */
    private int page = 1;
    private MultiTypeAdapter adapter;
    private Items items;
    /**
     * Rows per page, sent as numPerPage.
     */
    private final int size = 8;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_imageview)
    ImageView tvImageview;
    @BindView(R.id.rl_ont_order)
    RelativeLayout rlOntOrder;
    @BindView(R.id.rv_list)
    RecyclerView listView;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    private View date_list;
    private GetObjectBean getObjectBean;
    /**
     * Request parameters shared by every call: getCollateralList overwrites pageNum and name each
     * time, while numPerPage and receipt_status keep the values set in initTest.
     */
    private Map<String, Object> hashmapsout = new HashMap<String, Object>();
    private Map<String, Object> hashmapsout_select = new HashMap<String, Object>();
    private Disposable disposable;
    /**
     * True when the last response held at least one row; load-more only requests another page
     * while it is true.
     */
    private boolean isEnd = false;
    private boolean isLoading = false;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.service_fee_review_list_activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.service_fee_review_list);
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        // The binder is registered for ServiceBean before any items are added, since
        // MultiTypeAdapter picks the binder by the item's class.
        adapter.register(ServiceBean.class, new ServicefeeItemViewBinder(ServicefeereviewlistActivity.this));
        listView.setAdapter(adapter);
        initTest();
    }

    private void initTest() {
        setToolbarnew();
        // Empty-state view, shown in place of the list when page 1 comes back empty.
        date_list = findViewById(R.id.date_list);
        new GetJsonDataUtil().getJson(this, "tagtype2.json");
        hashmapsout.put("pageNum", page);
        hashmapsout.put("numPerPage", size);
        // Fixed filter sent with every request made through this map.
        hashmapsout.put("receipt_status", 2);
        bgarefreshlayout.setDelegate(this);
        // The second argument enables the load-more footer, without which
        // onBGARefreshLayoutBeginLoadingMore would not be reached.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bgarefreshlayout.setRefreshViewHolder(refreshViewHolder);
        remoteSubjectList();
    }

    private void remoteSubjectList() {
        getCollateralList(true, "", page, size);
    }

    /**
     * clear = true replaces the list, false appends. The page parameter shadows the field, which
     * lets the error path compare the two.
     */
    private void getCollateralList(final boolean clear, String numbers, final int page, final int size) {
        hashmapsout.put("pageNum", page);
        hashmapsout.put("name", numbers);
        isLoading = true;
        // Only the latest subscription is kept, so onDestroy can dispose just that one.
        disposable = Retrofits.lpyService().get_receipt_examine(hashmapsout)
                .map(new HttpResultFunc<List<ServiceBean>>())
                .doOnNext(new Consumer<List<ServiceBean>>() {
                    @Override
                    public void accept(List<ServiceBean> produtBeans) throws Exception {
                        // Runs before the switch to the main thread and decides whether load-more
                        // may continue: 8 rows gives true, 0 rows gives false.
                        if (produtBeans.size() > 0) {
                            isEnd = true;
                        } else {
                            isEnd = false;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // Rolls back a failed load-more. Example: loading more from page 2 sets the
                    // field to 3 and requests 3; on error the field and the parameter both equal
                    // 3, so the field returns to 2 and the next pull retries page 3.
                    if (!clear && ServicefeereviewlistActivity.this.page == page) {
                        ServicefeereviewlistActivity.this.page = page - 1;
                    }
                })
                .doFinally(() -> notRefershing())
                .subscribe(beanhttps -> {
                    // The empty state is judged only on page 1; an empty later page just appends
                    // nothing.
                    if (page == 1) {
                        if (beanhttps!=null && beanhttps.size() == 0) {
                            date_list.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            date_list.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (clear) {
                        items.clear();
                    }
                    items.addAll(beanhttps);
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for REQUEST_CODE, whatever resultCode, reloads from page 1 and replaces the
        // list.
        if (requestCode == REQUEST_CODE) {
            page = 1;
            remoteSubjectList();
        } else if (requestCode==REQUEST_CODE){
            page = 1;
            remoteSubjectList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending request keeps its callbacks from touching views after the activity
        // is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh always restarts at page 1 and replaces the list.
        if (page >= 1) {
            page = 1;
        }
        getCollateralList(true, "", page, size);
        // The header is closed at once rather than when the response arrives; notRefershing closes
        // it again in doFinally.
        bgaRefreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false tells the layout that no load is in progress, so the footer is closed
        // here instead of by notRefershing.
        if (isEnd) {
            if (page >= 1) {
                page = page + 1;
            }

            getCollateralList(false, "", page, size);
        } else {
            bgaRefreshLayout.endLoadingMore();
            return false;
        }
        return true;
    }

    public void notRefershing() {
        // Guards the calls from doFinally against the layout field not being bound.
        if (bgarefreshlayout != null) {
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }
    }

    @Override
    public void RefeshPage(int Id,int code){
        Intent intent = new Intent(ServicefeereviewlistActivity.this, ReceiptDeataillActivity.class);
        intent.putExtra("receiptId",Id);
        intent.putExtra("code",code);
        startActivityForResult(intent, REQUEST_CODE);
    }
}
