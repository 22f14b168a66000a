/*
 * Looks up the six views of the task sign screen (list, add icon, clear text, partner text, finish
 * and sign buttons) in the given view and assigns them to the fragment's fields. Any missing id
 * fails at bind time. Unbind nulls all six fields and works only once.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class InquestTaskSignFragment_ViewBinding implements Unbinder {
  private InquestTaskSignFragment target;

  public InquestTaskSignFragment_ViewBinding(InquestTaskSignFragment target, View source) {
    this.target = target;

    target.signListView = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'signListView'", RecyclerView.class);
    target.addPartner = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'addPartner'", ImageView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'tvPartner'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
    target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", Button.class);
  }

  @Override
  public void unbind() {
    InquestTaskSignFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signListView = null;
    target.addPartner = null;
    target.tvClear = null;
    target.tvPartner = null;
    target.btnFinish = null;
    target.btnSign = null;
  }
}
