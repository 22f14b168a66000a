/*
 * Looks up each view of a CustomoerListActivity by resource id, stores it in the activity's
 * matching field, and clears those fields again on unbind. The target field also acts as a flag,
 * so unbind can run only once per binding.
 */
package com.taldavan.serviceapp.ui.qspage.precisematchingpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class CustomoerListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private CustomoerListActivity target;

  public CustomoerListActivity_ViewBinding(CustomoerListActivity target) {
    // Searches the whole window, because the decor view is the root of the content the activity
    // has set. Views must already be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomoerListActivity_ViewBinding(CustomoerListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted field name appears in the message, so a layout change fails here rather than as a
    // later null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvImageview = Utils.findRequiredViewAsType(source, R.id.tv_imageview, "field 'tvImageview'", ImageView.class);
    target.rlOntOrder = Utils.findRequiredViewAsType(source, R.id.rl_ont_order, "field 'rlOntOrder'", RelativeLayout.class);
    target.fragmentShareRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_share_recyclerView, "field 'fragmentShareRecyclerView'", RecyclerView.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomoerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call fails at the check above
    // instead of nulling fields twice.
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.tvImageview = null;
    target.rlOntOrder = null;
    target.fragmentShareRecyclerView = null;
    target.bgarefreshlayout = null;
  }
}
