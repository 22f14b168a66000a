/*
 * Fills the four text fields of a VisitItemView from views found by id in the row, and nulls them
 * on unbind. The constructor has to run before the holder reads any field. Calling unbind a second
 * time throws, because the first call drops the target reference.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class VisitItemViewBinder$VisitItemView_ViewBinding implements Unbinder {
  private VisitItemViewBinder.VisitItemView target;

  @UiThread
  public VisitItemViewBinder$VisitItemView_ViewBinding(VisitItemViewBinder.VisitItemView target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view is not a
    // TextView.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitItemViewBinder.VisitItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvTime = null;
    target.tvVisitor = null;
    target.tvDetails = null;
  }
}
