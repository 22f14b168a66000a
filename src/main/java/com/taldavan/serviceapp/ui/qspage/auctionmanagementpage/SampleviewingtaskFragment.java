/*
 * Shows a paged list of task visit records for one subject, with pull-to-refresh and load-more.
 * The subject id comes from the arguments, and onCreate fires the first request before any view
 * exists. Every load goes through remoteAuctionDetail, which reads the shared page, clear and
 * isEnd fields. Callers set page to 1 and clear to true to replace the list, or advance page and
 * set clear to false to append. Results arrive on the main thread, replace the adapter's list and
 * stop both refresh indicators. Requests are tracked in a CompositeDisposable that onDestroy
 * clears.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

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
import com.taldavan.api.type.TaskAuctionVisitBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SampleviewingtaskFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate, SampleviewItemViewBinder.PracticalItemViewListener, SampleTaskviewViewBinder.PracticalItemViewListener {

    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;
    private Unbinder unbinder;
    private MultiTypeAdapter adapter;
    private Items items;
    private CompositeDisposable compositeDisposable;
    /**
     * 1-based page requested next; size is the page length sent with every request.
     */
    private int page = 1;
    private final int size = 10;
    private View date_list;



    public SampleviewingtaskFragment() {
    }

    public static SampleviewingtaskFragment newInstance(String subject_id) {
        SampleviewingtaskFragment fragment = new SampleviewingtaskFragment();
        Bundle args = new Bundle();
        args.putString("subject_id", subject_id);
        fragment.setArguments(args);
        return fragment;
    }

    private String subjectId;
    /**
     * True when the last response held at least one record. Load-more only runs while it is true,
     * so one empty page stops further paging until a refresh.
     */
    private boolean isEnd = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        adapter.register(TaskAuctionVisitBean.class, new SampleTaskviewViewBinder(this));
        getBunderArg(getArguments());
        testDate();
    }
    private    int pagenumber = 2;
    private Boolean clear = false;

    public void testDate() {
        // Resets page to 1 and sets clear, so page 1's results replace the whole list.
        page = 1;
        clear = true;
        remoteAuctionDetail();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list_practical, container, false);
        unbinder = ButterKnife.bind(this, root);
        date_list = root.findViewById(R.id.date_list);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvProductList.setAdapter(adapter);
        bgarefreshlayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bgarefreshlayout.setRefreshViewHolder(refreshViewHolder);

    }

    private void getBunderArg(Bundle bundle) {
        subjectId = bundle.getString("subject_id");
    }

    private void remoteAuctionDetail() {
        if (subjectId == null) return;
        // Snapshot of page and of append mode taken at send time. The error handler compares
        // against it, because a refresh may move page before this request ends.
        final int requestPage = page;
        final boolean append = !clear;
        Disposable subscribe = Retrofits.lpyService().Task_auction_visit(subjectId, page, size)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(beans -> {
                    isEnd = beans.size() > 0 ? true : false;
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // Only a failed append undoes its page bump, and only if no refresh has reset
                    // page in the meantime. For example, load-more moves page from 2 to 3, the
                    // request fails, and page goes back to 2.
                    if (append && page == requestPage) page = requestPage - 1;
                })
                .doFinally(() -> {
                    // Runs after both success and error and closes whichever indicator started the
                    // request; notRefershing tolerates a null layout once the views are unbound.
                    notRefershing();
                })
                .subscribe(results -> {
                    // page and clear are read when the results arrive, not when the request was
                    // sent. On page 1 the empty-state view date_list is shown only for a null or
                    // empty result, and the old rows are dropped.
                    if (page == 1) {
                        if (results == null || results.size() == 0) {
                            date_list.setVisibility(View.VISIBLE);
                        } else {
                            date_list.setVisibility(View.GONE);
                        }
                        items.clear();
                    }
                    // A fresh list object is built each time and handed to the adapter. With clear
                    // it holds only the new results; otherwise it is a copy of the current rows
                    // plus the new ones, so 20 rows and 10 results give 30.
                    Items items1 = clear ? new Items() : new Items(items);
                    items1.addAll(results);
                    items = items1;

                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();

                }, ErrorHandlers.displayErrorAction(getActivity()));
        compositeDisposable.add(subscribe);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, or any result for request code 1001 (the code EditpositionClick uses),
        // reloads the list from page 1.
        if (resultCode == Activity.RESULT_OK) {
            page = 1;
            clear = true;
            remoteAuctionDetail();
        } else if (requestCode == 1001) {
            page = 1;
            clear = true;
            remoteAuctionDetail();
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
        // clear disposes pending requests so their callbacks no longer touch the list or the
        // views, while leaving the container reusable.
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.clear();
    }


    public void setEdit(Boolean edit) {
        // Only true triggers a reload from page 1; false leaves the list unchanged.
        if (edit) {
            page = 1;
            clear = true;
            pagenumber = 10;
            testDate();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (page >= 1) {
            page = 1;
            clear = true;
            remoteAuctionDetail();
        }
        // The indicator is closed right away, and doFinally in the request closes it again when
        // the response arrives.
        refreshLayout.endRefreshing();
    }

    public void notRefershing() {
        if (bgarefreshlayout != null) {
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Issues a request for the next page and returns true. Otherwise it closes the footer and
        // returns false, and nothing is loaded.
        if (isEnd) {
            if (page >= 1) {
                // page moves forward before the request; a failed request moves it back.
                page = page + 1;
            }
            clear = false;
            remoteAuctionDetail();
            return true;
        } else {
            bgarefreshlayout.endLoadingMore();
            return false;
        }

    }

    public void setRefreshList() {
        page = page = 1;
        clear = true;
        remoteAuctionDetail();
    }

    @Override
    public void positionClick(int position, String title_id) {
        // Shows a fixed toast and reloads page 1, whatever position was clicked.
        ToastUtils.showToast("11");
        pagenumber = 1;
        testDate();

    }

    @Override
    public void EditpositionClick(int position, String planId) {
        // Starts the edit screen through the host activity with request code 1001, passing the
        // clicked plan id along with tagtype 1.
        if (getActivity() instanceof Activity) {
            Intent intent = new Intent(getActivity(), CreateViewingSampleActivity.class);
            intent.putExtra("tagtype", 1);
            intent.putExtra("planid", planId);
            getActivity().startActivityForResult(intent, 1001);
        }
    }
}
