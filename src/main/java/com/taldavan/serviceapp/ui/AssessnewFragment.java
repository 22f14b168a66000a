/*
 * Hosts the assessment screen: a ViewPager with AssesschildFragment at position 0 and
 * AssessRightFragment at position 1, two tab buttons above it, and a SearchView whose text goes to
 * the fragment on the current page. page_index, set only in onPageSelected, decides which fragment
 * receives a search. A submit calls ReshePageDate(1, query), and an emptied box calls
 * SearchPageDate. Changing pages by swipe or by tab restyles the tabs, reloads the newly shown
 * list without a keyword and empties the search box.
 */
package com.taldavan.serviceapp.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.user.WorkLogFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/***
 * 评估页 Fragment
 */
public class AssessnewFragment extends Fragment implements View.OnClickListener {

  private final static String TAG = AssessnewFragment.class.getSimpleName();
  private Unbinder unbinder;
  private WorkLogFragmentPagerAdapter fragmentPagerAdapter;
  @BindView(R.id.rl_my_log_button) RelativeLayout rlMyLogButton;
  @BindView(R.id.iv_my_log_background) ImageView ivMyLogBackground;
  @BindView(R.id.tv_my_log) TextView tvMyLog;
  @BindView(R.id.rl_member_log_button) RelativeLayout rlMemberLogButton;
  @BindView(R.id.iv_member_log_background) ImageView ivMemberLogBackground;
  @BindView(R.id.tv_member_log) TextView tvMemberLog;
  @BindView(R.id.vp_log_info) ViewPager vpLogInfo;
  @BindView(R.id.appBar) AppBarLayout appBar;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.search) SearchView search;
  /**
   * Page now on screen, 0 or 1; it starts at 0 to match the pager's first page and changes only in
   * onPageSelected.
   */
  private int page_index = 0;
  /**
   * Point at the fragment instances placed in the pager, so search and tab calls reach the lists
   * that are shown.
   */
  private AssesschildFragment assesschildFragment;
  private AssessRightFragment assessRightFragment;


  public static AssessnewFragment newInstance() {
    return new AssessnewFragment();
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_assess_new, container, false);
    unbinder = ButterKnife.bind(this, view);
    lightStatusBar(true);

    List<Fragment> fragmentList = new ArrayList<Fragment>();
    assesschildFragment = new AssesschildFragment();
    assessRightFragment = new AssessRightFragment();
    // Reuse children that the child fragment manager already holds, so the fields match the pages.
    for (Fragment f : getChildFragmentManager().getFragments()) {
      // Exact class match, so a subclass of either fragment would not be reused.
      if (f != null && f.getClass() == AssesschildFragment.class) {
        assesschildFragment = (AssesschildFragment) f;
      } else if (f != null && f.getClass() == AssessRightFragment.class) {
        assessRightFragment = (AssessRightFragment) f;
      }
    }
    // List order fixes the pager positions: index 0 is the child list and index 1 the right list,
    // matching the tab buttons and page_index.
    fragmentList.add(assesschildFragment);
    fragmentList.add(assessRightFragment);
    fragmentPagerAdapter = new WorkLogFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
    vpLogInfo.setAdapter(fragmentPagerAdapter);
    vpLogInfo.addOnPageChangeListener(new MyPagerChangedListener());

    rlMyLogButton.setOnClickListener(this);
    rlMemberLogButton.setOnClickListener(this);

    // Needs search to be bound, so it runs after ButterKnife.bind.
    searchs();
    return view;
  }

  private void lightStatusBar(Boolean opts) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      Window window = getActivity().getWindow();
      if (opts) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      } else {
        window.getDecorView().setSystemUiVisibility(0);
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this the bound fields are null until onCreateView binds again.
    unbinder.unbind();
  }


  @Override
  public void onClick(View view) {
    // Each tab moves the pager, gives the chosen tab the selected image with a white label and the
    // other a dark label, then reloads the chosen list without a keyword.
    switch (view.getId()) {
      case R.id.rl_my_log_button://我的
        vpLogInfo.setCurrentItem(0);
        ivMyLogBackground.setImageResource(R.drawable.ic_work_log_selected_left);
        tvMyLog.setTextColor(Color.parseColor("#ffffff"));
        ivMemberLogBackground.setImageResource(R.drawable.ic_work_log_unselected_right);
        tvMemberLog.setTextColor(Color.parseColor("#333333"));
        assesschildFragment.SearchPageDate();
        // Empties the search box so it matches the unfiltered list just requested.
        search.setQuery("", true);
        break;
      case R.id.rl_member_log_button://团队
        vpLogInfo.setCurrentItem(1);
        ivMyLogBackground.setImageResource(R.drawable.ic_work_log_unselected_left);
        tvMyLog.setTextColor(Color.parseColor("#333333"));
        ivMemberLogBackground.setImageResource(R.drawable.ic_work_log_selected_right);
        tvMemberLog.setTextColor(Color.parseColor("#ffffff"));
        assessRightFragment.SearchPageDate();
        search.setQuery("", true);
        break;
    }
  }


  /**
   * 进行搜索并作出回应
   */
  public void searchs() {
    search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // A submit restarts the current page's list at page 1 with the query.
        if (page_index == 0) {
          assesschildFragment.ReshePageDate(1, query);
        } else if (page_index == 1) {
          assessRightFragment.ReshePageDate(1, query);
        }
        return true;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        // Only a fully emptied box triggers a reload; partial edits do nothing until submitted.
        if (newText.isEmpty()) {//完全清空关键字后重新进行页面请求
          if (page_index == 0) {
            assesschildFragment.SearchPageDate();
          } else if (page_index == 1) {
            assessRightFragment.SearchPageDate();
          }
        }
        // Returning true marks the change as handled by this listener.
        return true;
      }
    });
  }

  /**
   * 监听主布局ViewPager页面的变化
   */
  public class MyPagerChangedListener implements ViewPager.OnPageChangeListener {//左右切换监听

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
      // Only positions 0 and 1 are handled, matching the two entries in the fragment list.
      switch (position) {
        case 0:
          ivMyLogBackground.setImageResource(R.drawable.ic_work_log_selected_left);
          tvMyLog.setTextColor(Color.parseColor("#ffffff"));
          ivMemberLogBackground.setImageResource(R.drawable.ic_work_log_unselected_right);
          tvMemberLog.setTextColor(Color.parseColor("#333333"));
          // page_index is updated before the reload so a later search goes to this page.
          page_index = position;//获取当前页面
          assesschildFragment.SearchPageDate();//切换页面时重新进行数据请求
          search.setQuery("", true);
          break;
        case 1:
          ivMyLogBackground.setImageResource(R.drawable.ic_work_log_unselected_left);
          tvMyLog.setTextColor(Color.parseColor("#333333"));
          ivMemberLogBackground.setImageResource(R.drawable.ic_work_log_selected_right);
          tvMemberLog.setTextColor(Color.parseColor("#ffffff"));
          page_index = position;//获取当前页面
          // Reloads the right list with no keyword, and the next line empties the box to match.
          assessRightFragment.SearchPageDate();//切换页面时重新进行数据请求
          search.setQuery("", true);
          break;
      }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
  }
}
