/*
 * Connects a PersonalViewBinder.PersonalItemView holder to the views of its inflated row and later
 * detaches them. The constructor looks up each required view by id inside source and stores it in
 * the holder's package-visible fields, and unbind clears those same fields.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public final class PersonalViewBinder$PersonalItemView_ViewBinding implements Unbinder {
  private PersonalViewBinder.PersonalItemView target;

  public PersonalViewBinder$PersonalItemView_ViewBinding(PersonalViewBinder.PersonalItemView target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view has
    // another class, rather than leaving the field null.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'linearLayout'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'details'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    PersonalViewBinder.PersonalItemView target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.icon = null;
    target.title = null;
    target.details = null;
    target.line = null;
  }
}
