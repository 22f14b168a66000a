/*
 * Generated ButterKnife binder that fills the bottom sheet's list and confirm views from the
 * inflated layout and nulls them on unbind.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class TaskCheckHouseBottomSheetDialog_ViewBinding implements Unbinder {
    private TaskCheckHouseBottomSheetDialog target;

    public TaskCheckHouseBottomSheetDialog_ViewBinding(TaskCheckHouseBottomSheetDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type.
        target.checkListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'checkListView'", RecyclerView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskCheckHouseBottomSheetDialog target = this.target;
        // A second unbind throws because the target was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkListView = null;
        target.confirm = null;
    }
}
