/*
 * Connects the name label and the next-action label of a company row holder to their views by id,
 * and clears both on unbind. Unbinding twice throws.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class CompanyItemViewBinder$CompanyView_ViewBinding implements Unbinder {

    private CompanyItemViewBinder.CompanyView target;

    public CompanyItemViewBinder$CompanyView_ViewBinding(CompanyItemViewBinder.CompanyView target, View source) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // tvNext must exist as a TextView, because the holder attaches its click listener to it
        // right after binding.
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    }

    @Override
    public void unbind() {
        CompanyItemViewBinder.CompanyView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvName = null;
        target.tvNext = null;
    }
}
