/*
 * Binds five view fields of the sign fragment to views inside the given root, and unbind sets them
 * all back to null. Each lookup fails, naming the field in its message, when its view is missing
 * or is of another type. Because the first unbind drops the target reference, a second unbind
 * throws IllegalStateException.
 */
package com.taldavan.serviceapp.ui.subject.visit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class VisitTaskSignFragment_ViewBinding implements Unbinder {
  private VisitTaskSignFragment target;

  @UiThread
  public VisitTaskSignFragment_ViewBinding(VisitTaskSignFragment target, View source) {
    this.target = target;

    target.signListView = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'signListView'", RecyclerView.class);
    target.addPartner = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'addPartner'", ImageView.class);
    target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'tvPartner'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
    target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitTaskSignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields are set to null makes any later unbind call throw
    // instead of quietly clearing them again.
    this.target = null;

    target.signListView = null;
    target.addPartner = null;
    target.tvPartner = null;
    target.btnFinish = null;
    target.btnSign = null;
  }
}
