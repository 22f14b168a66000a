/*
 * Links the seven view fields of a ProductObjectViewBinder.ProductObjectItemView row to views in
 * its layout by id, and clears them on unbind. After the first unbind the target is null, so
 * another call throws IllegalStateException.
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

public class ProductObjectViewBinder$ProductObjectItemView_ViewBinding implements Unbinder {
  private ProductObjectViewBinder.ProductObjectItemView target;

  @UiThread
  public ProductObjectViewBinder$ProductObjectItemView_ViewBinding(
      ProductObjectViewBinder.ProductObjectItemView target, View source) {
    this.target = target;

    // Field and id names differ here, for example assessImage comes from iv_image and title from
    // tv_assess_title. Each pair must change together, and a missing or wrongly typed view throws
    // when the holder is created.
    target.assessImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'assessImage'", ImageView.class);
    target.assessType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'assessType'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_assess_title, "field 'title'", TextView.class);
    target.assessId = Utils.findRequiredViewAsType(source, R.id.tv_assess_id, "field 'assessId'", TextView.class);
    target.assessTime = Utils.findRequiredViewAsType(source, R.id.tv_assess_time, "field 'assessTime'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'share'", TextView.class);
    // line is found as a plain View because only its visibility is changed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductObjectViewBinder.ProductObjectItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assessImage = null;
    target.assessType = null;
    target.title = null;
    target.assessId = null;
    target.assessTime = null;
    target.share = null;
    target.line = null;
  }
}
