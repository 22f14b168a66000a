/*
 * Binds the activity's RecyclerView field to rv_list, searching either the window's decor view or
 * a given root, and unbind sets the field back to null. Because the first unbind drops the target
 * reference, a second unbind throws IllegalStateException.
 */
package com.taldavan.serviceapp.ui.subject.visit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class VisitImageListActivity_ViewBinding implements Unbinder {
  private VisitImageListActivity target;

  @UiThread
  public VisitImageListActivity_ViewBinding(VisitImageListActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitImageListActivity_ViewBinding(VisitImageListActivity target, View source) {
    this.target = target;

    target.imageItemList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'imageItemList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitImageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageItemList = null;
  }
}
