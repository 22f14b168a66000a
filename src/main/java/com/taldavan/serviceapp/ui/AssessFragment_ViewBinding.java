/*
 * Binds AssessFragment's three view fields by layout ID and clears them on unbind. The constructor
 * fills them from the given view, and unbind nulls them once.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class AssessFragment_ViewBinding implements Unbinder {
  private AssessFragment target;

  public AssessFragment_ViewBinding(AssessFragment target, View source) {
    this.target = target;
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'listView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    AssessFragment target = this.target;
    // The target is nulled after the first call, so a second unbind throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.listView = null;
    target.appBarLayout = null;
  }
}
