/*
 * Links ServiceAssignActivity's listView field to the RecyclerView with id listView, searching the
 * window's decor view unless another root is given; unbind sets the field back to null.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ServiceAssignActivity_ViewBinding implements Unbinder {
  private ServiceAssignActivity target;

  public ServiceAssignActivity_ViewBinding(ServiceAssignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceAssignActivity_ViewBinding(ServiceAssignActivity target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a RecyclerView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceAssignActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
