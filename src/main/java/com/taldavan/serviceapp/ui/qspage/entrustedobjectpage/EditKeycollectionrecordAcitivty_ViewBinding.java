/*
 * Looks up the views of an EditKeycollectionrecordAcitivty screen by resource id, stores them in
 * the activity's fields, and sends clicks on ten of them to the activity's single onViewClicked
 * handler. The constructor must run after the activity's layout is set, because every lookup is
 * required and fails if its id is absent. The binding keeps the activity and the ten clickable
 * views as shared state so that unbind can later null every field and detach each listener. Unbind
 * may be called only once.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can release every view reference with one unbind
 * call.
 */
public class EditKeycollectionrecordAcitivty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. Unbind nulls it, and a null value there marks the
   * bindings as already cleared.
   */
  private EditKeycollectionrecordAcitivty target;

  /**
   * Each of these ten fields keeps the raw view that received a click listener. Unbind uses them
   * to remove the listeners after the activity's own fields have been cleared.
   */
  private View inquestTvUsedView;

  private View tvLookTaskView;

  private View tvReturnCompanyView;

  private View tvSaveView;

  private View tvYiguihuanView;

  private View rlLinyongTimeView;

  private View rlGuihuanTimeView;

  private View rlShijiTimeView;

  private View tvAddRemoveView;

  private View tvKeyAddView;

  /**
   * Binds against the activity's decor view, so the lookups search the whole window, including the
   * content set with setContentView.
   */
  public EditKeycollectionrecordAcitivty_ViewBinding(EditKeycollectionrecordAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root that every lookup searches. Each required lookup throws
   * IllegalStateException naming the field when the id is missing or the view has the wrong type.
   * A layout change that drops or retypes one of these ids therefore breaks construction instead
   * of leaving a null field.
   */
  public EditKeycollectionrecordAcitivty_ViewBinding(final EditKeycollectionrecordAcitivty target,
      View source) {
    this.target = target;

    // Reused for each clickable view, holding it long enough to cast it, remember it and attach
    // its listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvTitleLeftSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_title_left_subject_name, "field 'tvTitleLeftSubjectName'", TextView.class);
    target.tvItItemSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_it_item_subject_name, "field 'tvItItemSubjectName'", TextView.class);
    target.tvTitleLeftSubjectCourt = Utils.findRequiredViewAsType(source, R.id.tv_title_left_subject_court, "field 'tvTitleLeftSubjectCourt'", TextView.class);
    target.tvSubjectCourt = Utils.findRequiredViewAsType(source, R.id.tv_subject_court, "field 'tvSubjectCourt'", TextView.class);
    target.tvTitleLeftKeyNumber = Utils.findRequiredViewAsType(source, R.id.tv_title_left_key_number, "field 'tvTitleLeftKeyNumber'", TextView.class);
    target.tvRecodeNumber = Utils.findRequiredViewAsType(source, R.id.tv_recode_number, "field 'tvRecodeNumber'", TextView.class);
    target.tvTitleLeftUsedDescription = Utils.findRequiredViewAsType(source, R.id.tv_title_left_used_description, "field 'tvTitleLeftUsedDescription'", TextView.class);
    // Clickable views are first found without a type, so the same reference can be stored both as
    // the typed activity field and in this binding's own field.
    view = Utils.findRequiredView(source, R.id.inquest_tv_used, "field 'inquestTvUsed' and method 'onViewClicked'");
    target.inquestTvUsed = Utils.castView(view, R.id.inquest_tv_used, "field 'inquestTvUsed'", TextView.class);
    inquestTvUsedView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap does not run onViewClicked twice. All ten listeners call the
    // same method, which must tell them apart from the view it is passed, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_task, "field 'tvLookTask' and method 'onViewClicked'");
    target.tvLookTask = Utils.castView(view, R.id.tv_look_task, "field 'tvLookTask'", TextView.class);
    tvLookTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleLeftReturnToCompany = Utils.findRequiredViewAsType(source, R.id.tv_title_left_return_to_company, "field 'tvTitleLeftReturnToCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return_company, "field 'tvReturnCompany' and method 'onViewClicked'");
    target.tvReturnCompany = Utils.castView(view, R.id.tv_return_company, "field 'tvReturnCompany'", TextView.class);
    tvReturnCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleLeftUserLocal = Utils.findRequiredViewAsType(source, R.id.tv_title_left_user_local, "field 'tvTitleLeftUserLocal'", TextView.class);
    target.etUserLocal = Utils.findRequiredViewAsType(source, R.id.et_user_local, "field 'etUserLocal'", TextView.class);
    target.tvTitleLeftCollectionTime = Utils.findRequiredViewAsType(source, R.id.tv_title_left_collection_time, "field 'tvTitleLeftCollectionTime'", TextView.class);
    // These three right-side indicators are cast to ImageButton, so the layout must declare them
    // as ImageButton or a subclass, or the lookup throws.
    target.tvSubjectCourtRightShow = Utils.findRequiredViewAsType(source, R.id.tv_subject_court_right_show, "field 'tvSubjectCourtRightShow'", ImageButton.class);
    target.tvTitleLeftAboutReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_title_left_about_return_time, "field 'tvTitleLeftAboutReturnTime'", TextView.class);
    target.tvtAboutReturnTimeRightShow = Utils.findRequiredViewAsType(source, R.id.tvt_about_return_time_right_show, "field 'tvtAboutReturnTimeRightShow'", ImageButton.class);
    target.tvTitleLeftReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_title_left_return_time, "field 'tvTitleLeftReturnTime'", TextView.class);
    target.tvtTimeRightShow = Utils.findRequiredViewAsType(source, R.id.tvt_time_right_show, "field 'tvtTimeRightShow'", ImageButton.class);
    // Save, tvYiguihuan and the rows below go through the same onViewClicked path as the earlier
    // buttons, so adding a handler means adding a branch there.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yiguihuan, "field 'tvYiguihuan' and method 'onViewClicked'");
    target.tvYiguihuan = Utils.castView(view, R.id.tv_yiguihuan, "field 'tvYiguihuan'", TextView.class);
    tvYiguihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three RelativeLayout rows are clickable as whole rows, so a tap anywhere in a row
    // reaches onViewClicked with the row as the view.
    view = Utils.findRequiredView(source, R.id.rl_linyong_time, "field 'rlLinyongTime' and method 'onViewClicked'");
    target.rlLinyongTime = Utils.castView(view, R.id.rl_linyong_time, "field 'rlLinyongTime'", RelativeLayout.class);
    rlLinyongTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guihuan_time, "field 'rlGuihuanTime' and method 'onViewClicked'");
    target.rlGuihuanTime = Utils.castView(view, R.id.rl_guihuan_time, "field 'rlGuihuanTime'", RelativeLayout.class);
    rlGuihuanTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shiji_time, "field 'rlShijiTime' and method 'onViewClicked'");
    target.rlShijiTime = Utils.castView(view, R.id.rl_shiji_time, "field 'rlShijiTime'", RelativeLayout.class);
    rlShijiTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These are only looked up and stored; they get no listener here.
    target.tvLinTime = Utils.findRequiredViewAsType(source, R.id.tv_lin_time, "field 'tvLinTime'", TextView.class);
    target.tvGuihuanTime = Utils.findRequiredViewAsType(source, R.id.tv_guihuan_time, "field 'tvGuihuanTime'", TextView.class);
    target.tvShijiTime = Utils.findRequiredViewAsType(source, R.id.tv_shiji_time, "field 'tvShijiTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_remove, "field 'tvAddRemove' and method 'onViewClicked'");
    target.tvAddRemove = Utils.castView(view, R.id.tv_add_remove, "field 'tvAddRemove'", TextView.class);
    tvAddRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_add, "field 'tvKeyAdd' and method 'onViewClicked'");
    target.tvKeyAdd = Utils.castView(view, R.id.tv_key_add, "field 'tvKeyAdd'", TextView.class);
    tvKeyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears in two passes: first the activity's fields, then each remembered view's listener and
   * reference.
   */
  @Override
  public void unbind() {
    EditKeycollectionrecordAcitivty target = this.target;
    // A second call throws here because the first call nulled the target, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity even though the
    // local copy is still used below.
    this.target = null;

    // Every field bound in the constructor is nulled here, including the ones with no listener, so
    // the activity keeps no views from the layout after unbind.
    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.tvTitleLeftSubjectName = null;
    target.tvItItemSubjectName = null;
    target.tvTitleLeftSubjectCourt = null;
    target.tvSubjectCourt = null;
    target.tvTitleLeftKeyNumber = null;
    target.tvRecodeNumber = null;
    target.tvTitleLeftUsedDescription = null;
    target.inquestTvUsed = null;
    target.tvLookTask = null;
    target.tvTitleLeftReturnToCompany = null;
    target.tvReturnCompany = null;
    target.tvTitleLeftUserLocal = null;
    target.etUserLocal = null;
    target.tvTitleLeftCollectionTime = null;
    target.tvSubjectCourtRightShow = null;
    target.tvTitleLeftAboutReturnTime = null;
    target.tvtAboutReturnTimeRightShow = null;
    target.tvTitleLeftReturnTime = null;
    target.tvtTimeRightShow = null;
    target.tvSave = null;
    target.tvYiguihuan = null;
    target.rlLinyongTime = null;
    target.rlGuihuanTime = null;
    target.rlShijiTime = null;
    target.tvLinTime = null;
    target.tvGuihuanTime = null;
    target.tvShijiTime = null;
    target.tvAddRemove = null;
    target.tvKeyAdd = null;

    // Setting the listener to null drops the anonymous listener, which holds the activity through
    // the captured target. Without this the views would keep the activity reachable.
    inquestTvUsedView.setOnClickListener(null);
    inquestTvUsedView = null;
    tvLookTaskView.setOnClickListener(null);
    tvLookTaskView = null;
    tvReturnCompanyView.setOnClickListener(null);
    tvReturnCompanyView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvYiguihuanView.setOnClickListener(null);
    tvYiguihuanView = null;
    rlLinyongTimeView.setOnClickListener(null);
    rlLinyongTimeView = null;
    rlGuihuanTimeView.setOnClickListener(null);
    rlGuihuanTimeView = null;
    rlShijiTimeView.setOnClickListener(null);
    rlShijiTimeView = null;
    tvAddRemoveView.setOnClickListener(null);
    tvAddRemoveView = null;
    // The last of the ten; any clickable view added in the constructor needs a matching field and
    // a matching removal here.
    tvKeyAddView.setOnClickListener(null);
    tvKeyAddView = null;
  }
}
