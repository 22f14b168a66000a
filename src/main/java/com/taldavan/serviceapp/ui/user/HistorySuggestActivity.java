/*
 * Loads the user's past suggestions from the server into a list and opens a detail screen for the
 * row tapped. onCreate builds a MultiTypeAdapter over suggestHistoryList and registers
 * SuggestHistoryViewBinder, which reports taps back through positionClick with the row index.
 * getHistoryList appends to that same list when the reply arrives and then notifies the adapter.
 * The request is held in compositeDisposable, and both it and the ButterKnife binding are released
 * in onDestroy.
 */
package com.taldavan.serviceapp.ui.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.MyFeed;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.entity.SuggestHistory;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.SuggestHistoryViewBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class HistorySuggestActivity extends ToolbarActivity implements SuggestHistoryViewBinder.OnViewItemListener {
    private RecyclerView recyclerView;

    //=========rv用到的参数==========
    private MultiTypeAdapter adapter;

    /**
     * The adapter is built on this list and the reply appends to it, so the row index from
     * positionClick matches an index here.
     */
    private List<SuggestHistory> suggestHistoryList;

    private CompositeDisposable compositeDisposable;

    private Unbinder unbinder;

    @Override
    protected int layoutRes() {
        return R.layout.activity_history_suggest;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_history_suggest);
        compositeDisposable = new CompositeDisposable();
        // The Unbinder is kept so onDestroy can release the binding; the RecyclerView itself is
        // looked up with findViewById.
        unbinder = ButterKnife.bind(this);
        recyclerView = findViewById(R.id.rv_history);
        suggestHistoryList = new ArrayList<>();
        adapter = new MultiTypeAdapter(suggestHistoryList);
        adapter.register(SuggestHistory.class, new SuggestHistoryViewBinder(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        getHistoryList();
    }

    /**
     * Appends one SuggestHistory per MyFeed (id, title, suggestType, createTime) without clearing
     * first, so each call adds to whatever rows are already there. Errors are shown through
     * ErrorHandlers.
     */
    public void getHistoryList() {
        compositeDisposable.add(Retrofits.lpyService().visitMyFeed()
                .map(new HttpResultFunc<List<MyFeed>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myFeedList -> {
                    for (int i = 0; i < myFeedList.size(); i++) {
                        suggestHistoryList.add(new SuggestHistory(myFeedList.get(i).id, myFeedList.get(i).title, myFeedList.get(i).suggestType, myFeedList.get(i).createTime));
                    }
                    adapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    public void positionClick(int i) {   //跳转到详情界面
        Intent intent = new Intent(this, SuggestionDetailActivity.class);
        intent.putExtra("id", suggestHistoryList.get(i).id);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // clear disposes a pending load, so a late reply cannot touch the adapter after
        // destruction.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
