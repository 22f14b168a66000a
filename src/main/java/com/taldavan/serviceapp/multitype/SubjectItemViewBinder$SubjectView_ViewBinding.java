/*
 * Connects a subject row holder's icon, text views and nested label list to the views in its
 * layout, and clears them later. Each required lookup fails when its id is missing or has the
 * wrong type. unbind sets the fields to null and throws if it is called a second time.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SubjectItemViewBinder$SubjectView_ViewBinding implements Unbinder {
  private SubjectItemViewBinder.SubjectView target;

  @UiThread
  public SubjectItemViewBinder$SubjectView_ViewBinding(SubjectItemViewBinder.SubjectView target,
      View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_subject_type, "field 'ivType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvTitle'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_subject_id, "field 'tvId'", TextView.class);
    target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_subject_court, "field 'tvCourt'", TextView.class);
    // The label list must be a RecyclerView, because the holder attaches its own adapter to it
    // right after binding.
    target.labelListView = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'labelListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectItemViewBinder.SubjectView target = this.target;
    // Taking target and nulling it first lets a second unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvTitle = null;
    target.tvId = null;
    target.tvCourt = null;
    target.labelListView = null;
  }
}
