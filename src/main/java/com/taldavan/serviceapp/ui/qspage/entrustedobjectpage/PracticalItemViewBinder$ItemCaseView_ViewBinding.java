/*
 * Fills the fourteen view fields of a PracticalItemViewBinder.ItemCaseView row holder from its
 * inflated item layout and clears them again on unbind. The holder's constructor reaches this
 * class through ButterKnife.bind, so the fields are set before it attaches its first click
 * listener. Each lookup is by resource id within the row view and casts to the field's declared
 * type. A missing or mistyped view throws right away rather than leaving a null field.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class PracticalItemViewBinder$ItemCaseView_ViewBinding implements Unbinder {
    private PracticalItemViewBinder.ItemCaseView target;

    public PracticalItemViewBinder$ItemCaseView_ViewBinding(PracticalItemViewBinder.ItemCaseView target, View source) {
        this.target = target;

        target.starting = Utils.findRequiredViewAsType(source, R.id.starting, "field 'starting'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAdve = Utils.findRequiredViewAsType(source, R.id.tv_adve, "field 'tvAdve'", TextView.class);
        target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'tvCourt'", TextView.class);
        target.layoutShap = Utils.findRequiredViewAsType(source, R.id.layout_shap, "field 'layoutShap'", LinearLayout.class);
        target.tvGatherAndWatch = Utils.findRequiredViewAsType(source, R.id.tv_gather_and_watch, "field 'tvGatherAndWatch'", TextView.class);
        target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
        target.layoutOnlooker = Utils.findRequiredViewAsType(source, R.id.layout_onlooker, "field 'layoutOnlooker'", LinearLayout.class);
        target.lvBianji = Utils.findRequiredViewAsType(source, R.id.lv_bianji, "field 'lvBianji'", ImageView.class);
        // The field name lvDelail is bound to the id lv_detail, so renaming either side must keep
        // this pairing.
        target.lvDelail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lvDelail'", ImageView.class);
        target.tvGoDetail = Utils.findRequiredViewAsType(source, R.id.tv_go_detail, "field 'tvGoDetail'", TextView.class);
        // viewTq is looked up without a cast because the holder declares it as a plain View.
        target.viewTq = Utils.findRequiredView(source, R.id.view_tq, "field 'viewTq'");
        target.lvXq = Utils.findRequiredViewAsType(source, R.id.lv_xq, "field 'lvXq'", ImageView.class);
        target.lv_task_type = Utils.findRequiredViewAsType(source, R.id.lv_task_type, "field 'lv_task_type'", ImageView.class);
    }

    @Override
    public void unbind() {
        PracticalItemViewBinder.ItemCaseView target = this.target;
        // Guards against a repeated unbind: after the first call target is null and this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the row's views; the holder must not touch them after this
        // point.
        target.starting = null;
        target.tvTime = null;
        target.tvAdve = null;
        target.tvCourt = null;
        target.layoutShap = null;
        target.tvGatherAndWatch = null;
        target.tvTaskType = null;
        target.layoutOnlooker = null;
        target.lvBianji = null;
        target.lvDelail = null;
        target.tvGoDetail = null;
        target.viewTq = null;
        target.lvXq = null;
        target.lv_task_type = null;
    }
}
