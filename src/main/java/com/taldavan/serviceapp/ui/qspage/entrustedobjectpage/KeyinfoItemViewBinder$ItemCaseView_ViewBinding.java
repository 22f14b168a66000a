/*
 * Fills the eight annotated view fields of a key row holder from the row layout and clears them
 * again. ButterKnife.bind in the holder's constructor reaches this constructor, which looks up
 * each field by id and type and throws on a missing id or a wrong view type. unbind clears the
 * target before nulling the fields, so a second call throws instead of running twice.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class KeyinfoItemViewBinder$ItemCaseView_ViewBinding implements Unbinder {
  private KeyinfoItemViewBinder.ItemCaseView target;

  public KeyinfoItemViewBinder$ItemCaseView_ViewBinding(KeyinfoItemViewBinder.ItemCaseView target,
      View source) {
    this.target = target;

    target.starting = Utils.findRequiredViewAsType(source, R.id.starting, "field 'starting'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAdve = Utils.findRequiredViewAsType(source, R.id.tv_adve, "field 'tvAdve'", TextView.class);
    target.layoutShap = Utils.findRequiredViewAsType(source, R.id.layout_shap, "field 'layoutShap'", LinearLayout.class);
    target.lvBianji = Utils.findRequiredViewAsType(source, R.id.lv_bianji, "field 'lvBianji'", ImageView.class);
    target.lvDetail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lvDetail'", ImageView.class);
    target.tvGoDetail = Utils.findRequiredViewAsType(source, R.id.tv_go_detail, "field 'tvGoDetail'", TextView.class);
    // This label receives the state text and, through setType, a color chosen by keyState.
    target.tv_ruku_type = Utils.findRequiredViewAsType(source, R.id.tv_ruku_type, "field 'tv_ruku_type'", TextView.class);
  }

  @Override
  public void unbind() {
    KeyinfoItemViewBinder.ItemCaseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starting = null;
    target.tvTime = null;
    target.tvAdve = null;
    target.layoutShap = null;
    target.lvBianji = null;
    target.lvDetail = null;
    target.tvGoDetail = null;
    target.tv_ruku_type = null;
  }
}
