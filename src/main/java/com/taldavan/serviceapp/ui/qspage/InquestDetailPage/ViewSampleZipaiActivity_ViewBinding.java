/*
 * Wires the activity's views for ButterKnife: it looks up title, toolbar, appBar, dataListView and
 * tv_submit in a root view and assigns them to the activity's fields. The appBar and tv_submit
 * views get debouncing click listeners that both call onViewClicked, which tells them apart by
 * view id. unbind reverses the setup by clearing the fields and detaching the listeners.
 */
package com.taldavan.serviceapp.ui.qspage.InquestDetailPage;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class ViewSampleZipaiActivity_ViewBinding implements Unbinder {
    private ViewSampleZipaiActivity target;

    private View appBarView;
    private View tvSubmitView;

    public ViewSampleZipaiActivity_ViewBinding(ViewSampleZipaiActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the activity's
        // whole inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public ViewSampleZipaiActivity_ViewBinding(final ViewSampleZipaiActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The appBar and tv_submit views are also kept in their own fields so that unbind can
        // remove their click listeners after the activity's references are nulled.
        view = Utils.findRequiredView(source, R.id.appBar, "field 'appBar' and method 'onViewClicked'");
        target.appBar = Utils.castView(view, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        appBarView = view;
        // Both listeners forward the clicked view unchanged, so onViewClicked must switch on the
        // view id to tell appBar from tv_submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dataListView = Utils.findRequiredViewAsType(source, R.id.dataListView, "field 'dataListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ViewSampleZipaiActivity target = this.target;
        // target is cleared before anything else, so a second unbind call fails here instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.appBar = null;
        target.dataListView = null;
        target.tvSubmit = null;

        // Detaching the listeners drops the anonymous classes' captured activity reference held by
        // the views.
        appBarView.setOnClickListener(null);
        appBarView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
