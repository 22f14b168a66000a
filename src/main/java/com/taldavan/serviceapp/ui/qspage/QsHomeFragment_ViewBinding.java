/*
 * Connects a QsHomeFragment to its inflated layout. The constructor finds each view by id, stores
 * it in the matching fragment field, and routes clicks on four views to the fragment's
 * onViewClicked. Those four views are also kept here so unbind can detach their listeners. unbind
 * then nulls every field it set. Construct once per view hierarchy and unbind exactly once, since
 * a second unbind throws.
 */
package com.taldavan.serviceapp.ui.qspage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QsHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is how unbind detects that bindings were already
   * cleared.
   */
  private QsHomeFragment target;

  /**
   * This and the next three View fields hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View profileImageView;

  private View rlCircleView;

  private View cdvTwoView;

  private View lvImageScanView;

  /**
   * Every lookup is required: if an id is missing from source or has the wrong type, ButterKnife
   * throws, and the message includes the quoted description string. Binding fails on the first bad
   * id, so the fragment's fields are left partly set.
   */
  public QsHomeFragment_ViewBinding(final QsHomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw View is needed both to cast into the field and to
    // keep for unbinding.
    View view;
    target.weatherBg = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'weatherBg'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvNotifi = Utils.findRequiredViewAsType(source, R.id.tv_notifi, "field 'tvNotifi'", TextView.class);
    target.tvMoreNotifi = Utils.findRequiredViewAsType(source, R.id.tv_more_notifi, "field 'tvMoreNotifi'", TextView.class);
    target.tvIntrust = Utils.findRequiredViewAsType(source, R.id.tv_intrust_num, "field 'tvIntrust'", TextView.class);
    target.tvTransaction = Utils.findRequiredViewAsType(source, R.id.tv_transaction_num, "field 'tvTransaction'", TextView.class);
    target.tvFieldWord = Utils.findRequiredViewAsType(source, R.id.tv_fieldword_num, "field 'tvFieldWord'", TextView.class);
    target.tvIntrustPrev = Utils.findRequiredViewAsType(source, R.id.tv_intrust_num_prev, "field 'tvIntrustPrev'", TextView.class);
    target.tvTransactionPrev = Utils.findRequiredViewAsType(source, R.id.tv_transaction_num_prev, "field 'tvTransactionPrev'", TextView.class);
    target.tvFieldWordPrev = Utils.findRequiredViewAsType(source, R.id.tv_fieldword_num_prev, "field 'tvFieldWordPrev'", TextView.class);
    target.todayDealView = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'todayDealView'", ImageView.class);
    target.todayDealTextView = Utils.findRequiredViewAsType(source, R.id.tv_transaction, "field 'todayDealTextView'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.lvTubiaoHome = Utils.findRequiredViewAsType(source, R.id.lv_tubiao_home, "field 'lvTubiaoHome'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.tvFieldwork = Utils.findRequiredViewAsType(source, R.id.tv_fieldwork, "field 'tvFieldwork'", TextView.class);
    // Fields typed as plain View use findRequiredView with no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivNotifi = Utils.findRequiredViewAsType(source, R.id.iv_notifi, "field 'ivNotifi'", ImageView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    target.cvData = Utils.findRequiredViewAsType(source, R.id.cv_data, "field 'cvData'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvImageIconShangB = Utils.findRequiredViewAsType(source, R.id.lv_image_icon_shang_b, "field 'lvImageIconShangB'", ImageView.class);
    target.tvSB = Utils.findRequiredViewAsType(source, R.id.tv_s_b, "field 'tvSB'", TextView.class);
    target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_image, "field 'lvImage'", ImageView.class);
    target.cdView = Utils.findRequiredViewAsType(source, R.id.cd_view, "field 'cdView'", LinearLayout.class);
    target.rtWorkTime = Utils.findRequiredViewAsType(source, R.id.rt_work_time, "field 'rtWorkTime'", RelativeLayout.class);
    target.lvImageIconShangBTwo = Utils.findRequiredViewAsType(source, R.id.lv_image_icon_shang_b_two, "field 'lvImageIconShangBTwo'", ImageView.class);
    target.tvSBTwo = Utils.findRequiredViewAsType(source, R.id.tv_s_b_two, "field 'tvSBTwo'", TextView.class);
    target.lvImageTwo = Utils.findRequiredViewAsType(source, R.id.lv_image_two, "field 'lvImageTwo'", ImageView.class);
    target.cdViewTwo = Utils.findRequiredViewAsType(source, R.id.cd_view_two, "field 'cdViewTwo'", LinearLayout.class);
    target.rtWorkTimeTwo = Utils.findRequiredViewAsType(source, R.id.rt_work_time_two, "field 'rtWorkTimeTwo'", RelativeLayout.class);
    target.rtLayout = Utils.findRequiredViewAsType(source, R.id.rt_layout, "field 'rtLayout'", LinearLayout.class);
    // Finding and casting happen in separate steps so the uncast view can be saved in
    // profileImageView below.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onViewClicked'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    profileImageView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // frame, so a fast double tap calls onViewClicked once. It passes the clicked view so the
    // fragment's single handler can tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvKaoqing = Utils.findRequiredViewAsType(source, R.id.tv_kaoqing, "field 'tvKaoqing'", TextView.class);
    target.tvWeekHome = Utils.findRequiredViewAsType(source, R.id.tv_week_home, "field 'tvWeekHome'", TextView.class);
    // Same pattern as profile_image: bind the field, keep the raw view, and route clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_circle, "field 'rlCircle' and method 'onViewClicked'");
    target.rlCircle = Utils.castView(view, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
    rlCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.tvQdAddress = Utils.findRequiredViewAsType(source, R.id.tv_qd_address, "field 'tvQdAddress'", TextView.class);
    target.tvAddressTwo = Utils.findRequiredViewAsType(source, R.id.tv_address_two, "field 'tvAddressTwo'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSignTwo = Utils.findRequiredViewAsType(source, R.id.tv_sign_two, "field 'tvSignTwo'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.cdvOne = Utils.findRequiredViewAsType(source, R.id.cdv_one, "field 'cdvOne'", CardView.class);
    // The third clickable view: the card bound to cdvTwo.
    view = Utils.findRequiredView(source, R.id.cdv_two, "field 'cdvTwo' and method 'onViewClicked'");
    target.cdvTwo = Utils.castView(view, R.id.cdv_two, "field 'cdvTwo'", CardView.class);
    cdvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
    // The last clickable view; its listener, like the other three, is removed in unbind.
    view = Utils.findRequiredView(source, R.id.lv_image_scan, "field 'lvImageScan' and method 'onViewClicked'");
    target.lvImageScan = Utils.castView(view, R.id.lv_image_scan, "field 'lvImageScan'", ImageView.class);
    lvImageScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears this.target before touching any field, so a repeated call fails on the null check
   * instead of running twice. The fragment's view fields are then nulled so it keeps no references
   * to a destroyed view hierarchy.
   */
  @Override
  public void unbind() {
    QsHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weatherBg = null;
    target.tvWeather = null;
    target.tvNotifi = null;
    target.tvMoreNotifi = null;
    target.tvIntrust = null;
    target.tvTransaction = null;
    target.tvFieldWord = null;
    target.tvIntrustPrev = null;
    target.tvTransactionPrev = null;
    target.tvFieldWordPrev = null;
    target.todayDealView = null;
    target.todayDealTextView = null;
    target.tv_time = null;
    target.lvTubiaoHome = null;
    target.tvCity = null;
    target.tvTemp = null;
    target.tvFieldwork = null;
    target.line = null;
    target.ivNotifi = null;
    target.ivPoint = null;
    target.cvData = null;
    target.tvTitle = null;
    target.lvImageIconShangB = null;
    target.tvSB = null;
    target.lvImage = null;
    target.cdView = null;
    target.rtWorkTime = null;
    target.lvImageIconShangBTwo = null;
    target.tvSBTwo = null;
    target.lvImageTwo = null;
    target.cdViewTwo = null;
    target.rtWorkTimeTwo = null;
    target.rtLayout = null;
    target.profileImage = null;
    target.tvKaoqing = null;
    target.tvWeekHome = null;
    target.rlCircle = null;
    target.statusBarView = null;
    target.tvQdAddress = null;
    target.tvAddressTwo = null;
    target.tvSign = null;
    target.tvSignTwo = null;
    target.viewLine = null;
    target.cdvOne = null;
    target.cdvTwo = null;
    target.tvTitles = null;
    target.tvTimeTwo = null;
    target.lvImageScan = null;

    // Each anonymous listener captures target, so removing it stops the views from holding the
    // fragment after unbind.
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    rlCircleView.setOnClickListener(null);
    rlCircleView = null;
    cdvTwoView.setOnClickListener(null);
    cdvTwoView = null;
    lvImageScanView.setOnClickListener(null);
    lvImageScanView = null;
  }
}
