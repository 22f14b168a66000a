/*
 * Fills KnowShareActivity's @BindView fields from a view tree and clears them again. The
 * one-argument constructor uses the window's decor view as the source. Each field is looked up
 * with Utils.findRequiredViewAsType, whose description string names the field for error messages.
 * unbind sets the target and all six fields to null.
 */
package com.taldavan.serviceapp.ui.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class KnowShareActivity_ViewBinding implements Unbinder {
    private KnowShareActivity target;

    public KnowShareActivity_ViewBinding(KnowShareActivity target) {
        // The decor view covers the whole window, so every id in the activity's content layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public KnowShareActivity_ViewBinding(KnowShareActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.wbUserXieyi = Utils.findRequiredViewAsType(source, R.id.wb_user_xieyi, "field 'wbUserXieyi'", WebView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    public void unbind() {
        KnowShareActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a call that throws has not changed anything.
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.appBar = null;
        target.wbUserXieyi = null;
        target.pb = null;
        target.tvSave = null;
    }
}
