/*
 * Binds the views of the service-charge list layout to fields of ServicechargelistActivity and
 * routes taps on two image views to its onViewClicked method, then undoes this in unbind. The
 * constructor looks up each view by resource id under a source view, casts it to the field's
 * declared type and stores it on the target; a missing view or a wrong type fails at that point
 * with the quoted field description. The two clickable views are also kept in this binder's own
 * fields so unbind can detach their listeners. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.taldavan.serviceapp.ui.qspage.servicechargepage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taldavan.serviceapp.R;

public class ServicechargelistActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private ServicechargelistActivity target;

  /**
   * Held separately because unbind clears target.titleRight before removing the listener, so this
   * is the only reference left to detach it from.
   */
  private View titleRightClickView;

  private View tvImageviewClickView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be in the window
   * when this runs, or the required lookups fail.
   */
  public ServicechargelistActivity_ViewBinding(ServicechargelistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicechargelistActivity_ViewBinding(ServicechargelistActivity target, View source) {
    this.target = target;

    // Scratch reference reused for the two views that need both a field assignment and a click
    // listener.
    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'listView'", RecyclerView.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btnCreate'", FloatingActionButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.messageText1 = Utils.findRequiredViewAsType(source, R.id.message_text1, "field 'messageText1'", TextView.class);
    target.imageview1 = Utils.findRequiredViewAsType(source, R.id.imageview1, "field 'imageview1'", ImageView.class);
    target.layoutText1 = Utils.findRequiredViewAsType(source, R.id.layout_text1, "field 'layoutText1'", LinearLayout.class);
    target.messageText2 = Utils.findRequiredViewAsType(source, R.id.message_text2, "field 'messageText2'", TextView.class);
    target.imageview2 = Utils.findRequiredViewAsType(source, R.id.imageview2, "field 'imageview2'", ImageView.class);
    target.layoutText2 = Utils.findRequiredViewAsType(source, R.id.layout_text2, "field 'layoutText2'", LinearLayout.class);
    target.messageText3 = Utils.findRequiredViewAsType(source, R.id.message_text3, "field 'messageText3'", TextView.class);
    target.imageview3 = Utils.findRequiredViewAsType(source, R.id.imageview3, "field 'imageview3'", ImageView.class);
    target.layoutText3 = Utils.findRequiredViewAsType(source, R.id.layout_text3, "field 'layoutText3'", LinearLayout.class);
    target.messageText4 = Utils.findRequiredViewAsType(source, R.id.message_text4, "field 'messageText4'", TextView.class);
    target.imageview4 = Utils.findRequiredViewAsType(source, R.id.imageview4, "field 'imageview4'", ImageView.class);
    target.layoutText4 = Utils.findRequiredViewAsType(source, R.id.layout_text4, "field 'layoutText4'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", LinearLayout.class);
    target.btGone = Utils.findRequiredViewAsType(source, R.id.bt_gone, "field 'btGone'", Button.class);
    target.llFound = Utils.findRequiredViewAsType(source, R.id.ll_found, "field 'llFound'", LinearLayout.class);
    // Looked up untyped first so the same instance can be cast into the field and given a
    // listener; the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", ImageView.class);
    titleRightClickView = view;
    // The debouncing listener drops repeated rapid taps. The tapped view is passed through so
    // onViewClicked can tell title_right from tv_imageview by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as title_right; both views share the one onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_imageview, "field 'tvImageview' and method 'onViewClicked'");
    target.tvImageview = Utils.castView(view, R.id.tv_imageview, "field 'tvImageview'", ImageView.class);
    tvImageviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlOntOrder = Utils.findRequiredViewAsType(source, R.id.rl_ont_order, "field 'rlOntOrder'", RelativeLayout.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local and the field nulled before clearing, so a second call sees null and
    // throws instead of clearing again.
    ServicechargelistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views of a torn-down layout.
    target.search = null;
    target.listView = null;
    target.btnCreate = null;
    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.messageText1 = null;
    target.imageview1 = null;
    target.layoutText1 = null;
    target.messageText2 = null;
    target.imageview2 = null;
    target.layoutText2 = null;
    target.messageText3 = null;
    target.imageview3 = null;
    target.layoutText3 = null;
    target.messageText4 = null;
    target.imageview4 = null;
    target.layoutText4 = null;
    target.bottomLayout = null;
    target.rootview = null;
    target.btGone = null;
    target.llFound = null;
    target.titleRight = null;
    target.tvImageview = null;
    target.rlOntOrder = null;
    target.bgarefreshlayout = null;

    // Removing the listeners also releases the anonymous listener objects, which hold a reference
    // to the target activity.
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    tvImageviewClickView.setOnClickListener(null);
    tvImageviewClickView = null;
  }
}
