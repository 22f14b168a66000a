/*
 * Connects NewInquestZipaiActivity's views to its fields. The constructor finds each view by id
 * under the source view, casts it and assigns it to the activity. Taps on the app bar and on the
 * submit text are routed to the activity's onViewClicked. unbind clears the fields and listeners,
 * and it can run only once. The activity's content view must already be set when the constructor
 * runs, because each required lookup throws when its id is missing.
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

public class NewInquestZipaiActivity_ViewBinding implements Unbinder {
  private NewInquestZipaiActivity target;

  private View viewAppBar;

  private View viewTvSubmit;

  @UiThread
  public NewInquestZipaiActivity_ViewBinding(NewInquestZipaiActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInquestZipaiActivity_ViewBinding(final NewInquestZipaiActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The quoted description only appears in the exception message thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.appBar, "field 'appBar' and method 'onViewClicked'");
    target.appBar = Utils.castView(view, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    viewAppBar = view;
    // The debouncing listener ignores quick repeat taps, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.dataListView, "field 'dataListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // Both listeners call the same onViewClicked, so the activity tells the app bar and the submit
    // text apart by the view it receives.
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
    NewInquestZipaiActivity target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.dataListView = null;
    target.tvSubmit = null;

    // Removing the listeners and dropping the views stops the binding from holding the activity's
    // views after unbind.
    viewAppBar.setOnClickListener(null);
    viewAppBar = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
