/*
 * Binds an AuctionmanagementFragment to its list and refresh layout through Butterknife's Unbinder
 * contract. The constructor looks up both views by id and throws if either is missing or has
 * another type, and unbind nulls them again.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.serviceapp.R;

public class AuctionmanagementFragment_ViewBinding implements Unbinder {

  private AuctionmanagementFragment target;

  @UiThread
  public AuctionmanagementFragment_ViewBinding(AuctionmanagementFragment target, View source) {
    this.target = target;

    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
  }

  /**
   * A second call throws, because the first call leaves target null.
   */
  @Override
  public void unbind() {
    AuctionmanagementFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvProductList = null;
    target.bgarefreshlayout = null;
  }
}
