/*
 * Binds the activity's rv_list RecyclerView into its personListView field and clears that field
 * again on unbind.
 */
package com.taldavan.serviceapp.ui.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class VisitAssignPersonActivity_ViewBinding implements Unbinder {
  private VisitAssignPersonActivity target;

  @UiThread
  public VisitAssignPersonActivity_ViewBinding(VisitAssignPersonActivity target) {
    // The view is looked up in the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitAssignPersonActivity_ViewBinding(VisitAssignPersonActivity target, View source) {
    this.target = target;

    target.personListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'personListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitAssignPersonActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personListView = null;
  }
}
