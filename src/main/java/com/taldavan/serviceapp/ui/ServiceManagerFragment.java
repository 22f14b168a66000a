/*
 * Shows a paged, searchable list of services split into three status tabs, with two count badges.
 * The first page comes from the fragment arguments and the badge counts from a static field, both
 * set by newInstance; after that, a tab click, a search-text change, a swipe, or a result for
 * request code 200 reloads from page 1. Scrolling to the end appends the next page. Every load
 * goes through refreshListData, which shares page, isLoading and isEnd with the load-more delegate
 * and swaps a new Items list into the adapter. A class linker picks one of three item binders per
 * service, and their clicks open the matching detail activity.
 */
package com.taldavan.serviceapp.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Service;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.ServiceAssignItemViewBinder;
import com.taldavan.serviceapp.multitype.ServiceDetailItemViewBinder;
import com.taldavan.serviceapp.multitype.ServiceItemViewBinder;
import com.taldavan.serviceapp.multitype.ServiceReverseItemViewBinder;
import com.taldavan.serviceapp.util.LoadMoreDelegate;
import com.taldavan.serviceapp.util.SwipeRefreshDelegate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ServiceManagerFragment extends Fragment implements ServiceItemViewBinder.OnServiceItemClickListener, SwipeRefreshDelegate.OnSwipeRefreshListener, LoadMoreDelegate.LoadMoreListener, OnServiceItemClickListener {

    /**
     * Bundle key under which newInstance stores the initial service list and initialData reads it
     * back.
     */
    private final static String SERVICE_LIST = "service_list";

    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.tabUnAssign)
    TextView tabUnAssign;
    @BindView(R.id.tabDoing)
    TextView tabDoing;
    @BindView(R.id.tabFinish)
    TextView tabFinish;
    @BindView(R.id.tv_info_number)
    TextView tvinFonumber;
    @BindView(R.id.tv_info_number2)
    TextView tvinFonumber2;

    private Unbinder unbinder;

    private MultiTypeAdapter adapter;
    private Items items;
    private CompositeDisposable compositeDisposable;

    private SwipeRefreshDelegate swipeRefreshDelegate;

    private LoadMoreDelegate loadMoreDelegate;

    // 1 = unassigned, 2 = in progress, 3 = finished
    private int status = 1;

    /**
     * Search filter passed to serviceList; it stays null until the search text first changes.
     */
    private String name;

    /**
     * Static, so every instance shares it; newInstance writes it and onViewCreated reads it to
     * fill the badges before any network load.
     */
    private static List<String> servicenowOrderCount;

    /**
     * Page number of the next request, starting at 1, with size services asked for per request.
     */
    private int page = 1;
    private int size = 10;

    /**
     * isEnd is set when a page comes back short; isLoading is true while a request is in flight;
     * both stop onLoadData from asking for more.
     */
    private boolean isEnd;
    private boolean isLoading;

    /**
     * The services travel in the fragment arguments, but the counts go into the shared static
     * field rather than the Bundle.
     */
    public static Fragment newInstance(ArrayList<Service> services,List<String> nowOrderCount) {
        servicenowOrderCount=nowOrderCount;
        Fragment fragment = new ServiceManagerFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(SERVICE_LIST, services);
        fragment.setArguments(args);
        return fragment;
    }

    public ServiceManagerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter and its items are built here, before initialData, so that the argument list
        // can be added to them.
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        // Each Service can use one of three binders, each given this fragment as its click
        // listener; the linker below chooses one per item.
        adapter.register(Service.class)
                .to(new ServiceAssignItemViewBinder(this), new ServiceReverseItemViewBinder(this),
                        new ServiceDetailItemViewBinder(this))
                .withClassLinker((position, service) -> {
                    // For status 1 or 2, a service whose reverseCompanyID differs from
                    // userCompanyID uses the detail binder. Otherwise status 1 uses the reverse
                    // binder and status 2 the assign binder; any other status uses the detail
                    // binder.
                    if (service.status == 1){
                        if(!service.reverseCompanyID.equals(service.userCompanyID)){
                            return ServiceDetailItemViewBinder.class;
                        }
                        return ServiceReverseItemViewBinder.class;
                    }
                    else if(service.status == 2){
                        if(!service.reverseCompanyID.equals(service.userCompanyID)){
                            return ServiceDetailItemViewBinder.class;
                        }
                        return ServiceAssignItemViewBinder.class;
                    }
                    else{
                        return ServiceDetailItemViewBinder.class;
                    }
                });

        compositeDisposable = new CompositeDisposable();

        swipeRefreshDelegate = new SwipeRefreshDelegate(this);

        loadMoreDelegate = new LoadMoreDelegate(this);

        // Only the argument list is shown at first; no request is sent until a tab, the search
        // box, a swipe or a returned result triggers one.
        initialData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_manager, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached only once the views are bound, because listView is null before
        // onCreateView.
        listView.setAdapter(adapter);

        loadMoreDelegate.setup(listView);
        swipeRefreshDelegate.attch(view);
        initialView();

        // The badges are filled only when newInstance was given counts.
        if (servicenowOrderCount != null) {
            initSetData(servicenowOrderCount);
        }
    }

    /**
     * The three tab listeners share one pattern: the tapped tab turns bold, takes the accent color
     * and the indicator drawable under its text; the other two revert to plain. Each then sets
     * status to 1, 2 or 3 and reloads from page 1.
     */
    private void initialView(){
        Drawable drawable = getContext().getDrawable(R.drawable.ic_indicator_line);
        tabUnAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabUnAssign.setTypeface(Typeface.DEFAULT_BOLD);
                tabUnAssign.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tabUnAssign.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);

                tabDoing.setTypeface(Typeface.DEFAULT);
                tabDoing.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
                tabDoing.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                tabFinish.setTypeface(Typeface.DEFAULT);
                tabFinish.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
                tabFinish.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                status = 1;
                onSwipeRefresh();
            }
        });

        tabDoing.setOnClickListener(v -> {
            tabDoing.setTypeface(Typeface.DEFAULT_BOLD);
            tabDoing.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            tabDoing.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);

            tabUnAssign.setTypeface(Typeface.DEFAULT);
            tabUnAssign.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
            tabUnAssign.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            tabFinish.setTypeface(Typeface.DEFAULT);
            tabFinish.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
            tabFinish.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            status = 2;
            onSwipeRefresh();
        });

        tabFinish.setOnClickListener(v -> {
            tabFinish.setTypeface(Typeface.DEFAULT_BOLD);
            tabFinish.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            tabFinish.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);

            tabDoing.setTypeface(Typeface.DEFAULT);
            tabDoing.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
            tabDoing.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            tabUnAssign.setTypeface(Typeface.DEFAULT);
            tabUnAssign.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
            tabUnAssign.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            status = 3;
            onSwipeRefresh();
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke changes the filter and restarts from page 1; submitting is
                // consumed and does nothing more.
                name = newText;
                onSwipeRefresh();
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }
        });
    }

    /**
     * Copies the argument services into items, skipping any whose title is empty; an absent or
     * empty list leaves items empty.
     */
    private void initialData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<Service> services = bundle.getParcelableArrayList(SERVICE_LIST);
            if (services != null && !services.isEmpty()) {

                // skip entries without a title
                for (int i = 0; i < services.size(); i++) {
                    if(!services.get(i).title.isEmpty()){
                        items.add(services.get(i));
                    }
                }

                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * With refresh true the response replaces the list; with false it is appended to a copy of the
     * current items.
     */
    private void refreshListData(boolean refresh) {
        // Cancels any request still pending, so a slower older response cannot overwrite the list
        // after a tab or search change.
        compositeDisposable.clear();
        isLoading = true;
        compositeDisposable.add(Retrofits.lpyService().serviceList(status, name, page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(servicePage -> {
                    // A page with fewer than 10 services marks the end; for example, 7 results set
                    // isEnd, and a full page of 10 leaves it false.
                    isEnd = servicePage.services.size() < 10;
                })
                .doOnError(throwable -> {
                    // A failed load-more undoes its page increment, so the next scroll asks for
                    // the same page again.
                    if (!refresh) {
                        page -= 1;
                    }
                })
                .doFinally(() -> {
                    isLoading = false;
                    swipeRefreshDelegate.setRefresh(false);
                })
                .subscribe(servicePage -> {
                    Items tempItems;
                    if (refresh) {
                        tempItems = new Items();
                    } else {
                        tempItems = new Items(items);
                    }

                    tempItems.addAll(servicePage.services);

                    // A new Items object is swapped in rather than changing the old one, and the
                    // badges are refreshed from the same response.
                    items = tempItems;
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                    initSetData(servicePage.nowOrderCount);
                }, ErrorHandlers.displayErrorAction(getContext())));
    }

    /**
     * Needs at least two entries: entry 0 feeds the first badge and entry 1 the second. "0" hides
     * a badge, and a value above 1000 shows as "999+", so "1001" gives "999+" while "1000" shows
     * as is.
     */
    private void initSetData(List<String> count2){
        String firstCount = count2.get(0);

        if(firstCount.equals("0")){
            tvinFonumber.setVisibility(View.GONE);
        }else{
            tvinFonumber.setVisibility(View.VISIBLE);
            if (Integer.parseInt(firstCount) > 1000){
                tvinFonumber.setText("999+");
            }else{
                tvinFonumber.setText(firstCount);
            }
        }
        String secondCount = count2.get(1);
        if(secondCount.equals("0")){
            tvinFonumber2.setVisibility(View.GONE);
        }else{
            tvinFonumber2.setVisibility(View.VISIBLE);
            if (Integer.parseInt(secondCount) > 1000){
                tvinFonumber2.setText("999+");
            }else{
                tvinFonumber2.setText(secondCount);
            }
        }
    }

    /**
     * Also the handler for the tab clicks, the search text and returned results, so every reload
     * resets to the first page.
     */
    @Override
    public void onSwipeRefresh() {
        page = 1;
        refreshListData(true);
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Fetches the next page unless the end was reached or a request is running; for example, page
     * 1 becomes 2 and the results are appended.
     */
    @Override
    public void onLoadData() {
        if (isEnd || isLoading) {
            return;
        }
        page += 1;
        refreshListData(false);
    }

    @Override
    public void onServiceAssignItemClick(int position) {
        ServiceDetailAssignActivity.start(this, position);
    }

    @Override
    public void onServiceFinishItemClick(int position) {
        ServiceDetailFinishActivity.start(this, position);
    }

    @Override
    public void onServiceReverseItemClick(int position) {
        ServiceDetailForwardActivity.start(this, position);
    }

    @Override
    public void onServiceItemClick(int position) {
        ServiceDetailActivity.start(this, position, status);
    }

    /**
     * Reloads the current tab from page 1 when the returning result has request code 200.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            onSwipeRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Clearing drops any request still in flight, so no response reaches the views after they
        // are unbound.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
