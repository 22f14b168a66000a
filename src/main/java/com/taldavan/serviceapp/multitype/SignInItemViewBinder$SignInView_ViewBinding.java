/*
 * Connects each view field of a sign-in row holder to the matching child of the row's layout, and
 * later clears those fields. The constructor looks up every id in the source view and fails when a
 * view is missing or has the wrong type. unbind then sets the fields back to null, and it works
 * only once for each binding.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SignInItemViewBinder$SignInView_ViewBinding implements Unbinder {
  private SignInItemViewBinder.SignInView target;

  @UiThread
  public SignInItemViewBinder$SignInView_ViewBinding(SignInItemViewBinder.SignInView target,
      View source) {
    this.target = target;

    // Each lookup passes the field name, so a missing or mistyped view is reported by that name.
    // All six ids must exist in the inflated row.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.lv_icon = Utils.findRequiredViewAsType(source, R.id.lv_icon, "field 'lv_icon'", ImageView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInItemViewBinder.SignInView target = this.target;
    // Clearing target before the fields makes a second unbind call throw here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvAddress = null;
    target.tvType = null;
    target.tvSign = null;
    target.lv_icon = null;
    target.rl_bg = null;
  }
}
