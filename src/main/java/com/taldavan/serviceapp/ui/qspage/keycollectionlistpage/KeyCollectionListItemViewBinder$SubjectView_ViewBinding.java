/*
 * Wires a row's views into a SubjectView holder and clears them again. The constructor looks up
 * each view by id inside the row view and stores it in the matching holder field. unbind nulls
 * those fields and its own reference, and may run only once per instance.
 */
package com.taldavan.serviceapp.ui.qspage.keycollectionlistpage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class KeyCollectionListItemViewBinder$SubjectView_ViewBinding implements Unbinder {
  private KeyCollectionListItemViewBinder.SubjectView target;

  /**
   * Each lookup throws when the id is absent from source or the view has another type. The quoted
   * field name is only used in that error message.
   */
  public KeyCollectionListItemViewBinder$SubjectView_ViewBinding(
      KeyCollectionListItemViewBinder.SubjectView target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lbEdit = Utils.findRequiredViewAsType(source, R.id.lb_edit, "field 'lbEdit'", ImageButton.class);
    target.tvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tvPm'", TextView.class);
    target.tvPmNumber = Utils.findRequiredViewAsType(source, R.id.tv_pm_number, "field 'tvPmNumber'", TextView.class);
    target.llPm = Utils.findRequiredViewAsType(source, R.id.ll_pm, "field 'llPm'", LinearLayout.class);
    target.tvPiaojuType = Utils.findRequiredViewAsType(source, R.id.tv_piaoju_type, "field 'tvPiaojuType'", TextView.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.tv_time_and_lingyong = Utils.findRequiredViewAsType(source, R.id.tv_time_and_lingyong, "field 'tv_time_and_lingyong'", TextView.class);
  }

  @Override
  public void unbind() {
    KeyCollectionListItemViewBinder.SubjectView target = this.target;
    // A second call lands here and throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.lbEdit = null;
    target.tvPm = null;
    target.tvPmNumber = null;
    target.llPm = null;
    target.tvPiaojuType = null;
    target.rlTwo = null;
    target.tv_time_and_lingyong = null;
  }
}
