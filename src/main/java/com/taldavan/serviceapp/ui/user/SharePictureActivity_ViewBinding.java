/*
 * Connects a SharePictureActivity to the nineteen views its screen uses, and later releases them.
 * Both constructors store the activity and then assign each view field from a lookup under a root
 * view. The one-argument form uses the window's decor view as that root. Every lookup is required,
 * so the layout must hold each id with a compatible widget class. unbind undoes the assignments
 * and may be called only once per instance.
 */
package com.taldavan.serviceapp.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SharePictureActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the fields have already been
   * released.
   */
  private SharePictureActivity target;

  public SharePictureActivity_ViewBinding(SharePictureActivity target) {
    // The decor view is the window's root, so the activity's content must already be in place when
    // this runs, or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public SharePictureActivity_ViewBinding(SharePictureActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view cannot be cast to the given class, and
    // the quoted field name appears in the message; the activity never receives a partly filled
    // set of fields.
    target.downLoad = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'downLoad'", ImageView.class);
    target.court = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'court'", TextView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.cv_icon, "field 'iconImage'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    // Note that title is read as an EditText even though its id starts with tv_, so the layout
    // must declare an EditText there.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'title'", EditText.class);
    target.titleNum = Utils.findRequiredViewAsType(source, R.id.tv_subject_num, "field 'titleNum'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.tv_recycler_title, "field 'subTitle'", TextView.class);
    target.fristRating = Utils.findRequiredViewAsType(source, R.id.rb_first, "field 'fristRating'", RatingBar.class);
    target.secondRating = Utils.findRequiredViewAsType(source, R.id.rb_second, "field 'secondRating'", RatingBar.class);
    target.thirdRating = Utils.findRequiredViewAsType(source, R.id.rb_third, "field 'thirdRating'", RatingBar.class);
    target.fourthRating = Utils.findRequiredViewAsType(source, R.id.rb_fourth, "field 'fourthRating'", RatingBar.class);
    target.alertFirst = Utils.findRequiredViewAsType(source, R.id.tv_alert_first, "field 'alertFirst'", TextView.class);
    target.alertSecond = Utils.findRequiredViewAsType(source, R.id.tv_alert_second, "field 'alertSecond'", TextView.class);
    target.alertThird = Utils.findRequiredViewAsType(source, R.id.tv_alert_third, "field 'alertThird'", TextView.class);
    target.alertFouth = Utils.findRequiredViewAsType(source, R.id.tv_alert_fourth, "field 'alertFouth'", TextView.class);
    target.twoDissionImage = Utils.findRequiredViewAsType(source, R.id.iv_two_dimension, "field 'twoDissionImage'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.orderInformtionLayout = Utils.findRequiredViewAsType(source, R.id.rl_order_information, "field 'orderInformtionLayout'", RelativeLayout.class);
    target.sharePicView = Utils.findRequiredViewAsType(source, R.id.iv_share_pic, "field 'sharePicView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SharePictureActivity target = this.target;
    // A second unbind call ends here with an exception, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the instance stops pointing at the
    // activity.
    this.target = null;

    target.downLoad = null;
    target.court = null;
    target.iconImage = null;
    target.price = null;
    target.title = null;
    target.titleNum = null;
    target.subTitle = null;
    target.fristRating = null;
    target.secondRating = null;
    target.thirdRating = null;
    target.fourthRating = null;
    target.alertFirst = null;
    target.alertSecond = null;
    target.alertThird = null;
    target.alertFouth = null;
    target.twoDissionImage = null;
    target.scrollView = null;
    target.orderInformtionLayout = null;
    target.sharePicView = null;
  }
}
