/*
 * Fills the activity's view fields by looking up each id in a root view, which is the decor view
 * by default, and clears them again on unbind. Every lookup uses findRequiredViewAsType, so a
 * missing view or a view of the wrong type fails when the activity is bound. The string argument
 * names the field in that error. unbind works once: it drops its reference to the activity and
 * nulls every field it set, and a second call throws IllegalStateException.
 */
package com.taldavan.serviceapp.ui.qspage.precisematchingpage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class CustomerinqueryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private CustomerinqueryActivity target;

  public CustomerinqueryActivity_ViewBinding(CustomerinqueryActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerinqueryActivity_ViewBinding(CustomerinqueryActivity target, View source) {
    this.target = target;

    target.oneTitle = Utils.findRequiredViewAsType(source, R.id.one_title, "field 'oneTitle'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.lbAreaSelect = Utils.findRequiredViewAsType(source, R.id.lb_area_select, "field 'lbAreaSelect'", RelativeLayout.class);
    target.tagType = Utils.findRequiredViewAsType(source, R.id.tag_type, "field 'tagType'", TextView.class);
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
    target.lbTagType = Utils.findRequiredViewAsType(source, R.id.lb_tag_type, "field 'lbTagType'", RelativeLayout.class);
    target.oneMeasure = Utils.findRequiredViewAsType(source, R.id.one_measure, "field 'oneMeasure'", TextView.class);
    target.rlMeasure = Utils.findRequiredViewAsType(source, R.id.rl_measure, "field 'rlMeasure'", RelativeLayout.class);
    target.rvMianji = Utils.findRequiredViewAsType(source, R.id.rv_mianji, "field 'rvMianji'", RecyclerView.class);
    target.tvYijianchuaxun = Utils.findRequiredViewAsType(source, R.id.tv_yijianchuaxun, "field 'tvYijianchuaxun'", TextView.class);
    target.tvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    CustomerinqueryActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above.
    this.target = null;

    target.oneTitle = null;
    target.tvProvince = null;
    target.lbAreaSelect = null;
    target.tagType = null;
    target.tvTagName = null;
    target.lbTagType = null;
    target.oneMeasure = null;
    target.rlMeasure = null;
    target.rvMianji = null;
    target.tvYijianchuaxun = null;
    target.tvSelectCity = null;
    target.title = null;
    target.toolbar = null;
    target.appBar = null;
  }
}
