/*
 * Wires the views of the key collection list screen into fields of a
 * KeycollectiondetailslistActivity and sends clicks on rl_ont_order and tv_save_add to its
 * onViewClicked. The constructor finds and casts each view by id within a source view. unbind sets
 * every field to null, including bgarefreshlayout, and detaches both click listeners. unbind may
 * be called only once.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class KeycollectiondetailslistActivity_ViewBinding implements Unbinder {
  private KeycollectiondetailslistActivity target;

  /**
   * Saved so unbind can remove the listener after the target's rlOntOrder field is set to null;
   * tvSaveAddView does the same for tvSaveAdd.
   */
  private View rlOntOrderView;

  private View tvSaveAddView;

  @UiThread
  public KeycollectiondetailslistActivity_ViewBinding(KeycollectiondetailslistActivity target) {
    // Searches from the window decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeycollectiondetailslistActivity_ViewBinding(KeycollectiondetailslistActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
    target.tvCodeName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tvCodeName'", TextView.class);
    target.tvCodeAddress = Utils.findRequiredViewAsType(source, R.id.tv_code_address, "field 'tvCodeAddress'", TextView.class);
    target.tvCourdName = Utils.findRequiredViewAsType(source, R.id.tv_courd_name, "field 'tvCourdName'", TextView.class);
    target.tvCourdAddress = Utils.findRequiredViewAsType(source, R.id.tv_courd_address, "field 'tvCourdAddress'", TextView.class);
    target.cdr = Utils.findRequiredViewAsType(source, R.id.cdr, "field 'cdr'", CardView.class);
    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in the message, so layout changes surface at bind time.
    target.tvImageview = Utils.findRequiredViewAsType(source, R.id.tv_imageview, "field 'tvImageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ont_order, "field 'rlOntOrder' and method 'onViewClicked'");
    target.rlOntOrder = Utils.castView(view, R.id.rl_ont_order, "field 'rlOntOrder'", RelativeLayout.class);
    rlOntOrderView = view;
    // Both clickable views forward to the same onViewClicked, which chooses what to do by view id;
    // the debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentShareRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_share_recyclerView, "field 'fragmentShareRecyclerView'", RecyclerView.class);
    // The activity's notRefershing checks this field for null because unbind resets it.
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save_add, "field 'tvSaveAdd' and method 'onViewClicked'");
    target.tvSaveAdd = Utils.castView(view, R.id.tv_save_add, "field 'tvSaveAdd'", TextView.class);
    tvSaveAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeycollectiondetailslistActivity target = this.target;
    // target doubles as the cleared flag: after the first unbind it is null, and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.tvCodeTitle = null;
    target.tvCodeName = null;
    target.tvCodeAddress = null;
    target.tvCourdName = null;
    target.tvCourdAddress = null;
    target.cdr = null;
    target.tvImageview = null;
    target.rlOntOrder = null;
    target.fragmentShareRecyclerView = null;
    target.bgarefreshlayout = null;
    target.tvSaveAdd = null;

    // Listeners are removed through the saved views, since the target's matching fields were just
    // set to null.
    rlOntOrderView.setOnClickListener(null);
    rlOntOrderView = null;
    tvSaveAddView.setOnClickListener(null);
    tvSaveAddView = null;
  }
}
