/*
 * Connects the views of ChangeCreatePracticalActivity's layout to that activity's fields, wires
 * three click handlers, and undoes both in unbind. Construction looks up each view by id under a
 * root view, casts it to the field's type and assigns it straight into the activity. The save
 * button, the person-selection row and the time-type row also get listeners, and all three call
 * the activity's single onViewClicked. unbind must run only once, after binding, and clears every
 * field and listener set here.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class ChangeCreatePracticalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ChangeCreatePracticalActivity target;

  /**
   * Kept only so unbind can remove the click listener from the save view; the other two View
   * fields do the same for their rows.
   */
  private View tvSaveView;

  private View llSelectPersonView;

  private View lbSelectTimeTypeView;

  /**
   * Uses the window's decor view as root, so every id is searched for across the whole activity
   * content, which must already be in place.
   */
  public ChangeCreatePracticalActivity_ViewBinding(ChangeCreatePracticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCreatePracticalActivity_ViewBinding(ChangeCreatePracticalActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is first found untyped, then cast into the field, then
    // kept for unbinding.
    View view;
    // Each required lookup throws with a message naming the field if the id is missing from the
    // layout or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
    target.tvCodeBh = Utils.findRequiredViewAsType(source, R.id.tv_code_bh, "field 'tvCodeBh'", TextView.class);
    target.tvCodeName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tvCodeName'", TextView.class);
    target.tv_code_title_name = Utils.findRequiredViewAsType(source, R.id.tv_code_title_name, "field 'tv_code_title_name'", EditText.class);
    target.cdr = Utils.findRequiredViewAsType(source, R.id.cdr, "field 'cdr'", CardView.class);
    target.tvTitleParicatioTime = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_time, "field 'tvTitleParicatioTime'", TextView.class);
    target.lbSelectTime = Utils.findRequiredViewAsType(source, R.id.lb_select_time, "field 'lbSelectTime'", RelativeLayout.class);
    target.tvTitleParicatioUser = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_user, "field 'tvTitleParicatioUser'", TextView.class);
    target.lbSelectPersion = Utils.findRequiredViewAsType(source, R.id.lb_select_persion, "field 'lbSelectPersion'", ImageButton.class);
    target.tvTitleParicatioAddress = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_address, "field 'tvTitleParicatioAddress'", TextView.class);
    target.etInquestAddress = Utils.findRequiredViewAsType(source, R.id.et_inquest_address, "field 'etInquestAddress'", EditText.class);
    target.tvTitleParicatioStand = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_stand, "field 'tvTitleParicatioStand'", TextView.class);
    target.etInquestStand = Utils.findRequiredViewAsType(source, R.id.et_inquest_stand, "field 'etInquestStand'", EditText.class);
    // The description names both the field and the handler, so a missing view's error says which
    // click binding broke.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops repeated clicks that follow too closely, then passes the
    // clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKanyaingTime = Utils.findRequiredViewAsType(source, R.id.tv_kanyaing_time, "field 'tvKanyaingTime'", TextView.class);
    target.tvKanyangRan = Utils.findRequiredViewAsType(source, R.id.tv_kanyang_ran, "field 'tvKanyangRan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_person, "field 'llSelectPerson' and method 'onViewClicked'");
    target.llSelectPerson = Utils.castView(view, R.id.ll_select_person, "field 'llSelectPerson'", LinearLayout.class);
    llSelectPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleParicatioTimeType = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_time_type, "field 'tvTitleParicatioTimeType'", TextView.class);
    target.tvKanyaingTimeType = Utils.findRequiredViewAsType(source, R.id.tv_kanyaing_time_type, "field 'tvKanyaingTimeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lb_select_time_type, "field 'lbSelectTimeType' and method 'onViewClicked'");
    target.lbSelectTimeType = Utils.castView(view, R.id.lb_select_time_type, "field 'lbSelectTimeType'", RelativeLayout.class);
    lbSelectTimeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleParicatioWq = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_wq, "field 'tvTitleParicatioWq'", TextView.class);
    target.etInquestWq = Utils.findRequiredViewAsType(source, R.id.et_inquest_wq, "field 'etInquestWq'", TextView.class);
    target.incoude_right_jt = Utils.findRequiredViewAsType(source, R.id.incoude_right_jt, "field 'incoude_right_jt'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and then nulling the field makes a second unbind throw instead of
    // clearing again.
    ChangeCreatePracticalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they are not reached
    // after teardown.
    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.tvCodeTitle = null;
    target.tvCodeBh = null;
    target.tvCodeName = null;
    target.tv_code_title_name = null;
    target.cdr = null;
    target.tvTitleParicatioTime = null;
    target.lbSelectTime = null;
    target.tvTitleParicatioUser = null;
    target.lbSelectPersion = null;
    target.tvTitleParicatioAddress = null;
    target.etInquestAddress = null;
    target.tvTitleParicatioStand = null;
    target.etInquestStand = null;
    target.tvSave = null;
    target.tvKanyaingTime = null;
    target.tvKanyangRan = null;
    target.llSelectPerson = null;
    target.tvTitleParicatioTimeType = null;
    target.tvKanyaingTimeType = null;
    target.lbSelectTimeType = null;
    target.tvTitleParicatioWq = null;
    target.etInquestWq = null;
    target.incoude_right_jt = null;

    // Listeners are removed through the stored views rather than the activity's fields, because
    // those fields were just nulled above.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llSelectPersonView.setOnClickListener(null);
    llSelectPersonView = null;
    lbSelectTimeTypeView.setOnClickListener(null);
    lbSelectTimeTypeView = null;
  }
}
