/*
 * Binds the detail activity's views from a root view into its fields by id, checking each view's
 * type, and sends clicks on the map icon and the circle layout to the activity's onViewClicked.
 * The constructor must run after the layout is set, because a missing id or a view of another type
 * throws at once. unbind reverses the work: it nulls every bound field and detaches both click
 * listeners. The binding then holds no target, so a second unbind throws instead of clearing
 * twice.
 */
package com.taldavan.serviceapp.ui.qspage.workpage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.weight.AutofitViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AnnouncementdetailsActivity_ViewBinding implements Unbinder {
  private AnnouncementdetailsActivity target;

  /**
   * Kept so unbind can detach the listener set on the map icon; the field reference alone is
   * nulled there.
   */
  private View ivMapClickView;

  /**
   * Same role as ivMapClickView, for the circle layout's listener.
   */
  private View rlCircleClickView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have called
   * setContentView or every lookup fails.
   */
  public AnnouncementdetailsActivity_ViewBinding(AnnouncementdetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementdetailsActivity_ViewBinding(final AnnouncementdetailsActivity target,
      View source) {
    this.target = target;

    // Reused for both clickable views: each is first looked up as a plain View so the listener can
    // be set, then cast for the typed field.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lb_back = Utils.findRequiredViewAsType(source, R.id.lb_back, "field 'lb_back'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onViewClicked'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    ivMapClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    // The tvCourt field is bound to the id tv_waiqing_name, so renaming that id in the layout must
    // be matched here.
    target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_waiqing_name, "field 'tvCourt'", TextView.class);
    target.layoutOnlooker = Utils.findRequiredViewAsType(source, R.id.layout_onlooker, "field 'layoutOnlooker'", LinearLayout.class);
    target.lvIconPoint = Utils.findRequiredViewAsType(source, R.id.lv_icon_point, "field 'lvIconPoint'", ImageView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.tvTaskTypeSuccess = Utils.findRequiredViewAsType(source, R.id.tv_task_type_success, "field 'tvTaskTypeSuccess'", TextView.class);
    target.tvOverTask = Utils.findRequiredViewAsType(source, R.id.tv_over_task, "field 'tvOverTask'", TextView.class);
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", MagicIndicator.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", AutofitViewPager.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvKaoqing = Utils.findRequiredViewAsType(source, R.id.tv_kaoqing, "field 'tvKaoqing'", TextView.class);
    target.tvTimeSet = Utils.findRequiredViewAsType(source, R.id.tv_time_set, "field 'tvTimeSet'", TextView.class);
    // The circle layout is bound like the map icon and shares the same onViewClicked handler,
    // which must tell the two apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_circle, "field 'rlCircle' and method 'onViewClicked'");
    target.rlCircle = Utils.castView(view, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
    rlCircleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvButtonLayout = Utils.findRequiredViewAsType(source, R.id.rv_button_layout, "field 'rvButtonLayout'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AnnouncementdetailsActivity target = this.target;
    // A null target means unbind already ran, so calling it twice fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding never points at a half-cleared activity.
    this.target = null;

    target.title = null;
    target.lb_back = null;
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
    target.tvOverTask = null;
    target.tabMenu = null;
    target.vpMain = null;
    target.profileImage = null;
    target.tvKaoqing = null;
    target.tvTimeSet = null;
    target.rlCircle = null;
    target.rvButtonLayout = null;
    target.rlRoot = null;

    // Removing the listeners drops the anonymous classes' hold on the activity before the view
    // references are released.
    ivMapClickView.setOnClickListener(null);
    ivMapClickView = null;
    rlCircleClickView.setOnClickListener(null);
    rlCircleClickView = null;
  }
}
