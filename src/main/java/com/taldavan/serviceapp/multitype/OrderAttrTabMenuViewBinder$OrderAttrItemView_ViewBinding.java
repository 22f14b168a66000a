package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

/**
 * Binds the attrInfo TextView of an OrderAttrItemView by looking up tv_attr_info in the source
 * view, and clears it again on unbind.
 */
public class OrderAttrTabMenuViewBinder$OrderAttrItemView_ViewBinding implements Unbinder {
  private OrderAttrTabMenuViewBinder.OrderAttrItemView target;

  @UiThread
  public OrderAttrTabMenuViewBinder$OrderAttrItemView_ViewBinding(
      OrderAttrTabMenuViewBinder.OrderAttrItemView target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no TextView with this id, instead of leaving the field
    // null.
    target.attrInfo = Utils.findRequiredViewAsType(source, R.id.tv_attr_info, "field 'attrInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAttrTabMenuViewBinder.OrderAttrItemView target = this.target;
    // Bindings can be cleared only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attrInfo = null;
  }
}
