/*
 * Binds the eighteen view fields of TodayDealDetailActivity to views found by id under a root
 * view, and sets the same eighteen fields back to null on unbind. The activity reads these fields
 * in its focus, click and checkbox handlers, so every lookup must succeed before onCreate goes on
 * to fetch data or attach listeners.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class TodayDealDetailActivity_ViewBinding implements Unbinder {
    private TodayDealDetailActivity target;

    public TodayDealDetailActivity_ViewBinding(TodayDealDetailActivity target) {
        // The decor view is used as the root, so every id in the activity's content layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public TodayDealDetailActivity_ViewBinding(TodayDealDetailActivity target, View source) {
        // The activity is kept here so that unbind knows which instance to clear; it stays set
        // until the first unbind.
        this.target = target;

        // Each lookup passes a description string that names the field in the error raised when
        // the id is missing or holds a view of another type. One wrong id therefore stops the
        // binding, rather than leaving a null field that would fail later.
        target.title= Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'title'",TextView.class);
        target.image=Utils.findRequiredViewAsType(source,R.id.image,"field 'image'",ImageView.class);
        target.auctionNumView=Utils.findRequiredViewAsType(source,R.id.tv_auction_num,"field 'auctionNumView'",TextView.class);
        target.executeNumView=Utils.findRequiredViewAsType(source,R.id.tv_execute_num,"field 'executeNumView'",TextView.class);
        target.courtView=Utils.findRequiredViewAsType(source,R.id.tv_court,"field 'courtView'",TextView.class);
        target.companyView=Utils.findRequiredViewAsType(source,R.id.tv_company,"field 'companyView'",TextView.class);
        target.priceView=Utils.findRequiredViewAsType(source,R.id.tv_price,"field 'priceView'",TextView.class);
        target.timeView=Utils.findRequiredViewAsType(source,R.id.tv_time,"field 'timeView'",TextView.class);
        target.errorView=Utils.findRequiredViewAsType(source,R.id.tv_error,"field 'errorView'",TextView.class);
        target.commitView=Utils.findRequiredViewAsType(source,R.id.commit,"field 'commitView'",TextView.class);
        target.cancelView=Utils.findRequiredViewAsType(source,R.id.cancel,"field 'cancelView'",TextView.class);
        target.checkBox=Utils.findRequiredViewAsType(source,R.id.checkbox,"field 'checkBox'",CheckBox.class);
        target.costCutView=Utils.findRequiredViewAsType(source,R.id.cv_cost_cut,"field 'costCutView'",ConstraintLayout.class);
        target.deserveToalPrice=Utils.findRequiredViewAsType(source,R.id.et_deserve_total,"field 'deserveToalPrice'",EditText.class);
        target.deductionPrice=Utils.findRequiredViewAsType(source,R.id.et_deduction,"field 'deductionPrice'",EditText.class);
        target.realTotalPrice=Utils.findRequiredViewAsType(source,R.id.et_real_total,"field 'realTotalPrice'",EditText.class);
        target.fillTotalView=Utils.findRequiredViewAsType(source,R.id.cv_fill_total,"field 'fillTotalView'",CardView.class);
        target.totalRuleView=Utils.findRequiredViewAsType(source,R.id.ll_total_rule,"field 'totalRuleView'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        TodayDealDetailActivity target = this.target;
        // Setting the reference to null before clearing the fields makes any second unbind throw
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared in the order they were bound, so no view reference is kept after
        // the activity is destroyed. Handlers that still run after this would find null fields.
        target.title=null;
        target.image=null;
        target.auctionNumView=null;
        target.executeNumView=null;
        target.courtView=null;
        target.companyView=null;
        target.priceView=null;
        target.timeView=null;
        target.errorView=null;
        target.commitView=null;
        target.cancelView=null;
        target.checkBox=null;
        target.costCutView=null;
        target.deserveToalPrice=null;
        target.deductionPrice=null;
        target.realTotalPrice=null;
        target.fillTotalView=null;
        target.totalRuleView=null;

    }
}
