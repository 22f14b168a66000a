/*
 * Lets the user drill down from a province to a city to a court, then returns the chosen court to
 * the calling activity. Two header buttons open and close drop-down lists of provinces and cities.
 * Each list grows and shrinks with a height animation over a fading shadow overlay. Every display
 * list has a partner list of ids, codes or full records at the same indexes. Picking a province
 * loads its cities, picking a city loads its courts, and picking a court finishes with RESULT_OK;
 * all requests share one CompositeDisposable that is cleared in onDestroy.
 */
package com.taldavan.serviceapp.ui.user;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.LinkCity;
import com.taldavan.api.type.LinkCourtJudge;
import com.taldavan.api.type.LinkProvince;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.SubordinateCourt;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.SubordinateCourtItemViewBinder;
import com.taldavan.serviceapp.util.ScaleHeightUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One listener implementation serves all three item binders, so positionClick has to work out from
 * view visibility which list was tapped.
 */
public class SubordinateCourtActivity extends AppCompatActivity implements SubordinateCourtItemViewBinder.OnViewItemListener {

    @BindView(R.id.rv_province)
    RecyclerView provinceView;
    @BindView(R.id.rv_city)
    RecyclerView cityView;
    @BindView(R.id.rv_court)
    RecyclerView courtView;
    @BindView(R.id.tv_province)
    TextView provinceInfo;
    @BindView(R.id.tv_city)
    TextView cityInfo;
    @BindView(R.id.iv_province)
    ImageView provinceControl;
    @BindView(R.id.iv_city)
    ImageView cityControl;
    @BindView(R.id.rl_province)
    RelativeLayout provinceButton;
    @BindView(R.id.rl_city)
    RelativeLayout cityButton;
    @BindView(R.id.cl_subordinate_court)
    ConstraintLayout wholeLayout;
    @BindView(R.id.view_shadows)
    View shadows;

    /**
     * Toggle state of the province drop-down: 1 means closed and 2 means open. Tapping the city
     * button forces it back to 1, and rightStatus works the same way with the two lists swapped.
     */
    private int leftStatus = 1 ;
    private int rightStatus = 1;

    private MultiTypeAdapter provinceAdapter;
    private MultiTypeAdapter cityAdapter;
    private MultiTypeAdapter courtAdapter;
    /**
     * Display rows for each list, matched index by index with a partner list: provinceList with
     * cityIdList, cityList with cityCodeList and courtList with dataList. A tapped position is
     * looked up in the partner list.
     */
    private List<SubordinateCourt> provinceList = new ArrayList<>();
    private List<SubordinateCourt> cityList = new ArrayList<>();
    private List<SubordinateCourt> courtList = new ArrayList<>();
    /**
     * Ids of the loaded provinces, sent as the parent code when fetching cities.
     */
    private List<String> cityIdList;
    /**
     * Codes of the loaded cities, sent when fetching courts.
     */
    private List<String> cityCodeList;
    /**
     * Full court records handed back to the caller; empty until a city has been picked and its
     * courts have loaded.
     */
    private List<LinkCourtJudge> dataList;

    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;

    /**
     * Seeds courtList with one placeholder row, which has no matching entry in dataList.
     */
    public SubordinateCourtActivity() {
        courtList.add(new SubordinateCourt("法官"));
        cityIdList = new ArrayList<>();
        cityCodeList = new ArrayList<>();
        dataList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subordinate_court);
        compositeDisposable=new CompositeDisposable();
        // Starts the province request before the views and adapters exist. The success callback
        // calls provinceAdapter, so it relies on the response arriving after manageRecyclerView
        // has run below.
        getInfo();
        // manageRecyclerView and the click listeners use the bound views, so binding must happen
        // before them.
        unbinder = ButterKnife.bind(this);
        settingActionBar();
        manageRecyclerView();

