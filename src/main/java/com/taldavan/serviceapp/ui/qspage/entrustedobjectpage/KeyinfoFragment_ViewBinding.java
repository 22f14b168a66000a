/*
 * Fills KeyinfoFragment's two annotated fields from the inflated layout and later clears them. The
 * constructor finds each view by id and type, and throws if it is missing or of another type.
 * unbind drops the target before nulling the fields, so a second unbind throws.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.serviceapp.R;

public class KeyinfoFragment_ViewBinding implements Unbinder {
  private KeyinfoFragment target;

  public KeyinfoFragment_ViewBinding(KeyinfoFragment target, View source) {
    this.target = target;

    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    KeyinfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProductList = null;
    target.bgarefreshlayout = null;
  }
}
