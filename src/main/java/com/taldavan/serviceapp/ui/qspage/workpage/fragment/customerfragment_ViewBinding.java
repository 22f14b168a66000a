/*
 * Assigns and later nulls the five view fields of customerfragment. ButterKnife.bind creates it in
 * onCreateView, and the fragment unbinds it in onDestroyView after clearing its subscriptions.
 */
package com.taldavan.serviceapp.ui.qspage.workpage.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class customerfragment_ViewBinding implements Unbinder {
  private customerfragment target;

  @UiThread
  public customerfragment_ViewBinding(customerfragment target, View source) {
    this.target = target;

    // A missing id or a wrong type throws here, so fragment_list_customer must contain all five
    // views.
    target.tipReserveNumber = Utils.findRequiredViewAsType(source, R.id.tip_reserve_number, "field 'tipReserveNumber'", TextView.class);
    target.first = Utils.findRequiredViewAsType(source, R.id.et_first, "field 'first'", EditText.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.et_second, "field 'second'", EditText.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'three'", EditText.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'four'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    customerfragment target = this.target;
    // Unbinding twice throws; target is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipReserveNumber = null;
    target.first = null;
    target.second = null;
    target.three = null;
    target.four = null;
  }
}
