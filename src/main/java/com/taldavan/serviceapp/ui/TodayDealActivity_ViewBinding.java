/*
 * Binds TodayDealActivity's list and search fields to the views with those ids under a root view,
 * and sets both fields back to null on unbind.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class TodayDealActivity_ViewBinding implements Unbinder {
  private TodayDealActivity target;

  public TodayDealActivity_ViewBinding(TodayDealActivity target) {
    // Looks the views up under the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TodayDealActivity_ViewBinding(TodayDealActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_today_deal, "field 'recyclerView'", RecyclerView.class);
    target.searchView=Utils.findRequiredViewAsType(source,R.id.search,"field 'searchView'",SearchView.class);
  }

  @Override
  public void unbind() {
    TodayDealActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchView=null;

  }
}
