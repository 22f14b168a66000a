/*
 * Connects the info text and divider line of a subordinate court row to the holder's fields, and
 * clears them later. The lookups fail when a view is missing or, for info, is not a TextView.
 * unbind sets both fields to null and throws on a second call.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public final class SubordinateCourtItemViewBinder$SubordinateCourtItemView_ViewBinding implements Unbinder {
  private SubordinateCourtItemViewBinder.SubordinateCourtItemView target;

  @UiThread
  public SubordinateCourtItemViewBinder$SubordinateCourtItemView_ViewBinding(SubordinateCourtItemViewBinder.SubordinateCourtItemView target,
      View source) {
    this.target = target;

    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    // line is a plain View, so only its presence is checked here.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubordinateCourtItemViewBinder.SubordinateCourtItemView target = this.target;
    // Nulling target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info = null;
    target.line = null;
  }
}
