/*
 * Wires the seventeen views of SubjectCreateActivity's form into its fields: five EditTexts, six
 * TextViews, one AutoCompleteTextView, three RecyclerViews and two RelativeLayouts. The
 * constructor assigns each field from the source view by id, and unbind nulls the same seventeen.
 * A field added to one list must be added to the other.
 */
package com.taldavan.serviceapp.ui.subject;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SubjectCreateActivity_ViewBinding implements Unbinder {
  private SubjectCreateActivity target;

  public SubjectCreateActivity_ViewBinding(SubjectCreateActivity target) {
    // Searches the whole window through its decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws if its id is absent or the view has a different type, so a layout
   * missing any one of these ids fails the whole bind.
   */
  public SubjectCreateActivity_ViewBinding(SubjectCreateActivity target, View source) {
    this.target = target;

    target.subjectName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'subjectName'", EditText.class);
    target.subjectType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'subjectType'", TextView.class);
    target.subjectArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'subjectArea'", TextView.class);
    target.subjectAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'subjectAddress'", EditText.class);
    target.subjectCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'subjectCourt'", TextView.class);
    target.subjectJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge, "field 'subjectJudge'", TextView.class);
    target.caseYear = Utils.findRequiredViewAsType(source, R.id.et_case_year, "field 'caseYear'", EditText.class);
    target.caseCourtCode = Utils.findRequiredViewAsType(source, R.id.tv_court_code, "field 'caseCourtCode'", TextView.class);
    // caseType is the only AutoCompleteTextView here; the requested class must match the layout's
    // widget or the lookup throws.
    target.caseType = Utils.findRequiredViewAsType(source, R.id.case_type, "field 'caseType'", AutoCompleteTextView.class);
    target.caseCode = Utils.findRequiredViewAsType(source, R.id.et_case_code, "field 'caseCode'", EditText.class);
    target.caseOther = Utils.findRequiredViewAsType(source, R.id.et_case_other, "field 'caseOther'", EditText.class);
    target.executor = Utils.findRequiredViewAsType(source, R.id.tv_executor, "field 'executor'", TextView.class);
    target.executorListView = Utils.findRequiredViewAsType(source, R.id.rv_executor, "field 'executorListView'", RecyclerView.class);
    target.assistListView = Utils.findRequiredViewAsType(source, R.id.rv_assist, "field 'assistListView'", RecyclerView.class);
    target.docListView = Utils.findRequiredViewAsType(source, R.id.rv_doc, "field 'docListView'", RecyclerView.class);
    // rlvCreate and rl_root are both RelativeLayouts, told apart only by their ids.
    target.rlvCreate = Utils.findRequiredViewAsType(source, R.id.rlv_create, "field 'rlvCreate'", RelativeLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubjectCreateActivity target = this.target;
    // Guards against a second unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means later calls see null and throw instead of touching a
    // released activity.
    this.target = null;

    target.subjectName = null;
    target.subjectType = null;
    target.subjectArea = null;
    target.subjectAddress = null;
    target.subjectCourt = null;
    target.subjectJudge = null;
    target.caseYear = null;
    target.caseCourtCode = null;
    target.caseType = null;
    target.caseCode = null;
    target.caseOther = null;
    target.executor = null;
    target.executorListView = null;
    target.assistListView = null;
    target.docListView = null;
    target.rlvCreate = null;
    target.rl_root = null;
  }
}
