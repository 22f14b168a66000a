/*
 * Looks up the fragment's list, bottom bar and button by id in the inflated layout and assigns
 * them to its fields. unbind sets those fields back to null. ButterKnife.bind in onCreateView
 * returns this binding, and onDestroyView calls its unbind.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class InquestDataFragment_ViewBinding implements Unbinder {
    private InquestDataFragment target;

    @UiThread
    public InquestDataFragment_ViewBinding(InquestDataFragment target, View source) {
        this.target = target;

        // Throws if a view with this id is missing or has the wrong type; the quoted text names
        // the field in that error.
        target.dataListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'dataListView'", RecyclerView.class);
        target.actionBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'actionBottomView'", RelativeLayout.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        InquestDataFragment target = this.target;
        // A second unbind throws. The target is cleared first, so the binding no longer refers to
        // the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataListView = null;
        target.actionBottomView = null;
        target.button = null;
    }
}
