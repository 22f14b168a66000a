/*
 * Connects the activity's annotated view fields to views in its layout. The constructor looks up
 * each required view by id and assigns it to the matching field, and unbind clears those fields.
 * The single-argument constructor uses the window's decor view as the search root.
 */
package com.taldavan.serviceapp.ui.qspage.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  /**
   * Uses the activity's whole window as the lookup root, so the layout must already be set before
   * binding.
   */
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here with the quoted
    // field name in the message, rather than leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.llAllInteger = Utils.findRequiredViewAsType(source, R.id.ll_all_integer, "field 'llAllInteger'", LinearLayout.class);
    target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    target.tvImageview = Utils.findRequiredViewAsType(source, R.id.tv_imageview, "field 'tvImageview'", ImageView.class);
    target.rlOntOrder = Utils.findRequiredViewAsType(source, R.id.rl_ont_order, "field 'rlOntOrder'", RelativeLayout.class);
    target.fragmentShareRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_share_recyclerView, "field 'fragmentShareRecyclerView'", RecyclerView.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lvUpOrDown = Utils.findRequiredViewAsType(source, R.id.lv_up_or_down, "field 'lvUpOrDown'", ImageView.class);
    target.allNumberMonth = Utils.findRequiredViewAsType(source, R.id.all_number_month, "field 'allNumberMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // A second unbind throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the activity be released even while this binding object stays
    // referenced.
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.llAllInteger = null;
    target.llSelectTime = null;
    target.tvImageview = null;
    target.rlOntOrder = null;
    target.fragmentShareRecyclerView = null;
    target.bgarefreshlayout = null;
    target.rlRoot = null;
    target.tvTime = null;
    target.lvUpOrDown = null;
    target.allNumberMonth = null;
  }
}
