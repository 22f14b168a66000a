/*
 * Binds a LabelView's tvLabel field to the tv_label view under the given root, and clears it in
 * unbind. A second unbind throws IllegalStateException, because the first one nulls target.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class LabelItemViewBinder$LabelView_ViewBinding implements Unbinder {
  private LabelItemViewBinder.LabelView target;

  @UiThread
  public LabelItemViewBinder$LabelView_ViewBinding(LabelItemViewBinder.LabelView target,
      View source) {
    this.target = target;

    // Fails at construction if tv_label is missing or is not a TextView.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelItemViewBinder.LabelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
