/*
 * Binds the list, bottom bar and button fields of SubjectBaseInfoFragment to the views with
 * matching ids under the given root, and nulls them on unbind. Both fragments inflate the same
 * list layout, so these three ids match the auction fragment's. A missing id or wrong view type
 * makes binding fail, and unbinding twice throws.
 */
package com.taldavan.serviceapp.ui.subject.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SubjectBaseInfoFragment_ViewBinding implements Unbinder {
  private SubjectBaseInfoFragment target;

  public SubjectBaseInfoFragment_ViewBinding(SubjectBaseInfoFragment target, View source) {
    this.target = target;

    target.itemListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'itemListView'", RecyclerView.class);
    target.actionBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'actionBottomView'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    SubjectBaseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemListView = null;
    target.actionBottomView = null;
    target.button = null;
  }
}
