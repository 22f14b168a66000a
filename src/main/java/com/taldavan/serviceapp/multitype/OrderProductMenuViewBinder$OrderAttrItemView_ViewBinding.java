package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

/**
 * Binds the attrInfo TextView of the product menu's OrderAttrItemView to tv_attr_info in the
 * source view, and clears it on unbind.
 */
public class OrderProductMenuViewBinder$OrderAttrItemView_ViewBinding implements Unbinder {
  private OrderProductMenuViewBinder.OrderAttrItemView target;

  @UiThread
  public OrderProductMenuViewBinder$OrderAttrItemView_ViewBinding(
      OrderProductMenuViewBinder.OrderAttrItemView target, View source) {
    this.target = target;

    // Fails at construction if tv_attr_info is absent or is not a TextView.
    target.attrInfo = Utils.findRequiredViewAsType(source, R.id.tv_attr_info, "field 'attrInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductMenuViewBinder.OrderAttrItemView target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attrInfo = null;
  }
}
