/*
 * Assigns erweimafragment's two view fields from its inflated view and nulls them again on unbind.
 */
package com.taldavan.serviceapp.ui.qspage.workpage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class erweimafragment_ViewBinding implements Unbinder {
  private erweimafragment target;

  @UiThread
  public erweimafragment_ViewBinding(erweimafragment target, View source) {
    this.target = target;

    // Throws if fragment_list_erweiman lacks either id or holds a different type there.
    target.tipReserveQrcode = Utils.findRequiredViewAsType(source, R.id.tip_reserve_qrcode, "field 'tipReserveQrcode'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    erweimafragment target = this.target;
    // A second unbind throws; erweimafragment unbinds once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipReserveQrcode = null;
    target.ivQrcode = null;
  }
}
