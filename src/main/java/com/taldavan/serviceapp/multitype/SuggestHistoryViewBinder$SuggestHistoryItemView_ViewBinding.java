/*
 * Binds the title, type, time and divider views of a SuggestHistoryItemView by resource id when
 * constructed, and sets them back to null on unbind.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public final class SuggestHistoryViewBinder$SuggestHistoryItemView_ViewBinding implements Unbinder {
  private SuggestHistoryViewBinder.SuggestHistoryItemView target;

  @UiThread
  public SuggestHistoryViewBinder$SuggestHistoryItemView_ViewBinding(
      SuggestHistoryViewBinder.SuggestHistoryItemView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    // The divider is found as a plain View because only its visibility is ever changed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestHistoryViewBinder.SuggestHistoryItemView target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.type = null;
    target.time = null;
    target.line = null;
  }
}
