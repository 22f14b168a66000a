/*
 * Connects a SignInActivity to eight views: its labels, the sign button, the record list and the
 * calendar. Each constructor stores the activity and fills each field from a required lookup under
 * a root view; the one-argument form uses the window's decor view. unbind clears those fields and
 * is valid only once per instance.
 */
package com.taldavan.serviceapp.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // The decor view is the window's root, so the content must already be set, or the lookups
    // below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, and the message names the quoted
    // field.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    target.tvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tvQrcode'", TextView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.signListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'signListView'", RecyclerView.class);
    target.calendar_two = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar_two'", CollapsibleCalendar.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // Calling unbind a second time fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvWeek = null;
    target.tvDate = null;
    target.tvCalendar = null;
    target.tvQrcode = null;
    target.ivSign = null;
    target.signListView = null;
    target.calendar_two = null;
  }
}
