/*
 * Wires the eight views of a ServiceDetailItemViewBinder row holder to its fields and clears them
 * again. The constructor finds each view by ID under the given root and stores it on the holder.
 * unbind nulls the same eight fields. The holder's own constructor starts this lookup through
 * ButterKnife.bind, so every field is set before its first setService call.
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

public class ServiceDetailItemViewBinder$ServiceView_ViewBinding implements Unbinder {
    private ServiceDetailItemViewBinder.ServiceView target;

    @UiThread
    public ServiceDetailItemViewBinder$ServiceView_ViewBinding(ServiceDetailItemViewBinder.ServiceView target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the ID is absent from the
        // inflated layout or the view found is not of the requested type.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", TextView.class);
        target.value1View = Utils.findRequiredViewAsType(source, R.id.value1View, "field 'value1View'", TextView.class);
        target.value2View = Utils.findRequiredViewAsType(source, R.id.value2View, "field 'value2View'", TextView.class);
        target.value3View = Utils.findRequiredViewAsType(source, R.id.value3View, "field 'value3View'", TextView.class);
        target.detailButton = Utils.findRequiredViewAsType(source, R.id.detailButton, "field 'detailButton'", TextView.class);
        target.tVinfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_info_number, "field 'tVinfoNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceDetailItemViewBinder.ServiceView target = this.target;
        // A second unbind throws here, because the first call already nulled target before
        // clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.titleView = null;
        target.statusView = null;
        target.value1View = null;
        target.value2View = null;
        target.value3View = null;
        target.detailButton = null;
        target.tVinfoNumber = null;
    }
}
