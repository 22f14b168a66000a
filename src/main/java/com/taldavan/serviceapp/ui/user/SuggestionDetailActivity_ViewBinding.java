/*
 * Binds and clears the single feedAsk view field of SuggestionDetailActivity, throwing if the view
 * is missing or of the wrong type.
 */
package com.taldavan.serviceapp.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SuggestionDetailActivity_ViewBinding implements Unbinder {
  private SuggestionDetailActivity target;

  public SuggestionDetailActivity_ViewBinding(SuggestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionDetailActivity_ViewBinding(SuggestionDetailActivity target, View source) {
    this.target = target;

    target.feedAsk = Utils.findRequiredViewAsType(source, R.id.tv_feed_ask, "field 'feedAsk'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, since the first one already set target to null.
   */
  @Override
  public void unbind() {
    SuggestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedAsk = null;
  }
}
