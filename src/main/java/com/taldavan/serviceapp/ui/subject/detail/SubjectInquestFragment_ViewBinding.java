/*
 * Finds the list, bottom bar and button of SubjectInquestFragment in the inflated view and clears
 * them again on unbind, holding the fragment until then.
 */
package com.taldavan.serviceapp.ui.subject.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SubjectInquestFragment_ViewBinding implements Unbinder {
  private SubjectInquestFragment target;

  public SubjectInquestFragment_ViewBinding(SubjectInquestFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another class.
    target.inquestListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'inquestListView'", RecyclerView.class);
    target.actionBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'actionBottomView'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    SubjectInquestFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inquestListView = null;
    target.actionBottomView = null;
    target.button = null;
  }
}
