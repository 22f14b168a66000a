/*
 * Shows the sign records for one task in a pull-to-refresh list. newInstance stores the ids as
 * arguments, and onCreate reads them into taskId and subjectId, then builds the adapter and the
 * disposable container. onViewCreated connects the adapter and the refresh layout, then fetches
 * the records with remoteInvestDetail. Each result either fills the list and shows the
 * tvQiandaoJilu text, or shows the date_list empty view. Pull-to-refresh, load-more and
 * setRefeshList all run that same fetch again.
 */
package com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.taldavan.api.type.SignItem;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.SignItemViewBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import me.drakeet.multitype.MultiTypeAdapter;

public class QsViewingSampleFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Empty-state view, looked up by hand rather than bound; it stays null until onCreateView
     * runs.
     */
    private View date_list;
    @BindView(R.id.tv_qiandao_jilu)
    TextView tvQiandaoJilu;
    private String taskId;
    private String subjectId;
    private Unbinder unbinder;
    private MultiTypeAdapter adapter;
    private CompositeDisposable compositeDisposable;
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;

    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    /**
     * Refresh sets this back to 1 and load-more adds one; the value is never passed to the
     * request.
     */
    private int page = 1;
    private final int size = 8;
    /**
     * Each fetch sets this to true when the result held at least one item; load-more goes ahead
     * only while it is true.
     */
    private boolean isEnd = false;

    public QsViewingSampleFragment() {
    }

    /**
     * param1 is stored as subject_id and param2 as task_id, in the arguments bundle that the
     * framework restores when the fragment is recreated.
     */
    public static QsViewingSampleFragment newInstance(String param1, String param2) {
        QsViewingSampleFragment fragment = new QsViewingSampleFragment();
        Bundle args = new Bundle();
        args.putString("subject_id", param1);
        args.putString("task_id", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A missing key gives null; with a null taskId, every later fetch returns at once.
     */
    private void parseArgument(Bundle args) {
        taskId = args.getString("task_id");
        subjectId = args.getString("subject_id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These objects are made once per fragment instance, so they outlive a view that is
        // destroyed and rebuilt.
        adapter = new MultiTypeAdapter();
        adapter.register(SignItem.class, new SignItemViewBinder());
        compositeDisposable = new CompositeDisposable();
        parseArgument(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquest_sign_qs, container, false);
        // Fills tvQiandaoJilu, rvProductList and bgarefreshlayout through
        // QsViewingSampleFragment_ViewBinding; the returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        date_list = view.findViewById(R.id.date_list);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvProductList.setAdapter(adapter);
        bgarefreshlayout.setDelegate(this);
        // The true argument turns on the load-more footer of the refresh layout.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bgarefreshlayout.setRefreshViewHolder(refreshViewHolder);
        // Hidden until a fetch returns at least one record.
        tvQiandaoJilu.setVisibility(View.GONE);
        remoteInvestDetail();
    }

    private void remoteInvestDetail() {
        if (taskId == null) {
            return;
        }
        // Added to the composite so that onDestroyView and onDestroy can cancel it. The request
        // carries only taskId, so page and size do not change what comes back.
        compositeDisposable.add(Retrofits.lpyService()
                .task_sign(taskId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    // For example, 3 records set isEnd to true and 0 records set it to false.
                    if (result.size() > 0) {
                        isEnd = true;
                        return;
                    }
                    isEnd = false;
                }).doFinally(() -> notRefershing())
                .subscribe(result -> {
                    notRefershing();
                    // An empty or null result only swaps the two views, and the adapter keeps
                    // whatever items it held before.
                    if ((result != null) && (result.size() > 0)) {
                        adapter.setItems(result);
                        adapter.notifyDataSetChanged();
                        date_list.setVisibility(View.GONE);
                        tvQiandaoJilu.setVisibility(View.VISIBLE);
                    } else {
                        date_list.setVisibility(View.VISIBLE);
                        tvQiandaoJilu.setVisibility(View.GONE);
                    }
                }, ErrorHandlers.displayErrorAction(getContext())));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled first, so none completes after unbind has nulled the
        // bound views.
        compositeDisposable.clear();
        unbinder.unbind();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear cancels any pending requests but leaves the container usable, so isDisposed stays
        // false and this check passes.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // page only ever holds 1 or more, so every pull resets it to 1 and fetches again.
        if(page>=1){
            page=1;
            remoteInvestDetail();
        }
        // Ends the spinner at once instead of waiting for the request, which ends it a second time
        // through notRefershing.
        refreshLayout.endRefreshing();
    }


    /**
     * bgarefreshlayout is null after unbind, so a call that comes late does nothing.
     */
    public void notRefershing() {
        if (bgarefreshlayout != null) {
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false, after endLoadingMore hides the footer, tells the layout that nothing
        // more will be loaded.
        if (isEnd) {
            if(page>=1){
                page+=1;
            }
            remoteInvestDetail();
            return true;
        } else {
            bgarefreshlayout.endLoadingMore();
            return false;
        }
    }
    /**
     * Stores the new subjectId and fetches again; the request itself is built from taskId alone.
     */
    public void setRefeshList(String des){
        subjectId=des;
        remoteInvestDetail();
    }
}
