/*
 * Attaches KRActivity's nineteen @BindView fields to the widgets in a root view and detaches them
 * again, in the ButterKnife Unbinder style. One constructor takes only the activity and uses its
 * window's decor view as the root. The other takes an explicit root and does all the lookups.
 * unbind nulls exactly the fields the constructor filled, so adding a @BindView field to
 * KRActivity means adding it in both places here.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.weight.CircleProgressView;

public class KRActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; unbind clears it, which is how a repeated unbind is caught.
     */
    private KRActivity target;

    public KRActivity_ViewBinding(KRActivity activity) {
        // The decor view contains the whole window, so every id in the activity's layout can be
        // reached from it once the content view has been set.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each call finds the id under view and casts it to the named class. findRequiredViewAsType
     * throws if the id is missing or the widget has another type, with the quoted field name in
     * the message. A layout that lacks any of these ids therefore fails here rather than at first
     * use.
     */
    public KRActivity_ViewBinding(KRActivity activity, View view) {
        this.target = activity;
        activity.appBar = Utils.findRequiredViewAsType(view, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        activity.tabAuction = Utils.findRequiredViewAsType(view, R.id.tab_auction, "field 'tabAuction'", TabLayout.class);
        activity.courtSpinner = Utils.findRequiredViewAsType(view, R.id.tv_spinner, "field 'courtSpinner'", TextView.class);
        activity.auctionListView = Utils.findRequiredViewAsType(view, R.id.rv_auction, "field 'auctionListView'", RecyclerView.class);
        activity.tabJudge = Utils.findRequiredViewAsType(view, R.id.tab_judge, "field 'tabJudge'", TabLayout.class);
        activity.judgeListView = Utils.findRequiredViewAsType(view, R.id.rv_judge, "field 'judgeListView'", RecyclerView.class);
        activity.ivWarn = Utils.findRequiredViewAsType(view, R.id.iv_warn, "field 'ivWarn'", ImageView.class);
        activity.cpInquest = Utils.findRequiredViewAsType(view, R.id.cp_inquest, "field 'cpInquest'", CircleProgressView.class);
        activity.cpVisit = Utils.findRequiredViewAsType(view, R.id.cp_visit, "field 'cpVisit'", CircleProgressView.class);
        activity.tvTaskInquestRate = Utils.findRequiredViewAsType(view, R.id.tv_task_inquest_rate, "field 'tvTaskInquestRate'", TextView.class);
        activity.tvTaskVisirRate = Utils.findRequiredViewAsType(view, R.id.tv_task_visit_rate, "field 'tvTaskVisirRate'", TextView.class);
        activity.tvServiceCustom = Utils.findRequiredViewAsType(view, R.id.tv_service_custom, "field 'tvServiceCustom'", TextView.class);
        activity.tvServiceSign = Utils.findRequiredViewAsType(view, R.id.tv_service_sign, "field 'tvServiceSign'", TextView.class);
        activity.tvServiceSignRate = Utils.findRequiredViewAsType(view, R.id.tv_service_signrate, "field 'tvServiceSignRate'", TextView.class);
        activity.tvServiceTel = Utils.findRequiredViewAsType(view, R.id.tv_service_tel_num, "field 'tvServiceTel'", TextView.class);
        activity.tvServiceTelTime = Utils.findRequiredViewAsType(view, R.id.tv_service_tel_time, "field 'tvServiceTelTime'", TextView.class);
        // rvInclude is the ConstraintLayout that KRActivity swaps with judgeListView when the
        // judge scores are empty or fail to load.
        activity.rvInclude = Utils.findRequiredViewAsType(view, R.id.rv_include, "field 'rvInclude'", ConstraintLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // target is cleared before the fields, so a second call hits the null check and throws
        // IllegalStateException.
        KRActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Drops each widget reference from the activity; these are the same nineteen fields set in
        // the constructor.
        activity.appBar = null;
        activity.toolbar = null;
        activity.tvDate = null;
        activity.tabAuction = null;
        activity.courtSpinner = null;
        activity.auctionListView = null;
        activity.tabJudge = null;
        activity.judgeListView = null;
        activity.ivWarn = null;
        activity.cpInquest = null;
        activity.cpVisit = null;
        activity.tvTaskInquestRate = null;
        activity.tvTaskVisirRate = null;
        activity.tvServiceCustom = null;
        activity.tvServiceSign = null;
        activity.tvServiceSignRate = null;
        activity.tvServiceTel = null;
        activity.tvServiceTelTime = null;
        activity.rvInclude = null;
    }
}
