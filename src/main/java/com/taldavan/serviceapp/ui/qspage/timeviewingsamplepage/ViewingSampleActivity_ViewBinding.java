/*
 * Connects ViewingSampleActivity's annotated view fields to the views in its layout;
 * ButterKnife.bind finds this class by its _ViewBinding name suffix. The constructor looks up each
 * id in the given view tree and casts it to the field's type, failing when a view is absent.
 * unbind clears the reference and every field, and it works only once.
 */
package com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewingSampleActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; null after unbind, which marks the bindings as cleared.
     */
    private ViewingSampleActivity target;

    public ViewingSampleActivity_ViewBinding(ViewingSampleActivity target) {
        // With no source view, lookups search the whole window, starting at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ViewingSampleActivity_ViewBinding(ViewingSampleActivity target, View source) {
        this.target = target;

        // The quoted field names go into the exception message when an id is missing or has
        // another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CollapsibleCalendar.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
        target.tvShowTiem = Utils.findRequiredViewAsType(source, R.id.tv_show_tiem, "field 'tvShowTiem'", TextView.class);
        target.llTopLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_layout, "field 'llTopLayout'", LinearLayout.class);
        target.magicIndicator3 = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator3'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        ViewingSampleActivity target = this.target;
        // A second unbind ends here with an exception instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above catches any later call.
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.appBar = null;
        target.calendar = null;
        target.vpMain = null;
        target.tvShowTiem = null;
        target.llTopLayout = null;
        target.magicIndicator3 = null;
    }
}
