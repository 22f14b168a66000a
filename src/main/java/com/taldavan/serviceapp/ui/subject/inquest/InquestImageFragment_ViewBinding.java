/*
 * Binds InquestImageFragment's imageListView to R.id.rv_list in the given root view, throwing if
 * that view is missing or is not a RecyclerView. unbind clears the field once; a second call
 * throws IllegalStateException.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class InquestImageFragment_ViewBinding implements Unbinder {
  private InquestImageFragment target;

  public InquestImageFragment_ViewBinding(InquestImageFragment target, View source) {
    this.target = target;

    target.imageListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'imageListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InquestImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageListView = null;
  }
}
