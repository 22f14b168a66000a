/*
 * Connects OrderDetailActivity's view fields to the views in its layout and later disconnects
 * them. The constructor looks up each field's view by id under a root view and assigns it straight
 * into the activity's package-visible fields. unbind nulls those fields again and may run only
 * once per binding object.
 */
package com.taldavan.serviceapp.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view, which
    // holds the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'serviceName'", TextView.class);
    target.discounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'discounts'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
    target.realPay = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'realPay'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'payTime'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'orderNum'", TextView.class);
    target.dealNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field 'dealNum'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'subject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // target serves as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected along with the activity's window.
    target.imageView = null;
    target.serviceName = null;
    target.discounts = null;
    target.price = null;
    target.count = null;
    target.realPay = null;
    target.phone = null;
    target.payTime = null;
    target.orderNum = null;
    target.dealNum = null;
    target.subject = null;
  }
}
