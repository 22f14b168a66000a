/*
 * Attaches the five views of an inspection-record row holder to its fields by id. It fails with
 * the field name in the message when a view is missing or of the wrong type. Unbind clears the
 * same five fields and refuses a second call.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class InquestItemViewBinder$InquestItemView_ViewBinding implements Unbinder {
  private InquestItemViewBinder.InquestItemView target;

  @UiThread
  public InquestItemViewBinder$InquestItemView_ViewBinding(InquestItemViewBinder.InquestItemView target,
      View source) {
    this.target = target;

    target.ivSteps = Utils.findRequiredViewAsType(source, R.id.iv_steps, "field 'ivSteps'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvInvestigator = Utils.findRequiredViewAsType(source, R.id.tv_investigator, "field 'tvInvestigator'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquestItemViewBinder.InquestItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // touching the holder again.
    this.target = null;

    target.ivSteps = null;
    target.tvStatus = null;
    target.tvInvestigator = null;
    target.tvTime = null;
    target.tvDetails = null;
  }
}
