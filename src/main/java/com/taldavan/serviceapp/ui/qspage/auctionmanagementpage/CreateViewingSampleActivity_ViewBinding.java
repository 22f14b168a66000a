/*
 * Finds each view that CreateViewingSampleActivity needs by id, casts it to the declared widget
 * class and stores it in the matching activity field. It also routes clicks on the save view and
 * on the lb_xuanzhe_shiming layout to the activity's onViewClicked. unbind clears those fields and
 * detaches both click listeners. The object is single-use: once unbind has run, the target
 * reference is null and any further unbind throws IllegalStateException.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class CreateViewingSampleActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks this binding as already cleared.
     */
    private CreateViewingSampleActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view. The activity field holds
     * the cast TextView, not this reference.
     */
    private View tvSaveView;
    private View lbXuanzheShimingView;

    public CreateViewingSampleActivity_ViewBinding(CreateViewingSampleActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set. Otherwise every required lookup fails and the constructor throws.
        this(target, target.getWindow().getDecorView());
    }

    public CreateViewingSampleActivity_ViewBinding(final CreateViewingSampleActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is not in the hierarchy or the view is not the
        // given class. The quoted description appears only in that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
        target.tvCodeBh = Utils.findRequiredViewAsType(source, R.id.tv_code_bh, "field 'tvCodeBh'", TextView.class);
        target.tvCodeName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tvCodeName'", TextView.class);
        target.tvCodeAddress = Utils.findRequiredViewAsType(source, R.id.tv_code_address, "field 'tvCodeAddress'", TextView.class);
        target.cdr = Utils.findRequiredViewAsType(source, R.id.cdr, "field 'cdr'", CardView.class);
        target.tvTitleParicatioTime = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_time, "field 'tvTitleParicatioTime'", TextView.class);
        target.lbSelectTime = Utils.findRequiredViewAsType(source, R.id.lb_select_time, "field 'lbSelectTime'", LinearLayout.class);
        target.tvTitleParicatioUser = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_user, "field 'tvTitleParicatioUser'", TextView.class);
        target.lbSelectPersion = Utils.findRequiredViewAsType(source, R.id.lb_select_persion, "field 'lbSelectPersion'", LinearLayout.class);
        target.tvTitleParicatioAddress = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_address, "field 'tvTitleParicatioAddress'", TextView.class);
        target.etInquestAddress = Utils.findRequiredViewAsType(source, R.id.et_inquest_address, "field 'etInquestAddress'", EditText.class);
        target.tvTitleParicatioStand = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_stand, "field 'tvTitleParicatioStand'", TextView.class);
        target.etInquestStand = Utils.findRequiredViewAsType(source, R.id.et_inquest_stand, "field 'etInquestStand'", EditText.class);
        // Looked up as a plain View first because the same object is needed three ways: cast into
        // the activity field, stored for unbinding, and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        // The debouncing listener ignores further clicks until a reset posted to the main thread
        // has run. A quick double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onViewClicked, which is shared by both
                // clickable views, can tell them apart by id.
                target.onViewClicked(p0);
            }
        });
        target.tvKanyaingTime = Utils.findRequiredViewAsType(source, R.id.tv_kanyaing_time, "field 'tvKanyaingTime'", TextView.class);
        target.tvKanyangRan = Utils.findRequiredViewAsType(source, R.id.tv_kanyang_ran, "field 'tvKanyangRan'", TextView.class);
        target.tvShifouShiming = Utils.findRequiredViewAsType(source, R.id.tv_shifou_shiming, "field 'tvShifouShiming'", TextView.class);
        target.tvXuanzheShiming = Utils.findRequiredViewAsType(source, R.id.tv_xuanzhe_shiming, "field 'tvXuanzheShiming'", TextView.class);
        // Same pattern as the save view: one lookup serves the field, the stored reference and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.lb_xuanzhe_shiming, "field 'lbXuanzheShiming' and method 'onViewClicked'");
        target.lbXuanzheShiming = Utils.castView(view, R.id.lb_xuanzhe_shiming, "field 'lbXuanzheShiming'", LinearLayout.class);
        lbXuanzheShimingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateViewingSampleActivity target = this.target;
        // Fails fast on a second unbind instead of dereferencing the null fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.appBar = null;
        target.tvCodeTitle = null;
        target.tvCodeBh = null;
        target.tvCodeName = null;
        target.tvCodeAddress = null;
        target.cdr = null;
        target.tvTitleParicatioTime = null;
        target.lbSelectTime = null;
        target.tvTitleParicatioUser = null;
        target.lbSelectPersion = null;
        target.tvTitleParicatioAddress = null;
        target.etInquestAddress = null;
        target.tvTitleParicatioStand = null;
        target.etInquestStand = null;
        target.tvSave = null;
        target.tvKanyaingTime = null;
        target.tvKanyangRan = null;
        target.tvShifouShiming = null;
        target.tvXuanzheShiming = null;
        target.lbXuanzheShiming = null;

        // Each anonymous listener captures the activity. Removing it means the views no longer
        // reach the activity through a click callback.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        lbXuanzheShimingView.setOnClickListener(null);
        lbXuanzheShimingView = null;
    }
}
