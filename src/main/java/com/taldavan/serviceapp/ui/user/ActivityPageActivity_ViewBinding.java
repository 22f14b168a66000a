/*
 * Connects ActivityPageActivity's annotated view fields to views in its layout and routes the
 * login and quit buttons to onViewClicked. The one-argument constructor binds against the window's
 * decor view. unbind nulls every field and detaches both click listeners, and it may run only
 * once.
 */
package com.taldavan.serviceapp.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityPageActivity_ViewBinding implements Unbinder {
  private ActivityPageActivity target;

  /**
   * Kept so unbind can detach this button's listener after the target's fields are cleared.
   */
  private View tvLoginButtonView;

  private View tvQuitButtonView;

  @UiThread
  public ActivityPageActivity_ViewBinding(ActivityPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPageActivity_ViewBinding(final ActivityPageActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_image, "field 'lvImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found as a plain View first, so the same object can be cast into the field, saved for
    // unbinding and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_login_button, "field 'tvLoginButton' and method 'onViewClicked'");
    target.tvLoginButton = Utils.castView(view, R.id.tv_login_button, "field 'tvLoginButton'", TextView.class);
    tvLoginButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit_button, "field 'tvQuitButton' and method 'onViewClicked'");
    target.tvQuitButton = Utils.castView(view, R.id.tv_quit_button, "field 'tvQuitButton'", TextView.class);
    tvQuitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPageActivity target = this.target;
    // A second call throws, because the first call nulled target.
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
    target.civHeader = null;

    // Removing the listeners detaches the anonymous listeners, which hold the final target
    // reference, from the buttons.
    tvLoginButtonView.setOnClickListener(null);
    tvLoginButtonView = null;
    tvQuitButtonView.setOnClickListener(null);
    tvQuitButtonView = null;
  }
}
