/*
 * Looks up each view of a DepartmentView row by resource id and stores it in the matching holder
 * field, then clears those fields again on unbind. The constructor must run once per holder on the
 * UI thread before any field is read. unbind works only once, because it drops its own reference
 * to the holder first and a second call finds none.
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

public class TempViewSampleItemViewBinder$DepartmentView_ViewBinding implements Unbinder {
  private TempViewSampleItemViewBinder.DepartmentView target;

  /**
   * Each lookup requires the id to exist in source. The quoted field name goes into the error
   * Utils raises when a view is missing or is not of the requested class.
   */
  @UiThread
  public TempViewSampleItemViewBinder$DepartmentView_ViewBinding(
      TempViewSampleItemViewBinder.DepartmentView target, View source) {
    this.target = target;

    target.tvPreviewMyTime = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_time, "field 'tvPreviewMyTime'", TextView.class);
    target.tvPreviewMySuccess = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_success, "field 'tvPreviewMySuccess'", TextView.class);
    target.tvPreviewMyTitle = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_title, "field 'tvPreviewMyTitle'", TextView.class);
    target.tvPreviewMyWt = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_wt, "field 'tvPreviewMyWt'", TextView.class);
    // view_ is fetched as a plain View, so no class cast is checked for it.
    target.view = Utils.findRequiredView(source, R.id.view_, "field 'view'");
    target.tvPreviewMyFayuang = Utils.findRequiredViewAsType(source, R.id.tv_preview_my_fayuang, "field 'tvPreviewMyFayuang'", TextView.class);
    target.tv_waiqing = Utils.findRequiredViewAsType(source, R.id.tv_waiqing, "field 'tv_waiqing'", TextView.class);
    target.lv_detail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lv_detail'", ImageView.class);
    target.tv_task_zipai = Utils.findRequiredViewAsType(source, R.id.tv_task_zipai, "field 'tv_task_zipai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempViewSampleItemViewBinder.DepartmentView target = this.target;
    // A null target means unbind already ran. Because the reference is cleared before the fields
    // are nulled, any repeat call fails here.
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
  }
}
