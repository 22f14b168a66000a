/*
 * Finds five views of one sign-in row in a root view and stores them on a
 * QsztSignItemViewBinder.SignItemView: a plain view, a container and three text fields. Unbind
 * nulls them again. Each lookup requires its id in the layout, so a missing view fails on binding.
 * A second unbind is rejected.
 */
package com.taldavan.serviceapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class QsztSignItemViewBinder$SignItemView_ViewBinding implements Unbinder {
  private QsztSignItemViewBinder.SignItemView target;

  public QsztSignItemViewBinder$SignItemView_ViewBinding(QsztSignItemViewBinder.SignItemView target,
      View source) {
    this.target = target;

    // Fetched without a type check because the target field is declared as View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvKanyangType = Utils.findRequiredViewAsType(source, R.id.tv_kanyang_type, "field 'tvKanyangType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    QsztSignItemViewBinder.SignItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.llOne = null;
    target.tvTime = null;
    target.tvKanyangType = null;
    target.tvAddress = null;
  }
}
