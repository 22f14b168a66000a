/*
 * Binds an ItemInputView's tvTitle and etValue fields to the tv_title and et_value views under a
 * given root, and clears them again. The constructor fills both fields at once, and unbind nulls
 * them.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ItemInputViewBinder$ItemInputView_ViewBinding implements Unbinder {
  private ItemInputViewBinder.ItemInputView target;

  @UiThread
  public ItemInputViewBinder$ItemInputView_ViewBinding(ItemInputViewBinder.ItemInputView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the requested type,
    // and it puts the quoted field name in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemInputViewBinder.ItemInputView target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etValue = null;
  }
}
