/*
 * Connects the activity's view fields to the views in its layout by id, and clears them again on
 * unbind. The single-argument constructor uses the window's decor view as the root, so the layout
 * must already be set on the activity. Each field is filled with Utils.findRequiredViewAsType,
 * which fails if an id is missing or has another view type. unbind nulls the stored target first
 * and then every view field, so the activity holds no views afterwards.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ServiceDetailFinishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private ServiceDetailFinishActivity target;

  public ServiceDetailFinishActivity_ViewBinding(ServiceDetailFinishActivity target) {
    // Searches from the decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDetailFinishActivity_ViewBinding(ServiceDetailFinishActivity target, View source) {
    this.target = target;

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
    target.assignUser = Utils.findRequiredViewAsType(source, R.id.assignUser, "field 'assignUser'", TextView.class);
    target.assignedUser = Utils.findRequiredViewAsType(source, R.id.assignedUser, "field 'assignedUser'", TextView.class);
    target.operatorUserTitle = Utils.findRequiredViewAsType(source, R.id.operatorUserTitle, "field 'operatorUserTitle'", TextView.class);
    target.operatorUser = Utils.findRequiredViewAsType(source, R.id.operatorUser, "field 'operatorUser'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.finishTime = Utils.findRequiredViewAsType(source, R.id.finishTime, "field 'finishTime'", TextView.class);
    target.objectName = Utils.findRequiredViewAsType(source, R.id.objectName, "field 'objectName'", TextView.class);
    target.finishService = Utils.findRequiredViewAsType(source, R.id.finishService, "field 'finishService'", TextView.class);
    // The field Image is bound to the id image, while imageView is a separate view.
    target.Image = Utils.findRequiredViewAsType(source, R.id.image, "field 'Image'", ImageView.class);
    target.assignedUser_beizhu = Utils.findRequiredViewAsType(source, R.id.assignedUser_beizhu, "field 'assignedUser_beizhu'", EditText.class);
  }

  @Override
  public void unbind() {
    ServiceDetailFinishActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference keeps the activity from holding its layout after it is
    // destroyed.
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
    target.assignUser = null;
    target.assignedUser = null;
    target.operatorUserTitle = null;
    target.operatorUser = null;
    target.startTime = null;
    target.finishTime = null;
    target.objectName = null;
    target.finishService = null;
    target.Image = null;
    target.assignedUser_beizhu = null;
  }
}
