/*
 * Binds AssessRightFragment's list and refresh-layout fields to views found by id in source, and
 * clears them again in unbind. findRequiredViewAsType fails when a view is missing or has another
 * type, and puts the quoted field name in its message.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.serviceapp.R;

public class AssessRightFragment_ViewBinding implements Unbinder {
  private AssessRightFragment target;

  @UiThread
  public AssessRightFragment_ViewBinding(AssessRightFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'listView'", RecyclerView.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessRightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // twice.
    this.target = null;

    target.listView = null;
    target.bgarefreshlayout = null;
  }
}
