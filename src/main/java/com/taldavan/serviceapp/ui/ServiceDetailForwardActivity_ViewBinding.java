/*
 * Binds thirteen views of a ServiceDetailForwardActivity. A constructor looks up each required id
 * under a root view and stores it in the matching activity field, and unbind clears the same
 * fields again. The binder keeps the activity in target between those two calls, so unbind
 * succeeds only once. Every field named here must exist on the activity, and every id must exist
 * in the layout it shows.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ServiceDetailForwardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the binding as cleared.
   */
  private ServiceDetailForwardActivity target;

  @UiThread
  public ServiceDetailForwardActivity_ViewBinding(ServiceDetailForwardActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailForwardActivity_ViewBinding(ServiceDetailForwardActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not of the stated class. A layout missing any of these thirteen ids therefore fails
    // at bind time instead of leaving a null field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.serviceCompanyName = Utils.findRequiredViewAsType(source, R.id.serviceCompanyName, "field 'serviceCompanyName'", TextView.class);
    target.serviceReverseCompany = Utils.findRequiredViewAsType(source, R.id.serviceReverseCompany, "field 'serviceReverseCompany'", TextView.class);
    target.serviceReverseCompanyName = Utils.findRequiredViewAsType(source, R.id.serviceReverseCompanyName, "field 'serviceReverseCompanyName'", TextView.class);
    target.bindTime = Utils.findRequiredViewAsType(source, R.id.bindTime, "field 'bindTime'", TextView.class);
    target.finishTime = Utils.findRequiredViewAsType(source, R.id.finishTime, "field 'finishTime'", TextView.class);
    target.objectName = Utils.findRequiredViewAsType(source, R.id.objectName, "field 'objectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailForwardActivity target = this.target;
    // A second unbind call throws here instead of silently repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on; activity
    // code that touches them after unbind sees null.
    target.imageView = null;
    target.titleView = null;
    target.timeView = null;
    target.statusView = null;
    target.orderNumber = null;
    target.userName = null;
    target.userPhone = null;
    target.serviceCompanyName = null;
    target.serviceReverseCompany = null;
    target.serviceReverseCompanyName = null;
    target.bindTime = null;
    target.finishTime = null;
    target.objectName = null;
  }
}
