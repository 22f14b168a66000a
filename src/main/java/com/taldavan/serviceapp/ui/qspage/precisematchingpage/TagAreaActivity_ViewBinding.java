/*
 * Binds the seven views TagAreaActivity declares with @BindView to its fields and clears them on
 * unbind. The constructor fills the fields in declaration order from a root view; the one-argument
 * form uses the activity's decor view. unbind may be called only once.
 */
package com.taldavan.serviceapp.ui.qspage.precisematchingpage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class TagAreaActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which signals a repeated call.
   */
  private TagAreaActivity target;

  public TagAreaActivity_ViewBinding(TagAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TagAreaActivity_ViewBinding(TagAreaActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.cdvTopRemen = Utils.findRequiredViewAsType(source, R.id.cdv_top_remen, "field 'cdvTopRemen'", CardView.class);
    // The lookup checks for the library's IndexableLayout class, so putting another view type
    // under this id makes the constructor throw.
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.recyclerRmCity = Utils.findRequiredViewAsType(source, R.id.recycler_rm_city, "field 'recyclerRmCity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding cannot be unbound twice. The fields below are then released.
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.rlTop = null;
    target.cdvTopRemen = null;
    target.indexableLayout = null;
    target.recyclerRmCity = null;
  }
}
