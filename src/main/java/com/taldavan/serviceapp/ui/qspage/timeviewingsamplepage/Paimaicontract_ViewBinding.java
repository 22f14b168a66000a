/*
 * Connects Paimaicontract's seven bound fields to their views and releases them on unbind. Either
 * constructor sets every field before returning. A lookup fails with an error naming the field
 * when an id is missing or the view has another type.
 */
package com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class Paimaicontract_ViewBinding implements Unbinder {
  private Paimaicontract target;

  @UiThread
  public Paimaicontract_ViewBinding(Paimaicontract target) {
    // With no view given, the lookups search the activity's whole window through its decor view,
    // so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Paimaicontract_ViewBinding(Paimaicontract target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.wbUserXieyi = Utils.findRequiredViewAsType(source, R.id.wb_user_xieyi, "field 'wbUserXieyi'", WebView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Paimaicontract target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.wbUserXieyi = null;
    target.pb = null;
    target.tvSave = null;
    target.scrollView = null;
  }
}
