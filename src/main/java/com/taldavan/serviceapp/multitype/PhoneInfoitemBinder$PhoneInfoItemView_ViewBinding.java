/*
 * Attaches a PhoneInfoitemBinder.PhoneInfoItemView holder to the views of its inflated row and
 * releases them again. The constructor resolves every field by its layout id inside source. unbind
 * sets those same fields back to null, leaving the holder without view references.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class PhoneInfoitemBinder$PhoneInfoItemView_ViewBinding implements Unbinder {
  private PhoneInfoitemBinder.PhoneInfoItemView target;

  public PhoneInfoitemBinder$PhoneInfoItemView_ViewBinding(PhoneInfoitemBinder.PhoneInfoItemView target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of the wrong class throws with a message
    // naming the field, so a mismatch between layout and holder shows up when the holder is first
    // created.
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
    target.tvSuosuQuye = Utils.findRequiredViewAsType(source, R.id.tv_suosu_quye, "field 'tvSuosuQuye'", TextView.class);
    target.tvJiageQujian = Utils.findRequiredViewAsType(source, R.id.tv_jiage_qujian, "field 'tvJiageQujian'", TextView.class);
    target.tvStartPriceSet = Utils.findRequiredViewAsType(source, R.id.tv_start_price_set, "field 'tvStartPriceSet'", TextView.class);
    target.tvMainjiQujian = Utils.findRequiredViewAsType(source, R.id.tv_mainji_qujian, "field 'tvMainjiQujian'", TextView.class);
    target.tvMainjiQujianInput = Utils.findRequiredViewAsType(source, R.id.tv_mainji_qujian_input, "field 'tvMainjiQujianInput'", TextView.class);
    target.ll_layout_phone = Utils.findRequiredViewAsType(source, R.id.ll_layout_phone, "field 'll_layout_phone'", LinearLayout.class);
    target.tv_customdetail_info = Utils.findRequiredViewAsType(source, R.id.tv_customdetail_info, "field 'tv_customdetail_info'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneInfoitemBinder.PhoneInfoItemView target = this.target;
    // Guards against a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagName = null;
    target.tvSuosuQuye = null;
    target.tvJiageQujian = null;
    target.tvStartPriceSet = null;
    target.tvMainjiQujian = null;
    target.tvMainjiQujianInput = null;
    target.ll_layout_phone = null;
    target.tv_customdetail_info = null;
  }
}
