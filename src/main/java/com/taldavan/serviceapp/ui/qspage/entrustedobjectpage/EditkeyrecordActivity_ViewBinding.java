/*
 * Connects the activity's annotated fields to views of its layout and forwards save-button clicks
 * to onViewClicked. Each lookup is required, so a layout lacking one of these ids fails at bind
 * time. unbind clears every bound field and the click listener, and can be called only once.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;
import android.widget.EditText;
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

public class EditkeyrecordActivity_ViewBinding implements Unbinder {
    private EditkeyrecordActivity target;

    /**
     * The save button, kept so unbind can detach its click listener.
     */
    private View viewRoot;

    public EditkeyrecordActivity_ViewBinding(EditkeyrecordActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EditkeyrecordActivity_ViewBinding(final EditkeyrecordActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.tvKeyType = Utils.findRequiredViewAsType(source, R.id.tv_key_type, "field 'tvKeyType'", TextView.class);
        target.lbSelectPersion = Utils.findRequiredViewAsType(source, R.id.lb_select_persion, "field 'lbSelectPersion'", LinearLayout.class);
        target.tvTitleParicatioTime = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_time, "field 'tvTitleParicatioTime'", TextView.class);
        target.tvPartnerBiahhao = Utils.findRequiredViewAsType(source, R.id.tv_partner_biahhao, "field 'tvPartnerBiahhao'", EditText.class);
        target.tvRuKuTime = Utils.findRequiredViewAsType(source, R.id.tv_ru_ku_time, "field 'tvRuKuTime'", TextView.class);
        target.tvTimeInput = Utils.findRequiredViewAsType(source, R.id.tv_time_input, "field 'tvTimeInput'", TextView.class);
        target.lbSelectStartTime = Utils.findRequiredViewAsType(source, R.id.lb_select_start_time, "field 'lbSelectStartTime'", RelativeLayout.class);
        target.tvTitleParicatioUser = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_user, "field 'tvTitleParicatioUser'", TextView.class);
        target.etInquestAddress = Utils.findRequiredViewAsType(source, R.id.et_inquest_address, "field 'etInquestAddress'", TextView.class);
        target.tvChukuFangshi = Utils.findRequiredViewAsType(source, R.id.tv_chuku_fangshi, "field 'tvChukuFangshi'", LinearLayout.class);
        target.tvTitleParicatioAddress = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_address, "field 'tvTitleParicatioAddress'", TextView.class);
        target.tvChukuMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_chuku_miaoshu, "field 'tvChukuMiaoshu'", EditText.class);
        target.tvTitleParicatioStand = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_stand, "field 'tvTitleParicatioStand'", TextView.class);
        target.etInquestStand = Utils.findRequiredViewAsType(source, R.id.et_inquest_stand, "field 'etInquestStand'", TextView.class);
        target.lbSelectEndTime = Utils.findRequiredViewAsType(source, R.id.lb_select_end_time, "field 'lbSelectEndTime'", LinearLayout.class);
        target.cdr = Utils.findRequiredViewAsType(source, R.id.cdr, "field 'cdr'", CardView.class);
        // The save button is looked up as a plain View first, so the same instance can be cast
        // into tvSave and also receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewRoot = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, then passes
        // the button itself to onViewClicked, which matches its id and saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_key_zy = Utils.findRequiredViewAsType(source, R.id.tv_key_zy, "field 'tv_key_zy'", TextView.class);
    }

    @Override
    public void unbind() {
        EditkeyrecordActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.appBar = null;
        target.tvKeyType = null;
        target.lbSelectPersion = null;
        target.tvTitleParicatioTime = null;
        target.tvPartnerBiahhao = null;
        target.tvRuKuTime = null;
        target.tvTimeInput = null;
        target.lbSelectStartTime = null;
        target.tvTitleParicatioUser = null;
        target.etInquestAddress = null;
        target.tvChukuFangshi = null;
        target.tvTitleParicatioAddress = null;
        target.tvChukuMiaoshu = null;
        target.tvTitleParicatioStand = null;
        target.etInquestStand = null;
        target.lbSelectEndTime = null;
        target.cdr = null;
        target.tvSave = null;
        target.tv_key_zy = null;

        // Detaching the listener stops the button from calling into an activity whose bindings are
        // cleared.
        viewRoot.setOnClickListener(null);
        viewRoot = null;
    }
}
