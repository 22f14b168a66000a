/*
 * Connects the title label and value input of a form row holder to the views with those ids, and
 * clears both fields on unbind. Unbinding twice throws IllegalStateException.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class CommonInputItemViewBinder$InputView_ViewBinding implements Unbinder {

    private CommonInputItemViewBinder.InputView target;

    public CommonInputItemViewBinder$InputView_ViewBinding(CommonInputItemViewBinder.InputView target, View source) {
        this.target = target;
        // Throws at construction if either id is missing from source or belongs to a view of
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edValue = Utils.findRequiredViewAsType(source, R.id.ed_value, "field 'edValue'", EditText.class);
    }

    @Override
    public void unbind() {
        CommonInputItemViewBinder.InputView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.edValue = null;
    }
}
