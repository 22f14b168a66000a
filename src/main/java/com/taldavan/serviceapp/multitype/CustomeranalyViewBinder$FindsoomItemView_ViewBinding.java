/*
 * Connects a FindsoomItemView holder to its row views. The constructor looks up six views by id
 * and stores them in the holder's fields, and unbind later clears those fields to null.
 * Construction has to come before setProduct reads the fields.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class CustomeranalyViewBinder$FindsoomItemView_ViewBinding implements Unbinder {
    private CustomeranalyViewBinder.FindsoomItemView target;

    @UiThread
    public CustomeranalyViewBinder$FindsoomItemView_ViewBinding(CustomeranalyViewBinder.FindsoomItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when source lacks an id or the view has another class; the
        // quoted field name appears in that message.
        target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
        target.tvCourdName = Utils.findRequiredViewAsType(source, R.id.tv_courd_name, "field 'tvCourdName'", TextView.class);
        target.tvTitleYuyue = Utils.findRequiredViewAsType(source, R.id.tv_title_yuyue, "field 'tvTitleYuyue'", TextView.class);
        target.tvStartPriceSet = Utils.findRequiredViewAsType(source, R.id.tv_start_price_set, "field 'tvStartPriceSet'", TextView.class);
        // tvGoDetail is requested as an ImageView, matching its declared type rather than its
        // prefix.
        target.tvGoDetail = Utils.findRequiredViewAsType(source, R.id.tv_go_detail, "field 'tvGoDetail'", ImageView.class);
        target.rl_cust = Utils.findRequiredViewAsType(source, R.id.rl_cust, "field 'rl_cust'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomeranalyViewBinder.FindsoomItemView target = this.target;
        // Calling unbind twice throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTagName = null;
        target.tvCourdName = null;
        target.tvTitleYuyue = null;
        target.tvStartPriceSet = null;
        target.tvGoDetail = null;
        target.rl_cust = null;
    }
}
