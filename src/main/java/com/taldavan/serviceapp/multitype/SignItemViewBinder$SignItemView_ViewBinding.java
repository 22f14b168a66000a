/*
 * Connects the views of a sign record row to its holder's fields, and later clears them. The
 * constructor looks up each id in the row and fails when a view is missing or has the wrong type.
 * unbind sets the fields to null and is allowed only once for each binding.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SignItemViewBinder$SignItemView_ViewBinding implements Unbinder {
  private SignItemViewBinder.SignItemView target;

  @UiThread
  public SignItemViewBinder$SignItemView_ViewBinding(SignItemViewBinder.SignItemView target,
      View source) {
    this.target = target;

    // The field has the plain View type, so this lookup does no type cast; it only requires that
    // the id exists.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvKanyangType = Utils.findRequiredViewAsType(source, R.id.tv_kanyang_type, "field 'tvKanyangType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignItemViewBinder.SignItemView target = this.target;
    // The null check on target makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.llOne = null;
    target.tvTime = null;
    target.tvKanyangType = null;
    target.tvAddress = null;
  }
}
