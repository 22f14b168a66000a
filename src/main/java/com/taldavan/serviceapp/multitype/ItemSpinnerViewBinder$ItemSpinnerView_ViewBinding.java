/*
 * Binds an ItemSpinnerView's tvTitle, tvValue and spinner fields to the tv_title, tv_value and
 * spinner views under the given root, and nulls them again in unbind. If any of the three ids is
 * missing, or its view has the wrong type, the constructor fails before the holder can be used.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ItemSpinnerViewBinder$ItemSpinnerView_ViewBinding implements Unbinder {
  private ItemSpinnerViewBinder.ItemSpinnerView target;

  @UiThread
  public ItemSpinnerViewBinder$ItemSpinnerView_ViewBinding(
      ItemSpinnerViewBinder.ItemSpinnerView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSpinnerViewBinder.ItemSpinnerView target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvValue = null;
    target.spinner = null;
  }
}
