/*
 * Fills the activity's view fields from its layout and clears them on unbind. The one-argument
 * constructor searches the window's decor view, so it only finds views once the activity's content
 * is set. The two-argument constructor does the actual lookups.
 */
package com.taldavan.serviceapp.ui.subject.visit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.taldavan.serviceapp.R;

public class VisitDetailActivity_ViewBinding implements Unbinder {
  private VisitDetailActivity target;

  @UiThread
  public VisitDetailActivity_ViewBinding(VisitDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitDetailActivity_ViewBinding(VisitDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // keep all seven ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvCaseId = Utils.findRequiredViewAsType(source, R.id.tv_case_id, "field 'tvCaseId'", TextView.class);
    target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'tvCourt'", TextView.class);
    target.tvJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge, "field 'tvJudge'", TextView.class);
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitDetailActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLabel = null;
    target.tvCaseId = null;
    target.tvCourt = null;
    target.tvJudge = null;
    target.tabMenu = null;
    target.vpMain = null;
  }
}
