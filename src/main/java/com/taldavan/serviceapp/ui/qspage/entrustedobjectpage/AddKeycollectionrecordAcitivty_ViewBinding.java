/*
 * Connects an AddKeycollectionrecordAcitivty to the views of its layout through Butterknife's
 * Unbinder contract. The constructor looks up each view by resource id and stores it in the
 * activity's matching field. It also attaches a click listener to seven of those views, and all
 * seven route to the activity's single onViewClicked method. unbind reverses this: it nulls every
 * assigned field and detaches each listener. The binding holds the activity between the two calls,
 * so it must be built after the layout is in place and unbound only once.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class AddKeycollectionrecordAcitivty_ViewBinding implements Unbinder {

  /**
   * Held only until unbind, which nulls it and then treats that null as the sign that the bindings
   * were already cleared.
   */
  private AddKeycollectionrecordAcitivty target;

  /**
   * These are the raw views that got click listeners. They are kept so unbind can still detach
   * each listener after the activity's fields have been nulled.
   */
  private View tvSaveView;
  private View inquestTvUsedView;
  private View tvLookTaskView;
  private View tvReturnCompanyView;
  private View tvAddRemoveView;
  private View tvKeyAddView;
  private View tvYiguihuanView;

  /**
   * Binds against the window's decor view, which holds the whole view tree, so it finds the
   * layout's views only after the activity's content view has been set.
   */
  @UiThread
  public AddKeycollectionrecordAcitivty_ViewBinding(AddKeycollectionrecordAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * has another type. So a layout change that drops or retypes any of these views breaks binding
   * at once, rather than later when the view is used.
   */
  @UiThread
  public AddKeycollectionrecordAcitivty_ViewBinding(final AddKeycollectionrecordAcitivty target,
                                                    View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvTitleLeftAboutReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_title_left_about_return_time, "field 'tvTitleLeftAboutReturnTime'", TextView.class);
    target.tvTitleLeftReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_title_left_return_time, "field 'tvTitleLeftReturnTime'", TextView.class);
    // Scratch reference reused for each clickable view, so the same object can be cast into its
    // field and also handed a listener.
    View view;
    // Looked up untyped first and then cast, because the listener goes on the view itself and the
    // raw view is kept in tvSaveView.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, so a quick double tap on save reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method, so the passed view is all that tells the
        // activity which control was pressed.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLeftUserLocal = Utils.findRequiredViewAsType(source, R.id.tv_title_left_user_local, "field 'tvTitleLeftUserLocal'", TextView.class);
    target.etUserLocal = Utils.findRequiredViewAsType(source, R.id.et_user_local, "field 'etUserLocal'", EditText.class);
    target.tvTitleLeftCollectionTime = Utils.findRequiredViewAsType(source, R.id.tv_title_left_collection_time, "field 'tvTitleLeftCollectionTime'", TextView.class);
    target.tvTitleLeftUsedDescription = Utils.findRequiredViewAsType(source, R.id.tv_title_left_used_description, "field 'tvTitleLeftUsedDescription'", TextView.class);
    // Same lookup, cast, keep and listen steps as the save view; each of the seven clickable views
    // gets its own listener instance.
    view = Utils.findRequiredView(source, R.id.inquest_tv_used, "field 'inquestTvUsed' and method 'onViewClicked'");
    target.inquestTvUsed = Utils.castView(view, R.id.inquest_tv_used, "field 'inquestTvUsed'", TextView.class);
    inquestTvUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_task, "field 'tvLookTask' and method 'onViewClicked'");
    target.tvLookTask = Utils.castView(view, R.id.tv_look_task, "field 'tvLookTask'", TextView.class);
    tvLookTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLeftReturnToCompany = Utils.findRequiredViewAsType(source, R.id.tv_title_left_return_to_company, "field 'tvTitleLeftReturnToCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return_company, "field 'tvReturnCompany' and method 'onViewClicked'");
    target.tvReturnCompany = Utils.castView(view, R.id.tv_return_company, "field 'tvReturnCompany'", TextView.class);
    tvReturnCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLeftSubject = Utils.findRequiredViewAsType(source, R.id.tv_title_left_subject, "field 'tvTitleLeftSubject'", TextView.class);
    target.tvCodeAddress = Utils.findRequiredViewAsType(source, R.id.tv_code_address, "field 'tvCodeAddress'", TextView.class);
    target.tvTitleLeftSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_title_left_subject_name, "field 'tvTitleLeftSubjectName'", TextView.class);
    target.tvItItemSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_it_item_subject_name, "field 'tvItItemSubjectName'", TextView.class);
    target.tvTitleLeftSubjectCourt = Utils.findRequiredViewAsType(source, R.id.tv_title_left_subject_court, "field 'tvTitleLeftSubjectCourt'", TextView.class);
    target.tvSubjectCourt = Utils.findRequiredViewAsType(source, R.id.tv_subject_court, "field 'tvSubjectCourt'", TextView.class);
    target.tvTitleLeftKeyNumber = Utils.findRequiredViewAsType(source, R.id.tv_title_left_key_number, "field 'tvTitleLeftKeyNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_remove, "field 'tvAddRemove' and method 'onViewClicked'");
    target.tvAddRemove = Utils.castView(view, R.id.tv_add_remove, "field 'tvAddRemove'", TextView.class);
    tvAddRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecodeNumber = Utils.findRequiredViewAsType(source, R.id.tv_recode_number, "field 'tvRecodeNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_key_add, "field 'tvKeyAdd' and method 'onViewClicked'");
    target.tvKeyAdd = Utils.castView(view, R.id.tv_key_add, "field 'tvKeyAdd'", TextView.class);
    tvKeyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable view. Any new clickable view needs a field here, a listener, and
    // matching null-out and detach steps in unbind.
    view = Utils.findRequiredView(source, R.id.tv_yiguihuan, "field 'tvYiguihuan' and method 'onViewClicked'");
    target.tvYiguihuan = Utils.castView(view, R.id.tv_yiguihuan, "field 'tvYiguihuan'", TextView.class);
    tvYiguihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plain views from here on only get their fields set; they have no listener and need no
    // detaching in unbind.
    target.tvLinTime = Utils.findRequiredViewAsType(source, R.id.tv_lin_time, "field 'tvLinTime'", TextView.class);
    target.tvGuihuanTime = Utils.findRequiredViewAsType(source, R.id.tv_guihuan_time, "field 'tvGuihuanTime'", TextView.class);
    target.tvShijiTime = Utils.findRequiredViewAsType(source, R.id.tv_shiji_time, "field 'tvShijiTime'", TextView.class);
    target.rlLinyongTime = Utils.findRequiredViewAsType(source, R.id.rl_linyong_time, "field 'rlLinyongTime'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rlGuihuanTime = Utils.findRequiredViewAsType(source, R.id.rl_guihuan_time, "field 'rlGuihuanTime'", RelativeLayout.class);
    target.rlShijiTime = Utils.findRequiredViewAsType(source, R.id.rl_shiji_time, "field 'rlShijiTime'", RelativeLayout.class);
    target.llContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'llContentLayout'", LinearLayout.class);
  }

  /**
   * A second call throws, since the first call leaves target null.
   */
  @Override
  public void unbind() {
    AddKeycollectionrecordAcitivty target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each field lets the views be released while the activity lives on; any later read of
    // these fields in the activity sees null.
    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.tvTitleLeftAboutReturnTime = null;
    target.tvTitleLeftReturnTime = null;
    target.tvSave = null;
    target.tvTitleLeftUserLocal = null;
    target.etUserLocal = null;
    target.tvTitleLeftCollectionTime = null;
    target.tvTitleLeftUsedDescription = null;
    target.inquestTvUsed = null;
    target.tvLookTask = null;
    target.tvTitleLeftReturnToCompany = null;
    target.tvReturnCompany = null;
    target.tvTitleLeftSubject = null;
    target.tvCodeAddress = null;
    target.tvTitleLeftSubjectName = null;
    target.tvItItemSubjectName = null;
    target.tvTitleLeftSubjectCourt = null;
    target.tvSubjectCourt = null;
    target.tvTitleLeftKeyNumber = null;
    target.tvAddRemove = null;
    target.tvRecodeNumber = null;
    target.tvKeyAdd = null;
    target.tvYiguihuan = null;
    target.tvLinTime = null;
    target.tvGuihuanTime = null;
    target.tvShijiTime = null;
    target.rlLinyongTime = null;
    target.rlRoot = null;
    target.rlGuihuanTime = null;
    target.rlShijiTime = null;
    target.llContentLayout = null;

    // Detaching matters because each anonymous listener captured the activity, so a view that
    // outlived unbind would otherwise keep the activity reachable.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    inquestTvUsedView.setOnClickListener(null);
    inquestTvUsedView = null;
    tvLookTaskView.setOnClickListener(null);
    tvLookTaskView = null;
    tvReturnCompanyView.setOnClickListener(null);
    tvReturnCompanyView = null;
    tvAddRemoveView.setOnClickListener(null);
    tvAddRemoveView = null;
    tvKeyAddView.setOnClickListener(null);
    tvKeyAddView = null;
    tvYiguihuanView.setOnClickListener(null);
    tvYiguihuanView = null;
  }
}
