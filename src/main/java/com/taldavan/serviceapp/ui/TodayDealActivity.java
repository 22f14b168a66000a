/*
 * Shows a paged, searchable list of TodayDeal records fetched from the lpy service. onCreate sets
 * up the adapter, the swipe-refresh and load-more delegates and the search box, then loads page 1.
 * Every load goes through todayDealList, which cancels any request still running, replaces the
 * list on refresh or appends to it on load-more, and clears the loading flags when the request
 * ends. The callbacks share page, searchName, isEnd, isLoading and initload: refresh and search
 * reset page to 1, and onLoadData advances it only under the guard those flags form.
 */
package com.taldavan.serviceapp.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.TodayDeal;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.TodayDealViewBinder;
import com.taldavan.serviceapp.util.LoadMoreDelegate;
import com.taldavan.serviceapp.util.SwipeRefreshDelegate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 今日成交拍品单
 */
public class TodayDealActivity extends ToolbarActivity implements SwipeRefreshDelegate.OnSwipeRefreshListener, LoadMoreDelegate.LoadMoreListener {

  @BindView(R.id.rv_today_deal) RecyclerView recyclerView;

  @BindView(R.id.search)
  SearchView searchView;

  private Unbinder unbinder;

  private SwipeRefreshDelegate swipeRefreshDelegate;

  private LoadMoreDelegate loadMoreDelegate;

  private Items items;

  private MultiTypeAdapter adapter;

  /**
   * One-based page number. It is rolled back after a failed load-more so the next scroll asks for
   * the same page again.
   */
  private int page=1;

  /**
   * Number of deals requested per page.
   */
  private final int size = 8;

  /**
   * Set true when the last response held no items; after that, load-more stops asking for further
   * pages.
   */
  private boolean isEnd = false;

  /**
   * Reported to LoadMoreDelegate through isLoading() and checked in onLoadData, so scrolling does
   * not start a second request while one is running.
   */
  private boolean isLoading = false;

  /**
   * Stays false until the first response succeeds, so scroll events that arrive before any data is
   * shown are ignored.
   */
  private Boolean initload=false;

  /**
   * The query used for every page of the current list; null means no filter. Load-more reads it so
   * that later pages match page 1.
   */
  private String searchName=null;

  /**
   * Holds only the most recent request; todayDealList and onDestroy dispose it.
   */
  private Disposable disposable;

  @Override protected int layoutRes() {
    return R.layout.activity_today_deal;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setToolbarTitle(R.string.title_today_deal);

    lightStatusBar(true);

    // The bound views are null until this runs, so it must come before the adapter and the search
    // listener are attached.
    unbinder = ButterKnife.bind(this);

    items = new Items();

    adapter = new MultiTypeAdapter(items);
    adapter.register(TodayDeal.class, new TodayDealViewBinder());
    recyclerView.setAdapter(adapter);

    swipeRefreshDelegate = new SwipeRefreshDelegate(this);
    swipeRefreshDelegate.attch(this);

    loadMoreDelegate = new LoadMoreDelegate(this);
    loadMoreDelegate.setup(recyclerView);

    // Registers the query listener before the first load so that typing works from the start.
    search();

    remoteSubjectList();
  }

  private void todayDealList(final boolean isRefresh,
                                      String searchName ,int page , int size) {

    // Cancelling the earlier request keeps a late result from landing on top of a newer one, for
    // example a stale load-more page being appended to fresh search results.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }

    isLoading = true;

    disposable =
        Retrofits.lpyService()
                .visitTodayDealList(searchName,page,size)
            .map(new HttpResultFunc<>()).doOnNext(data->{
                      // Only an empty page marks the end. With size 8, a page of 3 items still
                      // leaves isEnd false, and one more request is made.
                      isEnd=data.isEmpty();
                    })
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
              // doFinally runs after success, error or disposal, so the spinner and isLoading are
              // cleared however the request ends.
              swipeRefreshDelegate.setRefresh(false);
              isLoading = false;
            })
            .doOnError(error -> {
              if (!isRefresh) {
                // Undoes the increment onLoadData made before the request. Refreshes always use
                // page 1 and need no rollback.
                this.page--;
              }
            })
            .subscribe((data) -> {

              initload=true;

              final Items itemsTemp;

              // A refresh starts from an empty list; a load-more copies the current items and
              // appends the new page to the copy.
              if (isRefresh) {
                itemsTemp = new Items();
              } else {
                itemsTemp = new Items(items);
              }

              itemsTemp.addAll(data);

              // The field must track the adapter's list, because the next load-more copies from
              // it.
              this.items = itemsTemp;

              adapter.setItems(itemsTemp);

              adapter.notifyDataSetChanged();
            }, ErrorHandlers.displayErrorAction(this));
  }

  private void remoteSubjectList() {
    // At creation page is 1 and searchName is null, so this fetches the first unfiltered page.
    todayDealList(true,searchName,page,size);
  }

  @Override
  public void onSwipeRefresh() {
      page=1;
      // An empty box fetches unfiltered data but leaves searchName as it is; onQueryTextChange
      // nulls it before calling here.
      if (searchView.getQuery().toString().isEmpty()) {

          todayDealList(true, null, page, size);
      }
      else {

          String name = searchView.getQuery().toString();

          searchName = name;

          todayDealList(true, name, page, size);
      }
  }

  @Override
  public boolean isLoading() {
    return isLoading;
  }

  @Override
  public void onLoadData() {

    // Advances the page only after a first success, while the last page was not empty and no
    // request is running.
    if(initload && !isEnd && !isLoading) {
      page++;
      todayDealList(false,searchName, page, size);
    }

  }

  public void search(){
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                page=1;

                todayDealList(true,query, page, size);

                // Stored after the request has started; it is read only by later load-more and
                // refresh calls.
                searchName=query;

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Clearing the box drops the filter and reloads page 1 unfiltered. Returning true
                // in both callbacks marks the event as handled.
                if (newText.isEmpty()){
                    searchName=null;
                    onSwipeRefresh();
                }
                return true;
            }
        });
  }

  private void lightStatusBar(Boolean isLigth) {
    // The light status bar flag exists only from API 23 on; older versions keep the default bar.
    if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
      Window window = this.getWindow();
      if(isLigth){
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }else {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
      }
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();

    // Stops a running request so its callbacks cannot touch views that were already unbound.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  @Override protected boolean canBack() {
    return true;
  }
}
