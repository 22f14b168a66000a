/*
 * Connects MypracticalFragment's two @BindView fields to views in the inflated layout and clears
 * them on unbind; ButterKnife.bind in onCreateView creates it, and onDestroy unbinds it.
 */
package com.taldavan.serviceapp.ui.qspage.workpage.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.serviceapp.R;

public class MypracticalFragment_ViewBinding implements Unbinder {
  private MypracticalFragment target;

  @UiThread
  public MypracticalFragment_ViewBinding(MypracticalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type, so a layout mismatch
    // fails at bind time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'listView'", RecyclerView.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    MypracticalFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.bgarefreshlayout = null;
  }
}
