/*
 * Binds the views of a BackFillInfoActivity layout to the activity's fields and later releases
 * them. The constructor looks up each view by resource id under a root view, by default the
 * window's decor view, and casts it to TextView or RecyclerView. unbind() then clears each of
 * those fields and drops the held activity. The constructor must run after the layout is in place,
 * and unbind() works only once per binding.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class BackFillInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null once unbind() has run, and unbind() uses that to
   * detect a second call.
   */
  private BackFillInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups find nothing.
   */
  public BackFillInfoActivity_ViewBinding(BackFillInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills each field from a view found under source; the string names the field in the exception
   * message if a lookup fails.
   */
  public BackFillInfoActivity_ViewBinding(BackFillInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than returning null when the id is absent or the view
    // is not of the given class, so each field is non-null after construction.
    target.assetTypeTile = Utils.findRequiredViewAsType(source, R.id.tv_asset_type_title, "field 'assetTypeTile'", TextView.class);
    target.buildAreaTitle = Utils.findRequiredViewAsType(source, R.id.tv_build_area_title, "field 'buildAreaTitle'", TextView.class);
    target.priceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'priceTitle'", TextView.class);
    target.houseAgeTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_age_title, "field 'houseAgeTitle'", TextView.class);
    target.requestLoanTitle = Utils.findRequiredViewAsType(source, R.id.tv_request_loan_title, "field 'requestLoanTitle'", TextView.class);
    target.areaRequestTitle = Utils.findRequiredViewAsType(source, R.id.tv_area_request_title, "field 'areaRequestTitle'", TextView.class);
    target.commitView = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'commitView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameView'", TextView.class);
    target.telView = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'telView'", TextView.class);
    target.idCardView = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'idCardView'", TextView.class);
    // These ids belong to RecyclerViews, so the layout must declare them as RecyclerView or a
    // subclass, or the cast check fails.
    target.subjectTypeView = Utils.findRequiredViewAsType(source, R.id.rv_subject_type, "field 'subjectTypeView'", RecyclerView.class);
    target.buildAreaView = Utils.findRequiredViewAsType(source, R.id.rv_build_area, "field 'buildAreaView'", RecyclerView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'priceView'", RecyclerView.class);
    target.houseAgeView = Utils.findRequiredViewAsType(source, R.id.rv_house_age, "field 'houseAgeView'", RecyclerView.class);
    target.requestLoanView = Utils.findRequiredViewAsType(source, R.id.rv_request_loan, "field 'requestLoanView'", RecyclerView.class);
    target.areaRequestView = Utils.findRequiredViewAsType(source, R.id.rv_area_request, "field 'areaRequestView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before the views are nulled, so a
    // repeated unbind() throws instead of clearing twice.
    BackFillInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference lets the views be collected even while the activity object itself
    // stays alive.
    target.assetTypeTile = null;
    target.buildAreaTitle = null;
    target.priceTitle = null;
    target.houseAgeTitle = null;
    target.requestLoanTitle = null;
    target.areaRequestTitle = null;
    target.commitView = null;
    target.nameView = null;
    target.telView = null;
    target.idCardView = null;
    target.subjectTypeView = null;
    target.buildAreaView = null;
    target.priceView = null;
    target.houseAgeView = null;
    target.requestLoanView = null;
    target.areaRequestView = null;
  }
}
