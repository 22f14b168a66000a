/*
 * Looks up each of SignActivity's seven bound views by id in a source view and assigns it to the
 * matching field. A missing or wrongly typed view fails with the field name in the message, and
 * unbind clears the fields again.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SignActivity_ViewBinding implements Unbinder {
    private SignActivity target;

    @UiThread
    public SignActivity_ViewBinding(SignActivity target) {
        // The one-argument form searches the window's decor view, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignActivity_ViewBinding(SignActivity target, View source) {
        this.target = target;

        target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", Button.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPositionXy = Utils.findRequiredViewAsType(source, R.id.tv_positionxy, "field 'tvPositionXy'", TextView.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        target.spContent = Utils.findRequiredViewAsType(source, R.id.sp_content, "field 'spContent'", Spinner.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws; nulling the fields drops
        // the activity's references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSign = null;
        target.tvAddress = null;
        target.tvPositionXy = null;
        target.tvRefresh = null;
        target.spContent = null;
        target.tvContent = null;
        target.ivUpload = null;
    }
}
