/*
 * Looks up the four child views of a product row by id, with a type check for each, and stores
 * them in the row holder's fields; unbind nulls them again. The class is not final, so a subclass
 * that overrides unbind must call this version, as @CallSuper marks.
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

public class ProductViewBinder$ProductItemView_ViewBinding implements Unbinder {
  private ProductViewBinder.ProductItemView target;

  @UiThread
  public ProductViewBinder$ProductItemView_ViewBinding(ProductViewBinder.ProductItemView target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.image, "field 'img'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'productName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    // The subject_recommend_button view must be an ImageView here, because it is cast to that type
    // and the lookup fails otherwise.
    target.button = Utils.findRequiredViewAsType(source, R.id.subject_recommend_button, "field 'button'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductViewBinder.ProductItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.productName = null;
    target.price = null;
    target.button = null;
  }
}
