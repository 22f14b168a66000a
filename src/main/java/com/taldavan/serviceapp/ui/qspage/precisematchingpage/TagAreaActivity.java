/*
 * Shows an indexable list of areas and a separate strip of hot entries, both fed by one network
 * request. onCreate first checks for a stored token and configures RetrofitConf with it. It then
 * binds views, sets up both adapters over empty lists and starts the request. The success callback
 * appends entries to the list already handed to the indexable adapter, replaces the hot data and
 * refreshes the adapters on the main thread. The CompositeDisposable created in onCreate holds
 * that subscription and is disposed in onDestroy.
 */
package com.taldavan.serviceapp.ui.qspage.precisematchingpage;

import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.taldavan.api.config.RetrofitConf;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.AreaDataListBean;
import com.taldavan.serviceapp.LoginActivity;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.adapter.RmAdapter;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.CityCustomerAdapter;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class TagAreaActivity extends ToolbarActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.cdv_top_remen)
    CardView cdvTopRemen;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.recycler_rm_city)
    RecyclerView recyclerRmCity;

    /**
     * Adapter of the indexable list. It receives the list object that remoteInvestDetail returns
     * and later fills.
     */
    private CityCustomerAdapter adapter;
    private RmAdapter rmAdapter;
    private List acceptDatas;
    private List<com.taldavan.serviceapp.entity.AreaDataListBean> mDatas;
    private CompositeDisposable compositeDisposable;
    /**
     * Hot entries. Starts empty and is replaced by the response's hot list on success.
     */
    private List<AreaDataListBean.HotDTO> hotdata ;



    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.tag_area_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the token and version are set on RetrofitConf before the
        // request later in this method is built.
        checkIsLogin();
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        setAppbarTran(true);

        setToolbarTitle(getResources().getString(R.string.tag_area_title));


        hotdata = new ArrayList<>();
        compositeDisposable = new CompositeDisposable();


        ImmersionBar.with(this)
                .fullScreen(false)
                .init();

        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setCompareMode(0);

        adapter = new CityCustomerAdapter(this);
        indexableLayout.setAdapter(adapter);

        // Starts with the empty hotdata list; the success callback later passes it the response's
        // list.
        rmAdapter = new RmAdapter(this,hotdata);
        recyclerRmCity.setAdapter(rmAdapter);
        mDatas = new ArrayList<>();
        acceptDatas = new ArrayList();

        // the list is filled asynchronously once the request completes
        mDatas = remoteInvestDetail();
        adapter.setDatas(mDatas);
        adapter.notifyDataSetChanged();
        indexableLayout.setOverlayStyle_Center();

    }

    /**
     * Starts the area request and returns at once with an empty list. The subscriber appends one
     * entity per response item to that same list, so only the returned object ever receives the
     * entries.
     */
    private List<com.taldavan.serviceapp.entity.AreaDataListBean> remoteInvestDetail() {
        List<com.taldavan.serviceapp.entity.AreaDataListBean> mData = new ArrayList<>();
        // observeOn moves the subscriber onto the main thread, so the lists and adapters are only
        // touched there.
        compositeDisposable.add(Retrofits.lpyService().GetAreaDataListBean()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(it -> {
                })
                .doFinally(() -> {
                })
                .subscribe(it -> {
                    // Only status 200 counts as success. Any other status shows the server's
                    // message and leaves both lists unchanged. Transport errors go to the second
                    // subscribe argument instead.
                    if (it.status == 200) {
                        List<AreaDataListBean.DataDTO> bean = it.data;
                        hotdata = it.hot;
                        // Each item keeps its code, num and id, and only the province name may be
                        // rewritten. For example, three response items give three entries in the
                        // same order.
                        for (int i = 0; i < bean.size(); i++) {
                            String name = bean.get(i).province;
                            // A province name containing the given substring is replaced as a
                            // whole by the fixed label, so the rest of the original name is
                            // dropped.
                            if (name.contains("重庆")) {
                                name = "从重庆市";
                            }
                            mData.add(new com.taldavan.serviceapp.entity.AreaDataListBean(bean.get(i).code, name, bean.get(i).num, bean.get(i).id));
                        }
                        // The new hot list goes to rmAdapter. The indexable adapter is only
                        // notified, since mData was already handed to it in onCreate.
                        rmAdapter.setDatas(hotdata);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(it.message);
                    }
                }, ErrorHandlers.displayErrorAction(this)));

        return mData;
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a request still in flight, so its callback cannot touch the adapters
        // of a destroyed activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    private void checkIsLogin() {
        // An empty or missing token sends the user to LoginActivity and finishes this screen.
        // Otherwise the token and version code are passed to RetrofitConf for later requests.
        String token = PrefUtils.getString(this, "token");
        Log.i("checkIsLogin", Times.getVersionCode(this));
        if (Strings.isEmptyOrNull(token)) {
            LoginActivity.start(this);
            finish();
        } else {
            RetrofitConf.setToken(token);
            RetrofitConf.setVersion("" + Times.getVersionCode(this));
        }
    }
}
