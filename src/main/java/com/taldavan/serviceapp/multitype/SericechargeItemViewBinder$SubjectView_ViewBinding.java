/*
 * Connects the views of one SericechargeItemViewBinder.SubjectView holder to its fields and later
 * releases them; ButterKnife.bind in the holder's constructor reaches this class. The constructor
 * must run on a view that holds every listed id, and unbind may be called once afterwards.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SericechargeItemViewBinder$SubjectView_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it becomes null once unbind has run.
     */
    private SericechargeItemViewBinder.SubjectView target;

    public SericechargeItemViewBinder$SubjectView_ViewBinding(SericechargeItemViewBinder.SubjectView target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given type. The quoted
        // field name goes into the exception raised when the view is absent or of another type.
        target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tvPm'", TextView.class);
        target.tvPmNumber = Utils.findRequiredViewAsType(source, R.id.tv_pm_number, "field 'tvPmNumber'", TextView.class);
        target.llPm = Utils.findRequiredViewAsType(source, R.id.ll_pm, "field 'llPm'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.llPriceDays = Utils.findRequiredViewAsType(source, R.id.ll_price_days, "field 'llPriceDays'", LinearLayout.class);
        target.lvXiangqing = Utils.findRequiredViewAsType(source, R.id.lv_xiangqing, "field 'lvXiangqing'", ImageView.class);
        target.tvPiaojuType = Utils.findRequiredViewAsType(source, R.id.tv_piaoju_type, "field 'tvPiaojuType'", TextView.class);
        target.tvPiaojuZhaungtai = Utils.findRequiredViewAsType(source, R.id.tv_piaoju_zhaungtai, "field 'tvPiaojuZhaungtai'", TextView.class);
        target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SericechargeItemViewBinder.SubjectView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMap = null;
        target.tvTime = null;
        target.tvName = null;
        target.tvPm = null;
        target.tvPmNumber = null;
        target.llPm = null;
        target.tvPrice = null;
        target.tvDays = null;
        target.llPriceDays = null;
        target.lvXiangqing = null;
        target.tvPiaojuType = null;
        target.tvPiaojuZhaungtai = null;
        target.rlTwo = null;
    }
}
