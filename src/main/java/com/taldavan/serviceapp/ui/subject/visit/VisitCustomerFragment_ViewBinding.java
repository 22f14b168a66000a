/*
 * Looks up each of the fragment's annotated views in the inflated layout and writes it into the
 * matching field, then clears those fields again on unbind. ButterKnife.bind in onCreateView
 * creates this binding, and the fragment calls unbind from onDestroyView.
 */
package com.taldavan.serviceapp.ui.subject.visit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VisitCustomerFragment_ViewBinding implements Unbinder {
  private VisitCustomerFragment target;

  @UiThread
  public VisitCustomerFragment_ViewBinding(VisitCustomerFragment target, View source) {
    this.target = target;

    // Each lookup is required: a view missing from the layout, or of another type, fails here with
    // an exception naming the field, instead of leaving the field null.
    target.customersListView = Utils.findRequiredViewAsType(source, R.id.rv_customers, "field 'customersListView'", RecyclerView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.first = Utils.findRequiredViewAsType(source, R.id.et_first, "field 'first'", EditText.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.et_second, "field 'second'", EditText.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'three'", EditText.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'four'", EditText.class);
    target.tipSign = Utils.findRequiredViewAsType(source, R.id.tip_sign, "field 'tipSign'", TextView.class);
    target.magicIndicator3 = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator3'", MagicIndicator.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.tipReserveNumber = Utils.findRequiredViewAsType(source, R.id.tip_reserve_number, "field 'tipReserveNumber'", TextView.class);
    target.tipReserveQrcode = Utils.findRequiredViewAsType(source, R.id.tip_reserve_qrcode, "field 'tipReserveQrcode'", TextView.class);
    target.tipCustomers = Utils.findRequiredViewAsType(source, R.id.tip_customers, "field 'tipCustomers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitCustomerFragment target = this.target;
    // The target reference is cleared first, so a second call finds null and throws "Bindings
    // already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any callback that outlives the view and reads these fields gets null.
    target.customersListView = null;
    target.ivQrcode = null;
    target.first = null;
    target.second = null;
    target.three = null;
    target.four = null;
    target.tipSign = null;
    target.magicIndicator3 = null;
    target.vpMain = null;
    target.tipReserveNumber = null;
    target.tipReserveQrcode = null;
    target.tipCustomers = null;
  }
}
