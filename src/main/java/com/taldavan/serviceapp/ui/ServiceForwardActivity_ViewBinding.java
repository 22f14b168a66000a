/*
 * Binds the single RecyclerView, listView, of ServiceForwardActivity, and clears it in unbind,
 * which throws if called twice.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ServiceForwardActivity_ViewBinding implements Unbinder {
  private ServiceForwardActivity target;

  @UiThread
  public ServiceForwardActivity_ViewBinding(ServiceForwardActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceForwardActivity_ViewBinding(ServiceForwardActivity target, View source) {
    this.target = target;

    // Throws with the field name if listView is absent from source or is not a RecyclerView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceForwardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
