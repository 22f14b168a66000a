/*
 * Connects the three view fields of AppItemViewBinder.AppItemView to views under the row and
 * releases them again. The constructor looks up each id in the source view and throws if one is
 * missing or has the wrong type. unbind nulls the fields and works once; a second call throws.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class AppItemViewBinder$AppItemView_ViewBinding implements Unbinder {
  private AppItemViewBinder.AppItemView target;

  public AppItemViewBinder$AppItemView_ViewBinding(AppItemViewBinder.AppItemView target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_info_number, "field 'tvInfoNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    AppItemViewBinder.AppItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon = null;
    target.tvInfoNumber = null;
  }
}
