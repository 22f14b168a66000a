/*
 * Connects TaskActivity's toolbar, calendar, tabMenu and taskListView fields to their views by id
 * and sets all four to null on unbind. The views are looked up either under the window's decor
 * view or under a given source view. findRequiredViewAsType checks each view's presence and type,
 * so a layout missing one of them fails when binding.
 */
package com.taldavan.serviceapp.ui.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.taldavan.serviceapp.R;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CollapsibleCalendar.class);
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabLayout.class);
    target.taskListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'taskListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.calendar = null;
    target.tabMenu = null;
    target.taskListView = null;
  }
}
