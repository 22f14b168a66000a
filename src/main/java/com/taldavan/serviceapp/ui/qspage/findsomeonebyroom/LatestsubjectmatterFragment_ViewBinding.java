/*
 * Wires the fragment's RecyclerView from the inflated view into its listView field and, on unbind,
 * nulls that field so the fragment stops holding the destroyed view.
 */
package com.taldavan.serviceapp.ui.qspage.findsomeonebyroom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

/**
 * Binds the list of LatestsubjectmatterFragment. It runs from onCreateView, and unbind() runs
 * from onDestroyView.
 */
public class LatestsubjectmatterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value marks the binding as already
   * released.
   */
  private LatestsubjectmatterFragment target;

  @UiThread
  public LatestsubjectmatterFragment_ViewBinding(LatestsubjectmatterFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rv_product_list or if that view is not a RecyclerView, so a
    // mismatched layout fails at bind time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestsubjectmatterFragment target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
