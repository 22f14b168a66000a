/*
 * Connects ServiceDetailActivity's annotated fields to views in its layout and clears them again,
 * as the Unbinder that ButterKnife.bind returns. The constructor looks up each id under a root
 * view, checks the view's type and writes it into the matching field. unbind nulls the same fields
 * and marks the binding as used up, so it cannot run twice. The activity calls bind in onCreate
 * and unbind in onDestroy, so the fields are usable only between those two calls.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; null once unbind has run, which is how a second unbind is
   * detected.
   */
  private ServiceDetailActivity target;

  @UiThread
  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target, View source) {
    // The target is stored first so that unbind can later find the fields to clear.
    this.target = target;

    // findRequiredViewAsType searches source for the id and throws if no view has it or if the
    // view is not of the given class. The string names the field in that error message, so a
    // layout missing any of these ids fails at bind time rather than when the field is first used.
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
    target.assignUserTitle = Utils.findRequiredViewAsType(source, R.id.assignUserTitle, "field 'assignUserTitle'", TextView.class);
    target.assignUser = Utils.findRequiredViewAsType(source, R.id.assignUser, "field 'assignUser'", TextView.class);
    target.assignedUserTitle = Utils.findRequiredViewAsType(source, R.id.assignedUserTitle, "field 'assignedUserTitle'", TextView.class);
    target.assignedUser = Utils.findRequiredViewAsType(source, R.id.assignedUser, "field 'assignedUser'", TextView.class);
    target.operatorUserTitle = Utils.findRequiredViewAsType(source, R.id.operatorUserTitle, "field 'operatorUserTitle'", TextView.class);
    target.operatorUser = Utils.findRequiredViewAsType(source, R.id.operatorUser, "field 'operatorUser'", TextView.class);
    target.startTimeTitle = Utils.findRequiredViewAsType(source, R.id.startTimeTitle, "field 'startTimeTitle'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.finishTime = Utils.findRequiredViewAsType(source, R.id.finishTime, "field 'finishTime'", TextView.class);
    target.objectName = Utils.findRequiredViewAsType(source, R.id.objectName, "field 'objectName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.orderNumberTitle = Utils.findRequiredViewAsType(source, R.id.orderNumberTitle, "field 'orderNumberTitle'", TextView.class);
    target.userNameTitle = Utils.findRequiredViewAsType(source, R.id.userNameTitle, "field 'userNameTitle'", TextView.class);
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phoneTitle, "field 'phoneTitle'", TextView.class);
    target.serviceCompanyTitle = Utils.findRequiredViewAsType(source, R.id.serviceCompanyTitle, "field 'serviceCompanyTitle'", TextView.class);
    target.serviceReverseCompanyTitle = Utils.findRequiredViewAsType(source, R.id.serviceReverseCompanyTitle, "field 'serviceReverseCompanyTitle'", TextView.class);
    target.finishTimeTitle = Utils.findRequiredViewAsType(source, R.id.finishTimeTitle, "field 'finishTimeTitle'", TextView.class);
    target.objectNameTitle = Utils.findRequiredViewAsType(source, R.id.objectNameTitle, "field 'objectNameTitle'", TextView.class);
    // Field names and ids need not match: here id tv_image fills field tvImage, and the message
    // string uses the field's name.
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.assignedUserTitleBezhu = Utils.findRequiredViewAsType(source, R.id.assignedUserTitle_bezhu, "field 'assignedUserTitleBezhu'", TextView.class);
    target.assignedUserBeizhu = Utils.findRequiredViewAsType(source, R.id.assignedUser_beizhu, "field 'assignedUserBeizhu'", TextView.class);
    target.tv_image_tag = Utils.findRequiredViewAsType(source, R.id.tv_image_tag, "field 'tv_image_tag'", TextView.class);
    target.tv_image_tag_two = Utils.findRequiredViewAsType(source, R.id.tv_image_tag_two, "field 'tv_image_tag_two'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before the views are cleared, so calling unbind a
    // second time throws IllegalStateException instead of running again.
    ServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 36 fields assigned in the constructor is set to null here, dropping the
    // activity's references to its views; a new field bound above needs a matching line below.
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
    target.assignUserTitle = null;
    target.assignUser = null;
    target.assignedUserTitle = null;
    target.assignedUser = null;
    target.operatorUserTitle = null;
    target.operatorUser = null;
    target.startTimeTitle = null;
    target.startTime = null;
    target.finishTime = null;
    target.objectName = null;
    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.orderNumberTitle = null;
    target.userNameTitle = null;
    target.phoneTitle = null;
    target.serviceCompanyTitle = null;
    target.serviceReverseCompanyTitle = null;
    target.finishTimeTitle = null;
    target.objectNameTitle = null;
    target.tvImage = null;
    target.image = null;
    target.assignedUserTitleBezhu = null;
    target.assignedUserBeizhu = null;
    target.tv_image_tag = null;
    target.tv_image_tag_two = null;
  }
}
