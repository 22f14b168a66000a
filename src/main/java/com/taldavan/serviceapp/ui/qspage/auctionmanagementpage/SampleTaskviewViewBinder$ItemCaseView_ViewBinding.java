/*
 * Fills the ten widget fields of a SampleTaskviewViewBinder.ItemCaseView row holder from the row's
 * root view, matching each by id and class. unbind sets those fields back to null and can run only
 * once, throwing IllegalStateException on a second call. No click listeners are attached here.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SampleTaskviewViewBinder$ItemCaseView_ViewBinding implements Unbinder {
  private SampleTaskviewViewBinder.ItemCaseView target;

  /**
   * Source is the inflated row layout. Every id below must be present in it with the stated widget
   * class, or the constructor throws.
   */
  public SampleTaskviewViewBinder$ItemCaseView_ViewBinding(SampleTaskviewViewBinder.ItemCaseView target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.starting = Utils.findRequiredViewAsType(source, R.id.starting, "field 'starting'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAdve = Utils.findRequiredViewAsType(source, R.id.tv_adve, "field 'tvAdve'", TextView.class);
    target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'tvCourt'", TextView.class);
    target.layoutShap = Utils.findRequiredViewAsType(source, R.id.layout_shap, "field 'layoutShap'", LinearLayout.class);
    target.tvGatherAndWatch = Utils.findRequiredViewAsType(source, R.id.tv_gather_and_watch, "field 'tvGatherAndWatch'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.layoutOnlooker = Utils.findRequiredViewAsType(source, R.id.layout_onlooker, "field 'layoutOnlooker'", LinearLayout.class);
    target.lvBianji = Utils.findRequiredViewAsType(source, R.id.lv_bianji, "field 'lvBianji'", ImageButton.class);
    target.tvGoDetail = Utils.findRequiredViewAsType(source, R.id.tv_go_detail, "field 'tvGoDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    SampleTaskviewViewBinder.ItemCaseView target = this.target;
    // A repeated unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starting = null;
    target.tvTime = null;
    target.tvAdve = null;
    target.tvCourt = null;
    target.layoutShap = null;
    target.tvGatherAndWatch = null;
    target.tvTaskType = null;
    target.layoutOnlooker = null;
    target.lvBianji = null;
    target.tvGoDetail = null;
  }
}
