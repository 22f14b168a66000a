/*
 * Shows one visit task: a header filled from the visit detail request, and a four-page tab pager.
 * The pages are created with the task id and, for three of them, also the subject id, both read
 * from the launching intent. onCreate binds the views, reads the intent, builds the tabs and then
 * starts the request, so the ids are set before either step uses them. The request fills the
 * header text and stores several detail fields in preferences; its subscription is disposed in
 * onDestroy.
 */
package com.taldavan.serviceapp.ui.subject.visit;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.VisitDetail;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.ui.qspage.workpage.fragment.SamplesummaryFragment;
import com.taldavan.serviceapp.ui.subject.TabMenuPagerAdapter;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Strings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VisitDetailActivity extends ToolbarActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Builds the title text from the visit type and the title.
     */
    private Strings stringUtil;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_case_id)
    TextView tvCaseId;
    @BindView(R.id.tv_court)
    TextView tvCourt;
    @BindView(R.id.tv_judge)
    TextView tvJudge;
    @BindView(R.id.tab_menu)
    TabLayout tabMenu;
    @BindView(R.id.vp_main)
    ViewPager vpMain;


    private String taskId;
    private String subjectId;
    private Disposable disposable;
    private TabMenuPagerAdapter adapter;

    /**
     * Either extra may be null; a null task id stops remoteVisitDetail, while the pages are still
     * created with it.
     */
    private void parseIntent() {
        taskId = getIntent().getStringExtra("task_id");
        subjectId = getIntent().getStringExtra("subject_id");
    }

    private List<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view, so it must follow the step that puts the
        // layout in place.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_visit_detail);

        stringUtil = new Strings();
        // Must run before setupTabLayout and remoteVisitDetail, both of which read taskId and
        // subjectId.
        parseIntent();

        setupTabLayout();
        remoteVisitDetail();
    }

    private void setupTabLayout() {
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(VisitTaskSignFragment.newInstance(taskId));                    //任务签到
        fragmentList.add(VisitImageFragment.newInstance(subjectId, taskId));            //图片信息
        fragmentList.add(VisitCustomerFragment.newInstance(subjectId, taskId));         //客户签到
        fragmentList.add(SamplesummaryFragment.newInstance(subjectId, taskId)); //看样小结


        // Titles are matched to pages by index, so this array must list them in the same order as
        // fragmentList and have at least as many entries.
        String[] tabTitles = {"任务签到","图片信息","客户签到","看样小结"};

        adapter = new TabMenuPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpMain.setAdapter(adapter);
        // setupWithViewPager creates one tab per page, which is why the custom views can only be
        // set after this call.
        tabMenu.setupWithViewPager(vpMain);

        // Four pages with a limit of four keep every page alive while the user switches tabs.
        vpMain.setOffscreenPageLimit(fragmentList.size());

        //设置TabLayout的Tab的自定义样式
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabMenu.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.view_table);
                TextView textView = (TextView) tab.getCustomView();
                if(textView!=null)
                {
                    textView.setText(tabTitles[i]);
                }
                // The first tab is styled by hand because it is already selected when the listener
                // below is added, so the listener never reports it.
                if (i == 0) {
                    tabItemSelected(textView,true);
                }
            }
        }
        tabMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab also moves the pager; the previous tab gets onTabUnselected,
                // which restores its normal style.
                vpMain.setCurrentItem(tab.getPosition());
                TextView textView = (TextView) tab.getCustomView();
                tabItemSelected(textView,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                tabItemSelected(textView,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Selected titles become bold in the accent color; unselected ones return to normal weight and
     * the text color. Expects a non-null view.
     */
    private void tabItemSelected(TextView view,Boolean bool){
        if(bool){
            view.setTypeface(null, Typeface.BOLD);
            view.setTextColor(getResources().getColor(R.color.colorAccent));
            view.setSelected(true);
        }else{
            view.setTypeface(null, Typeface.NORMAL);
            view.setTextColor(getResources().getColor(R.color.colorText));
            view.setSelected(false);
        }
    }


    private void remoteVisitDetail() {
        if (taskId == null) return;
        disposable = Retrofits.lpyService()
                .visitDetail(taskId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(visitDetail -> {

                    tvTitle.setText(stringUtil.getSpannableString(this, visitDetail.type, visitDetail.title));
                    tvLabel.setText(visitDetail.type);
                    // The id is prefixed with "WT", so an id of 57 shows as WT57.
                    tvCaseId.setText("WT" + visitDetail.id);
                    tvCourt.setText(visitDetail.court);
                    tvJudge.setText(visitDetail.judge);
                    saveInfo(visitDetail);
                }, ErrorHandlers.displayErrorAction(this));
    }


    /**
     * Stores the id, city id, type and second_class under four fixed keys; anything reading them
     * must use the same key strings.
     */
    private void saveInfo(VisitDetail visitDetail) {
        PrefUtils.putString(this, "object_id", visitDetail.id);
        PrefUtils.putString(this, "city_id", visitDetail.cityId);
        PrefUtils.putString(this, "asset_type", visitDetail.type);
        PrefUtils.putString(this, "asset_type_aar", visitDetail.second_class);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops an unfinished request, so its callback cannot touch views after the
        // activity is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    /**
     * The returned layout must contain every view bound above.
     */
    @Override
    protected int layoutRes() {
        return R.layout.activity_visit_detail;
    }
}
