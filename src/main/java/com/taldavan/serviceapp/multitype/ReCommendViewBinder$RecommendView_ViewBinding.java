/*
 * Connects the seven child views of a recommended-item row to its holder: one ImageView and six
 * TextViews, each found by id and checked for type. Unbind sets the fields back to null and drops
 * the holder, and a second call throws IllegalStateException. The class is non-final, so it marks
 * unbind @CallSuper to make overriding subclasses still clear these fields.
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

public class ReCommendViewBinder$RecommendView_ViewBinding implements Unbinder {
  private ReCommendViewBinder.RecommendView target;

  @UiThread
  public ReCommendViewBinder$RecommendView_ViewBinding(ReCommendViewBinder.RecommendView target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.image, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'area'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.court = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'court'", TextView.class);
    // tv_button is bound as a TextView; the holder attaches its click handler to this view rather
    // than to the whole row.
    target.button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReCommendViewBinder.RecommendView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.time = null;
    target.area = null;
    target.price = null;
    target.court = null;
    target.button = null;
  }
}