        // Opening highlights the province label, resets the city label and hides the city list;
        // closing restores the label colour. Resetting rightStatus first means the next city tap
        // always opens that list.
        provinceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightStatus = 1;
                if (leftStatus==1){
                    provinceInfo.setTextColor(Color.parseColor("#00C6FF"));
                    cityInfo.setTextColor(Color.parseColor("#333333"));
                    setSpreadAnimal(provinceView);
                    cityView.setVisibility(View.GONE);
                    leftStatus=2;

                }else {
                    provinceInfo.setTextColor(Color.parseColor("#333333"));
                    setShrinkAnimal(provinceView);
                    leftStatus = 1;
                }
            }
        });
        // Mirror of the province toggle, applied to the city list and its label.
        cityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftStatus = 1;
                if (rightStatus==1){
                    cityInfo.setTextColor(Color.parseColor("#00C6FF"));
                    provinceInfo.setTextColor(Color.parseColor("#333333"));
                    setSpreadAnimal(cityView);
                    provinceView.setVisibility(View.GONE);
                    rightStatus = 2;
                }else {
                    cityInfo.setTextColor(Color.parseColor("#333333"));
                    setShrinkAnimal(cityView);
                    rightStatus=1;
                }
            }
        });
    }

    /**
     * Appends rather than replaces, and is called once from onCreate. Example: a response of three
     * provinces yields three rows and three ids at indexes 0 to 2.
     */
    private void getInfo(){

        compositeDisposable.add(Retrofits.lpyService().visitLoadLinkProvince()
                .map(new HttpResultFunc<List<LinkProvince>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(provinceInfoList -> {
                    for (int i=0;i<provinceInfoList.size();i++){
                        provinceList.add(new SubordinateCourt(provinceInfoList.get(i).value));
                        cityIdList.add(provinceInfoList.get(i).id);
                    }
                    provinceAdapter.notifyDataSetChanged();
                },ErrorHandlers.displayErrorAction(this)));

    }

    /**
     * Each adapter wraps its list object directly, so later edits to the list show after
     * notifyDataSetChanged without building a new adapter. Each RecyclerView gets its own
     * LayoutManager instance.
     */
    public  void manageRecyclerView(){

        provinceAdapter = new MultiTypeAdapter(provinceList);
        provinceAdapter.register(SubordinateCourt.class,new SubordinateCourtItemViewBinder(this));
        cityAdapter = new MultiTypeAdapter(cityList);
        cityAdapter.register(SubordinateCourt.class,new SubordinateCourtItemViewBinder(this));
        courtAdapter = new MultiTypeAdapter(courtList);
        courtAdapter.register(SubordinateCourt.class,new SubordinateCourtItemViewBinder(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        provinceView.setLayoutManager(linearLayoutManager);
        provinceView.setAdapter(provinceAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        cityView.setLayoutManager(linearLayoutManager1);
        cityView.setAdapter(cityAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        courtView.setLayoutManager(linearLayoutManager2);
        courtView.setAdapter(courtAdapter);
    }

    /**
     * Uses the layout's toolbar as the action bar, showing the up arrow without a title;
     * onOptionsItemSelected handles that arrow.
     */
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
     * Handles a tap according to which list is visible. A province tap shows the name in the
     * header, collapses the list and loads that province's cities by id. A city tap does the same
     * and loads courts by code. A court tap returns the matching LinkCourtJudge under data_return.
     */
    @Override
    public void positionClick(int position) {
        if (provinceView.getVisibility() == View.VISIBLE){
            provinceInfo.setText(provinceList.get(position).info);
            setShrinkAnimal(provinceView);
            provinceInfo.setTextColor(Color.parseColor("#333333"));
            leftStatus=1;
            getCityInfo(cityIdList.get(position));
        }
        // Opening the province list hides cityView, so a province tap does not also run this
        // branch.
        if (cityView.getVisibility() == View.VISIBLE){
            cityInfo.setText(cityList.get(position).info);
            setShrinkAnimal(cityView);
            cityInfo.setTextColor(Color.parseColor("#333333"));
            rightStatus = 1;
            getCourtInfo(cityCodeList.get(position));
        }
        // courtView becomes visible only when the city list finishes collapsing, and it is hidden
        // whenever a drop-down opens.
        if (courtView.getVisibility() == View.VISIBLE){
            Intent intent = new Intent();
            // If dataList has no entry at this position, as with the placeholder row, the
            // exception is logged and the screen stays open without setting a result.
            try {
                intent.putExtra("data_return",dataList.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }catch (Exception e){
                Log.d("KKK",String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * Clears the city rows and codes before refilling them, so both stay aligned with the newly
     * chosen province. An empty response leaves the city list empty.
     */
    private void getCityInfo(String parentCode){

        compositeDisposable.add(Retrofits.lpyService().visitLoadLinkCity(parentCode)
                .map(new HttpResultFunc<List<LinkCity>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cityInfoList -> {
                    cityList.clear();
                    cityCodeList.clear();
                    for (int i=0;i<cityInfoList.size();i++){
                        cityList.add(new SubordinateCourt(cityInfoList.get(i).value));
                        cityCodeList.add(cityInfoList.get(i).code);
                        // Resets the city list to its top row, so a new province's cities are not
                        // shown partway down.
                        cityView.scrollToPosition(0);
                    }
                    cityAdapter.notifyDataSetChanged();
                },ErrorHandlers.displayErrorAction(this)));
    }

    /**
     * Replaces court rows and their records together. The first response also drops the
     * placeholder row, after which every row has a record.
     */
    private void getCourtInfo(String cityCode){

        compositeDisposable.add(Retrofits.lpyService().visitLoadCourt(cityCode)
                .map(new HttpResultFunc<List<LinkCourtJudge>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(courtInfo -> {
                    courtList.clear();
                    dataList.clear();
                    for (int i=0;i<courtInfo.size();i++){
                        courtList.add(new SubordinateCourt(courtInfo.get(i).courtName));
                        dataList.add(courtInfo.get(i));
                    }
                    courtAdapter.notifyDataSetChanged();
                },ErrorHandlers.displayErrorAction(this)));
    }

    /**
     * Opens a drop-down and hides the court list. It grows the list from 1 to 1600 in height over
     * 600 ms while the shadow overlay fades in.
     */
    private void setSpreadAnimal(RecyclerView recyclerView){
        // Before any courts have loaded, the placeholder row is removed so the court list is
        // empty.
        if (dataList.isEmpty()){
            courtList.clear();
            courtAdapter.notifyDataSetChanged();
        }
        courtView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // ObjectAnimator calls the wrapper's setHeight with each interpolated value, so
        // ScaleHeightUtil must provide a matching setter.
        ObjectAnimator animator = ObjectAnimator.ofInt(new ScaleHeightUtil(recyclerView), "height", 1, 1600);
        animator.setDuration(600);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                recyclerView.clearAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        shadows.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation =new AlphaAnimation(0.0f,1.0f);
        alphaAnimation.setDuration(600);
        shadows.setAnimation(alphaAnimation);

        courtView.setVisibility(View.GONE);
    }

    /**
     * Collapses a drop-down with the reverse height animation. The list is hidden only when the
     * animation ends, so it stays visible and tappable for those 600 ms.
     */
    private void setShrinkAnimal(RecyclerView recyclerView){
        ObjectAnimator animator = ObjectAnimator.ofInt(new ScaleHeightUtil(recyclerView), "height", 1600,1);
        animator.setDuration(600);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                recyclerView.clearAnimation();
                recyclerView.setVisibility(View.GONE);

                // Only closing the city list reveals the courts, because courts follow a city
                // choice.
                if (recyclerView == cityView){
                    courtView.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        shadows.setVisibility(View.GONE);
        AlphaAnimation alphaAnimation =new AlphaAnimation(1.0f,0.0f);
        alphaAnimation.setDuration(600);

        shadows.setAnimation(alphaAnimation);

    }

    /**
     * Unbinds the views and clears pending requests, so no late response updates this closed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (compositeDisposable!= null&&!compositeDisposable.isDisposed()){
            compositeDisposable.clear();
        }
    }
}
