/*
 * Binds the views of an auction management list screen to fields of its activity and later
 * releases them. The constructor finds each view by resource id under a root view, which is the
 * window's decor view by default, and stores it in the matching activity field. unbind clears the
 * stored activity and every bound field. Construction must come before unbind, and unbind can
 * succeed only once.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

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
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class AuctionmanagementListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private AuctionmanagementListActivity target;

  public AuctionmanagementListActivity_ViewBinding(AuctionmanagementListActivity target) {
    // The search root is the whole window's decor view, so the activity's content view must
    // already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AuctionmanagementListActivity_ViewBinding(AuctionmanagementListActivity target,
      View source) {
    this.target = target;

    // Each lookup is required. If the id is absent under source, or the view has another type,
    // ButterKnife throws an error whose message includes the quoted field description.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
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
    target.rlOntOrder = Utils.findRequiredViewAsType(source, R.id.rl_ont_order, "field 'rlOntOrder'", RelativeLayout.class);
    target.tvImageview = Utils.findRequiredViewAsType(source, R.id.tv_imageview, "field 'tvImageview'", ImageView.class);
    // The field name does not follow the id here: listView is bound to rv_product_list.
    target.listView = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'listView'", RecyclerView.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    AuctionmanagementListActivity target = this.target;
    // A second unbind throws instead of doing nothing, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.search = null;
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
    target.rlOntOrder = null;
    target.tvImageview = null;
    target.listView = null;
    target.bgarefreshlayout = null;
  }
}
