/*
 * Finds the list and the create button of InquestCreateActivity and can release them again through
 * unbind.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class InquestCreateActivity_ViewBinding implements Unbinder {
  private InquestCreateActivity target;

  /**
   * Used when binding an activity: the window's decor view is the root searched for the ids.
   */
  public InquestCreateActivity_ViewBinding(InquestCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InquestCreateActivity_ViewBinding(InquestCreateActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes these lookups throw an exception naming the field.
    target.itemListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'itemListView'", RecyclerView.class);
    target.createInquestButton = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'createInquestButton'", Button.class);
  }

  @Override
  public void unbind() {
    InquestCreateActivity target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemListView = null;
    target.createInquestButton = null;
  }
}
