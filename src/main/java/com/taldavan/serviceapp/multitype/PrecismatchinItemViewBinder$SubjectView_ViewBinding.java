/*
 * Connects the fourteen view fields of a PrecismatchinItemViewBinder.SubjectView row to views
 * found by id inside the row's layout, and releases them again. The constructor fills every field
 * from source. unbind sets them all to null and forgets the target, so it runs once per binding
 * and a second call throws.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class PrecismatchinItemViewBinder$SubjectView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null here as its mark that the
   * bindings are gone.
   */
  private PrecismatchinItemViewBinder.SubjectView target;

  @UiThread
  public PrecismatchinItemViewBinder$SubjectView_ViewBinding(
      PrecismatchinItemViewBinder.SubjectView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from source or the view found is not of
    // the given class, and it names the field from the quoted text. A layout edit that drops or
    // retypes a view therefore fails when the holder is created rather than later.
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
    target.tvShiyongType = Utils.findRequiredViewAsType(source, R.id.tv_shiyong_type, "field 'tvShiyongType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tvPm'", TextView.class);
    target.tvPmNumber = Utils.findRequiredViewAsType(source, R.id.tv_pm_number, "field 'tvPmNumber'", TextView.class);
    // llPm and llPriceDays are cast to LinearLayout. If their tag changes in the layout, this
    // class and the holder's field type must change with it.
    target.llPm = Utils.findRequiredViewAsType(source, R.id.ll_pm, "field 'llPm'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.llPriceDays = Utils.findRequiredViewAsType(source, R.id.ll_price_days, "field 'llPriceDays'", LinearLayout.class);
    target.tvPiaojuType = Utils.findRequiredViewAsType(source, R.id.tv_piaoju_type, "field 'tvPiaojuType'", TextView.class);
    target.tvZhaoren = Utils.findRequiredViewAsType(source, R.id.tv_zhaoren, "field 'tvZhaoren'", TextView.class);
    target.tvQushitu = Utils.findRequiredViewAsType(source, R.id.tv_qushitu, "field 'tvQushitu'", TextView.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrecismatchinItemViewBinder.SubjectView target = this.target;
    // The null check and the clearing of this.target come before any field is cleared, so a
    // failing second call leaves nothing half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMap = null;
    target.tvShiyongType = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPm = null;
    target.tvPmNumber = null;
    target.llPm = null;
    target.tvPrice = null;
    target.tvDays = null;
    target.llPriceDays = null;
    target.tvPiaojuType = null;
    target.tvZhaoren = null;
    target.tvQushitu = null;
    target.rlTwo = null;
  }
}
