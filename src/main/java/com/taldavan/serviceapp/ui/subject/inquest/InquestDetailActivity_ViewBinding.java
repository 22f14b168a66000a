/*
 * Connects InquestDetailActivity's view fields to the views of its layout and wires four of them
 * to click handling. The constructor looks up each id in the source view, casts it to the field's
 * type and assigns it on the target. iv_map, tv_save, lb_edit and rl_circle also get a debouncing
 * listener that forwards to target.onViewClicked, and their views are kept in this object. unbind
 * reverses this once: it clears the target's fields, then detaches the four listeners through the
 * kept views.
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

public class InquestDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null here is how a repeated unbind is
   * detected.
   */
  private InquestDetailActivity target;

  /**
   * Raw view of iv_map, held apart from target.ivMap so unbind can still reach it to remove the
   * listener after the target's fields are cleared; the three fields below play the same role for
   * their views.
   */
  private View ivMapView;

  private View tvSaveView;

  private View lbEditView;

  private View rlCircleView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or every required lookup fails.
   */
  public InquestDetailActivity_ViewBinding(InquestDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired or castView call throws IllegalStateException if the id is absent or the
   * view has another type, and the quoted field description is what that error message names. The
   * target is final because the click listeners capture it.
   */
  public InquestDetailActivity_ViewBinding(final InquestDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // Clickable views are looked up untyped first, since the same View is needed for the typed
    // field, the kept reference and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onViewClicked'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    ivMapView = view;
    // DebouncingOnClickListener drops a second click that arrives before its posted reset runs, so
    // a double tap calls onViewClicked once. All four listeners call the same method, which has to
    // tell the views apart by the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // The field tvCourt is bound to the id tv_waiqing_name, not to an id matching its name;
    // renaming either side breaks this lookup.
    target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_waiqing_name, "field 'tvCourt'", TextView.class);
    target.layoutOnlooker = Utils.findRequiredViewAsType(source, R.id.layout_onlooker, "field 'layoutOnlooker'", LinearLayout.class);
    target.lvIconPoint = Utils.findRequiredViewAsType(source, R.id.lv_icon_point, "field 'lvIconPoint'", ImageView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.tvTaskTypeSuccess = Utils.findRequiredViewAsType(source, R.id.tv_task_type_success, "field 'tvTaskTypeSuccess'", TextView.class);
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", MagicIndicator.class);
    // The layout element must be an AutofitViewPager or a subclass of it for this cast to pass.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", AutofitViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_edit, "field 'lbEdit' and method 'onViewClicked'");
    target.lbEdit = Utils.castView(view, R.id.lb_edit, "field 'lbEdit'", ImageView.class);
    lbEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvKaoqing = Utils.findRequiredViewAsType(source, R.id.tv_kaoqing, "field 'tvKaoqing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_circle, "field 'rlCircle' and method 'onViewClicked'");
    target.rlCircle = Utils.castView(view, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
    rlCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    InquestDetailActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the view tree; code that reads these
    // fields after unbind sees null.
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

    // The listeners capture target, so removing them from the views releases that link; the kept
    // views are used because target.ivMap and the others are already null at this point.
    ivMapView.setOnClickListener(null);
    ivMapView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    lbEditView.setOnClickListener(null);
    lbEditView = null;
    rlCircleView.setOnClickListener(null);
    rlCircleView = null;
  }
}
