/*
 * Copies view references from an inflated key-use list row into the fields of
 * KeyCollectionItemViewBinder.SubjectView, and later clears them. ButterKnife.bind(this, view) in
 * the SubjectView constructor creates this object. The constructor looks up each view id once, and
 * unbind releases every field so the holder stops pointing at the views. The held target is the
 * shared state: it is non-null from construction until the first unbind call.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class KeyCollectionItemViewBinder$SubjectView_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private KeyCollectionItemViewBinder.SubjectView target;

  /**
   * Each lookup searches source for the id. It fails with an exception naming the field if the
   * view is absent or not of the given class, so a layout missing any of these ids cannot leave a
   * half-bound holder.
   */
  public KeyCollectionItemViewBinder$SubjectView_ViewBinding(KeyCollectionItemViewBinder.SubjectView target, View source) {
    this.target = target;

    target.lvAddKeyRecore = Utils.findRequiredViewAsType(source, R.id.lv_add_key_recore, "field 'lvAddKeyRecore'", ImageView.class);
    target.tvCollectionNo = Utils.findRequiredViewAsType(source, R.id.tv_collection_no, "field 'tvCollectionNo'", TextView.class);
    target.tvLingBiaohao = Utils.findRequiredViewAsType(source, R.id.tv_ling_biaohao, "field 'tvLingBiaohao'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvUsageDescription = Utils.findRequiredViewAsType(source, R.id.tv_usage_description, "field 'tvUsageDescription'", TextView.class);
    target.etTvUsageDescription = Utils.findRequiredViewAsType(source, R.id.et_tv_usage_description, "field 'etTvUsageDescription'", TextView.class);
    target.tvTitleParicatioTime = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_time, "field 'tvTitleParicatioTime'", TextView.class);
    target.tvTitleParicatioUser = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_user, "field 'tvTitleParicatioUser'", TextView.class);
    target.tvTitleParicatioAddress = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_address, "field 'tvTitleParicatioAddress'", TextView.class);
    target.tvYaonshiBianhao = Utils.findRequiredViewAsType(source, R.id.tv_yaonshi_bianhao, "field 'tvYaonshiBianhao'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvCollectionLinyong = Utils.findRequiredViewAsType(source, R.id.tv_collection_linyong, "field 'tvCollectionLinyong'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
    target.tvCollectionGuihuan = Utils.findRequiredViewAsType(source, R.id.tv_collection_guihuan, "field 'tvCollectionGuihuan'", TextView.class);
    target.tvBackTime = Utils.findRequiredViewAsType(source, R.id.tv_back_time, "field 'tvBackTime'", TextView.class);
    target.lv_del = Utils.findRequiredViewAsType(source, R.id.lv_del, "field 'lv_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is reset, so the views can still be nulled
    // after this.target becomes null.
    KeyCollectionItemViewBinder.SubjectView target = this.target;
    // A second unbind call is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references into the row's view tree.
    target.lvAddKeyRecore = null;
    target.tvCollectionNo = null;
    target.tvLingBiaohao = null;
    target.tvReceiver = null;
    target.tvReceiverName = null;
    target.tvUsageDescription = null;
    target.etTvUsageDescription = null;
    target.tvTitleParicatioTime = null;
    target.tvTitleParicatioUser = null;
    target.tvTitleParicatioAddress = null;
    target.tvYaonshiBianhao = null;
    target.tvNumber = null;
    target.tvUserType = null;
    target.tvCollectionLinyong = null;
    target.tvGetTime = null;
    target.tvCollectionGuihuan = null;
    target.tvBackTime = null;
    target.lv_del = null;
  }
}
