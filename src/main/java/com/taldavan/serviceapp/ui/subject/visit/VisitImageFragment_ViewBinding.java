/*
 * Binds the fragment's RecyclerView field to the rv_list view inside the given root, and unbind
 * sets the field back to null. Because the first unbind drops the target reference, a second
 * unbind throws IllegalStateException.
 */
package com.taldavan.serviceapp.ui.subject.visit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class VisitImageFragment_ViewBinding implements Unbinder {
  private VisitImageFragment target;

  @UiThread
  public VisitImageFragment_ViewBinding(VisitImageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when rv_list is missing or is not a RecyclerView, and names the
    // field in its error message.
    target.imageListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'imageListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageListView = null;
  }
}
