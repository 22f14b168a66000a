package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

/**
 * Wires the seven views of an OrderListItemView from its item layout: six TextViews and the
 * divider line, each looked up by id in the source view. unbind releases them so the holder no
 * longer references those views.
 */
public final class OrderListViewBinder$OrderListItemView_ViewBinding implements Unbinder {
  private OrderListViewBinder.OrderListItemView target;

  @UiThread
  public OrderListViewBinder$OrderListItemView_ViewBinding(
      OrderListViewBinder.OrderListItemView target, View source) {
    this.target = target;

    // Each lookup fails immediately if its id is missing, or if the TextView lookups find a view
    // of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.sharePerson = Utils.findRequiredViewAsType(source, R.id.tv_share_person, "field 'sharePerson'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'orderTime'", TextView.class);
    target.orderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'orderSum'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'orderNum'", TextView.class);
    target.objectId = Utils.findRequiredViewAsType(source, R.id.tv_share_object_id, "field 'objectId'", TextView.class);
    // The divider is looked up as a plain View, since only its visibility is changed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListViewBinder.OrderListItemView target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind is detected and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.sharePerson = null;
    target.orderTime = null;
    target.orderSum = null;
    target.orderNum = null;
    target.objectId = null;
    target.line = null;
  }
}
