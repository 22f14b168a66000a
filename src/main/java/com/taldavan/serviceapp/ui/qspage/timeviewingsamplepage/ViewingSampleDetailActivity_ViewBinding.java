/*
 * Binds every field ViewSampleDetailActivity uses for its views and hooks up five clickable views,
 * rl_circle, lb_edit, tv_over_task, tv_save and tv_down_load_phone. Each of those five sends its
 * clicks to the activity's single onViewClicked(View), which receives the clicked view. The
 * constructor runs lookups in sequence against the source view, and each lookup throws if its id
 * is missing or of the wrong type. unbind() reverses the work: it nulls each bound field, removes
 * the five listeners and drops its own references, and it may run only once.
 */
package com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage;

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

/**
 * Wires the fields and click listeners of ViewingSampleDetailActivity. It is created by
 * ButterKnife.bind in onCreate. The literal id in @OnClick is lb_edit's, so lb_edit has one listener.
 */
public class ViewingSampleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); the null check in unbind() relies on this to
     * detect a second call.
     */
    private ViewingSampleDetailActivity target;

    /**
     * These five views are kept only so unbind() can detach their listeners after the target's
     * fields have been nulled.
     */
    private View view_tvOverTask;
    private View view_rlCircle;
    private View view_lbEdit;
    private View view_tvSave;
    private View view_tvDownLoadPhone;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found by id.
     */
    public ViewingSampleDetailActivity_ViewBinding(ViewingSampleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is final because the anonymous click listeners below capture it.
     */
    public ViewingSampleDetailActivity_ViewBinding(final ViewingSampleDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found, cast into the target field, saved in its
        // view_ field, and then given a listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // findRequiredView throws if rl_circle is absent; the following castView throws if it is
        // not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_circle, "field 'rlCircle' and method 'onViewClicked'");
        target.rlCircle = Utils.castView(view, R.id.rl_circle, "field 'rlCircle'", RelativeLayout.class);
        view_rlCircle = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled. onViewClicked gets the clicked view and can tell which control fired from it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvButtonLayout = Utils.findRequiredViewAsType(source, R.id.rv_button_layout, "field 'rvButtonLayout'", RelativeLayout.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", AutofitViewPager.class);
        target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", MagicIndicator.class);
        target.tvAdve = Utils.findRequiredViewAsType(source, R.id.tv_adve, "field 'tvAdve'", TextView.class);
        target.tv_waiqing_name = Utils.findRequiredViewAsType(source, R.id.tv_waiqing_name, "field 'tv_waiqing_name'", TextView.class);
        target.starting = Utils.findRequiredViewAsType(source, R.id.starting, "field 'starting'", TextView.class);
        target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
        target.tvTaskTypeSuccess = Utils.findRequiredViewAsType(source, R.id.tv_task_type_success, "field 'tvTaskTypeSuccess'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvKaoqing = Utils.findRequiredViewAsType(source, R.id.tv_kaoqing, "field 'tvKaoqing'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.layoutOnlooker = Utils.findRequiredViewAsType(source, R.id.layout_onlooker, "field 'layoutOnlooker'", LinearLayout.class);
        target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
        target.tvGatherAndWatch = Utils.findRequiredViewAsType(source, R.id.tv_gather_and_watch, "field 'tvGatherAndWatch'", TextView.class);
        target.lvIconPoint = Utils.findRequiredViewAsType(source, R.id.lv_icon_point, "field 'lvIconPoint'", ImageView.class);
        target.tvShiyongType = Utils.findRequiredViewAsType(source, R.id.tv_shiyong_type, "field 'tvShiyongType'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutShap = Utils.findRequiredViewAsType(source, R.id.layout_shap, "field 'layoutShap'", LinearLayout.class);
        target.tvTimeSet = Utils.findRequiredViewAsType(source, R.id.tv_time_set, "field 'tvTimeSet'", TextView.class);
        // Same find, cast, store and listen sequence as rl_circle, here for the ImageView lb_edit.
        view = Utils.findRequiredView(source, R.id.lb_edit, "field 'lbEdit' and method 'onViewClicked'");
        target.lbEdit = Utils.castView(view, R.id.lb_edit, "field 'lbEdit'", ImageView.class);
        view_lbEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        // The clickable views here are TextViews; every one shares the same onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.tv_over_task, "field 'tvOverTask' and method 'onViewClicked'");
        target.tvOverTask = Utils.castView(view, R.id.tv_over_task, "field 'tvOverTask'", TextView.class);
        view_tvOverTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view_tvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last of the five listeners. Each has a view_ field that unbind() clears.
        view = Utils.findRequiredView(source, R.id.tv_down_load_phone, "field 'tvDownLoadPhone' and method 'onViewClicked'");
        target.tvDownLoadPhone = Utils.castView(view, R.id.tv_down_load_phone, "field 'tvDownLoadPhone'", TextView.class);
        view_tvDownLoadPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These final lookups bind plain fields with no listeners. A failure here throws partway
        // through, after earlier fields and listeners are already set.
        target.tipCourt = Utils.findRequiredViewAsType(source, R.id.tip_court, "field 'tipCourt'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        ViewingSampleDetailActivity target = this.target;
        // Calling unbind() twice throws instead of nulling fields of an activity that may have
        // been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first, so the captured target below is the only remaining reference while the
        // fields are cleared.
        this.target = null;

        // Every field the constructor set is nulled, so the activity keeps no views after unbind.
        target.toolbar = null;
        target.title = null;
        target.rlCircle = null;
        target.rvButtonLayout = null;
        target.vpMain = null;
        target.tabMenu = null;
        target.tvAdve = null;
        target.tv_waiqing_name = null;
        target.starting = null;
        target.tvTaskType = null;
        target.tvTaskTypeSuccess = null;
        target.llBottom = null;
        target.tvKaoqing = null;
        target.tvTime = null;
        target.layoutOnlooker = null;
        target.ivMap = null;
        target.tvGatherAndWatch = null;
        target.lvIconPoint = null;
        target.tvShiyongType = null;
        target.tvTitle = null;
        target.layoutShap = null;
        target.tvTimeSet = null;
        target.lbEdit = null;
        target.appBar = null;
        target.tvOverTask = null;
        target.tvSave = null;
        target.tvDownLoadPhone = null;
        target.tipCourt = null;
        target.rlRoot = null;
        target.profileImage = null;

        // Removing each listener also releases the anonymous classes that capture target; the
        // saved view references are then dropped too.
        view_tvOverTask.setOnClickListener(null);
        view_tvOverTask = null;
        view_rlCircle.setOnClickListener(null);
        view_rlCircle = null;
        view_lbEdit.setOnClickListener(null);
        view_lbEdit = null;
        view_tvSave.setOnClickListener(null);
        view_tvSave = null;
        view_tvDownLoadPhone.setOnClickListener(null);
        view_tvDownLoadPhone = null;
    }
}
