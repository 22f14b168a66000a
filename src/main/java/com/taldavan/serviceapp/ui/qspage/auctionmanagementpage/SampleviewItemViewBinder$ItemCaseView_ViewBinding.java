/*
 * Binds the view holder's eleven fields to views inside the inflated row and releases them again.
 * The constructor looks up each view by id under the given root, checks its type, and writes it
 * straight into the holder's package-private fields. unbind reverses this by setting the same
 * fields to null. A binding is single-use: after one unbind the target reference is gone, and a
 * second call throws.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SampleviewItemViewBinder$ItemCaseView_ViewBinding implements Unbinder {
  private SampleviewItemViewBinder.ItemCaseView target;

  @UiThread
  public SampleviewItemViewBinder$ItemCaseView_ViewBinding(SampleviewItemViewBinder.ItemCaseView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is of another class, and the
    // quoted field name goes into that error message. The row layout must therefore contain every
    // one of these ids with the matching view type.
    target.starting = Utils.findRequiredViewAsType(source, R.id.starting, "field 'starting'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAdve = Utils.findRequiredViewAsType(source, R.id.tv_adve, "field 'tvAdve'", TextView.class);
    target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'tvCourt'", TextView.class);
    target.layoutShap = Utils.findRequiredViewAsType(source, R.id.layout_shap, "field 'layoutShap'", LinearLayout.class);
    target.tvGatherAndWatch = Utils.findRequiredViewAsType(source, R.id.tv_gather_and_watch, "field 'tvGatherAndWatch'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.layoutOnlooker = Utils.findRequiredViewAsType(source, R.id.layout_onlooker, "field 'layoutOnlooker'", LinearLayout.class);
    target.lvBianji = Utils.findRequiredViewAsType(source, R.id.lv_bianji, "field 'lvBianji'", ImageView.class);
    target.lvDetail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lvDetail'", ImageView.class);
    target.tvGoDetail = Utils.findRequiredViewAsType(source, R.id.tv_go_detail, "field 'tvGoDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleviewItemViewBinder.ItemCaseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind call hits the null check above.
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
    target.lvDetail = null;
    target.tvGoDetail = null;
  }
}
