/*
 * Fills the eight view fields of a MyViewingSampleItemViewBinder row holder from its item view,
 * and nulls them on unbind. Each lookup fails with an error naming the field if the id is missing
 * or the view has another type.
 */
package com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class MyViewingSampleItemViewBinder$DepartmentView_ViewBinding implements Unbinder {
  private MyViewingSampleItemViewBinder.DepartmentView target;

  /**
   * Runs when the row holder binds itself in its constructor, so every field is set before
   * setDepartment is first called.
   */
  public MyViewingSampleItemViewBinder$DepartmentView_ViewBinding(
      MyViewingSampleItemViewBinder.DepartmentView target, View source) {
    this.target = target;

    target.tvPreviewMyTime = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_time, "field 'tvPreviewMyTime'", TextView.class);
    target.tvPreviewMySuccess = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_success, "field 'tvPreviewMySuccess'", TextView.class);
    target.tvPreviewMyTitle = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_title, "field 'tvPreviewMyTitle'", TextView.class);
    target.tvPreviewMyWt = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_wt, "field 'tvPreviewMyWt'", TextView.class);
    // This lookup has no cast, so any view type at view_ is accepted; every other field is cast to
    // TextView or ImageView.
    target.view = Utils.findRequiredView(source, R.id.view_, "field 'view'");
    target.tvPreviewMyFayuang = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_fayuang, "field 'tvPreviewMyFayuang'", TextView.class);
    target.lvDetail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lvDetail'", ImageView.class);
    target.tvWaiqing = Utils.findRequiredViewAsType(source, R.id.tv_waiqing, "field 'tvWaiqing'", TextView.class);
  }

  @Override
  public void unbind() {
    MyViewingSampleItemViewBinder.DepartmentView target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPreviewMyTime = null;
    target.tvPreviewMySuccess = null;
    target.tvPreviewMyTitle = null;
    target.tvPreviewMyWt = null;
    target.view = null;
    target.tvPreviewMyFayuang = null;
    target.lvDetail = null;
    target.tvWaiqing = null;
  }
}
