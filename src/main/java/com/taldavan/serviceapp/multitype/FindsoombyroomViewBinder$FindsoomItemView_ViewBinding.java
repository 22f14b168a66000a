/*
 * Connects a FindsoomItemView holder to the five TextViews of its row. The constructor requires
 * each id in the source view and stores the view in the holder's matching field. It throws an
 * IllegalStateException naming the field if one is missing or is not a TextView. unbind clears the
 * five fields and the target, and calling it twice throws.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class FindsoombyroomViewBinder$FindsoomItemView_ViewBinding implements Unbinder {
  private FindsoombyroomViewBinder.FindsoomItemView target;

  @UiThread
  public FindsoombyroomViewBinder$FindsoomItemView_ViewBinding(
      FindsoombyroomViewBinder.FindsoomItemView target, View source) {
    this.target = target;

    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
    target.tvCourdName = Utils.findRequiredViewAsType(source, R.id.tv_courd_name, "field 'tvCourdName'", TextView.class);
    target.tvTitleYuyue = Utils.findRequiredViewAsType(source, R.id.tv_title_yuyue, "field 'tvTitleYuyue'", TextView.class);
    target.tvStartPriceSet = Utils.findRequiredViewAsType(source, R.id.tv_start_price_set, "field 'tvStartPriceSet'", TextView.class);
    target.tvGoDetail = Utils.findRequiredViewAsType(source, R.id.tv_go_detail, "field 'tvGoDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    FindsoombyroomViewBinder.FindsoomItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagName = null;
    target.tvCourdName = null;
    target.tvTitleYuyue = null;
    target.tvStartPriceSet = null;
    target.tvGoDetail = null;
  }
}
