/*
 * Shows one subject: a header with its type label, title, case id, court and judge, and four
 * tabbed pages built from the subject id in the launch intent. start packs the id under
 * subject_id. onCreate reads it, builds the pager and tabs, then requests the detail and fills the
 * header on the main thread. Tab styling is done by hand: the first tab is styled at setup, and
 * later changes go through a selection listener. The single request's Disposable is disposed in
 * onDestroy.
 */
package com.taldavan.serviceapp.ui.subject;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.SubjectDetail;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.ui.subject.detail.SubjectAuctionFragment;
import com.taldavan.serviceapp.ui.subject.detail.SubjectBaseInfoFragment;
import com.taldavan.serviceapp.ui.subject.detail.SubjectInquestFragment;
import com.taldavan.serviceapp.ui.subject.detail.SubjectVisitFragment;
import com.taldavan.serviceapp.util.Strings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SubjectDetailActivity extends ToolbarActivity {
    private final String TAG = SubjectDetailActivity.class.getSimpleName();

    private String subjectId;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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

    private Disposable disposable;
    private Strings stringUtil;
    private List<Fragment> fragmentList;
    private FragmentPagerAdapter adapter;

    @Override
    protected int layoutRes() {
        return R.layout.activity_subject_detail;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    /**
     * Launch through here so the id is stored under the subject_id key that parseArgBundler reads.
     */
    public static void start(Context context, String subjectId) {
        Intent intent = new Intent(context, SubjectDetailActivity.class);
        intent.putExtra("subject_id", subjectId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_subject_detail);
        stringUtil = new Strings();
        // Must run before setupTabLayout, because each page fragment is created with subjectId.
        parseArgBundler();
        setupTabLayout();
        remoteSubjectDetail();
    }

    private void setupTabLayout() {
        fragmentList = new ArrayList<>();
        fragmentList.add(SubjectBaseInfoFragment.newInstance(subjectId));
        fragmentList.add(SubjectAuctionFragment.newInstance(subjectId));
        fragmentList.add(SubjectInquestFragment.newInstance(subjectId));
        fragmentList.add(SubjectVisitFragment.newInstance(subjectId));

        // Titles are indexed by tab position and must line up with fragmentList's order; the loop
        // below reads this four-entry array once per adapter page.
        String[] tabTexts = {"基本信息", "拍卖管理", "实勘管理", "看样管理"};
        adapter = new TabMenuPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpMain.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so the custom views can only be
        // set after this call.
        tabMenu.setupWithViewPager(vpMain);
        // A limit equal to the page count, 4 here, keeps every page's fragment alive when
        // switching tabs.
        vpMain.setOffscreenPageLimit(fragmentList.size());
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabMenu.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.view_table);
                TextView customView = (TextView) tab.getCustomView();
                if (customView != null) {
                    customView.setText(tabTexts[i]);
                }
                // The selection listener is added after this loop, so the first tab's selected
                // style is applied directly here.
                if (i == 0) {
                    tabItemSelected(customView, true);
                }
            }
        }

        tabMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step when a tab is chosen by tapping.
                vpMain.setCurrentItem(tab.getPosition());
                TextView customView = (TextView) tab.getCustomView();
                tabItemSelected(customView, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                tabItemSelected(customView, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Selected tabs get bold text in colorAccent and unselected ones normal text in colorText;
     * customView must not be null.
     */
    private void tabItemSelected(TextView customView, Boolean trueOfSelect) {
        if (trueOfSelect) {
            customView.setTypeface(null, Typeface.BOLD);
            customView.setTextColor(getResources().getColor(R.color.colorAccent));
            customView.setSelected(true);
        } else {
            customView.setTypeface(null, Typeface.NORMAL);
            customView.setTextColor(getResources().getColor(R.color.colorText));
            customView.setSelected(false);
        }
    }

    private void parseArgBundler() {
        Intent args = getIntent();
        subjectId = args.getStringExtra("subject_id");
    }

    private void remoteSubjectDetail() {
        // Without an id nothing is requested, so the header views keep their layout defaults.
        if (subjectId == null) {
            Log.e(TAG, "subject id is null");
            return;
        }
        disposable = Retrofits.lpyService().subjectDetail(subjectId)
                .map(new HttpResultFunc<SubjectDetail>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // With no type the label is hidden and the title shown plain; otherwise the
                    // title is built by Strings.getSpannableString from type and title.
                    if (body.type == null) {
                        tvLabel.setVisibility(View.GONE);
                        tvTitle.setText(body.title);
                    } else {
                        tvLabel.setText(body.type);
                        tvTitle.setText(stringUtil.getSpannableString(SubjectDetailActivity.this, body.type, body.title));
                    }

                    // The case id shows as "WT" followed by the id; for example, id 105 becomes
                    // "WT105".
                    tvCaseId.setText("WT" + body.id);
                    tvCourt.setText(body.court);
                    tvJudge.setText(body.judge);
                }, ErrorHandlers.displayErrorAction(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the detail request if it is still running, so its callback cannot update views
        // of a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
