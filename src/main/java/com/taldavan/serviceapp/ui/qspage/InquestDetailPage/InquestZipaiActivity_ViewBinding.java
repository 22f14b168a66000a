/*
 * Binds the views of InquestZipaiActivity's layout to its fields and routes clicks on the app bar
 * and the submit button to onViewClicked. Each lookup is required and fails with an exception
 * naming the field if the layout lacks the id, so binding must happen after the content view is
 * set; unbind undoes every step and may run only once.
 */
package com.taldavan.serviceapp.ui.qspage.InquestDetailPage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class InquestZipaiActivity_ViewBinding implements Unbinder {
  private InquestZipaiActivity target;

  /**
   * The app bar view is kept here so unbind can remove its click listener.
   */
  private View view2131296344;

  private View view2131297943;

  @UiThread
  public InquestZipaiActivity_ViewBinding(InquestZipaiActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquestZipaiActivity_ViewBinding(final InquestZipaiActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.appBar, "field 'appBar' and method 'onViewClicked'");
    target.appBar = Utils.castView(view, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    view2131296344 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.dataListView, "field 'dataListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297943 = view;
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
    InquestZipaiActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.dataListView = null;
    target.tvSubmit = null;

    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131297943.setOnClickListener(null);
    view2131297943 = null;
  }
}
