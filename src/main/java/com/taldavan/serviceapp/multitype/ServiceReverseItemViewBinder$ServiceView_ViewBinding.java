/*
 * Finds the eight views of a ServiceReverseItemViewBinder row holder, three of them buttons, by ID
 * under its root and stores them on the holder's fields. unbind nulls the same fields. The
 * holder's constructor triggers this through ButterKnife.bind, before it registers its click
 * listeners on the buttons.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ServiceReverseItemViewBinder$ServiceView_ViewBinding implements Unbinder {
    private ServiceReverseItemViewBinder.ServiceView target;

    @UiThread
    public ServiceReverseItemViewBinder$ServiceView_ViewBinding(ServiceReverseItemViewBinder.ServiceView target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field when the ID is absent from the
        // layout or the view is of another type.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
        target.assignButton = Utils.findRequiredViewAsType(source, R.id.assignButton, "field 'assignButton'", TextView.class);
        target.reverseButton = Utils.findRequiredViewAsType(source, R.id.reverseButton, "field 'reverseButton'", TextView.class);
        target.detailButton = Utils.findRequiredViewAsType(source, R.id.detailButton, "field 'detailButton'", TextView.class);
        target.tVinfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_info_number, "field 'tVinfoNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceReverseItemViewBinder.ServiceView target = this.target;
        // A second unbind throws here, because the first call nulled target before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.titleView = null;
        target.statusView = null;
        target.timeView = null;
        target.assignButton = null;
        target.reverseButton = null;
        target.detailButton = null;
        target.tVinfoNumber = null;
    }
}
