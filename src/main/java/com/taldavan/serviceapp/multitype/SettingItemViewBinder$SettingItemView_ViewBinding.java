/*
 * Connects the icon, title and divider fields of a SettingItemViewBinder.SettingItemView holder to
 * views under a root by id, and clears them in unbind.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public final class SettingItemViewBinder$SettingItemView_ViewBinding implements Unbinder {
  private SettingItemViewBinder.SettingItemView target;

  @UiThread
  public SettingItemViewBinder$SettingItemView_ViewBinding(SettingItemViewBinder.SettingItemView target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Looked up without a type check, as the holder's field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    SettingItemViewBinder.SettingItemView target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.line = null;
  }
}
