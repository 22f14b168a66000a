/*
 * Looks up the list, image, empty-order layout and refresh layout in SampleinformationFragment's
 * root view and stores them in its fields. unbind sets those fields back to null once, and a
 * second call throws IllegalStateException.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.serviceapp.R;

public class SampleinformationFragment_ViewBinding implements Unbinder {
  private SampleinformationFragment target;

  /**
   * Each lookup throws if its id is missing or has a different widget class.
   */
  public SampleinformationFragment_ViewBinding(SampleinformationFragment target, View source) {
    this.target = target;

    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.tvImageview = Utils.findRequiredViewAsType(source, R.id.tv_imageview, "field 'tvImageview'", ImageView.class);
    target.rlOntOrder = Utils.findRequiredViewAsType(source, R.id.rl_ont_order, "field 'rlOntOrder'", RelativeLayout.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    SampleinformationFragment target = this.target;
    // Throws on a repeated unbind. Otherwise it clears the target before nulling the four fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProductList = null;
    target.tvImageview = null;
    target.rlOntOrder = null;
    target.bgarefreshlayout = null;
  }
}
