/*
 * Connects the activity's annotated view fields to views in its layout. The constructor finds each
 * id under the source view, the window's decor view by default, and assigns it to the matching
 * field. Utils.findRequiredViewAsType throws when a view is missing or has the wrong type. unbind
 * clears every field and may run once only.
 */
package com.taldavan.serviceapp.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.serviceapp.R;

public class UserOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; it becomes null there, which is how a repeated unbind is detected.
   */
  private UserOrderActivity target;

  public UserOrderActivity_ViewBinding(UserOrderActivity target) {
    // Uses the whole window as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public UserOrderActivity_ViewBinding(UserOrderActivity target, View source) {
    this.target = target;

    target.rlOntOrder = Utils.findRequiredViewAsType(source, R.id.rl_ont_order, "field 'rlOntOrder'", RelativeLayout.class);
    target.orderListRecycler = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'orderListRecycler'", RecyclerView.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
    target.orderSumView = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'orderSumView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceView'", TextView.class);
    target.selectTimeView = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'selectTimeView'", LinearLayout.class);
    target.selectAttrView = Utils.findRequiredViewAsType(source, R.id.ll_select_attr, "field 'selectAttrView'", LinearLayout.class);
    target.selectAttr = Utils.findRequiredViewAsType(source, R.id.tv_select_attr, "field 'selectAttr'", TextView.class);
    target.selectAttrIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_attr, "field 'selectAttrIcon'", ImageView.class);
    // Cast-free lookup, since the field is a plain View.
    target.shadows = Utils.findRequiredView(source, R.id.view_shadows, "field 'shadows'");
    target.selectedTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'selectedTime'", TextView.class);
  }

  @Override
  public void unbind() {
    UserOrderActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOntOrder = null;
    target.orderListRecycler = null;
    target.bgarefreshlayout = null;
    target.orderSumView = null;
    target.priceView = null;
    target.selectTimeView = null;
    target.selectAttrView = null;
    target.selectAttr = null;
    target.selectAttrIcon = null;
    target.shadows = null;
    target.selectedTime = null;
  }
}
