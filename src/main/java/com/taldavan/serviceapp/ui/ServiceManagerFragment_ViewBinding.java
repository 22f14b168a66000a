/*
 * Connects the fragment's view fields to the inflated layout: the constructor finds each view by
 * id and stores it in the matching field. Utils.findRequiredViewAsType throws when an id is
 * missing or the view has the wrong type, naming the field in its message. Unbind sets every field
 * back to null and clears its own target, so a second unbind throws IllegalStateException.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ServiceManagerFragment_ViewBinding implements Unbinder {
  private ServiceManagerFragment target;

  @UiThread
  public ServiceManagerFragment_ViewBinding(ServiceManagerFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tabUnAssign = Utils.findRequiredViewAsType(source, R.id.tabUnAssign, "field 'tabUnAssign'", TextView.class);
    target.tabDoing = Utils.findRequiredViewAsType(source, R.id.tabDoing, "field 'tabDoing'", TextView.class);
    target.tabFinish = Utils.findRequiredViewAsType(source, R.id.tabFinish, "field 'tabFinish'", TextView.class);
    target.tvinFonumber = Utils.findRequiredViewAsType(source, R.id.tv_info_number, "field 'tvinFonumber'", TextView.class);
    target.tvinFonumber2 = Utils.findRequiredViewAsType(source, R.id.tv_info_number2, "field 'tvinFonumber2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.searchView = null;
    target.tabUnAssign = null;
    target.tabDoing = null;
    target.tabFinish = null;
    target.tvinFonumber = null;
    target.tvinFonumber2 = null;
  }
}
