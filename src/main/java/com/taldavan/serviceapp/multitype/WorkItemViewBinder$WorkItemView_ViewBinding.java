/*
 * Attaches the title text and the nested app-list RecyclerView of a work-group row to a
 * WorkItemView, and nulls both on unbind. The WorkItemView constructor relies on this binding
 * having already set appListView. unbind clears the target first, so a repeat call throws.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public final class WorkItemViewBinder$WorkItemView_ViewBinding implements Unbinder {
  private WorkItemViewBinder.WorkItemView target;

  @UiThread
  public WorkItemViewBinder$WorkItemView_ViewBinding(WorkItemViewBinder.WorkItemView target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rv_applist must be a RecyclerView, or the lookup fails naming appListView.
    target.appListView = Utils.findRequiredViewAsType(source, R.id.rv_applist, "field 'appListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkItemViewBinder.WorkItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.appListView = null;
  }
}
