/*
 * Shows one feedback entry and its follow-up records as a list, reloading them from the server
 * each time the screen resumes. The entry id comes from the launching intent's "id" extra and is
 * passed on to FeedAskActivity when the ask button is tapped. The first row is the original entry
 * with its images; each record adds a row carrying the same type, the record's content and update
 * time, and no images.
 */
package com.taldavan.serviceapp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.FeedDetail;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.entity.SuggestDetails;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.SuggestDetailsViewBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SuggestionDetailActivity extends ToolbarActivity implements SuggestDetailsViewBinder.OnViewItemListener,View.OnClickListener{

    @BindView(R.id.tv_feed_ask)
    TextView feedAsk;

    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;

    private MultiTypeAdapter adapter;
    private List<SuggestDetails> suggestDetailsList;
    private RecyclerView recyclerView;

    private String id;

    @Override
    protected int layoutRes() {
        return R.layout.activity_suggestion_detail;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_suggestion_detail);

        unbinder = ButterKnife.bind(this);
        compositeDisposable = new CompositeDisposable();
        // The list view is looked up directly rather than through a bound field.
        recyclerView = findViewById(R.id.rv_suggest_detail);
        suggestDetailsList = new ArrayList<>();
        // The adapter reads suggestDetailsList directly, so every change to that list must be
        // followed by a notify call.
        adapter = new MultiTypeAdapter(suggestDetailsList);
        adapter.register(SuggestDetails.class, new SuggestDetailsViewBinder(this,getApplicationContext()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);


        feedAsk.setOnClickListener(this);
    }

    /**
     * Loading here rather than in onCreate refetches the list whenever the screen comes back to
     * the foreground, for example after FeedAskActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
       getDetailsList();
    }

    @Override
    public void positionClick(int pos) {
    }

    /*获取数据*/
    private void getDetailsList() {
        // Read again on every load; a missing extra gives null, which is passed to the request as
        // is.
        id = getIntent().getStringExtra("id");
        // Emptied and redrawn before the request so rows from a previous load are not shown
        // alongside the refreshed ones.
        suggestDetailsList.clear();
        adapter.notifyDataSetChanged();
        compositeDisposable.add(
                Retrofits.lpyService()
                        .visitFeedDetails(id)
                        .map(new HttpResultFunc<FeedDetail>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(feedDetail -> {

                                    List<String> imageList = new ArrayList<>();
                                    imageList.addAll(feedDetail.imageUrl);
                                    suggestDetailsList.add(new SuggestDetails(feedDetail.suggestType, feedDetail.description, feedDetail.createTime,imageList));
                                    // With no records only the original entry row is shown; with
                                    // two records the list has three rows.
                                    if (feedDetail.record.size() > 0) {
                                        for (int i = 0; i < feedDetail.record.size(); i++) {

                                            suggestDetailsList.add(new SuggestDetails(feedDetail.suggestType, feedDetail.record.get(i).content, feedDetail.record.get(i).updateTime,null));
                                        }
                                    }

                                    adapter.notifyDataSetChanged();
                                },
                                ErrorHandlers.displayErrorAction(this)
                        )
        );
    }


    public void settingActionBar() {
        Toolbar myToolbar = findViewById(R.id.toolbar);

        setSupportActionBar(myToolbar);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
    }


    /**
     * The home button closes the screen; the call still falls through to super for the return
     * value.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Pending detail requests are disposed so their callbacks stop reaching the adapter after
        // the screen is gone.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.tv_feed_ask){
            Intent intent = new Intent(SuggestionDetailActivity.this, FeedAskActivity.class);
            intent.putExtra("id",id);
            startActivity(intent);
        }

    }
}
