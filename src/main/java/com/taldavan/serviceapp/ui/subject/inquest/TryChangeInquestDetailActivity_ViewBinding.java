/*
 * Connects the views of the inquest-detail layout to fields on the activity and sends taps on the
 * map icon, save text, edit icon and circle layout to the activity's single onViewClicked method.
 * The constructor looks up each id under one root view and fails at once if any view is missing or
 * has the wrong type. unbind undoes all of it: it nulls the activity's fields and removes the four
 * click listeners. unbind can run only once, because a second call throws.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.weight.AutofitViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TryChangeInquestDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private TryChangeInquestDetailActivity target;

  /**
   * The views that have click listeners are kept here as well, so unbind can still reach them to
   * remove the listeners after it has nulled the activity's fields.
   */
  private View viewIvMap;

  private View viewTvSave;

  private View viewLbEdit;

  private View viewRlCircle;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found. The
   * content must already be inflated, or every required lookup fails.
   */
  public TryChangeInquestDetailActivity_ViewBinding(TryChangeInquestDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TryChangeInquestDetailActivity_ViewBinding(final TryChangeInquestDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
    // not of the given class. The quoted text names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // Clickable views are found once, then cast into the field and stored, so the same instance is
    // both the field and the listener's host.
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onViewClicked'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    viewIvMap = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread re-enables clicks,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this handler, so onViewClicked has to tell them apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.tvShiyongType = Utils.findRequiredViewAsType(source, R.id.tv_shiyong_type, "field 'tvShiyongType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.starting = Utils.findRequiredViewAsType(source, R.id.starting, "field 'starting'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAdve = Utils.findRequiredViewAsType(source, R.id.tv_adve, "field 'tvAdve'", TextView.class);
    target.tipCourt = Utils.findRequiredViewAsType(source, R.id.tip_court, "field 'tipCourt'", TextView.class);
    target.layoutShap = Utils.findRequiredViewAsType(source, R.id.layout_shap, "field 'layoutShap'", LinearLayout.class);
    target.tvGatherAndWatch = Utils.findRequiredViewAsType(source, R.id.tv_gather_and_watch, "field 'tvGatherAndWatch'", TextView.class);
    // The field name and the layout id differ here. The lookup uses R.id.tv_waiqing_name, so a
    // change to that layout id must be made here too.
    target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_waiqing_name, "field 'tvCourt'", TextView.class);
    target.layoutOnlooker = Utils.findRequiredViewAsType(source, R.id.layout_onlooker, "field 'layoutOnlooker'", LinearLayout.class);
    target.lvIconPoint = Utils.findRequiredViewAsType(source, R.id.lv_icon_point, "field 'lvIconPoint'", ImageView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.tvTaskTypeSuccess = Utils.findRequiredViewAsType(source, R.id.tv_task_type_success, "field 'tvTaskTypeSuccess'", TextView.class);
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", MagicIndicator.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", AutofitViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_edit, "field 'lbEdit' and method 'onViewClicked'");
    target.lbEdit = Utils.castView(view, R.id.lb_edit, "field 'lbEdit'", ImageView.class);
    viewLbEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvKaoqing = Utils.findRequiredViewAsType(source, R.id.tv_kaoqing, "field 'tvKaoqing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_circle, "field 'rlCircle' and method 'onViewClicked'");
    target.rlCircle = Utils.castView(view, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
    viewRlCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOverTask = Utils.findRequiredViewAsType(source, R.id.tv_over_task, "field 'tvOverTask'", TextView.class);
    target.tvDownLoadPhone = Utils.findRequiredViewAsType(source, R.id.tv_down_load_phone, "field 'tvDownLoadPhone'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rvButtonLayout = Utils.findRequiredViewAsType(source, R.id.rv_button_layout, "field 'rvButtonLayout'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvTimeSet = Utils.findRequiredViewAsType(source, R.id.tv_time_set, "field 'tvTimeSet'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any nulling. A second unbind
    // therefore throws at the null check instead of writing to a released activity.
    TryChangeInquestDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity stops referring to the view hierarchy. Code in
    // the activity that runs after unbind will see null for these views.
    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.ivMap = null;
    target.tvShiyongType = null;
    target.tvTitle = null;
    target.starting = null;
    target.tvTime = null;
    target.tvAdve = null;
    target.tipCourt = null;
    target.layoutShap = null;
    target.tvGatherAndWatch = null;
    target.tvCourt = null;
    target.layoutOnlooker = null;
    target.lvIconPoint = null;
    target.tvTaskType = null;
    target.tvTaskTypeSuccess = null;
    target.tabMenu = null;
    target.vpMain = null;
    target.tvSave = null;
    target.lbEdit = null;
    target.profileImage = null;
    target.tvKaoqing = null;
    target.rlCircle = null;
    target.tvOverTask = null;
    target.tvDownLoadPhone = null;
    target.llBottom = null;
    target.rvButtonLayout = null;
    target.rlRoot = null;
    target.tvTimeSet = null;

    // The anonymous listeners capture target, so they are detached from the stored views, and
    // those references are then dropped.
    viewIvMap.setOnClickListener(null);
    viewIvMap = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewLbEdit.setOnClickListener(null);
    viewLbEdit = null;
    viewRlCircle.setOnClickListener(null);
    viewRlCircle = null;
  }
}
