/*
 * Connects MyViewingSampleFragment's two bound fields to views in the inflated layout and clears
 * them again. The constructor looks up each id in source and casts the view. unbind may run only
 * once, and it then nulls both fields.
 */
package com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.serviceapp.R;

public class MyViewingSampleFragment_ViewBinding implements Unbinder {
  private MyViewingSampleFragment target;

  public MyViewingSampleFragment_ViewBinding(MyViewingSampleFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyViewingSampleFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProductList = null;
    target.bgarefreshlayout = null;
  }
}
