/*
 * Connects AuthLoginActivity's view fields to the views with matching ids under a root view, and
 * routes clicks on the login and quit buttons to onViewClicked. The constructor does all lookups
 * and sets up both listeners. unbind clears the activity's fields and detaches both listeners, and
 * it can run only once.
 */
package com.taldavan.serviceapp.ui.qspage.workpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class AuthLoginActivity_ViewBinding implements Unbinder {
  private AuthLoginActivity target;

  /**
   * The two button views are kept here so that unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View tvLoginButtonView;

  private View tvQuitButtonView;

  public AuthLoginActivity_ViewBinding(AuthLoginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AuthLoginActivity_ViewBinding(final AuthLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is missing or the view is
    // of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_image, "field 'lvImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_button, "field 'tvLoginButton' and method 'onViewClicked'");
    target.tvLoginButton = Utils.castView(view, R.id.tv_login_button, "field 'tvLoginButton'", TextView.class);
    tvLoginButtonView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, which cuts down on double taps sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit_button, "field 'tvQuitButton' and method 'onViewClicked'");
    target.tvQuitButton = Utils.castView(view, R.id.tv_quit_button, "field 'tvQuitButton'", TextView.class);
    tvQuitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthLoginActivity target = this.target;
    // A second call throws, so the activity's onDestroy, which calls this once, must remain the
    // only caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.lvImage = null;
    target.tvTitle = null;
    target.tvLoginButton = null;
    target.tvQuitButton = null;
    target.tvEnd = null;

    // Removing the listeners stops the button views from holding the activity through the
    // anonymous listener classes.
    tvLoginButtonView.setOnClickListener(null);
    tvLoginButtonView = null;
    tvQuitButtonView.setOnClickListener(null);
    tvQuitButtonView = null;
  }
}
