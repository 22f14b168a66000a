/*
 * Connects an ItemCaseView holder to the child views of its row layout, and later disconnects
 * them. The constructor looks up each required child of source by resource id and stores it, cast
 * to the expected class, in the matching holder field. unbind nulls those same fields and the
 * stored target. Construction must come first, and unbind may run only once, because the stored
 * target reference is what marks the bindings as live.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class AuctionmanagementItemViewBinder$ItemCaseView_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is how a second unbind is detected and
   * rejected.
   */
  private AuctionmanagementItemViewBinder.ItemCaseView target;

  public AuctionmanagementItemViewBinder$ItemCaseView_ViewBinding(
      AuctionmanagementItemViewBinder.ItemCaseView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted string names the field in that error message.
    target.starting = Utils.findRequiredViewAsType(source, R.id.starting, "field 'starting'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvAdve = Utils.findRequiredViewAsType(source, R.id.tv_adve, "field 'tvAdve'", TextView.class);
    target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'tvCourt'", TextView.class);
    target.layoutShap = Utils.findRequiredViewAsType(source, R.id.layout_shap, "field 'layoutShap'", LinearLayout.class);
    target.tvGatherAndWatch = Utils.findRequiredViewAsType(source, R.id.tv_gather_and_watch, "field 'tvGatherAndWatch'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.layoutOnlooker = Utils.findRequiredViewAsType(source, R.id.layout_onlooker, "field 'layoutOnlooker'", LinearLayout.class);
    target.llStartPrice = Utils.findRequiredViewAsType(source, R.id.ll_start_price, "field 'llStartPrice'", LinearLayout.class);
    target.lvBianji = Utils.findRequiredViewAsType(source, R.id.lv_bianji, "field 'lvBianji'", ImageView.class);
    target.tvGoDetail = Utils.findRequiredViewAsType(source, R.id.tv_go_detail, "field 'tvGoDetail'", TextView.class);
    target.tv_start_price = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tv_start_price'", TextView.class);
    target.tv_pingtai = Utils.findRequiredViewAsType(source, R.id.tv_pingtai, "field 'tv_pingtai'", TextView.class);
  }

  @Override
  public void unbind() {
    AuctionmanagementItemViewBinder.ItemCaseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any repeated call fails at the check above
    // instead of quietly nulling the fields again.
    this.target = null;

    // Dropping every view reference stops the holder from keeping the row's views alive after
    // unbinding.
    target.starting = null;
    target.tvTime = null;
    target.llOne = null;
    target.tvAdve = null;
    target.tvCourt = null;
    target.layoutShap = null;
    target.tvGatherAndWatch = null;
    target.tvTaskType = null;
    target.layoutOnlooker = null;
    target.llStartPrice = null;
    target.lvBianji = null;
    target.tvGoDetail = null;
    target.tv_start_price = null;
    target.tv_pingtai = null;
  }
}
