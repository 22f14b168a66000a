/*
 * Resolves the five TextViews and the divider of a SealUpList row by id and assigns them to the
 * holder's fields, then nulls all six on unbind. The holder reference also serves as the bound
 * flag: once unbind clears it, a further call throws.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public final class SealUpListItemViewBinder$SealUpListItemView_ViewBinding implements Unbinder {
  private SealUpListItemViewBinder.SealUpListItemView target;

  @UiThread
  public SealUpListItemViewBinder$SealUpListItemView_ViewBinding(
      SealUpListItemViewBinder.SealUpListItemView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.courtName = Utils.findRequiredViewAsType(source, R.id.tv_court_name, "field 'courtName'", TextView.class);
    target.award = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'award'", TextView.class);
    target.assetType = Utils.findRequiredViewAsType(source, R.id.tv_asset_type, "field 'assetType'", TextView.class);
    target.seizureTime = Utils.findRequiredViewAsType(source, R.id.tv_seizure_time, "field 'seizureTime'", TextView.class);
    // The divider goes through findRequiredView without a type check because the field is a plain
    // View; the binder toggles it on the last row.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SealUpListItemViewBinder.SealUpListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.courtName = null;
    target.award = null;
    target.assetType = null;
    target.seizureTime = null;
    target.line = null;
  }
}
