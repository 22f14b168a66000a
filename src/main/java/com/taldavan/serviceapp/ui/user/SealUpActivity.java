/*
 * Shows two lists of sealed-up asset records, one loaded in full and one filled by a live search,
 * and opens AddEnteringActivity to add a record or, after a row tap, to edit one. Both lists load
 * through Retrofit observables observed on the main thread. Each response clears and rebuilds a
 * display list and a raw list at the same indices, so a row position maps back to its
 * SealUpListInfo. The full list loads in onResume and on swipe refresh, the search list on every
 * query change. The main RecyclerView's visibility is the only record of which list is showing,
 * and positionClick reads it.
 */
package com.taldavan.serviceapp.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.SealUpListInfo;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.SealUpList;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.SealUpListItemViewBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 封存中
 */

public class SealUpActivity extends AppCompatActivity implements SealUpListItemViewBinder.OnViewItemListener {
    private RecyclerView sealUpRecyclerView;
    private RecyclerView sealUpSearchRecyclerView;
    private MultiTypeAdapter adapter;
    private MultiTypeAdapter searchAdapter;
    /**
     * Display rows for the main list; the adapter holds this same instance, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<SealUpList> sealUpLists;
    /**
     * Raw records kept index-aligned with sealUpLists, so that a tapped position in the main list
     * finds the record to pass on for editing.
     */
    private List<SealUpListInfo> sealUpListData = new ArrayList<>();
    /**
     * Display rows for the search list, shared by reference with searchAdapter in the same way as
     * sealUpLists.
     */
    private List<SealUpList> sealUpSearchList;
    /**
     * Raw search records at the same indices as sealUpSearchList, read by positionClick while the
     * search list is showing.
     */
    private List<SealUpListInfo> sealUpSearchData = new ArrayList<>();
    private FloatingActionButton addSealUpButton;
    /**
     * Holds every network subscription of this screen so onDestroy can dispose them together; it
     * is created in onCreate before anything subscribes.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * The latest search subscription, kept so the next query can remove it from the composite,
     * which also disposes it, before a new search starts.
     */
    private Disposable searchDisposable;
    private SearchView.SearchAutoComplete mSearchAutoComplete;
    private SearchView mSearchView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView toolBarTitle;

    /**
     * Launch helper that opens this screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SealUpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seal_up);
        // Created first because getSealUpInfo and getSealUpSearchInfo add to it, and the first
        // load happens in onResume right after onCreate.
        compositeDisposable = new CompositeDisposable();
        setToolbar();
        toolBarTitle = findViewById(R.id.tv_toolbar_title);
        addSealUpButton = findViewById(R.id.btn_create);
        swipeRefreshLayout = findViewById(R.id.swipe_fresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Builds the lists and adapters that refreshData and the network callbacks use, so it must
        // run before either can fire.
        init();
        addSealUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts AddEnteringActivity with no modifyInfo extra, unlike positionClick, which
                // passes the record to edit.
                Intent intent = new Intent(view.getContext(), AddEnteringActivity.class);
                view.getContext().startActivity(intent);
            }
        });

    }

    /**
     * 刷新
     */
    public void refreshData() {
        // Waits 100 ms on a background thread, then switches back to the UI thread for the rest of
        // the work.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only starts the request. The lists change later, when the response
                        // arrives and the subscriber calls adapter.notifyDataSetChanged, so the
                        // notifications below redraw the current contents and then end the refresh
                        // spinner.
                        getSealUpInfo();
                        adapter.notifyDataSetChanged();
                        searchAdapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the full list each time the screen returns to the foreground, including after
        // coming back from AddEnteringActivity.
        getSealUpInfo();
    }

