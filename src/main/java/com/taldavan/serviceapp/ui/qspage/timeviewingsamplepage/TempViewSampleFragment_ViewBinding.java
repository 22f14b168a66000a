/*
 * Binds the views of TempViewSampleFragment for ButterKnife.bind. The constructor finds the list
 * and the refresh layout by id and assigns them to the fragment, and unbind clears both fields.
 */
package com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.serviceapp.R;

public class TempViewSampleFragment_ViewBinding implements Unbinder {
  private TempViewSampleFragment target;

  @UiThread
  public TempViewSampleFragment_ViewBinding(TempViewSampleFragment target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'listView'", RecyclerView.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempViewSampleFragment target = this.target;
    // Only one unbind is allowed per bind; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.bgarefreshlayout = null;
  }
}
