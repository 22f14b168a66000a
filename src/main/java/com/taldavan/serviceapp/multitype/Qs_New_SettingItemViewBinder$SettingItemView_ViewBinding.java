/*
 * Attaches the icon, title and divider views of a settings row to its holder's fields by id
 * lookup. Unbind detaches them again, and it may run only once per binding.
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

public final class Qs_New_SettingItemViewBinder$SettingItemView_ViewBinding implements Unbinder {
  private Qs_New_SettingItemViewBinder.SettingItemView target;

  @UiThread
  public Qs_New_SettingItemViewBinder$SettingItemView_ViewBinding(
      Qs_New_SettingItemViewBinder.SettingItemView target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The divider is found as a plain View with no cast, matching the field's View type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Qs_New_SettingItemViewBinder.SettingItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw at the check above.
    this.target = null;

    target.icon = null;
    target.title = null;
    target.line = null;
  }
}
