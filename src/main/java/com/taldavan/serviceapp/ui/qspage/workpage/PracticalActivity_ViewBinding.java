/*
 * Connects PracticalActivity's eight view fields to the views with matching ids under a root view,
 * and clears them again on unbind. It attaches no click listeners, so it keeps only the target
 * reference. unbind nulls that reference, which makes a second call fail.
 */
package com.taldavan.serviceapp.ui.qspage.workpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PracticalActivity_ViewBinding implements Unbinder {
  private PracticalActivity target;

  public PracticalActivity_ViewBinding(PracticalActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PracticalActivity_ViewBinding(PracticalActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description when the id is missing or the
    // view is of another type, stopping the bind at that field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CollapsibleCalendar.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.tvShowTiem = Utils.findRequiredViewAsType(source, R.id.tv_show_tiem, "field 'tvShowTiem'", TextView.class);
    target.llTopLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_layout, "field 'llTopLayout'", LinearLayout.class);
    // The activity also finds this id again with findViewById in initMagicIndicator3 and
    // configures that reference instead.
    target.magicIndicator3 = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator3'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    PracticalActivity target = this.target;
    // Guards against a second unbind; PracticalActivity.onDestroy calls this once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null; the null check on calendar in updataUi
    // covers a handler message that arrives later.
    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.calendar = null;
    target.vpMain = null;
    target.tvShowTiem = null;
    target.llTopLayout = null;
    target.magicIndicator3 = null;
  }
}