    private void init() {
        sealUpLists = new ArrayList<>();
        sealUpSearchList = new ArrayList<>();
        sealUpRecyclerView = findViewById(R.id.rv_seal_up);
        sealUpSearchRecyclerView = findViewById(R.id.rv_seal_up_search);
        // Both adapters are built on the list instances created just above; every later update
        // mutates those lists and then notifies the adapter.
        adapter = new MultiTypeAdapter(sealUpLists);
        // The binder gets this activity as its listener, so row taps in either list arrive at
        // positionClick.
        adapter.register(SealUpList.class, new SealUpListItemViewBinder(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        sealUpRecyclerView.setLayoutManager(layoutManager);
        sealUpRecyclerView.setAdapter(adapter);
        searchAdapter = new MultiTypeAdapter(sealUpSearchList);
        searchAdapter.register(SealUpList.class, new SealUpListItemViewBinder(this));
        LinearLayoutManager searchLayout = new LinearLayoutManager(this);
        sealUpSearchRecyclerView.setLayoutManager(searchLayout);
        sealUpSearchRecyclerView.setAdapter(searchAdapter);
    }

    /**
     * 查封列表
     */
    private void getSealUpInfo() {
        // HttpResultFunc unwraps the response into the record list, and results are handled on the
        // main thread because they touch the adapter.
        compositeDisposable.add(Retrofits.lpyService().visitSealList()
                .map(new HttpResultFunc<List<SealUpListInfo>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(infoList -> {
                    // Both lists are cleared before refilling, so an empty response leaves the
                    // main list empty and indices stay aligned for positionClick.
                    sealUpLists.clear();
                    sealUpListData.clear();
                    for (int i = 0; i < infoList.size(); i++) {
                        // Each record becomes a display row whose asset type code is turned into a
                        // label by changeAssetType.
                        sealUpLists.add(new SealUpList(infoList.get(i).title, infoList.get(i).courtName,
                                infoList.get(i).award, changeAssetType(infoList.get(i).assetsType), infoList.get(i).seizureTime));
                        sealUpListData.add(infoList.get(i));
                    }
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    private void getSealUpSearchInfo(final String SearchText) {
        // Drops the previous search so a slower, older response cannot overwrite results for newer
        // text.
        if (searchDisposable != null) {
            compositeDisposable.remove(searchDisposable);
        }
        // The assignment inside add stores the new subscription so that the next query can remove
        // it.
        compositeDisposable.add(searchDisposable = Retrofits.lpyService().visitSealSearchList(SearchText)
                .map(new HttpResultFunc<List<SealUpListInfo>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(infoList -> {
                    // Same clear-and-rebuild as the main list, keeping sealUpSearchList and
                    // sealUpSearchData at matching indices.
                    sealUpSearchList.clear();
                    sealUpSearchData.clear();
                    for (int i = 0; i < infoList.size(); i++) {
                        sealUpSearchList.add(new SealUpList(infoList.get(i).title, infoList.get(i).courtName,
                                infoList.get(i).award, changeAssetType(infoList.get(i).assetsType), infoList.get(i).seizureTime));
                        sealUpSearchData.add(infoList.get(i));
                    }
                    searchAdapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The default title is hidden because the layout's tv_toolbar_title TextView shows the
        // title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seal_up_search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_seal_up_search);
        mSearchView = (SearchView) item.getActionView();
        // search_src_text is the AppCompat SearchView's own text field; listening to its focus
        // lets the custom title make room while the user types.
        mSearchAutoComplete = mSearchView.findViewById(R.id.search_src_text);
        mSearchAutoComplete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    toolBarTitle.setVisibility(View.GONE);
                } else {
                    toolBarTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        // Without a submit button, searches are driven only by onQueryTextChange.
        mSearchView.setSubmitButtonEnabled(false);
        setSearchView(mSearchView);
        return true;
    }

    /**
     * 设置监听和监听事件
     *
     * @param searchView
     */
    public void setSearchView(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; searching
                // already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every text change, including deletions down to an empty string, so each
                // keystroke sends one search request. Hiding the main list is what positionClick
                // reads to know the search list is showing; it is shown again when the text is empty.
                getSealUpSearchInfo(newText);
                sealUpRecyclerView.setVisibility(newText == null || newText.isEmpty() ? View.VISIBLE : View.GONE);
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Shows the main list again when the search view closes, so positionClick reads
                // from the full-list data.
                sealUpRecyclerView.setVisibility(View.VISIBLE);
                // Returning false lets the SearchView carry on with its default close behaviour.
                return false;
            }
        });
    }

    /**
     * 改变资产类型
     *
     * @param assetsType 资产类型代码
     * @return 资产类型名称
     */
    public String changeAssetType(String assetsType) {
        // Maps the code to a label: "0" gives 动产, "1" gives 不动产, and null or any other code gives
        // an empty string.
        String type = "";
        if (assetsType != null) {
            if (assetsType.equals("0")) {
                type = "动产";
            } else if (assetsType.equals("1")) {
                type = "不动产";
            }
        }
        return type;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home button closes this screen; the event is still passed on to the
            // superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void positionClick(int position) {
        Intent intent = new Intent(this, AddEnteringActivity.class);
        // A GONE main list means the search list is showing, so the position is an index into
        // sealUpSearchData; otherwise it indexes sealUpListData.
        if (sealUpRecyclerView.getVisibility() == View.GONE) {
            intent.putExtra("modifyInfo", sealUpSearchData.get(position));
        } else {
            intent.putExtra("modifyInfo", sealUpListData.get(position));
        }

        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every pending request, so no response callback runs against this
        // destroyed activity's views.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
