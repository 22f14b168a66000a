/*
 * Binds the seven text views of ServiceDetailForwardFragment from the fragment's inflated root,
 * and clears them again in unbind. Only the constructor taking an explicit source view is present,
 * which matches the ButterKnife.bind(this, view) call in the fragment's onCreateView.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ServiceDetailForwardFragment_ViewBinding implements Unbinder {
  private ServiceDetailForwardFragment target;

  @UiThread
  public ServiceDetailForwardFragment_ViewBinding(ServiceDetailForwardFragment target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class under source throws with the field name, so the fragment
    // layout must contain all seven ids.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.serviceCompanyName = Utils.findRequiredViewAsType(source, R.id.serviceCompanyName, "field 'serviceCompanyName'", TextView.class);
    target.bindTime = Utils.findRequiredViewAsType(source, R.id.bindTime, "field 'bindTime'", TextView.class);
    target.finishTime = Utils.findRequiredViewAsType(source, R.id.finishTime, "field 'finishTime'", TextView.class);
    target.objectName = Utils.findRequiredViewAsType(source, R.id.objectName, "field 'objectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailForwardFragment target = this.target;
    // Unbinding twice throws. target is cleared before the fields so that this check catches the
    // next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumber = null;
    target.userName = null;
    target.userPhone = null;
    target.serviceCompanyName = null;
    target.bindTime = null;
    target.finishTime = null;
    target.objectName = null;
  }
}
