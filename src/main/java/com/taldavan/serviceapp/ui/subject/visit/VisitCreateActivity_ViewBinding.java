/*
 * Finds the form's RecyclerView and create button under a root view and assigns them to the
 * activity's fields. unbind later sets both fields to null. A lookup throws if either id is
 * missing or has the wrong type, and a second unbind throws IllegalStateException.
 */
package com.taldavan.serviceapp.ui.subject.visit;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class VisitCreateActivity_ViewBinding implements Unbinder {
  private VisitCreateActivity target;

  public VisitCreateActivity_ViewBinding(VisitCreateActivity target) {
    // Searches from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VisitCreateActivity_ViewBinding(VisitCreateActivity target, View source) {
    this.target = target;

    target.itemListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'itemListView'", RecyclerView.class);
    target.createVisitButton = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'createVisitButton'", Button.class);
  }

  @Override
  public void unbind() {
    VisitCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a repeated call fails at the null check above.
    this.target = null;

    target.itemListView = null;
    target.createVisitButton = null;
  }
}
