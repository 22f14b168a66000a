/*
 * Connects the radio group and the two radio buttons of ItemCheckItemViewBinder.ItemCheckView to
 * views in the row layout by id. unbind clears those fields again and may run only once.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ItemCheckItemViewBinder$ItemCheckView_ViewBinding implements Unbinder {
  private ItemCheckItemViewBinder.ItemCheckView target;

  @UiThread
  public ItemCheckItemViewBinder$ItemCheckView_ViewBinding(ItemCheckItemViewBinder.ItemCheckView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.firstOp = Utils.findRequiredViewAsType(source, R.id.firstOp, "field 'firstOp'", RadioButton.class);
    target.secondOp = Utils.findRequiredViewAsType(source, R.id.secondOp, "field 'secondOp'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemCheckItemViewBinder.ItemCheckView target = this.target;
    // A repeated unbind is rejected once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.firstOp = null;
    target.secondOp = null;
  }
}
