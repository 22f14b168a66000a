/*
 * Sets AuctiondetailsActivity's annotated fields to views found by id, and routes clicks on three
 * of them to its onViewClicked, as ButterKnife.bind(this) in onCreate expects. The constructor
 * looks each view up under the source view and fails at once if one is missing or has the wrong
 * type. unbind reverses this by nulling the fields and detaching the listeners, and it may run
 * only once.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.weight.AutofitViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AuctiondetailsActivity_ViewBinding implements Unbinder {
    private AuctiondetailsActivity target;

    private View view7f0901f2;
    private View view7f09024c;
    private View view7f09064d;

    /**
     * Uses the window decor view as the lookup root, so ids anywhere in the activity's content are
     * found.
     */
    public AuctiondetailsActivity_ViewBinding(AuctiondetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AuctiondetailsActivity_ViewBinding(final AuctiondetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is of another type; the
        // description string names the field in that error.
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCaseId = Utils.findRequiredViewAsType(source, R.id.tv_case_id, "field 'tvCaseId'", TextView.class);
        target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", MagicIndicator.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", AutofitViewPager.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onViewClicked'");
        target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
        // Kept so that unbind can detach the listener later.
        view7f0901f2 = view;
        // The debouncing listener drops a click that arrives before clicks are re-enabled after
        // the previous one, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShiyongType = Utils.findRequiredViewAsType(source, R.id.tv_shiyong_type, "field 'tvShiyongType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view7f09064d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lb_edit, "field 'lbEdit' and method 'onViewClicked'");
        target.lbEdit = Utils.castView(view, R.id.lb_edit, "field 'lbEdit'", ImageView.class);
        view7f09024c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPaimaiPingtai = Utils.findRequiredViewAsType(source, R.id.tv_paimai_pingtai, "field 'tvPaimaiPingtai'", TextView.class);
        target.tvAnpai = Utils.findRequiredViewAsType(source, R.id.tv_anpai, "field 'tvAnpai'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AuctiondetailsActivity target = this.target;
        // A second call throws, since the first call cleared the target.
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
        target.lbEdit = null;
        target.tvPaimaiPingtai = null;
        target.tvAnpai = null;
        target.rlRoot = null;

        // Removing the listeners stops the views from holding references back to the activity
        // through them.
        view7f0901f2.setOnClickListener(null);
        view7f0901f2 = null;
        view7f09064d.setOnClickListener(null);
        view7f09064d = null;
        view7f09024c.setOnClickListener(null);
        view7f09024c = null;
    }
}
