/*
 * Looks up the list activity's app bar, title, toolbar, search box, product list, refresh layout
 * and back label by id and assigns them to its fields, checking each type. Only plain field
 * bindings are made here; click handling is set up by the activity itself. unbind nulls every
 * field and forgets the activity, and a second call throws.
 */
package com.taldavan.serviceapp.ui.qspage.workpage;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class AssessupLineActivity_ViewBinding implements Unbinder {
  private AssessupLineActivity target;

  public AssessupLineActivity_ViewBinding(AssessupLineActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  public AssessupLineActivity_ViewBinding(AssessupLineActivity target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'listView'", RecyclerView.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    AssessupLineActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.search = null;
    target.listView = null;
    target.bgarefreshlayout = null;
    target.tvBack = null;
  }
}
