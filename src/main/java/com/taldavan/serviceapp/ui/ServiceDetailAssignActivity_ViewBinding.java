/*
 * Links each view field of ServiceDetailAssignActivity to its view in the layout, and releases
 * those links again. The one-argument constructor searches the activity's window decor view, and
 * the two-argument constructor searches a given root view, assigning one field per id. unbind()
 * nulls every field and also drops the reference to the activity, so a second call fails instead
 * of running again.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ServiceDetailAssignActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind(); null afterwards marks the binding as released.
   */
  private ServiceDetailAssignActivity target;

  public ServiceDetailAssignActivity_ViewBinding(ServiceDetailAssignActivity target) {
    // Uses the whole window as the search root, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDetailAssignActivity_ViewBinding(ServiceDetailAssignActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view has the wrong class; the
    // quoted field name identifies the failing field in the error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
    target.serviceUser = Utils.findRequiredViewAsType(source, R.id.serviceUser, "field 'serviceUser'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.serviceCompanyName = Utils.findRequiredViewAsType(source, R.id.serviceCompanyName, "field 'serviceCompanyName'", TextView.class);
    target.serviceReverseCompanyName = Utils.findRequiredViewAsType(source, R.id.serviceReverseCompanyName, "field 'serviceReverseCompanyName'", TextView.class);
    target.serviceUserNameButton = Utils.findRequiredViewAsType(source, R.id.serviceUserNameButton, "field 'serviceUserNameButton'", TextView.class);
    target.assignUserTitle = Utils.findRequiredViewAsType(source, R.id.assignUserTitle, "field 'assignUserTitle'", TextView.class);
    target.assignUser = Utils.findRequiredViewAsType(source, R.id.assignUser, "field 'assignUser'", TextView.class);
    target.serviceUserName = Utils.findRequiredViewAsType(source, R.id.serviceUserName, "field 'serviceUserName'", TextView.class);
    target.bindTimeTitle = Utils.findRequiredViewAsType(source, R.id.bindTimeTitle, "field 'bindTimeTitle'", TextView.class);
    target.bindTime = Utils.findRequiredViewAsType(source, R.id.bindTime, "field 'bindTime'", TextView.class);
    target.finishTime = Utils.findRequiredViewAsType(source, R.id.finishTime, "field 'finishTime'", TextView.class);
    target.objectName = Utils.findRequiredViewAsType(source, R.id.objectName, "field 'objectName'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceDetailAssignActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so an exception partway through still
    // leaves the binding marked as released.
    this.target = null;

    // Nulling every field lets the views be collected even while the activity object is still
    // alive.
    target.imageView = null;
    target.titleView = null;
    target.timeView = null;
    target.serviceUser = null;
    target.statusView = null;
    target.orderNumber = null;
    target.userName = null;
    target.userPhone = null;
    target.serviceCompanyName = null;
    target.serviceReverseCompanyName = null;
    target.serviceUserNameButton = null;
    target.assignUserTitle = null;
    target.assignUser = null;
    target.serviceUserName = null;
    target.bindTimeTitle = null;
    target.bindTime = null;
    target.finishTime = null;
    target.objectName = null;
  }
}
