/*
 * Fills the seven view fields of a visit row holder from the row view when ButterKnife.bind runs
 * in the holder's constructor, and nulls them all in unbind.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class YuyueViewBinder$YuyueItemView_ViewBinding implements Unbinder {
  private YuyueViewBinder.YuyueItemView target;

  public YuyueViewBinder$YuyueItemView_ViewBinding(YuyueViewBinder.YuyueItemView target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is missing from the row
    // layout or the view is not the declared TextView or LinearLayout. A layout mismatch therefore
    // shows up when the holder is created, not when setProduct first writes to the field.
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
    target.tvSuosuQuye = Utils.findRequiredViewAsType(source, R.id.tv_suosu_quye, "field 'tvSuosuQuye'", TextView.class);
    target.tvJiageQujian = Utils.findRequiredViewAsType(source, R.id.tv_jiage_qujian, "field 'tvJiageQujian'", TextView.class);
    target.tvStartPriceSet = Utils.findRequiredViewAsType(source, R.id.tv_start_price_set, "field 'tvStartPriceSet'", TextView.class);
    target.tvMainjiQujian = Utils.findRequiredViewAsType(source, R.id.tv_mainji_qujian, "field 'tvMainjiQujian'", TextView.class);
    target.tvMainjiQujianInput = Utils.findRequiredViewAsType(source, R.id.tv_mainji_qujian_input, "field 'tvMainjiQujianInput'", TextView.class);
    target.ll_layout_phone = Utils.findRequiredViewAsType(source, R.id.ll_layout_phone, "field 'll_layout_phone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuyueViewBinder.YuyueItemView target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagName = null;
    target.tvSuosuQuye = null;
    target.tvJiageQujian = null;
    target.tvStartPriceSet = null;
    target.tvMainjiQujian = null;
    target.tvMainjiQujianInput = null;
    target.ll_layout_phone = null;
  }
}
