/*
 * Wires the views of a PrecisematchingActivity to its fields and releases them again. The
 * two-argument constructor does all the lookups, in field order, against a root view. The
 * one-argument form passes the activity's decor view as that root, so it must run after the
 * activity has set its content. unbind drops the activity reference first, then sets every bound
 * field back to null, and may be called only once per binding.
 */
package com.taldavan.serviceapp.ui.qspage.precisematchingpage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.serviceapp.R;

public class PrecisematchingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. Null after unbind.
   */
  private PrecisematchingActivity target;

  public PrecisematchingActivity_ViewBinding(PrecisematchingActivity target) {
    // Every view looked up below must already be inflated into this decor view, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PrecisematchingActivity_ViewBinding(PrecisematchingActivity target, View source) {
    this.target = target;

    // Every lookup here is required. If an id is missing from source or refers to a view of
    // another class, the constructor throws and names the field. Fields assigned before that point
    // stay set.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    // The field name and the resource id differ here (listView against rv_list), so renaming
    // either must be matched in this line.
    target.listView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'listView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The numbered text, image and layout fields form four parallel groups with ids suffixed 1 to
    // 4. Adding a fifth group needs a field, a lookup here and a null in unbind.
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
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
    // Underscored names are kept exactly as declared in the activity, since each assignment writes
    // to that exact field.
    target.lv_top_tag_area = Utils.findRequiredViewAsType(source, R.id.lv_top_tag_area, "field 'lv_top_tag_area'", ImageView.class);
    target.lb_back = Utils.findRequiredViewAsType(source, R.id.lb_back, "field 'lb_back'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrecisematchingActivity target = this.target;
    // A second call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references. Any activity code that reads
    // these fields after unbind will see null.
    target.search = null;
    target.listView = null;
    target.title = null;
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
    target.bgarefreshlayout = null;
    target.lv_top_tag_area = null;
    target.lb_back = null;
  }
}
