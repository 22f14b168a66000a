/*
 * Binds the fragment's list and refresh layout by id from the inflated root, and sets them back to
 * null on unbind. The constructor throws if either view is missing or of another type. Unbinding a
 * second time throws because the target has already been cleared.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.serviceapp.R;

public class SampleviewingtaskFragment_ViewBinding implements Unbinder {
  private SampleviewingtaskFragment target;

  @UiThread
  public SampleviewingtaskFragment_ViewBinding(SampleviewingtaskFragment target, View source) {
    this.target = target;

    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleviewingtaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the fragment's notRefershing sees a null layout and skips the indicator calls.
    this.target = null;

    target.rvProductList = null;
    target.bgarefreshlayout = null;
  }
}
