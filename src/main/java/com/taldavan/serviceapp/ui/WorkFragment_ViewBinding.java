/*
 * Looks up the four view fields of a WorkFragment from its root view, and clears them again on
 * unbind.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  public WorkFragment_ViewBinding(WorkFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name
    // appears in the error raised when the view is missing or of another type.
    target.workListView = Utils.findRequiredViewAsType(source, R.id.rv_workview, "field 'workListView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.workFragmentImage = Utils.findRequiredViewAsType(source, R.id.iv_bannerImage, "field 'workFragmentImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workListView = null;
    target.appBarLayout = null;
    target.title = null;
    target.workFragmentImage = null;
  }
}
