/*
 * Binds a PracticalInquestItemViewBinder.DepartmentView holder to the ten views of its inflated
 * row and frees them on unbind. The constructor resolves each field by layout id within source, as
 * a TextView or ImageView except view, which stays a plain View. unbind nulls the same fields.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class PracticalInquestItemViewBinder$DepartmentView_ViewBinding implements Unbinder {
  private PracticalInquestItemViewBinder.DepartmentView target;

  public PracticalInquestItemViewBinder$DepartmentView_ViewBinding(PracticalInquestItemViewBinder.DepartmentView target,
      View source) {
    this.target = target;

    // Each required lookup throws with a message naming the field when the id is missing or the
    // view has a different class.
    target.tvPreviewMyTime = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_time, "field 'tvPreviewMyTime'", TextView.class);
    target.tvPreviewMySuccess = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_success, "field 'tvPreviewMySuccess'", TextView.class);
    target.tvPreviewMyTitle = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_title, "field 'tvPreviewMyTitle'", TextView.class);
    target.tvPreviewMyWt = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_wt, "field 'tvPreviewMyWt'", TextView.class);
    // findRequiredView does no type cast, which matches the View-typed field.
    target.view = Utils.findRequiredView(source, R.id.view_, "field 'view'");
    target.tvPreviewMyFayuang = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_fayuang, "field 'tvPreviewMyFayuang'", TextView.class);
    target.tv_waiqing = Utils.findRequiredViewAsType(source, R.id.tv_waiqing, "field 'tv_waiqing'", TextView.class);
    target.lv_detail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lv_detail'", ImageView.class);
    target.tv_task_zipai = Utils.findRequiredViewAsType(source, R.id.tv_task_zipai, "field 'tv_task_zipai'", TextView.class);
    target.lv_type_image = Utils.findRequiredViewAsType(source, R.id.lv_type_image, "field 'lv_type_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    PracticalInquestItemViewBinder.DepartmentView target = this.target;
    // Unbinding twice throws, because the first call clears target.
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
    target.tv_task_zipai = null;
    target.lv_type_image = null;
  }
}
