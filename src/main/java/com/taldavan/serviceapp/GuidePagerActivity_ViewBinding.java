/*
 * Binds GuidePagerActivity's three annotated view fields by looking up their ids in the decor view
 * or in a given root view. unbind clears those fields and releases the target.
 */
package com.taldavan.serviceapp;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class GuidePagerActivity_ViewBinding implements Unbinder {
  private GuidePagerActivity target;

  public GuidePagerActivity_ViewBinding(GuidePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidePagerActivity_ViewBinding(GuidePagerActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the found view is not of the
    // expected type.
    target.guideListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'guideListView'", RecyclerView.class);
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", TabLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    GuidePagerActivity target = this.target;
    // A second unbind call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideListView = null;
    target.tabIndicator = null;
    target.tvNext = null;
  }
}
