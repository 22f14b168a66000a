/*
 * Connects the single title label of a section-title row holder to its view by id, and clears it
 * on unbind. A second unbind throws IllegalStateException.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class CommonTitleItemViewBinder$ItemTitleView_ViewBinding implements Unbinder {

    private CommonTitleItemViewBinder.ItemTitleView target;

    public CommonTitleItemViewBinder$ItemTitleView_ViewBinding(CommonTitleItemViewBinder.ItemTitleView target, View source) {
        this.target = target;
        // Fails at construction if tv_title is absent or is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonTitleItemViewBinder.ItemTitleView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
    }
}
