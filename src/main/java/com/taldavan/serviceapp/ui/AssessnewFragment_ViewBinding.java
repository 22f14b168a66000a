/*
 * Copies views out of an inflated layout into the view fields of an AssessnewFragment and later
 * clears them. The constructor looks up each id in the given source view and assigns the view to
 * the matching field. unbind must be called once, after which the fragment holds no references to
 * those views.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class AssessnewFragment_ViewBinding implements Unbinder {
  private AssessnewFragment target;

  /**
   * Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
   * absent from source or the view is not of the stated class. The layout must therefore contain
   * all eleven ids.
   */
  public AssessnewFragment_ViewBinding(AssessnewFragment target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivMyLogBackground = Utils.findRequiredViewAsType(source, R.id.iv_my_log_background, "field 'ivMyLogBackground'", ImageView.class);
    target.tvMyLog = Utils.findRequiredViewAsType(source, R.id.tv_my_log, "field 'tvMyLog'", TextView.class);
    target.rlMyLogButton = Utils.findRequiredViewAsType(source, R.id.rl_my_log_button, "field 'rlMyLogButton'", RelativeLayout.class);
    target.ivMemberLogBackground = Utils.findRequiredViewAsType(source, R.id.iv_member_log_background, "field 'ivMemberLogBackground'", ImageView.class);
    target.tvMemberLog = Utils.findRequiredViewAsType(source, R.id.tv_member_log, "field 'tvMemberLog'", TextView.class);
    target.rlMemberLogButton = Utils.findRequiredViewAsType(source, R.id.rl_member_log_button, "field 'rlMemberLogButton'", RelativeLayout.class);
    target.vpLogInfo = Utils.findRequiredViewAsType(source, R.id.vp_log_info, "field 'vpLogInfo'", ViewPager.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
  }

  @Override
  public void unbind() {
    AssessnewFragment target = this.target;
    // A second unbind throws instead of silently doing nothing; clearing target first is what
    // marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.ivMyLogBackground = null;
    target.tvMyLog = null;
    target.rlMyLogButton = null;
    target.ivMemberLogBackground = null;
    target.tvMemberLog = null;
    target.rlMemberLogButton = null;
    target.vpLogInfo = null;
    target.search = null;
  }
}
