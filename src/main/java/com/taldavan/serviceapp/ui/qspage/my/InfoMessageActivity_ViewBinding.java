/*
 * Connects InfoMessageActivity's nine annotated fields to their views by id and releases them
 * later. The one-argument constructor searches the activity's decor view, and each required lookup
 * throws if an id is missing or the view has the wrong class, so the layout set in onCreate must
 * hold all nine. unbind() nulls the fields and the stored activity.
 */
package com.taldavan.serviceapp.ui.qspage.my;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class InfoMessageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(); once it is null, later unbind() calls throw.
     */
    private InfoMessageActivity target;

    public InfoMessageActivity_ViewBinding(InfoMessageActivity target) {
        // Searches the whole window, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public InfoMessageActivity_ViewBinding(InfoMessageActivity target, View source) {
        this.target = target;

        // Writes into the activity's package-visible fields, so these names must match the fields
        // declared there.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
        target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
        target.tvLooTaskTixing = Utils.findRequiredViewAsType(source, R.id.tv_loo_task_tixing, "field 'tvLooTaskTixing'", TextView.class);
        target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switch2'", Switch.class);
        target.tvHuikuanTixing = Utils.findRequiredViewAsType(source, R.id.tv_huikuan_tixing, "field 'tvHuikuanTixing'", TextView.class);
        target.switch3 = Utils.findRequiredViewAsType(source, R.id.switch3, "field 'switch3'", Switch.class);
        target.tvFuwuTixing = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_tixing, "field 'tvFuwuTixing'", TextView.class);
        target.switch4 = Utils.findRequiredViewAsType(source, R.id.switch4, "field 'switch4'", Switch.class);
    }

    @Override
    public void unbind() {
        InfoMessageActivity target = this.target;
        // A second unbind() throws rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvOldPhone = null;
        target.switch1 = null;
        target.tvLooTaskTixing = null;
        target.switch2 = null;
        target.tvHuikuanTixing = null;
        target.switch3 = null;
        target.tvFuwuTixing = null;
        target.switch4 = null;
    }
}
