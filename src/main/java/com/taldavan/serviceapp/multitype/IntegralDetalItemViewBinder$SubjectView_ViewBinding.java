/*
 * Connects eighteen views of the score-detail row holder to its fields. The constructor finds each
 * one in the row view by id and casts it to the field's type, and unbind sets every one of them
 * back to null. ButterKnife.bind in the holder's constructor locates this class by its name and
 * constructs it.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class IntegralDetalItemViewBinder$SubjectView_ViewBinding implements Unbinder {
  private IntegralDetalItemViewBinder.SubjectView target;

  @UiThread
  public IntegralDetalItemViewBinder$SubjectView_ViewBinding(
      IntegralDetalItemViewBinder.SubjectView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view has another class, and
    // the quoted text names the field in that message. A layout change that drops one of these ids
    // therefore fails at holder creation rather than later at bind.
    target.starting = Utils.findRequiredViewAsType(source, R.id.starting, "field 'starting'", TextView.class);
    target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
    target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rl_base_info, "field 'rlBaseInfo'", RelativeLayout.class);
    target.tvAdve = Utils.findRequiredViewAsType(source, R.id.tv_adve, "field 'tvAdve'", TextView.class);
    target.tvTagInfo = Utils.findRequiredViewAsType(source, R.id.tv_tag_info, "field 'tvTagInfo'", TextView.class);
    target.layoutShap = Utils.findRequiredViewAsType(source, R.id.layout_shap, "field 'layoutShap'", RelativeLayout.class);
    target.tvGatherAndWatch = Utils.findRequiredViewAsType(source, R.id.tv_gather_and_watch, "field 'tvGatherAndWatch'", TextView.class);
    target.tvLookViewsampleType = Utils.findRequiredViewAsType(source, R.id.tv_look_viewsample_type, "field 'tvLookViewsampleType'", TextView.class);
    target.layoutOnlooker = Utils.findRequiredViewAsType(source, R.id.layout_onlooker, "field 'layoutOnlooker'", RelativeLayout.class);
    target.tvKanyanInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_kanyan_info_number, "field 'tvKanyanInfoNumber'", TextView.class);
    target.rlKanyanInfo = Utils.findRequiredViewAsType(source, R.id.rl_kanyan_info, "field 'rlKanyanInfo'", RelativeLayout.class);
    target.tvKanyanTupianNumber = Utils.findRequiredViewAsType(source, R.id.tv_kanyan_tupian_number, "field 'tvKanyanTupianNumber'", TextView.class);
    target.rlKanyan = Utils.findRequiredViewAsType(source, R.id.rl_kanyan, "field 'rlKanyan'", RelativeLayout.class);
    target.tvScroleNumber = Utils.findRequiredViewAsType(source, R.id.tv_scrole_number, "field 'tvScroleNumber'", TextView.class);
    target.rlayoutScorec = Utils.findRequiredViewAsType(source, R.id.rlayout_scorec, "field 'rlayoutScorec'", RelativeLayout.class);
    // Layout and field types must agree: lvBianji is bound as an ImageView and the container
    // fields as RelativeLayout, so changing a view's class in the layout needs the matching change
    // here and in the holder.
    target.lvBianji = Utils.findRequiredViewAsType(source, R.id.lv_bianji, "field 'lvBianji'", ImageView.class);
    target.tvGoDetail = Utils.findRequiredViewAsType(source, R.id.tv_go_detail, "field 'tvGoDetail'", TextView.class);
    target.tv_now_month = Utils.findRequiredViewAsType(source, R.id.tv_now_month, "field 'tv_now_month'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetalItemViewBinder.SubjectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the exception above; clearing the fields
    // drops the holder's references to the row's views.
    this.target = null;

    target.starting = null;
    target.tvBaseInfo = null;
    target.rlBaseInfo = null;
    target.tvAdve = null;
    target.tvTagInfo = null;
    target.layoutShap = null;
    target.tvGatherAndWatch = null;
    target.tvLookViewsampleType = null;
    target.layoutOnlooker = null;
    target.tvKanyanInfoNumber = null;
    target.rlKanyanInfo = null;
    target.tvKanyanTupianNumber = null;
    target.rlKanyan = null;
    target.tvScroleNumber = null;
    target.rlayoutScorec = null;
    target.lvBianji = null;
    target.tvGoDetail = null;
    target.tv_now_month = null;
  }
}
