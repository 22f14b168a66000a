/*
 * Looks up the activity's RecyclerView by id and assigns it to the activity's field, then nulls
 * that field again on unbind. Unbind works once and throws if called a second time.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class InquestImageListActivity_ViewBinding implements Unbinder {
  private InquestImageListActivity target;

  public InquestImageListActivity_ViewBinding(InquestImageListActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InquestImageListActivity_ViewBinding(InquestImageListActivity target, View source) {
    this.target = target;

    target.imageItemList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'imageItemList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InquestImageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageItemList = null;
  }
}
