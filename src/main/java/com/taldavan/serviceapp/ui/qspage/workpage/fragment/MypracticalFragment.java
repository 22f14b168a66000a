/*
 * Shows a paged list of Practicalductbean records for one day_id. Rows are fetched through
 * Retrofits.lpyService().task_inquest and rendered by a MultiTypeAdapter with
 * PracticalInquestItemViewBinder. onCreateView binds the views and starts the first load.
 * Pull-to-refresh, load-more, resh and setPracticalTime all go through productList, which cancels
 * any request still in flight before it starts the next one. The page and isEnd fields are shared
 * between these entry points and the response callbacks. Row taps come back through
 * TaskItemClickListener, and only the four-argument onInquestTaskItemClick opens another screen.
 */
package com.taldavan.serviceapp.ui.qspage.workpage.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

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
import com.taldavan.api.type.Practicalductbean;
import com.taldavan.api.type.Product;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.PracticalInquestItemViewBinder;
import com.taldavan.serviceapp.multitype.ProductViewBinder;
import com.taldavan.serviceapp.ui.AssesschildFragment;
import com.taldavan.serviceapp.ui.qspage.workpage.AnnouncementdetailsActivity;
import com.taldavan.serviceapp.ui.subject.inquest.InquestDetailActivity;
import com.taldavan.serviceapp.ui.task.TaskItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MypracticalFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate, TaskItemClickListener, ProductViewBinder.OnItemClickListener {

    private final static String TAG = AssesschildFragment.class.getSimpleName();
    @BindView(R.id.rv_product_list)
    RecyclerView listView;
    @BindView(R.id.bgarefreshlayout)
    BGARefreshLayout bgarefreshlayout;

    private Items items;
    private MultiTypeAdapter adapter;
    private Disposable disposable;
    private View date_list;
    /**
     * Pages are 1-based. Load-more increments page, a failed load-more rolls it back, and refresh
     * and setPracticalTime reset it to 1.
     */
    private int page = 1;
    /**
     * Page size sent to the server; a response must also hold exactly this many rows for isEnd to
     * become true.
     */
    private final int size = 8;
    /**
     * Becomes true when the last response held exactly size rows.
     * onBGARefreshLayoutBeginLoadingMore requests another page only while it is true.
     */
    private boolean isEnd = false;
    private boolean isLoading = false;
    private String day_id = null;
    private Unbinder unbinder;

    /**
     * day_id travels in the arguments bundle so it survives the fragment being recreated;
     * getBunderArg reads it back in onCreateView.
     */
    public static MypracticalFragment newInstance(String day_id){
        MypracticalFragment fragment = new MypracticalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("day_id", day_id);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Items and adapter are created here rather than in onCreateView, so they outlive the view and
     * are reused when the view is rebuilt.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new Items();
        adapter = new MultiTypeAdapter();
        adapter.register(Practicalductbean.class, new PracticalInquestItemViewBinder(this));
    }

    @Override
    public void onItemClick(Product product) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_my_practical, container, false);
        unbinder = ButterKnife.bind(this, view);
        date_list = view.findViewById(R.id.date_list);
        lightStatusBar(true);
        listView.setAdapter(adapter);
        bgarefreshlayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bgarefreshlayout.setRefreshViewHolder(refreshViewHolder);
        // getBunderArg must run before productList, because the first request reads day_id from
        // the field.
        getBunderArg(getArguments());
        initData();
        // First load uses init true with the current page, which is 1 for a fresh fragment.
        productList(true,day_id,page,size);

        return view;
    }

    /**
     * Expects the bundle built by newInstance; a missing key leaves day_id null.
     */
    private void getBunderArg(Bundle arguments) {
        day_id = arguments.getString("day_id");
    }

    /**
     * Re-fetches the current page with init true, so that page alone replaces the list. For
     * example, after two load-mores page is 3, and only the rows from page 3 remain.
     */
    public void resh(){
        productList(true,day_id,page,size);
    }

    private void initData() {

    }

    /**
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices are left untouched.
     * Passing false sets the flags to 0, which also clears any other system UI flags.
     */
    private void lightStatusBar(Boolean bo) {
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getActivity().getWindow();
            if (bo) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    /**
     * The page and size parameters shadow the fields. The error lambda compares the page argument
     * with this.page to tell whether the failed request is still the current one.
     */
    private void productList(boolean init, String day_id,int page, int size) {
        isLoading = true;
        // Disposing the previous subscription stops an older, slower response from overwriting the
        // list after a newer request has started.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        // isEnd is computed before the switch to the main thread: with size 8, a reply of 8 rows
        // sets it true and 5 rows sets it false. On error, a load-more rolls back. If page 2 fails
        // while this.page is still 2, this.page returns to 1, and the next load-more asks for page
        // 2 again. doFinally stops both spinners whatever the outcome.
        disposable = Retrofits.lpyService().task_inquest(day_id,page,size)
                .map(new HttpResultFunc<List<Practicalductbean>>())
                .doOnNext(practicalductbeans -> isEnd = practicalductbeans.size() == size)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> { if (!init && page > 1 && this.page == page) this.page = page - 1; })
                .doFinally(() ->notRefershing())
                .subscribe(new Consumer<List<Practicalductbean>>() {
                               @Override
                               public void accept(List<Practicalductbean> datas) {
                                   // Page 1 always starts from an empty list and toggles
                                   // date_list: visible when the server returned no rows, gone
                                   // otherwise.
                                   if (page == 1){
                                       items.clear();
                                       if (datas.size()==0){
                                           date_list.setVisibility(View.VISIBLE);
                                       }else {
                                           date_list.setVisibility(View.GONE);
                                       }
                                   }
                                   // With init true, earlier rows are discarded. Otherwise a copy
                                   // of the current rows gets the new page appended, and the
                                   // adapter receives the new list object.
                                   Items news = init ? new Items() : new Items(items);
                                   news.addAll(datas);
                                   items = news;
                                   adapter.setItems(items);
                                   adapter.notifyDataSetChanged();

                               }
                           }, ErrorHandlers.displayErrorAction(getContext())
                );
    }

    /**
     * The pending request is disposed so that none of its callbacks run after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    public void onVisitAssignTaskClick(String subject_id) {

    }

    @Override
    public void onVisitTaskItemClick(String assign_id) {

    }

    @Override
    public void onInquestAssignTaskClick(String subject_id) {

    }

    @Override
    public void onInquestTaskItemClick(String subject_id, String assign_id) {

    }

    /**
     * Pull-to-refresh resets to page 1 with init false. Because page 1 clears items first, the
     * result is still just the fresh first page. endRefreshing is called right away here and again
     * from doFinally.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (page >= 1) {
            page = 1;
        }
        productList(false, day_id, page, size);
        refreshLayout.endRefreshing();
    }

    /**
     * The null check matters because disposing in onDestroy triggers doFinally after unbind has
     * already set bgarefreshlayout to null.
     */
    public void notRefershing(){
        if (bgarefreshlayout != null){
            bgarefreshlayout.endRefreshing();
            bgarefreshlayout.endLoadingMore();
        }

    }

    /**
     * When isEnd is false, the load-more indicator is closed and false is returned without a
     * request. Otherwise page goes up by one and that page is appended with init false.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!isEnd) {
            bgarefreshlayout.endLoadingMore();
            return false;
        }
        if (page >= 1) {
            page = page + 1;
        }
        productList(false, day_id, page, size);
        return true;
    }
    /**
     * Switching day restarts paging at 1 and replaces the list, so rows from the previous day
     * never mix in.
     */
    public void setPracticalTime(String day_id){
        this.day_id = day_id;
        page = 1;
        productList(true, day_id, page, size);
    }




    /**
     * Only status "1" and "5" lead anywhere. "1" opens InquestDetailActivity with both ids and
     * request code 1, and "5" opens AnnouncementdetailsActivity; any other status does nothing.
     */
    @Override
    public void onInquestTaskItemClick(String subject_id, String assign_id, int is_console, String status) {
        if (status.equals("1")) {
            Intent intent = new Intent(getActivity(), InquestDetailActivity.class);
            intent.putExtra("assign_id", assign_id);
            intent.putExtra("subject_id", subject_id);
            startActivityForResult(intent, 1);
        } else if (status.equals("5")) {
            AnnouncementdetailsActivity.start(getActivity(), subject_id,assign_id);
        }
    }

}
