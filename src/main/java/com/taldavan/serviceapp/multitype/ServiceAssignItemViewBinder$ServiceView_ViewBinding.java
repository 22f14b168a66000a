/*
 * Connects the views of one ServiceAssignItemViewBinder.ServiceView holder to its fields and
 * releases them later; ButterKnife.bind in the holder's constructor reaches this class. Binding
 * needs a view holding all eight ids, and unbind works once.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ServiceAssignItemViewBinder$ServiceView_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it becomes null after unbind.
     */
    private ServiceAssignItemViewBinder.ServiceView target;

    public ServiceAssignItemViewBinder$ServiceView_ViewBinding(ServiceAssignItemViewBinder.ServiceView target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the id is missing or the view
        // has another type.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.serviceUser = Utils.findRequiredViewAsType(source, R.id.serviceUser, "field 'serviceUser'", TextView.class);
        target.timeTitle = Utils.findRequiredViewAsType(source, R.id.timeTitle, "field 'timeTitle'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
        target.modifyButton = Utils.findRequiredViewAsType(source, R.id.modifyButton, "field 'modifyButton'", TextView.class);
        target.finishButton = Utils.findRequiredViewAsType(source, R.id.finishButton, "field 'finishButton'", TextView.class);
        target.tVinfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_info_number, "field 'tVinfoNumber'", TextView.class);
    }

    /**
     * Clearing target first makes a repeated call throw IllegalStateException, and nulling the
     * fields lets the holder drop its views. Overrides must call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        ServiceAssignItemViewBinder.ServiceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.titleView = null;
        target.serviceUser = null;
        target.timeTitle = null;
        target.timeView = null;
        target.modifyButton = null;
        target.finishButton = null;
        target.tVinfoNumber = null;
    }
}
