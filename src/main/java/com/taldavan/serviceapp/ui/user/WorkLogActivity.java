/*
 * Shows work logs in two swipeable pages, the first built with mode 0 and the second with mode 1,
 * switched by two header buttons or by swiping. Both paths restyle the headers so the selected one
 * is highlighted, and page changes also show the add button only on the first page. The add button
 * opens AddLogActivity for a result. When that result carries submitStatus 10, the next onResume
 * replaces the first page with a fresh fragment, relying on onActivityResult running before
 * onResume.
 */
package com.taldavan.serviceapp.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkLogActivity extends ToolbarActivity implements View.OnClickListener {

    private ViewPager logInfoViewPager;
    private RelativeLayout myLogButton;
    private RelativeLayout memberLogButton;
    private WorkLogFragmentPagerAdapter fragmentPagerAdapter;
    private ImageView myLogBackground;
    private ImageView memberBackground;
    private TextView myLog;
    private TextView memberLog;
    private FloatingActionButton addWorkLogButton;
    /**
     * Index 0 is the first page and index 1 the second; onResume swaps index 0 in place.
     */
    private List<MyLogFragment> fragmentList;

    /**
     * Status returned by AddLogActivity; it is held until onResume reads it, then cleared after a
     * rebuild.
     */
    private int addReturn = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_work_log);
        init();
    }

    private void init(){
        myLogButton = findViewById(R.id.rl_my_log_button);
        memberLogButton = findViewById(R.id.rl_member_log_button);
        myLogBackground = findViewById(R.id.iv_my_log_background);
        memberBackground = findViewById(R.id.iv_member_log_background);
        myLog = findViewById(R.id.tv_my_log);
        memberLog = findViewById(R.id.tv_member_log);
        logInfoViewPager = findViewById(R.id.vp_log_info);
        fragmentList = new ArrayList<>();
        // addReturn is still 0 here, so both pages start with status 0.
        fragmentList.add(new MyLogFragment(0,addReturn));
        fragmentList.add(new MyLogFragment(1,addReturn));
        fragmentPagerAdapter = new WorkLogFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        logInfoViewPager.setAdapter(fragmentPagerAdapter);
        logInfoViewPager.addOnPageChangeListener(new MyPagerChangedListener());

        myLogButton.setOnClickListener(this);
        memberLogButton.setOnClickListener(this);

        addWorkLogButton = findViewById(R.id.btn_create);
        addWorkLogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WorkLogActivity.this, AddLogActivity.class);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_work_log;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A result without submitStatus stores 0, which leaves the pages untouched.
            addReturn = data.getIntExtra("submitStatus", 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only status 10 rebuilds the page; any other value stays stored.
        if (addReturn == 10) {
            // The old fragment is removed from the manager before the list entry is replaced, so
            // only the new fragment stays attached.
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragmentList.get(0))
                    .commit();
            // The new fragment receives status 10, which is only then cleared.
            fragmentList.set(0, new MyLogFragment(0,addReturn));
            fragmentPagerAdapter.notifyDataSetChanged();
            addReturn = 0;
        }
    }

    @Override
    public void onClick(View view) {
        // setCurrentItem also fires onPageSelected when the page changes, which repeats this
        // styling and sets the add button's visibility.
        switch (view.getId()) {
            case R.id.rl_my_log_button:
                logInfoViewPager.setCurrentItem(0);
                myLogBackground.setImageResource(R.drawable.ic_work_log_selected_left);
                myLog.setTextColor(Color.parseColor("#ffffff"));
                memberBackground.setImageResource(R.drawable.ic_work_log_unselected_right);
                memberLog.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.rl_member_log_button:
                logInfoViewPager.setCurrentItem(1);
                myLogBackground.setImageResource(R.drawable.ic_work_log_unselected_left);
                myLog.setTextColor(Color.parseColor("#333333"));
                memberBackground.setImageResource(R.drawable.ic_work_log_selected_right);
                memberLog.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    /**
     * Keeps the headers and the add button in step with swipes: page 0 shows the button and page 1
     * hides it.
     */
    public class MyPagerChangedListener implements ViewPager.OnPageChangeListener {

        /**
         * Required by the interface; scroll progress is not used.
         */
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            switch (i) {
                case 0:
                    myLogBackground.setImageResource(R.drawable.ic_work_log_selected_left);
                    myLog.setTextColor(Color.parseColor("#ffffff"));
                    memberBackground.setImageResource(R.drawable.ic_work_log_unselected_right);
                    memberLog.setTextColor(Color.parseColor("#333333"));
                    addWorkLogButton.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    myLogBackground.setImageResource(R.drawable.ic_work_log_unselected_left);
                    myLog.setTextColor(Color.parseColor("#333333"));
                    memberBackground.setImageResource(R.drawable.ic_work_log_selected_right);
                    memberLog.setTextColor(Color.parseColor("#ffffff"));
                    addWorkLogButton.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
