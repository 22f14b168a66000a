/*
 * Connects MineFragment's bound fields to the views of an inflated layout and clears them later.
 * The constructor looks up twelve views, each by id and expected type, and assigns them straight
 * into the fragment's fields; unbind nulls the same twelve fields and refuses to run twice.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the bindings as cleared.
   */
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has a different type; the quoted text feeds that message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.settingListView = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'settingListView'", RecyclerView.class);
    target.tbInfo = Utils.findRequiredViewAsType(source, R.id.tb_info, "field 'tbInfo'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'share'", ImageView.class);
    target.skipKnow = Utils.findRequiredViewAsType(source, R.id.layout_skip, "field 'skipKnow'", ConstraintLayout.class);
    target.skipWork = Utils.findRequiredViewAsType(source, R.id.iv_worklog, "field 'skipWork'", ImageView.class);
    target.tvToolbarUserName = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_username, "field 'tvToolbarUserName'", TextView.class);
    target.ivToolbarHeader = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_header, "field 'ivToolbarHeader'", CircleImageView.class);
    target.advice = Utils.findRequiredViewAsType(source, R.id.iv_advice, "field 'advice'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Unbinding twice throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed view tree be released while the fragment itself stays
    // alive; any later access to these fields finds null.
    target.appBarLayout = null;
    target.settingListView = null;
    target.tbInfo = null;
    target.tvUserName = null;
    target.tvJob = null;
    target.ivHeader = null;
    target.share = null;
    target.skipKnow = null;
    target.skipWork = null;
    target.tvToolbarUserName = null;
    target.ivToolbarHeader = null;
    target.advice = null;
  }
}
