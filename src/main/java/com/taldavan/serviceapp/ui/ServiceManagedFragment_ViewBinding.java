/*
 * Looks up the fragment's list, its three tab views and the badge by id into its fields, and sets
 * them to null again on unbind. Each lookup throws when the view is absent or of another type.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ServiceManagedFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which marks the bindings as cleared.
   */
  private ServiceManagedFragment target;

  public ServiceManagedFragment_ViewBinding(ServiceManagedFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.tabAll = Utils.findRequiredViewAsType(source, R.id.tabAll, "field 'tabAll'", TextView.class);
    target.tabDoing = Utils.findRequiredViewAsType(source, R.id.tabDoing, "field 'tabDoing'", TextView.class);
    target.tabFinish = Utils.findRequiredViewAsType(source, R.id.tabFinish, "field 'tabFinish'", TextView.class);
    target.tvinfonumber = Utils.findRequiredViewAsType(source,R.id.tv_info_number,"field 'tvinfonumber'",TextView.class);
  }

  @Override
  public void unbind() {
    ServiceManagedFragment target = this.target;
    // A second call to unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tabAll = null;
    target.tabDoing = null;
    target.tabFinish = null;
    target.tvinfonumber = null;

  }
}
