/*
 * Links the view fields of ServiceDetailDoingFragment to views inside the fragment's inflated
 * layout, and releases them. The constructor looks up each field by id in the given source view
 * and fails on a missing or mistyped view. unbind() nulls every field and drops the fragment
 * reference, and a second call throws.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ServiceDetailDoingFragment_ViewBinding implements Unbinder {
  private ServiceDetailDoingFragment target;

  /**
   * Only a root-view constructor exists, because the fragment binds against the view it inflated
   * rather than a window.
   */
  public ServiceDetailDoingFragment_ViewBinding(ServiceDetailDoingFragment target, View source) {
    this.target = target;

    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.assignUser = Utils.findRequiredViewAsType(source, R.id.assignUser, "field 'assignUser'", TextView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.finishTime = Utils.findRequiredViewAsType(source, R.id.finishTime, "field 'finishTime'", TextView.class);
    target.objectName = Utils.findRequiredViewAsType(source, R.id.objectName, "field 'objectName'", TextView.class);
    target.finishService = Utils.findRequiredViewAsType(source, R.id.finishService, "field 'finishService'", TextView.class);
    target.serviceNameAssign = Utils.findRequiredViewAsType(source, R.id.serviceNameAssign, "field 'serviceNameAssign'", TextView.class);
    target.serviceNameTitle = Utils.findRequiredViewAsType(source, R.id.serviceNameTitle, "field 'serviceNameTitle'", TextView.class);
    // The field named Image is found by the lower-case id image, and its type is checked against
    // ImageView.
    target.Image = Utils.findRequiredViewAsType(source, R.id.image, "field 'Image'", ImageView.class);
    // The note box is an EditText, whose text finishService reads.
    target.assignedUser_beizhu = Utils.findRequiredViewAsType(source, R.id.assignedUser_beizhu, "field 'assignedUser_beizhu'", EditText.class);
  }

  @Override
  public void unbind() {
    ServiceDetailDoingFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the view references, so the views can be collected while the
    // fragment object lives on.
    target.orderNumber = null;
    target.userName = null;
    target.userPhone = null;
    target.assignUser = null;
    target.serviceName = null;
    target.startTime = null;
    target.finishTime = null;
    target.objectName = null;
    target.finishService = null;
    target.serviceNameAssign = null;
    target.serviceNameTitle = null;
    target.Image = null;
    target.assignedUser_beizhu = null;
  }
}
