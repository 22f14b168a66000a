/*
 * Binds the CreatekeyrecordActivity views to its fields by id and clears them on unbind. The
 * constructor looks up each required view under the source view and casts it to the field's type.
 * Only tv_save also gets a debouncing click listener, which forwards to target.onViewClicked and
 * is kept in tvSaveView so unbind can remove it. unbind throws if it is called a second time, then
 * nulls each field it set.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class CreatekeyrecordActivity_ViewBinding implements Unbinder {
    private CreatekeyrecordActivity target;

    private View tvSaveView;

    @UiThread
    public CreatekeyrecordActivity_ViewBinding(CreatekeyrecordActivity target) {
        // The window's decor view is the search root here, so this constructor works only after
        // the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatekeyrecordActivity_ViewBinding(final CreatekeyrecordActivity target, View source) {
        // Each lookup throws at the first missing id or mismatched type, naming the field in its
        // message, and fields assigned before that point stay set.
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.tvTitleParicatioTime = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_time, "field 'tvTitleParicatioTime'", TextView.class);
        target.tvPartnerBiahhao = Utils.findRequiredViewAsType(source, R.id.tv_partner_biahhao, "field 'tvPartnerBiahhao'", TextView.class);
        target.tvTitleParicatioUser = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_user, "field 'tvTitleParicatioUser'", TextView.class);
        target.etInquestAddress = Utils.findRequiredViewAsType(source, R.id.et_inquest_address, "field 'etInquestAddress'", TextView.class);
        target.tvTitleParicatioAddress = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_address, "field 'tvTitleParicatioAddress'", TextView.class);
        // The layout must hold a LinearLayout at lb_select_persion. No listener is added here,
        // because the activity attaches its own throttled click stream to it.
        target.lbSelectPersion = Utils.findRequiredViewAsType(source, R.id.lb_select_persion, "field 'lbSelectPersion'", LinearLayout.class);
        target.tvTitleParicatioStand = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_stand, "field 'tvTitleParicatioStand'", TextView.class);
        target.etInquestStand = Utils.findRequiredViewAsType(source, R.id.et_inquest_stand, "field 'etInquestStand'", EditText.class);
        target.cdr = Utils.findRequiredViewAsType(source, R.id.cdr, "field 'cdr'", CardView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        // The debouncing base class drops rapid repeat taps before the activity's handler, which
        // dispatches on the view id, runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_ruku_time = Utils.findRequiredViewAsType(source, R.id.tv_ruku_time, "field 'tv_ruku_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatekeyrecordActivity target = this.target;
        // Because target is cleared right after this check, a repeated unbind reaches the throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.appBar = null;
        target.tvTitleParicatioTime = null;
        target.tvPartnerBiahhao = null;
        target.tvTitleParicatioUser = null;
        target.etInquestAddress = null;
        target.tvTitleParicatioAddress = null;
        target.lbSelectPersion = null;
        target.tvTitleParicatioStand = null;
        target.etInquestStand = null;
        target.cdr = null;
        target.tvSave = null;
        target.tv_ruku_time = null;

        // The saved view is used because target.tvSave was just nulled; removing the listener
        // releases its reference to the activity.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
