/*
 * Shows a paged list of InquestInfoBean rows for one subject, fetched three at a time from the lpy
 * service, with pull-to-refresh and load-more driven by BGARefreshLayout. State shared across
 * calls is the current page, the clear flag that decides whether a response replaces or extends
 * the list, and isEnd, which records whether the last response had rows. Each reload (refresh, a
 * returned edit, a successful delete, setEdit(true)) sets page to 1 and clear to true before
 * calling remoteSubjectBaseInfo. Load-more bumps the page and appends. Row clicks come back
 * through PracticalItemViewListener to open the delete dialog or the edit screen.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.app.Activity;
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
import com.taldavan.api.type.InquestInfoBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.InquestDelinfoDialog;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PracticalFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        PracticalItemViewBinder.PracticalItemViewListener {
    // Non-negative so that onActivityResult is delivered for the edit screen
    private static final int REQUEST_EDIT = 1;

    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.tv_imageview)
    ImageView tvImageview;
    @BindView(R.id.rl_ont_order)
    RelativeLayout rlOntOrder;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;

    private Unbinder unbinder;
    private MultiTypeAdapter adapter;
    private RelativeLayout date_list;
    private Items items;
    private CompositeDisposable compositeDisposable;
    /**
     * Starts at 1 and never drops below 1, because the error path only steps back from pages above
     * 1.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private final int size = 3;
    private String subjectId;
    /**
     * Set true when the last response held at least one row, which lets load-more request the next
     * page.
     */
    private boolean isEnd = false;
    /**
     * When true the next response replaces the list; when false it is appended to the current
     * rows.
     */
    private boolean clear = true;
    private int pagenumber = 2;

    public PracticalFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment for the given subject id.
     */
    public static PracticalFragment newInstance(String subjectid) {
        PracticalFragment fragment = new PracticalFragment();
        Bundle args = new Bundle();
        args.putString("subject_id", subjectid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        compositeDisposable = new CompositeDisposable();
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        adapter.register(InquestInfoBean.class, new PracticalItemViewBinder(this));
        // Expects the arguments set by newInstance. The first request starts here, before any view
        // exists.
        getBunderArg(getArguments());
        remoteSubjectBaseInfo();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_practical, container, false);
        date_list = view.findViewById(R.id.date_list);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvProductList.setAdapter(adapter);
        rvProductList.setFocusable(true);
        rvProductList.setFocusableInTouchMode(true);
        rvProductList.requestFocus();
        bgarefreshlayout.setDelegate(this);
        BGANormalRefreshViewHolder bGANormalRefreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bgarefreshlayout.setRefreshViewHolder(bGANormalRefreshViewHolder);
    }

    private void getBunderArg(Bundle bundle) {
        String subjectId = bundle.getString("subject_id");
        this.subjectId = subjectId;
    }


    private void remoteSubjectBaseInfo() {

        // Remembers the page this request asked for, so the error handler can tell whether page
        // has moved since.
        final int asked = page;
        // The chain unwraps the response through HttpResultFunc, sets isEnd, switches to the main
        // thread and ends both indicators in doFinally. Adding it to compositeDisposable lets
        // onDestroy drop a request still in flight.
        compositeDisposable.add(Retrofits.lpyService()

                .object_inquest(subjectId, page, size)
                .map(new HttpResultFunc<List<InquestInfoBean>>())
                .doOnNext(list -> isEnd = list.size() > 0) // onNext 先回调
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // Rolls back a failed later page so the next load-more asks for it again: page
                    // 3 failing leaves page at 2, and the next load-more increments it back to 3.
                    // A failed page 1, or a page another call has already changed, is left alone.
                    if (asked > 1 && page == asked) {
                        page = asked - 1;
                    }
                })
                .doFinally(() -> notRefershing())//doFinally 后回调
                .subscribe(list -> {
                    // The empty-state view reflects only the first page; an empty later page
                    // leaves the current rows shown.
                    if (page == 1) {
                        if (list == null || list.size() == 0) {
                            date_list.setVisibility(View.VISIBLE);
                        } else {
                            date_list.setVisibility(View.GONE);
                        }
                    }
                    // With clear set, the old rows are dropped and a fresh Items takes the
                    // response; otherwise the response is appended to a copy of the current rows.
                    // In both cases the adapter gets a new list object.
                    if (clear) {
                        items.clear();
                    }
                    Items item = clear ? new Items() : new Items(items);
                    item.addAll(list);
                    items = item;
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                    notRefershing();
                }, ErrorHandlers.displayErrorAction(getContext())));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads from page 1, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            page = 1;
            clear = true;
            remoteSubjectBaseInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields only; the adapter and its rows stay in the fragment for the
        // next view.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes pending requests but leaves the container usable.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }


    /**
     * Lets the host force a reload from page 1; false does nothing.
     */
    public void setEdit(Boolean isEdit) {
        if (isEdit) {
            page = 1;
            clear = true;
            remoteSubjectBaseInfo();
        }
    }

    /**
     * 下拉刷新：从第一页重新加载
     * Pull-to-refresh: reload from the first page
     */
    @Override

    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

        // page is always at least 1 here, so every pull reloads from page 1 and replaces the rows.
        if (page >= 1) {
            page = 1;
            clear = true;
            remoteSubjectBaseInfo();

        }
        // Ends the indicator at once instead of waiting for the response; notRefershing ends it
        // again in doFinally.
        bgaRefreshLayout.endRefreshing();

    }

    public void notRefershing() {
        // Covers responses that arrive while no view is bound: before onCreateView for the request
        // started in onCreate, or after onDestroyView nulled the fields.
        if (bgarefreshlayout != null) {
            bgarefreshlayout.endRefreshing();//加载结束
            bgarefreshlayout.endLoadingMore();//加载更多结束
        }
    }

    /**
     * 加载更多：上一页有数据时请求下一页
     * Load more: request the next page while the last page returned data
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Page 1 returning 3 rows sets isEnd, so load-more asks for page 2; if page 2 returns
        // none, the next pull-up stops here. Returning false tells the layout no load started.
        if (isEnd) {
            if (page >= 1) {
                page++;
            }
            clear = false;
            remoteSubjectBaseInfo();
        } else {
            bgarefreshlayout.endLoadingMore();
            return false;
        }
        return true;
    }

    @Override
    public void positionClick(int position, String delid) {
        // The dialog's positive callback passes a string from the dialog, which is sent with this
        // row's id to inquestdel.
        final InquestDelinfoDialog alertDialog = new InquestDelinfoDialog(getActivity()).builder();
        alertDialog.setMsg("")
                .setPositiveButton("1111", new InquestDelinfoDialog.DialogInteface() {
                    @Override
                    public void DialogIntefaceClick(String deltext) {
                        inquestdel(deltext, delid);
                    }
                })
                .setNegativeButton("222", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    private void inquestdel(String deltext, String delid) {
        // Network errors go to the shared error display and leave the list unchanged.
        compositeDisposable.add(Retrofits.lpyService()
                .inquest_del(delid, deltext)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On status 200 the list is reloaded from page 1, replacing the rows. Any
                    // other status shows the server message.
                    if (result.status == 200) {
                        page = 1;
                        clear = true;
                        remoteSubjectBaseInfo();
                    } else {
                        ToastUtils.showToast(result.message);
                    }
                }, ErrorHandlers.displayErrorAction(getContext())));
    }


    @Override
    public void EditpositionClick(int position, String pid) {
        // The id sent to the edit screen is the row's assignId read from the shown items, not the
        // pid passed in, so position must index the current items.
        String id = ((InquestInfoBean) items.get(position)).assignId + "";
        Intent intent = new Intent(getContext(), ChangeCreatePracticalActivity.class);
        intent.putExtra("tagtype", 1);
        intent.putExtra("infoInquestassignId", id);
        // Started from the fragment so the result returns to this fragment's onActivityResult.
        startActivityForResult(intent, REQUEST_EDIT);
    }

    /**
     * Detail clicks are accepted and ignored.
     */
    @Override
    public void DetailpositionClick(int position, String pid) {

    }

}
