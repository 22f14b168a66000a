/*
 * Binds the seven text views of ServiceDetailUnassignedFragment, including the clickable
 * serviceName, from the fragment's inflated root, and clears them in unbind. Only the constructor
 * with an explicit source view exists, which matches ButterKnife.bind(this, view) in onCreateView.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ServiceDetailUnassignedFragment_ViewBinding implements Unbinder {
  private ServiceDetailUnassignedFragment target;

  @UiThread
  public ServiceDetailUnassignedFragment_ViewBinding(ServiceDetailUnassignedFragment target,
      View source) {
    this.target = target;

    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.bindTime = Utils.findRequiredViewAsType(source, R.id.bindTime, "field 'bindTime'", TextView.class);
    target.finishTime = Utils.findRequiredViewAsType(source, R.id.finishTime, "field 'finishTime'", TextView.class);
    target.objectName = Utils.findRequiredViewAsType(source, R.id.objectName, "field 'objectName'", TextView.class);
    // Each lookup throws with the field name if its id is missing or belongs to a view of another
    // class. The unassigned layout must therefore declare serviceName as well as the six detail
    // ids.
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailUnassignedFragment target = this.target;
    // Guards against a second unbind; the target reference is dropped before the views are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumber = null;
    target.userName = null;
    target.userPhone = null;
    target.bindTime = null;
    target.finishTime = null;
    target.objectName = null;
    target.serviceName = null;
  }
}
