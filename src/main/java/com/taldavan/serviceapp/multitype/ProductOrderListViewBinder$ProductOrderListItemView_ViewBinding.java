/*
 * Fills the view fields of a product-order list row holder from its inflated layout, and clears
 * them again on request. The constructor looks up eight child views by id in the source view. It
 * checks each one against its expected widget type and writes it straight into the holder's
 * package-visible fields. Unbind reverses this, and it can run only once.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public final class ProductOrderListViewBinder$ProductOrderListItemView_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. Unbind sets this to null, and that is what marks the
   * bindings as cleared.
   */
  private ProductOrderListViewBinder.ProductOrderListItemView target;

  @UiThread
  public ProductOrderListViewBinder$ProductOrderListItemView_ViewBinding(
      ProductOrderListViewBinder.ProductOrderListItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or if the view has
    // another type. The quoted text names the field in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'commodityName'", TextView.class);
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'payStatus'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    target.countMoney = Utils.findRequiredViewAsType(source, R.id.tv_count_money, "field 'countMoney'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductOrderListViewBinder.ProductOrderListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails the check above instead of
    // repeating the work.
    this.target = null;

    target.image = null;
    target.commodityName = null;
    target.payStatus = null;
    target.price = null;
    target.phone = null;
    target.date = null;
    target.countMoney = null;
    target.count = null;
  }
}
