/*
 * Binds the four text views of a SampleinfomationItemViewBinder.ItemCaseView row from its inflated
 * layout and releases them on unbind. The constructor is reached through ButterKnife.bind. It
 * looks up each id inside the row view, casts the result to TextView and throws if one is absent.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SampleinfomationItemViewBinder$ItemCaseView_ViewBinding implements Unbinder {
    private SampleinfomationItemViewBinder.ItemCaseView target;

    public SampleinfomationItemViewBinder$ItemCaseView_ViewBinding(SampleinfomationItemViewBinder.ItemCaseView target, View source) {
        this.target = target;

        target.tvSampleName = Utils.findRequiredViewAsType(source, R.id.tv_sample_name, "field 'tvSampleName'", TextView.class);
        target.tvTaskQiandao = Utils.findRequiredViewAsType(source, R.id.tv_task_qiandao, "field 'tvTaskQiandao'", TextView.class);
        target.tvPhoneAndTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_and_title, "field 'tvPhoneAndTitle'", TextView.class);
        target.tvIdCardAndIdnumber = Utils.findRequiredViewAsType(source, R.id.tv_id_card_and_idnumber, "field 'tvIdCardAndIdnumber'", TextView.class);
    }

    @Override
    public void unbind() {
        SampleinfomationItemViewBinder.ItemCaseView target = this.target;
        // After the first unbind target is null, so calling it again throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSampleName = null;
        target.tvTaskQiandao = null;
        target.tvPhoneAndTitle = null;
        target.tvIdCardAndIdnumber = null;
    }
}
