/*
 * Loads one task's sign-in records from task_sign and shows them in a list inside a
 * pull-to-refresh layout. Loads start when the view is created, on pull-down and on setRefesh, and
 * every load stops the refresh spinner whether it succeeds or fails. The adapter and the
 * CompositeDisposable live from onCreate to onDestroy. The views live only from onCreateView to
 * onDestroyView, so a reply can arrive after they are gone.
 */
package com.taldavan.serviceapp.ui.qspage.InquestDetailPage;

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

/**
 * "任务签到" tab of a field task: the sign-in records (SignItem) of one task, with
 * pull-to-refresh. The host activity signs in and then calls setRefesh.
 */
public class QsInquestTaskSignFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Placeholder shown when there are no records. It is looked up by hand and set to null in
     * onDestroyView, so a null value also means the view is gone.
     */
    private View date_list;
    @BindView(R.id.tv_qiandao_jilu)
    TextView tvQiandaoJilu;
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    /**
     * Null when the arguments lack "task_id", in which case no request is ever made.
     */
    private String taskId;
    private Unbinder unbinder;
    private MultiTypeAdapter adapter;
    private CompositeDisposable compositeDisposable;

    public QsInquestTaskSignFragment() {
    }

    public static QsInquestTaskSignFragment newInstance(String subjectId, String taskId) {
        return withArguments(new QsInquestTaskSignFragment(), subjectId, taskId);
    }

    /**
     * subject_id is stored as well, but this class reads only task_id.
     */
    static <T extends Fragment> T withArguments(T fragment, String subjectId, String taskId) {
        Bundle args = new Bundle();
        args.putString("subject_id", subjectId);
        args.putString("task_id", taskId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so the loaded items survive the view being
        // destroyed and recreated.
        adapter = new MultiTypeAdapter();
        adapter.register(SignItem.class, new SignItemViewBinder());
        compositeDisposable = new CompositeDisposable();
        // getArguments() is null when the fragment was built without newInstance or withArguments,
        // and this line then throws.
        taskId = getArguments().getString("task_id");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquest_sign_qs, container, false);
        unbinder = ButterKnife.bind(this, view);
        date_list = view.findViewById(R.id.date_list);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvProductList.setAdapter(adapter);
        bgarefreshlayout.setDelegate(this);
        // The false argument turns off the load-more footer, which matches the false returned by
        // onBGARefreshLayoutBeginLoadingMore.
        bgarefreshlayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), false));
        // The records header stays hidden until a non-empty reply arrives.
        tvQiandaoJilu.setVisibility(View.GONE);
        remoteTaskSignList();
    }

    private void remoteTaskSignList() {
        if (taskId == null) {
            return;
        }
        // Each request is added to compositeDisposable so onDestroy can cancel replies that are
        // still pending. doFinally runs after both success and error, so the spinner always stops.
        compositeDisposable.add(Retrofits.lpyService()
                .task_sign(taskId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::notRefershing)
                .subscribe(result -> {
                    // date_list is null once the view is destroyed, so a late reply is dropped
                    // instead of touching unbound views.
                    if (date_list == null) {
                        return;
                    }
                    // On an empty or null reply, the adapter keeps any items it had before; only
                    // the placeholder and the header change.
                    boolean empty = result == null || result.isEmpty();
                    if (!empty) {
                        adapter.setItems(result);
                        adapter.notifyDataSetChanged();
                    }
                    // For example, a reply of 3 records hides the placeholder and shows the
                    // header, while an empty reply shows the placeholder and hides the header.
                    date_list.setVisibility(empty ? View.VISIBLE : View.GONE);
                    tvQiandaoJilu.setVisibility(empty ? View.GONE : View.VISIBLE);
                }, ErrorHandlers.displayErrorAction(getContext())));
    }

    /**
     * Reloads the sign-in records, e.g. after the host's sign-in screen returns.
     */
    public void setRefesh() {
        remoteTaskSignList();
    }

    /**
     * The bound views are null after unbind, and doFinally can still call this method then, hence
     * the check.
     */
    public void notRefershing() {
        if (bgarefreshlayout != null) {
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        remoteTaskSignList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The task's records come in one response, so there is no next page.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the single bind in onCreateView, since a second unbind would throw.
        unbinder.unbind();
        date_list = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still in flight so their callbacks do not run after the fragment is
        // gone.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
