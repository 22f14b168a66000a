/*
 * Connects the four view fields of a SetItemViewBinder.SetItemView holder to views under a root by
 * id, and clears them again, once, in unbind.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public final class SetItemViewBinder$SetItemView_ViewBinding implements Unbinder {
  private SetItemViewBinder.SetItemView target;

  @UiThread
  public SetItemViewBinder$SetItemView_ViewBinding(SetItemViewBinder.SetItemView target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_notify, "field 'linearLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Looked up as a plain View with no type check, since the holder only toggles its visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.cachesize = Utils.findRequiredViewAsType(source, R.id.cachesize, "field 'cachesize'", TextView.class);
  }

  @Override
  public void unbind() {
    SetItemViewBinder.SetItemView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.title = null;
    target.line = null;
    target.cachesize = null;
  }
}
