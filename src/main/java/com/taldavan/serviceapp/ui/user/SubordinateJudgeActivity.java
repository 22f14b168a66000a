/*
 * Shows the judges belonging to one court and returns the one the user taps. The court id comes
 * from the judge_info extra of the launching intent. The fetched records go into judgeInfoList,
 * and judgeList holds the names shown at the same indexes. A tap returns the record at that index
 * under judge_return with RESULT_OK, and pending requests are cleared in onDestroy.
 */
package com.taldavan.serviceapp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.JudgeInfo;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.SubordinateJudge;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.SubordinateJudgeItemViewBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SubordinateJudgeActivity extends AppCompatActivity implements SubordinateJudgeItemViewBinder.OnViewItemListener {

    @BindView(R.id.rv_judge)
    RecyclerView judgeView;

    private MultiTypeAdapter judgeAdapter;
    /**
     * Display names, matched index by index with the full records in judgeInfoList.
     */
    private List<SubordinateJudge>judgeList;
    private List<JudgeInfo> judgeInfoList;

    private Unbinder unbinder;
    private String courtId;
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subordinate_judge);
        // Binding must come before the adapter setup below, which uses judgeView.
        unbinder = ButterKnife.bind(this);
        compositeDisposable = new CompositeDisposable();
        settingActionBar();
        judgeList = new ArrayList<>();
        judgeInfoList = new ArrayList<>();
        // The adapter wraps judgeList itself, so rows added later appear after
        // notifyDataSetChanged.
        judgeAdapter = new MultiTypeAdapter(judgeList);
        judgeAdapter.register(SubordinateJudge.class,new SubordinateJudgeItemViewBinder(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        judgeView.setLayoutManager(linearLayoutManager);
        judgeView.setAdapter(judgeAdapter);

        // Started last, so the adapter exists before the callback notifies it.
        getJudgeList();
    }

    public void getJudgeList(){

        // If the extra is absent, courtId is null and is passed to the request as it is.
        courtId = getIntent().getStringExtra("judge_info");

        compositeDisposable.add(Retrofits.lpyService().visitOrgJudge(courtId)
                .map(new HttpResultFunc<List<JudgeInfo>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orgJudge -> {
                    // Rows are appended, so each call adds to what is already listed. Example: two
                    // judges give rows 0 and 1, and tapping row 1 returns the second record.
                    for (int i=0;i<orgJudge.size();i++){
                        judgeList.add(new SubordinateJudge(orgJudge.get(i).realName));
                        judgeInfoList.add(orgJudge.get(i));
                    }
                    judgeAdapter.notifyDataSetChanged();
                },ErrorHandlers.displayErrorAction(this)));

    }

    public void settingActionBar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Leaving by the up arrow sets no result, so the caller receives RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * position indexes judgeInfoList directly, relying on its alignment with judgeList.
     */
    @Override
    public void positionClick(int position) {
        Intent intent = new Intent();
        intent.putExtra("judge_return",judgeInfoList.get(position));
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Unbinds the view and clears pending requests, so no late response updates this finished
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (compositeDisposable != null&&!compositeDisposable.isDisposed()){
            compositeDisposable.clear();
        }
    }
}
