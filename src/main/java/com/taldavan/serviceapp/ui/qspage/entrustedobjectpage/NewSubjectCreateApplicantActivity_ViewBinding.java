/*
 * Connects NewSubjectCreateApplicantActivity's fields to views in a layout and routes clicks on
 * tv_show_single and tv_save to its onViewClicked method. The constructor looks up each view by id
 * and casts it to the field's type. A missing view or wrong type fails at bind time, with the
 * quoted field name in the message. References to the two clickable views are kept so unbind can
 * detach their listeners after nulling every field.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class NewSubjectCreateApplicantActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null target marks the bindings as already cleared.
     */
    private NewSubjectCreateApplicantActivity target;

    private View tvShowSingleView;
    private View tvSaveView;

    /**
     * Uses the activity's decor view as the search root, so any view in its window can be found.
     */
    public NewSubjectCreateApplicantActivity_ViewBinding(NewSubjectCreateApplicantActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewSubjectCreateApplicantActivity_ViewBinding(final NewSubjectCreateApplicantActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLianxinFangshi = Utils.findRequiredViewAsType(source, R.id.tv_lianxin_fangshi, "field 'tvLianxinFangshi'", TextView.class);
        target.shengqing = Utils.findRequiredViewAsType(source, R.id.shengqing, "field 'shengqing'", TextView.class);
        target.etShengqingrenType = Utils.findRequiredViewAsType(source, R.id.et_shengqingren_type, "field 'etShengqingrenType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_show_single, "field 'tvShowSingle' and method 'onViewClicked'");
        target.tvShowSingle = Utils.castView(view, R.id.tv_show_single, "field 'tvShowSingle'", RelativeLayout.class);
        tvShowSingleView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the main thread's
        // next pass, so a quick double tap opens the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        // The activity replaces this listener in onCreate by calling setOnClickListener on tvSave,
        // so this one does not handle save clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvInputName = Utils.findRequiredViewAsType(source, R.id.tv_input_name, "field 'tvInputName'", EditText.class);
        target.tvInputLianxin = Utils.findRequiredViewAsType(source, R.id.tv_input_lianxin, "field 'tvInputLianxin'", EditText.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws; the target is cleared first so that later calls detect it.
        NewSubjectCreateApplicantActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.appBar = null;
        target.tvName = null;
        target.tvLianxinFangshi = null;
        target.shengqing = null;
        target.etShengqingrenType = null;
        target.tvShowSingle = null;
        target.tvSave = null;
        target.tvInputName = null;
        target.tvInputLianxin = null;

        // Listeners are removed through the kept view references, because the activity fields were
        // just set to null.
        tvShowSingleView.setOnClickListener(null);
        tvShowSingleView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
