/*
 * Connects and disconnects TemppracticalFragment's four @BindView fields; ButterKnife.bind in the
 * fragment creates it and returns it as the Unbinder the fragment keeps in bind. date_list is not
 * among them, as the fragment finds it itself.
 */
package com.taldavan.serviceapp.ui.qspage.workpage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.serviceapp.R;

public class TemppracticalFragment_ViewBinding implements Unbinder {
  private TemppracticalFragment target;

  @UiThread
  public TemppracticalFragment_ViewBinding(TemppracticalFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or holds a different type, so the
    // layout must contain all four views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'recyclerView'", RecyclerView.class);
    target.rlRecyclerviewRefresh = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'rlRecyclerviewRefresh'", BGARefreshLayout.class);
    target.tvImageview = Utils.findRequiredViewAsType(source, R.id.tv_imageview, "field 'tvImageview'", ImageView.class);
    target.rlOntOrder = Utils.findRequiredViewAsType(source, R.id.rl_ont_order, "field 'rlOntOrder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemppracticalFragment target = this.target;
    // A second unbind throws, so the fragment must unbind once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlRecyclerviewRefresh = null;
    target.tvImageview = null;
    target.rlOntOrder = null;
  }
}
