/*
 * Connects a CustomerItemView holder to its row views. The constructor looks up each required view
 * by id and stores it in the holder's fields, and unbind later sets those fields back to null. It
 * must run before the holder's views are used, and unbind may run only once per instance.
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

public class CustomerItemViewBinder$CustomerItemView_ViewBinding  implements Unbinder {
    private com.taldavan.serviceapp.multitype.CustomerItemViewBinder.CustomerItemView target;

    @UiThread
    public CustomerItemViewBinder$CustomerItemView_ViewBinding(com.taldavan.serviceapp.multitype.CustomerItemViewBinder.CustomerItemView target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws when source lacks the id or the view is not of the
        // named class; the quoted field name goes into that error message.
        target.tvNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNameView'", TextView.class);
        target.signIconView = Utils.findRequiredViewAsType(source, R.id.iv_sign_icon, "field 'signIconView'", ImageView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusView'", TextView.class);
        target.telView = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'telView'", TextView.class);
        target.idCardView = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'idCardView'", TextView.class);
        // line is fetched as a plain View, since only its visibility is changed.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        com.taldavan.serviceapp.multitype.CustomerItemViewBinder.CustomerItemView target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNameView = null;
        target.signIconView = null;
        target.statusView = null;
        target.telView = null;
        target.idCardView = null;
        target.line = null;
    }
}
