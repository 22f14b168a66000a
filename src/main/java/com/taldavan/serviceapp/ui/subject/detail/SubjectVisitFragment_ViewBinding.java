/*
 * Finds the list, bottom bar and button of SubjectVisitFragment in the inflated view and clears
 * them again on unbind.
 */
package com.taldavan.serviceapp.ui.subject.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SubjectVisitFragment_ViewBinding implements Unbinder {
  private SubjectVisitFragment target;

  public SubjectVisitFragment_ViewBinding(SubjectVisitFragment target, View source) {
    this.target = target;

    // These lookups throw, naming the field, when an id is absent or the view is not of the
    // expected class.
    target.visitListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'visitListView'", RecyclerView.class);
    target.actionBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'actionBottomView'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    SubjectVisitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.visitListView = null;
    target.actionBottomView = null;
    target.button = null;
  }
}
