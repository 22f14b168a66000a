/*
 * Shows a paged list of Service records in a RecyclerView, filtered by three tabs that each set a
 * status code and reload from page 1. newInstance must be called first: it puts the initial list
 * in the arguments, which onViewCreated shows once, and puts a count list in a static field that
 * feeds the badge. Swipe refresh and scrolling to the end both go through refreshListData, which
 * fetches one page of size items, then either replaces or extends the list and updates the badge
 * from the response. Item clicks open a detail activity chosen by the view binder that drew the
 * row.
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

import androidx.annotation.Nullable;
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
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ServiceManagedFragment extends Fragment implements ServiceItemViewBinder.OnServiceItemClickListener,
    SwipeRefreshDelegate.OnSwipeRefreshListener, LoadMoreDelegate.LoadMoreListener,OnServiceItemClickListener {

  /**
   * Bundle key under which newInstance stores the initial service list and initialData reads it
   * back.
   */
  private static String SERVICE_LIST = "service_list";
  /**
   * Static, so the value from the latest newInstance call is shared by every instance and read
   * again on each onViewCreated.
   */
  private static List<String> servicenowOrderCount;

  @BindView(R.id.listView)
  RecyclerView listView;
  @BindView(R.id.tabAll) TextView tabAll;
  @BindView(R.id.tabDoing) TextView tabDoing;
  @BindView(R.id.tabFinish) TextView tabFinish;
  @BindView(R.id.tv_info_number) TextView tvinfonumber;

  private MultiTypeAdapter adapter;
  private SwipeRefreshDelegate swipeRefreshDelegate;
  private LoadMoreDelegate loadMoreDelegate;
  private CompositeDisposable compositeDisposable;
  private Items items;
  /**
   * isEnd is set when a response holds fewer than 10 services and blocks further load-more calls;
   * isLoading is true while a request is in flight.
   */
  private boolean isEnd, isLoading;
  /**
   * Number of the last requested page, starting at 1; onLoadData increments it before requesting,
   * and the failure paths step it back.
   */
  private int page = 1;
  /**
   * Status filter sent with each request and to ServiceDetailActivity: 0 initially and for the
   * first tab, 2 and 3 for the other two tabs.
   */
  private int status;
  private int size = 10;
  private View data_list;
  private Unbinder unbinder;

  public ServiceManagedFragment() {
    // Required empty public constructor
  }

  /**
   * The initial list goes into the fragment arguments, which the framework keeps across
   * recreation, while the count list only goes into the static field.
   */
  public static Fragment newInstance(ArrayList<Service> serviceList, List<String> nowAllOrder) {
    ServiceManagedFragment.servicenowOrderCount = nowAllOrder;
    Fragment fragment = new ServiceManagedFragment();
    Bundle args = new Bundle();
    args.putParcelableArrayList(ServiceManagedFragment.SERVICE_LIST, serviceList);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    items = new Items();
    adapter = new MultiTypeAdapter(items);
    // Picks a binder per row: status 1 with reverseCompanyID equal to userCompanyID gets the
    // reverse binder, status 2 with equal ids gets the assign binder, and any other case, such as
    // status 1 with differing ids or status 3, gets the detail binder. Each binder is given this
    // fragment, so its clicks arrive in the on...ItemClick methods below.
    adapter.register(Service.class)
        .to(new ServiceAssignItemViewBinder(this),new ServiceReverseItemViewBinder(this),
            new ServiceDetailItemViewBinder(this))
        .withClassLinker((position, regist) -> {
          
          if (regist.status == 1) {
            if(!regist.reverseCompanyID.equals(regist.userCompanyID)) {
              return ServiceDetailItemViewBinder.class;
            }else {
              return ServiceReverseItemViewBinder.class;
            }
          } else if(regist.status == 2){
            if(!regist.reverseCompanyID.equals(regist.userCompanyID)) {
              return ServiceDetailItemViewBinder.class;
            }else {
              return ServiceAssignItemViewBinder.class;
            }
          }else {
            return ServiceDetailItemViewBinder.class;
          }
        });
    // Collects every request subscription so onDestroy can cancel those still pending.
    compositeDisposable = new CompositeDisposable();
    swipeRefreshDelegate = new SwipeRefreshDelegate(this);
    loadMoreDelegate = new LoadMoreDelegate(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_service_managed, container, false);
    // Fills the @BindView fields through the generated binding; the returned Unbinder is released
    // in onDestroy.
    unbinder = ButterKnife.bind(this,view);
    data_list = view.findViewById(R.id.data_list);
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    listView.setAdapter(adapter);
    loadMoreDelegate.setup(listView);
    swipeRefreshDelegate.attch(view);
    initialView();
    // items is created in onCreate, so when the view is recreated on the same instance, the rows
    // already loaded are kept and the arguments are not added a second time.
    if (items.isEmpty()) {
      initialData();
    }
    // The badge starts from the static counts given to newInstance; later responses overwrite it
    // through refreshListData.
    initSetData(servicenowOrderCount);
  }

  /**
   * All three tab listeners follow one pattern: the clicked tab turns bold and accent-coloured
   * with the indicator drawable below it, the other two go back to plain text with no drawable,
   * then status is set and the list reloads from page 1.
   */
  private void initialView() {
    Drawable drawable = getContext().getDrawable(R.drawable.ic_indicator_line);
    tabAll.setOnClickListener(v -> {
      tabAll.setTypeface(Typeface.DEFAULT_BOLD);
      tabAll.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
      tabAll.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
      tabDoing.setTypeface(Typeface.DEFAULT);
      tabDoing.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
      tabDoing.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      tabFinish.setTypeface(Typeface.DEFAULT);
      tabFinish.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
      tabFinish.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      status = 0;
      onSwipeRefresh();
    });
    tabDoing.setOnClickListener(v -> {
      tabDoing.setTypeface(Typeface.DEFAULT_BOLD);
      tabDoing.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
      tabDoing.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
      tabAll.setTypeface(Typeface.DEFAULT);
      tabAll.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
      tabAll.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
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
      tabAll.setTypeface(Typeface.DEFAULT);
      tabAll.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
      tabAll.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      status = 3;
      onSwipeRefresh();
    });
  }

  private void initialData() {
    Bundle bundle = getArguments();
    if (bundle == null) {
      return;
    }
    List<Service> serviceList = bundle.getParcelableArrayList(SERVICE_LIST);
    // Missing arguments or an empty list leave the adapter untouched.
    if (serviceList == null || serviceList.isEmpty()) {
      return;
    }
    for (int i = 0; i < serviceList.size(); i++) {
      // Services whose title is empty are left out of the initial rows.
      if (!serviceList.get(i).title.isEmpty()){
        items.add(serviceList.get(i));
      }
    }
    adapter.setItems(items);
    adapter.notifyDataSetChanged();
  }

  private void refreshListData(final boolean clearList) {
    isLoading = true;
    // Remembers which page this request is for; if a swipe refresh resets page to 1 while a
    // load-more is pending, page no longer equals requested and the failing load-more leaves the
    // new value alone.
    final int requested = page;
    // The end flag is set as soon as a response arrives, before the switch to the main thread, and
    // is set even when the response status is not HTTP_OK.
    Disposable disposable = Retrofits.lpyService().serviceList(status, null, page, size)
        .doOnNext(serviceListResp -> isEnd = serviceListResp.services.size() < 10)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(throwable -> {
          // Undoes onLoadData's increment when a load-more fails: a failure on page 3 puts page
          // back to 2, so the next scroll to the end asks for page 3 again.
          if (!clearList && page == requested) {
            page--;
          }
        })
        .doFinally(() -> {
          // Runs after success and after error, so the spinner always stops and onLoadData can run
          // again.
          isLoading = false;
          swipeRefreshDelegate.setRefresh(false);
        })
        .subscribe(serviceListResp -> {
          if (serviceListResp.status == HttpURLConnection.HTTP_OK) {
            // Only the first page decides whether data_list is visible: it is shown when that page
            // is empty and hidden otherwise.
            if(page ==1) {
              if (serviceListResp.services.size() > 0) {
                data_list.setVisibility(View.GONE);
              } else {
                data_list.setVisibility(View.VISIBLE);
              }
            }
            // A new list is built and set as both items and the adapter data; a refresh starts
            // empty and a load-more starts from the current rows, so 10 current rows plus a page
            // of 10 gives 20.
            Items newItems;
            if (clearList) {
              newItems = new Items();
            } else {
              newItems = new Items(items);
            }
            newItems.addAll(serviceListResp.services);
            items = newItems;
            adapter.setItems(newItems);
            adapter.notifyDataSetChanged();

            // The badge changes only when the response carries at least one count, so an empty
            // count list keeps the number last shown.
            if(serviceListResp.nowOrderCount!=null && serviceListResp.nowOrderCount.size()>0) {
              initSetData(serviceListResp.nowOrderCount);
            }
          } else {
            // A non-OK status shows the server message and, for a load-more, steps the page
            // counter back as a failure does.
            ToastUtils.showToast(serviceListResp.message);
            if (!clearList && page == requested) {
              page--;
            }
          }
        }, ErrorHandlers.displayErrorAction(getContext()));
    compositeDisposable.add(disposable);
  }

  /**
   * Reads only the first element: "0" hides the badge, "57" shows 57, and "1500" shows 999+
   * because it exceeds 999. A null list leaves the badge as it was.
   */
  private void initSetData(List<String> nowOrderCountStr) {
    if(nowOrderCountStr!=null) {
      String nowNumber = nowOrderCountStr.get(0);
      if(nowNumber.equals("0")) {
        tvinfonumber.setVisibility(View.GONE);
      }else {
        tvinfonumber.setVisibility(View.VISIBLE);
        if(Integer.parseInt(nowNumber)>999) {
          tvinfonumber.setText("999+");
        }else {
          tvinfonumber.setText(nowNumber);
        }
      }
    }
  }

  /**
   * Sets a tab label with a count: status 1 changes the first tab, 2 the second, and any other
   * status is ignored; a count of 0 shows the bare label, while 5 shows the label followed by (5).
   */
  public void setNumerOrder(int status,int number) {
    String text = "";
    switch (status) {
      case 1:
        if(number == 0) {
          text = "全    部" ;
        }else {
          text = "全    部"+ "("+number + ")";
        }
        tabAll.setText(text);
        break;
      case 2:
        if(number == 0) {
          text = "进行中" ;
        }else {
          text = "进行中"+ "("+number + ")";
        }
        tabDoing.setText(text);
        break;
      default:
        break;
    }
  }
  @Override
  public void onSwipeRefresh() {
    // Reset before the request so the first-page check in refreshListData applies and the next
    // load-more asks for page 2.
    page = 1;
    refreshListData(true);
  }

  @Override
  public boolean isLoading() {
    return isLoading;
  }

  @Override
  public void onLoadData() {
    // Skips the call when the last page was short or a request is pending, so page never advances
    // twice for one request.
    if (isEnd || isLoading) {
      return;
    }
    page++;
    refreshListData(false);
  }

  @Override public void onServiceAssignItemClick(int id) {
    ServiceDetailAssignActivity.start(this, id);
  }
  @Override
  public void onServiceFinishItemClick(int id) {
    ServiceDetailFinishActivity.start(this, id);
  }
  @Override public void onServiceReverseItemClick(int id) {
    ServiceDetailForwardActivity.start(this, id);
  }
  /**
   * Passes the current status filter along with the id.
   */
  @Override public void onServiceItemClick(int id) {
    ServiceDetailActivity.start(this, id, status);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result for request code 200 reloads the list from page 1, whatever the resultCode.
    if (requestCode == 200) {
      onSwipeRefresh();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // unbinder stays null when onCreateView never ran.
    if (unbinder != null){
      unbinder.unbind();
    }
    // clear cancels requests that are still pending so their callbacks no longer run, and the
    // container stays usable for later additions.
    if (!compositeDisposable.isDisposed()) {
      compositeDisposable.clear();
    }
  }

}
