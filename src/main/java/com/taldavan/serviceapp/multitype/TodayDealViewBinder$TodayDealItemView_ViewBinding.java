/*
 * Finds the image, title, judge, price and line views of a today-deal row and assigns them to a
 * TodayDealItemView, and on unbind nulls those same fields. unbind can succeed once per binding:
 * the held target is cleared first, so a second call throws.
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

public final class TodayDealViewBinder$TodayDealItemView_ViewBinding implements Unbinder {
  private TodayDealViewBinder.TodayDealItemView target;

  @UiThread
  public TodayDealViewBinder$TodayDealItemView_ViewBinding(
      TodayDealViewBinder.TodayDealItemView target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // judge and price map to the ids tv_judge and tv_price, not to ids named after the fields.
    target.judge = Utils.findRequiredViewAsType(source, R.id.tv_judge, "field 'judge'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    // line is kept as a plain View, since only its visibility is changed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayDealViewBinder.TodayDealItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.judge = null;
    target.price = null;
    target.line = null;
  }
}
