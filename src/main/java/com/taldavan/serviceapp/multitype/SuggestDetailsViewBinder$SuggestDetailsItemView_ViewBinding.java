/*
 * Binds the five views of a SuggestDetailsItemView by resource id when constructed and clears them
 * on unbind, following the ButterKnife Unbinder contract.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public final class SuggestDetailsViewBinder$SuggestDetailsItemView_ViewBinding implements Unbinder {
  private SuggestDetailsViewBinder.SuggestDetailsItemView target;

  @UiThread
  public SuggestDetailsViewBinder$SuggestDetailsItemView_ViewBinding(
      SuggestDetailsViewBinder.SuggestDetailsItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class. The quoted text names the field in that failure.
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'description'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestDetailsViewBinder.SuggestDetailsItemView target = this.target;
    // A second unbind throws rather than doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.description = null;
    target.time = null;
    target.recyclerView = null;
    target.title = null;
  }
}
