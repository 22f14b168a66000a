/*
 * Looks up the CustomerItemView's child views by id inside the given root, assigns them to the
 * holder's fields, and nulls them again on unbind. Utils.findRequiredViewAsType fails when an id
 * is missing or the view is of a different class, and its error message names the field. unbind
 * may run only once: the first call nulls target, so a second call throws IllegalStateException.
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

public class NewCustomerItemViewBinder$CustomerItemView_ViewBinding implements Unbinder {
  private NewCustomerItemViewBinder.CustomerItemView target;

  @UiThread
  public NewCustomerItemViewBinder$CustomerItemView_ViewBinding(
      NewCustomerItemViewBinder.CustomerItemView target, View source) {
    this.target = target;

    target.tvNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNameView'", TextView.class);
    target.signIconView = Utils.findRequiredViewAsType(source, R.id.iv_sign_icon, "field 'signIconView'", ImageView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusView'", TextView.class);
    target.telView = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'telView'", TextView.class);
    target.idCardView = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'idCardView'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCustomerItemViewBinder.CustomerItemView target = this.target;
    // This guard is why a second unbind fails instead of silently doing nothing.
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
