/*
 * Wires the seven fields of AssessSubjectViewBinder.AssessSubjectItemView to views found under the
 * source row view and clears them on unbind. Every lookup is required, so a missing id or a
 * mismatched type throws during construction. line is fetched as a plain View, so any view type
 * fits it.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class AssessSubjectViewBinder$AssessSubjectItemView_ViewBinding implements Unbinder {
  private AssessSubjectViewBinder.AssessSubjectItemView target;

  public AssessSubjectViewBinder$AssessSubjectItemView_ViewBinding(
      AssessSubjectViewBinder.AssessSubjectItemView target, View source) {
    this.target = target;

    target.assessImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'assessImage'", ImageView.class);
    target.assessType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'assessType'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_assess_title, "field 'title'", TextView.class);
    target.assessId = Utils.findRequiredViewAsType(source, R.id.tv_assess_id, "field 'assessId'", TextView.class);
    target.assessTime = Utils.findRequiredViewAsType(source, R.id.tv_assess_time, "field 'assessTime'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'share'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    AssessSubjectViewBinder.AssessSubjectItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above makes a repeat unbind throw
    // IllegalStateException.
    this.target = null;

    target.assessImage = null;
    target.assessType = null;
    target.title = null;
    target.assessId = null;
    target.assessTime = null;
    target.share = null;
    target.line = null;
  }
}
