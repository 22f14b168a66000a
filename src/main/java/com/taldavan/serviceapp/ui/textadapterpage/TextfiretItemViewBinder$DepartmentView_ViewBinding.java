/*
 * Binds a DepartmentView holder's two TextView fields to views found under the row's root, and
 * clears them again on unbind. The constructor fills both fields at once, and unbind may be called
 * only once, because a second call throws.
 */
package com.taldavan.serviceapp.ui.textadapterpage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class TextfiretItemViewBinder$DepartmentView_ViewBinding implements Unbinder {
  private TextfiretItemViewBinder.DepartmentView target;

  @UiThread
  public TextfiretItemViewBinder$DepartmentView_ViewBinding(
      TextfiretItemViewBinder.DepartmentView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextfiretItemViewBinder.DepartmentView target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
