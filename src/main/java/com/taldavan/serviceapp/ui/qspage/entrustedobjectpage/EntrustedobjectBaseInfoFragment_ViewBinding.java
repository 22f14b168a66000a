/*
 * Connects the fragment's RecyclerView field to the inflated layout: the constructor looks up
 * rv_list in the source view and assigns it to itemListView, and unbind sets that field back to
 * null and allows only one call.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class EntrustedobjectBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; it being null marks the bindings as already released.
   */
  private EntrustedobjectBaseInfoFragment target;

  public EntrustedobjectBaseInfoFragment_ViewBinding(EntrustedobjectBaseInfoFragment target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if rv_list is absent from the view or is not a
    // RecyclerView.
    target.itemListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'itemListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EntrustedobjectBaseInfoFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemListView = null;
  }
}
