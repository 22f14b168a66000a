/*
 * Looks up the six views of one latest-subject row in a given root view, stores them on a
 * LatestsubjectItemViewBinder.DepartmentView holder, and clears them again in unbind. Every lookup
 * runs in the constructor and requires its id to be present in the layout, so a missing view fails
 * when the row is bound, not when it is first used. Unbind may run once per binding.
 */
package com.taldavan.serviceapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class LatestsubjectItemViewBinder$DepartmentView_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Set to null by unbind so that a second unbind can be detected.
   */
  private LatestsubjectItemViewBinder.DepartmentView target;

  public LatestsubjectItemViewBinder$DepartmentView_ViewBinding(
      LatestsubjectItemViewBinder.DepartmentView target, View source) {
    this.target = target;

    target.tvTagTitleName = Utils.findRequiredViewAsType(source, R.id.tv_tag_title_name, "field 'tvTagTitleName'", TextView.class);
    target.tvStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tvStartPrice'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvSuoshu = Utils.findRequiredViewAsType(source, R.id.tv_suoshu, "field 'tvSuoshu'", TextView.class);
    target.llUpShowList = Utils.findRequiredViewAsType(source, R.id.ll_up_show_list, "field 'llUpShowList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the views below can still be nulled out
    // through it.
    LatestsubjectItemViewBinder.DepartmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagTitleName = null;
    target.tvStartPrice = null;
    target.tvStartTime = null;
    target.tvArea = null;
    target.tvSuoshu = null;
    target.llUpShowList = null;
  }
}
