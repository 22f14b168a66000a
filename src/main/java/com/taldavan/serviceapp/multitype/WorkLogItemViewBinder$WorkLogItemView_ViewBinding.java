/*
 * Fills the view fields of a work-log row holder from the row view and nulls them again on unbind.
 * ButterKnife.bind in the holder's constructor creates this object, so every field is set before
 * any bind call reads it.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WorkLogItemViewBinder$WorkLogItemView_ViewBinding implements Unbinder {
  private WorkLogItemViewBinder.WorkLogItemView target;

  public WorkLogItemViewBinder$WorkLogItemView_ViewBinding(
      WorkLogItemViewBinder.WorkLogItemView target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the id is missing or the
    // view has another type, so a layout mismatch fails when the holder is created.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_work_log_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'header'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'job'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    // The divider is a plain View, so only its presence is checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkLogItemViewBinder.WorkLogItemView target = this.target;
    // Clearing target makes unbind one-shot: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.header = null;
    target.name = null;
    target.job = null;
    target.date = null;
    target.line = null;
  }
}
