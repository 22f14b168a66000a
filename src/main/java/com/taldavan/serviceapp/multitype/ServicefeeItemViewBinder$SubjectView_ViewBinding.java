/*
 * Connects the widget fields of a ServicefeeItemViewBinder.SubjectView holder to views under a
 * given root, looking each one up by resource id, and later clears them. The holder's constructor
 * reaches this class through ButterKnife.bind, so the fields are set before setSubject first reads
 * them. unbind reverses the work and may run only once per binding.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ServicefeeItemViewBinder$SubjectView_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It turns null in unbind, which is how a second unbind
   * is detected.
   */
  private ServicefeeItemViewBinder.SubjectView target;

  /**
   * Each lookup throws if the id is absent under source or if the view has another type. The
   * quoted field name in each call only labels that error message.
   */
  @UiThread
  public ServicefeeItemViewBinder$SubjectView_ViewBinding(ServicefeeItemViewBinder.SubjectView target,
      View source) {
    this.target = target;

    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tvPm'", TextView.class);
    target.tvPmNumber = Utils.findRequiredViewAsType(source, R.id.tv_pm_number, "field 'tvPmNumber'", TextView.class);
    target.llPm = Utils.findRequiredViewAsType(source, R.id.ll_pm, "field 'llPm'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.llPriceDays = Utils.findRequiredViewAsType(source, R.id.ll_price_days, "field 'llPriceDays'", LinearLayout.class);
    target.lvXiangqing = Utils.findRequiredViewAsType(source, R.id.lv_xiangqing, "field 'lvXiangqing'", ImageView.class);
    target.tvPiaojuType = Utils.findRequiredViewAsType(source, R.id.tv_piaoju_type, "field 'tvPiaojuType'", TextView.class);
    target.tvPiaojuZhaungtai = Utils.findRequiredViewAsType(source, R.id.tv_piaoju_zhaungtai, "field 'tvPiaojuZhaungtai'", TextView.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
  }

  /**
   * As CallSuper marks, a subclass that overrides this must call it, or the holder's fields and
   * target stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServicefeeItemViewBinder.SubjectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binding no longer keeps the holder reachable.
    this.target = null;

    target.ivMap = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPm = null;
    target.tvPmNumber = null;
    target.llPm = null;
    target.tvPrice = null;
    target.tvDays = null;
    target.llPriceDays = null;
    target.lvXiangqing = null;
    target.tvPiaojuType = null;
    target.tvPiaojuZhaungtai = null;
    target.rlTwo = null;
  }
}
