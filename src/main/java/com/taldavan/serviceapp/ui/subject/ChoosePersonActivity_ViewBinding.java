/*
 * Looks up the RecyclerView with id rv_list for ChoosePersonActivity's personListView and clears
 * that field on unbind; unbinding twice throws IllegalStateException.
 */
package com.taldavan.serviceapp.ui.subject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ChoosePersonActivity_ViewBinding implements Unbinder {
  private ChoosePersonActivity target;

  public ChoosePersonActivity_ViewBinding(ChoosePersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePersonActivity_ViewBinding(ChoosePersonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not a RecyclerView.
    target.personListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'personListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoosePersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personListView = null;
  }
}
