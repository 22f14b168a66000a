/*
 * Binds seven views of the service-fee review layout (title, toolbar, app bar, image, order row,
 * list and refresh layout) to fields of ServicefeereviewlistActivity. The constructor looks up
 * each view by id under the source view and casts it to the field's type, failing at once if one
 * is missing or of another type. No listeners are attached, so unbind only nulls the fields, and a
 * second unbind throws IllegalStateException.
 */
package com.taldavan.serviceapp.ui.qspage.servicechargepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class ServicefeereviewlistActivity_ViewBinding implements Unbinder {
  private ServicefeereviewlistActivity target;

  /**
   * Searches from the window's decor view, so the layout must already be set before binding.
   */
  public ServicefeereviewlistActivity_ViewBinding(ServicefeereviewlistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicefeereviewlistActivity_ViewBinding(ServicefeereviewlistActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvImageview = Utils.findRequiredViewAsType(source, R.id.tv_imageview, "field 'tvImageview'", ImageView.class);
    target.rlOntOrder = Utils.findRequiredViewAsType(source, R.id.rl_ont_order, "field 'rlOntOrder'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'listView'", RecyclerView.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    ServicefeereviewlistActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated call is detected and
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.tvImageview = null;
    target.rlOntOrder = null;
    target.listView = null;
    target.bgarefreshlayout = null;
  }
}
