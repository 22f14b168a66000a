/*
 * Connects WorkBenchFragment's three view fields to views in the inflated layout by id and type,
 * and nulls them again on unbind; a missing or wrongly typed view throws at bind time.
 */
package com.taldavan.serviceapp.ui.qspage.workpage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class WorkBenchFragment_ViewBinding implements Unbinder {
    private WorkBenchFragment target;

    @UiThread
    public WorkBenchFragment_ViewBinding(WorkBenchFragment target, View source) {
        this.target = target;

        // The quoted field name is used in the exception message when the view is missing or has
        // the wrong type.
        target.workListView = Utils.findRequiredViewAsType(source, R.id.rv_workview, "field 'workListView'", RecyclerView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkBenchFragment target = this.target;
        // Unbind works only once: the first call nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workListView = null;
        target.appBarLayout = null;
        target.title = null;
    }
}
