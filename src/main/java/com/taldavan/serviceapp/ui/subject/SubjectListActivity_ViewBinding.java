/*
 * Binds each view field of SubjectListActivity to the view with the matching id inside a source
 * view, and clears those fields again. The one-argument constructor uses the activity window's
 * decor view as the source, so the activity's content view must be set before it runs. Each lookup
 * goes through Utils.findRequiredViewAsType, which fails when the id is absent or the view has
 * another type, so the layout must contain all twenty-three ids. unbind() works once per instance:
 * it nulls the stored target first and throws IllegalStateException on any later call.
 */
package com.taldavan.serviceapp.ui.subject;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taldavan.serviceapp.R;

public class SubjectListActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can reach the activity; it becomes null once bindings are cleared, which
   * is how a repeated unbind is detected.
   */
  private SubjectListActivity target;

  public SubjectListActivity_ViewBinding(SubjectListActivity target) {
    // Delegates with the decor view as the root, so every lookup searches the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectListActivity_ViewBinding(SubjectListActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception raised when the id is missing or has
    // another view type. A failure stops binding partway, and fields assigned before it stay set.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'listView'", RecyclerView.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btnCreate'", FloatingActionButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // The four message, image and layout triples follow one numbered pattern. Adding a fifth needs
    // its own three ids, fields in the activity, and matching lines in unbind().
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
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", LinearLayout.class);
    target.btGone = Utils.findRequiredViewAsType(source, R.id.bt_gone, "field 'btGone'", Button.class);
    target.llFound = Utils.findRequiredViewAsType(source, R.id.ll_found, "field 'llFound'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubjectListActivity target = this.target;
    // Checked before any clearing, so a second call fails loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any field bound in the
    // constructor must also be cleared here.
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
    target.swipe = null;
    target.rootview = null;
    target.btGone = null;
    target.llFound = null;
  }
}
