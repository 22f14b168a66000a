/*
 * Binds the six views of a DepartmentView row to its fields by id and clears them again on unbind.
 * Each lookup is required, so a missing id or a view of another type fails at bind time.
 */
package com.taldavan.serviceapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class LatestItemViewBinder$DepartmentView_ViewBinding implements Unbinder {
    private LatestItemViewBinder.DepartmentView target;

    public LatestItemViewBinder$DepartmentView_ViewBinding(LatestItemViewBinder.DepartmentView target, View source) {
        this.target = target;

        // The quoted field name is only used in the error message when the lookup fails.
        target.tvTagTitleName = Utils.findRequiredViewAsType(source, R.id.tv_tag_title_name, "field 'tvTagTitleName'", TextView.class);
        target.tvStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tvStartPrice'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvSuoshu = Utils.findRequiredViewAsType(source, R.id.tv_suoshu, "field 'tvSuoshu'", TextView.class);
        target.llUpShowList = Utils.findRequiredViewAsType(source, R.id.ll_up_show_list, "field 'llUpShowList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LatestItemViewBinder.DepartmentView target = this.target;
        // unbind can run once: target is set to null below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the row's references to its views once unbound.
        target.tvTagTitleName = null;
        target.tvStartPrice = null;
        target.tvStartTime = null;
        target.tvArea = null;
        target.tvSuoshu = null;
        target.llUpShowList = null;
    }
}
