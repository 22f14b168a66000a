/*
 * Wires the views of the key collection details screen into fields of a
 * KeycollectiondetailsActivity and sends clicks on three of them to its onViewClicked method. The
 * constructor finds each view by id within a source view, casts it to the field's type and stores
 * it on the target. unbind later sets those fields to null and detaches the three click listeners.
 * The constructor must run after the activity's layout is in place, and unbind may run only once.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class KeycollectiondetailsActivity_ViewBinding implements Unbinder {
  private KeycollectiondetailsActivity target;

  /**
   * Kept apart from the target's typed field so unbind can still remove the click listener after
   * that field is set to null; the two view fields below work the same way.
   */
  private View tvCollectionGuihuanView;

  private View tvSaveAddView;

  private View lvAddKeyRecoreView;

  @UiThread
  public KeycollectiondetailsActivity_ViewBinding(KeycollectiondetailsActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // window's view tree when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeycollectiondetailsActivity_ViewBinding(KeycollectiondetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or the view has another class, and the
    // quoted text names the field in that error. A layout change that drops or retypes any of
    // these views therefore fails here at bind time, not later as a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
    target.tvCodeName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tvCodeName'", TextView.class);
    target.tvCodeAddress = Utils.findRequiredViewAsType(source, R.id.tv_code_address, "field 'tvCodeAddress'", TextView.class);
    target.tvCourdName = Utils.findRequiredViewAsType(source, R.id.tv_courd_name, "field 'tvCourdName'", TextView.class);
    target.tvCourdAddress = Utils.findRequiredViewAsType(source, R.id.tv_courd_address, "field 'tvCourdAddress'", TextView.class);
    target.cdr = Utils.findRequiredViewAsType(source, R.id.cdr, "field 'cdr'", CardView.class);
    target.tvCollectionNo = Utils.findRequiredViewAsType(source, R.id.tv_collection_no, "field 'tvCollectionNo'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvUsageDescription = Utils.findRequiredViewAsType(source, R.id.tv_usage_description, "field 'tvUsageDescription'", TextView.class);
    target.etTvUsageDescription = Utils.findRequiredViewAsType(source, R.id.et_tv_usage_description, "field 'etTvUsageDescription'", TextView.class);
    target.tvTitleParicatioTime = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_time, "field 'tvTitleParicatioTime'", TextView.class);
    target.tvTitleParicatioUser = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_user, "field 'tvTitleParicatioUser'", TextView.class);
    target.tvTitleParicatioAddress = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_address, "field 'tvTitleParicatioAddress'", TextView.class);
    target.tvCollectionLinyong = Utils.findRequiredViewAsType(source, R.id.tv_collection_linyong, "field 'tvCollectionLinyong'", TextView.class);
    // Clickable views are first found without a type, so the same view can be cast into the field
    // and also own the listener; the error text names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_collection_guihuan, "field 'tvCollectionGuihuan' and method 'onViewClicked'");
    target.tvCollectionGuihuan = Utils.castView(view, R.id.tv_collection_guihuan, "field 'tvCollectionGuihuan'", TextView.class);
    tvCollectionGuihuanView = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the view on;
    // onViewClicked gets the clicked view and can tell the three sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_add, "field 'tvSaveAdd' and method 'onViewClicked'");
    target.tvSaveAdd = Utils.castView(view, R.id.tv_save_add, "field 'tvSaveAdd'", TextView.class);
    tvSaveAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_add_key_recore, "field 'lvAddKeyRecore' and method 'onViewClicked'");
    target.lvAddKeyRecore = Utils.castView(view, R.id.lv_add_key_recore, "field 'lvAddKeyRecore'", ImageView.class);
    lvAddKeyRecoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only display data, so they get no listener and no saved view field here.
    target.tvLingBiaohao = Utils.findRequiredViewAsType(source, R.id.tv_ling_biaohao, "field 'tvLingBiaohao'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvYaonshiBianhao = Utils.findRequiredViewAsType(source, R.id.tv_yaonshi_bianhao, "field 'tvYaonshiBianhao'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
    target.tvBackTime = Utils.findRequiredViewAsType(source, R.id.tv_back_time, "field 'tvBackTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeycollectiondetailsActivity target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.tvCodeTitle = null;
    target.tvCodeName = null;
    target.tvCodeAddress = null;
    target.tvCourdName = null;
    target.tvCourdAddress = null;
    target.cdr = null;
    target.tvCollectionNo = null;
    target.tvReceiver = null;
    target.tvUsageDescription = null;
    target.etTvUsageDescription = null;
    target.tvTitleParicatioTime = null;
    target.tvTitleParicatioUser = null;
    target.tvTitleParicatioAddress = null;
    target.tvCollectionLinyong = null;
    target.tvCollectionGuihuan = null;
    target.tvSaveAdd = null;
    target.lvAddKeyRecore = null;
    target.tvLingBiaohao = null;
    target.tvReceiverName = null;
    target.tvYaonshiBianhao = null;
    target.tvNumber = null;
    target.tvUserType = null;
    target.tvGetTime = null;
    target.tvBackTime = null;

    // The listeners are removed through the saved views because the target's fields were just set
    // to null; this also stops the anonymous listeners, which capture target, from being reachable
    // through the views.
    tvCollectionGuihuanView.setOnClickListener(null);
    tvCollectionGuihuanView = null;
    tvSaveAddView.setOnClickListener(null);
    tvSaveAddView = null;
    lvAddKeyRecoreView.setOnClickListener(null);
    lvAddKeyRecoreView = null;
  }
}
