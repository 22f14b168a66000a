/*
 * Connects a DepartmentView holder to the two TextViews of its row and later releases them. The
 * constructor looks up tv_name and tv_next in the source view and stores them in the holder's
 * fields. unbind nulls those fields and the target, so a second unbind throws.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class DepartmentItemViewBinder$DepartmentView_ViewBinding implements Unbinder {
  private DepartmentItemViewBinder.DepartmentView target;

  @UiThread
  public DepartmentItemViewBinder$DepartmentView_ViewBinding(DepartmentItemViewBinder.DepartmentView target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    DepartmentItemViewBinder.DepartmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNext = null;
  }
}
