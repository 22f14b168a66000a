/*
 * Connects EntrustedobjectDetailActivity to its layout. The constructor looks up each view by id
 * in the source view, which defaults to the window's decor view, casts it and stores it in the
 * matching activity field. It also gives iv_map, tv_save and lb_edit a debouncing click listener
 * that calls onViewClicked. unbind undoes this by nulling every field and listener, and it may run
 * only once.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.weight.AutofitViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EntrustedobjectDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, which is how a second call is detected.
     */
    private EntrustedobjectDetailActivity target;

    /**
     * Kept so unbind can remove the click listeners after the activity's fields are cleared.
     */
    private View ivMapView;
    private View tvSaveView;
    private View lbEditView;

    public EntrustedobjectDetailActivity_ViewBinding(EntrustedobjectDetailActivity target) {
        // Uses the decor view as source, so the content view must already be set; a required id
        // missing from the layout makes its lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public EntrustedobjectDetailActivity_ViewBinding(final EntrustedobjectDetailActivity target, View source) {
        this.target = target;

        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCaseId = Utils.findRequiredViewAsType(source, R.id.tv_case_id, "field 'tvCaseId'", TextView.class);
        target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", MagicIndicator.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", AutofitViewPager.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        View view;
        // Views with a click handler are found once as a plain View, then cast for the field and
        // given a listener; the message names both field and method so a failed lookup points at
        // both.
        view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onViewClicked'");
        target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
        ivMapView = view;
        // ButterKnife's debouncing listener ignores further clicks until its reset runs on the
        // main thread, which filters double taps before onViewClicked sees them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShiyongType = Utils.findRequiredViewAsType(source, R.id.tv_shiyong_type, "field 'tvShiyongType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_courd_name = Utils.findRequiredViewAsType(source, R.id.tv_courd_name, "field 'tv_courd_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lb_edit, "field 'lbEdit' and method 'onViewClicked'");
        target.lbEdit = Utils.castView(view, R.id.lb_edit, "field 'lbEdit'", ImageView.class);
        lbEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.carchange = Utils.findRequiredViewAsType(source, R.id.car_change, "field 'carchange'", CardView.class);
        target.vp_car_layout = Utils.findRequiredViewAsType(source, R.id.vp_car_layout, "field 'vp_car_layout'", LinearLayout.class);
        // view_line is stored as a plain View, so no cast is needed.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    public void unbind() {
        EntrustedobjectDetailActivity target = this.target;
        // A second call throws instead of working on bindings that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLabel = null;
        target.tvTitle = null;
        target.tvCaseId = null;
        target.tabMenu = null;
        target.vpMain = null;
        target.title = null;
        target.toolbar = null;
        target.appBar = null;
        target.ivMap = null;
        target.tvShiyongType = null;
        target.tvSave = null;
        target.tv_courd_name = null;
        target.lbEdit = null;
        target.rlRoot = null;
        target.carchange = null;
        target.vp_car_layout = null;
        target.view_line = null;

        // The anonymous listeners capture the activity, so removing them stops these views from
        // holding it.
        ivMapView.setOnClickListener(null);
        ivMapView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        lbEditView.setOnClickListener(null);
        lbEditView = null;
    }
}
