/*
 * Wires six clickable views in a NewSubjectinformationFragment layout so that every click goes to
 * the fragment's single onViewClicked method. No views are stored into fragment fields; only
 * listeners are attached. The caller supplies the root view to search. unbind detaches the
 * listeners and may run once; a second call throws IllegalStateException.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class NewSubjectinformationFragment_ViewBinding implements Unbinder {
    private NewSubjectinformationFragment target;

    /**
     * These six references exist only so unbind can remove each view's listener.
     */
    private View lbPaimaiLunciView;
    private View lbKaipaiTimeView;
    private View lbPaimaiFangshiView;
    private View lbGoumaiYouxianView;
    private View lbPaimaiJieguoView;
    private View lbQipaiJiageView;

    /**
     * The source view must contain all six ids. Each findRequiredView throws if one is missing,
     * leaving any earlier listeners already attached.
     */
    public NewSubjectinformationFragment_ViewBinding(final NewSubjectinformationFragment target, View source) {
        this.target = target;

        View view;
        // The description names only the method, since this view is not stored in a fragment
        // field.
        view = Utils.findRequiredView(source, R.id.lb_paimai_lunci, "method 'onViewClicked'");
        lbPaimaiLunciView = view;
        // All six listeners call the same onViewClicked with the clicked view, so that method must
        // branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lb_kaipai_time, "method 'onViewClicked'");
        lbKaipaiTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lb_paimai_fangshi, "method 'onViewClicked'");
        lbPaimaiFangshiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lb_goumai_youxian, "method 'onViewClicked'");
        lbGoumaiYouxianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lb_paimai_jieguo, "method 'onViewClicked'");
        lbPaimaiJieguoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lb_qipai_jiage, "method 'onViewClicked'");
        lbQipaiJiageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Setting target to null first makes a repeated unbind throw here, before it reaches the
        // listener fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the captured fragment reference from each view.
        lbPaimaiLunciView.setOnClickListener(null);
        lbPaimaiLunciView = null;
        lbKaipaiTimeView.setOnClickListener(null);
        lbKaipaiTimeView = null;
        lbPaimaiFangshiView.setOnClickListener(null);
        lbPaimaiFangshiView = null;
        lbGoumaiYouxianView.setOnClickListener(null);
        lbGoumaiYouxianView = null;
        lbPaimaiJieguoView.setOnClickListener(null);
        lbPaimaiJieguoView = null;
        lbQipaiJiageView.setOnClickListener(null);
        lbQipaiJiageView = null;
    }
}
