/*
 * Connects the info text and divider line of a subordinate judge row to the holder's fields, and
 * clears them later. The lookups fail when a view is missing or, for info, is not a TextView.
 * unbind sets both fields to null and may run only once.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public final class SubordinateJudgeItemViewBinder$SubordinateJudgeItemView_ViewBinding implements Unbinder {
  private SubordinateJudgeItemViewBinder.SubordinateJudgeItemView target;

  @UiThread
  public SubordinateJudgeItemViewBinder$SubordinateJudgeItemView_ViewBinding(SubordinateJudgeItemViewBinder.SubordinateJudgeItemView target,
      View source) {
    this.target = target;

    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    // line is a plain View, so this lookup requires only that the id exists.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubordinateJudgeItemViewBinder.SubordinateJudgeItemView target = this.target;
    // The null check on target makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info = null;
    target.line = null;
  }
}
