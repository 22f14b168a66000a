/*
 * Connects the ten view fields of a PracticalTemItemViewBinder.DepartmentView row to the views
 * inside its row layout, and later disconnects them. The constructor looks up each view by id in
 * source and writes it into the holder's field. unbind sets those fields back to null and drops
 * the held target, so calling unbind a second time throws.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class PracticalTemItemViewBinder$DepartmentView_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private PracticalTemItemViewBinder.DepartmentView target;

  @UiThread
  public PracticalTemItemViewBinder$DepartmentView_ViewBinding(
      PracticalTemItemViewBinder.DepartmentView target, View source) {
    this.target = target;

    // Each lookup is required. Utils.findRequiredViewAsType throws if the id is missing from
    // source or the view is not of the given class, and the quoted text names the field in that
    // error.
    target.tvPreviewMyTime = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_time, "field 'tvPreviewMyTime'", TextView.class);
    target.tvPreviewMySuccess = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_success, "field 'tvPreviewMySuccess'", TextView.class);
    target.tvPreviewMyTitle = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_title, "field 'tvPreviewMyTitle'", TextView.class);
    target.tvPreviewMyWt = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_wt, "field 'tvPreviewMyWt'", TextView.class);
    // This view is found without a class check because the field is a plain View.
    target.view = Utils.findRequiredView(source, R.id.view_, "field 'view'");
    target.tvPreviewMyFayuang = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_fayuang, "field 'tvPreviewMyFayuang'", TextView.class);
    target.tv_waiqing = Utils.findRequiredViewAsType(source, R.id.tv_waiqing, "field 'tv_waiqing'", TextView.class);
    target.lv_detail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lv_detail'", ImageView.class);
    // The field type_image_zt_ky is filled from the id type_image. Because the names differ, a
    // rename of either one must be matched here.
    target.type_image_zt_ky = Utils.findRequiredViewAsType(source, R.id.type_image, "field 'type_image_zt_ky'", ImageView.class);
    target.tv_task_zipai = Utils.findRequiredViewAsType(source, R.id.tv_task_zipai, "field 'tv_task_zipai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticalTemItemViewBinder.DepartmentView target = this.target;
    // The check comes before this.target is cleared, which makes unbind one-shot: the first call
    // nulls target and any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPreviewMyTime = null;
    target.tvPreviewMySuccess = null;
    target.tvPreviewMyTitle = null;
    target.tvPreviewMyWt = null;
    target.view = null;
    target.tvPreviewMyFayuang = null;
    target.tv_waiqing = null;
    target.lv_detail = null;
    target.type_image_zt_ky = null;
    target.tv_task_zipai = null;
  }
}
