/*
 * Finds each view the activity binds within a root view, stores it in the matching field, and sets
 * it back to null on unbind. The one-argument constructor uses the window's decor view as the
 * root. Each lookup throws an exception naming the field if the id is missing or has the wrong
 * type, so the layout must contain all eleven views.
 */
package com.taldavan.serviceapp.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SubordinateCourtActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SubordinateCourtActivity target;

  public SubordinateCourtActivity_ViewBinding(SubordinateCourtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubordinateCourtActivity_ViewBinding(SubordinateCourtActivity target, View source) {
    this.target = target;

    target.provinceView = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'provinceView'", RecyclerView.class);
    target.cityView = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'cityView'", RecyclerView.class);
    target.courtView = Utils.findRequiredViewAsType(source, R.id.rv_court, "field 'courtView'", RecyclerView.class);
    target.provinceInfo = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'provinceInfo'", TextView.class);
    target.cityInfo = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityInfo'", TextView.class);
    target.provinceControl = Utils.findRequiredViewAsType(source, R.id.iv_province, "field 'provinceControl'", ImageView.class);
    target.cityControl = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'cityControl'", ImageView.class);
    target.provinceButton = Utils.findRequiredViewAsType(source, R.id.rl_province, "field 'provinceButton'", RelativeLayout.class);
    target.cityButton = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'cityButton'", RelativeLayout.class);
    target.wholeLayout = Utils.findRequiredViewAsType(source, R.id.cl_subordinate_court, "field 'wholeLayout'", ConstraintLayout.class);
    // shadows is stored as a plain View, so no view type is checked for it.
    target.shadows = Utils.findRequiredView(source, R.id.view_shadows, "field 'shadows'");
  }

  /**
   * Runs only once: a second call throws IllegalStateException because the first call cleared
   * target. Every bound field is nulled, so activity code must not touch those fields afterwards.
   */
  @Override
  public void unbind() {
    SubordinateCourtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provinceView = null;
    target.cityView = null;
    target.courtView = null;
    target.provinceInfo = null;
    target.cityInfo = null;
    target.provinceControl = null;
    target.cityControl = null;
    target.provinceButton = null;
    target.cityButton = null;
    target.wholeLayout = null;
    target.shadows = null;
  }
}
