/*
 * Looks up the views of AuctionCreateActivity and assigns them to its fields. Two of those views,
 * rl_pingtai and tv_biaodw, also get click listeners that forward to the activity's onViewClicked.
 * Those two views are kept in this object's own fields, so unbind() can detach their listeners
 * after the activity's references are nulled. unbind() works once; a second call throws
 * IllegalStateException.
 */
package com.taldavan.serviceapp.ui.subject;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class AuctionCreateActivity_ViewBinding implements Unbinder {
  private AuctionCreateActivity target;

  /**
   * Held so unbind can remove the click listener even after target.rlPingtai has been set to null.
   */
  private View rlPingtaiView;

  private View tvBiaodwView;

  public AuctionCreateActivity_ViewBinding(AuctionCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuctionCreateActivity_ViewBinding(final AuctionCreateActivity target, View source) {
    this.target = target;

    target.auctionListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'auctionListView'", RecyclerView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvPingtaiTitle = Utils.findRequiredViewAsType(source, R.id.tv_pingtai_title, "field 'tvPingtaiTitle'", TextView.class);
    target.tvPingtaiCentent = Utils.findRequiredViewAsType(source, R.id.tv_pingtai_centent, "field 'tvPingtaiCentent'", TextView.class);
    View view;
    // The view is found once and then cast, so the stored field, the kept reference and the
    // listener all use the same instance. The error text names both the field and the method that
    // depend on this id.
    view = Utils.findRequiredView(source, R.id.rl_pingtai, "field 'rlPingtai' and method 'onViewClicked'");
    target.rlPingtai = Utils.castView(view, R.id.rl_pingtai, "field 'rlPingtai'", RelativeLayout.class);
    rlPingtaiView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps. Both listeners call the same
    // onViewClicked, which receives the clicked view and can tell the two views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biaodw, "field 'tvBiaodw' and method 'onViewClicked'");
    target.tvBiaodw = Utils.castView(view, R.id.tv_biaodw, "field 'tvBiaodw'", TextView.class);
    tvBiaodwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuctionCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auctionListView = null;
    target.button = null;
    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.tvPingtaiTitle = null;
    target.tvPingtaiCentent = null;
    target.rlPingtai = null;
    target.tvBiaodw = null;
    target.etCode = null;
    target.llLayout = null;

    // Uses the views kept in this object, because the target's fields were already cleared above.
    rlPingtaiView.setOnClickListener(null);
    rlPingtaiView = null;
    tvBiaodwView.setOnClickListener(null);
    tvBiaodwView = null;
  }
}
