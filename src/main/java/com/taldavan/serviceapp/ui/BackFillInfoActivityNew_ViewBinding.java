/*
 * Connects a BackFillInfoActivityNew to the views of its layout. The constructor finds each id in
 * the source view and stores it in the matching activity field. For six of the views it also
 * installs a click listener that forwards to the activity's onViewClicked, keeping each such view
 * in a private field. unbind clears every activity field and removes those six listeners, and it
 * may be called only once.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class BackFillInfoActivityNew_ViewBinding implements Unbinder {
  private BackFillInfoActivityNew target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was attached to, after
   * the activity's own field has been cleared.
   */
  private View tvCommitView;
  private View llBottomView;
  private View tvKehuView;
  private View tvTypeView;
  private View tvZifenleiView;
  private View tvAreaView;

  /**
   * Uses the activity's window decor view as the root to search, so the content view must already
   * be set before binding.
   */
  public BackFillInfoActivityNew_ViewBinding(BackFillInfoActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackFillInfoActivityNew_ViewBinding(final BackFillInfoActivityNew target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up without a cast so the listener can be
    // attached, then cast into the field.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
    target.tvIdcardNumber = Utils.findRequiredViewAsType(source, R.id.tv_idcard_number, "field 'tvIdcardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    // findRequiredView throws if the id is missing, and castView throws, naming the field, if the
    // view is not a TextView.
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener suppresses rapid repeat clicks. It passes the clicked view on, so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kehu, "field 'tvKehu' and method 'onViewClicked'");
    target.tvKehu = Utils.castView(view, R.id.tv_kehu, "field 'tvKehu'", TextView.class);
    tvKehuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input fields need only a field and get no listener.
    target.etMeasureMax = Utils.findRequiredViewAsType(source, R.id.et_measure_max, "field 'etMeasureMax'", EditText.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
    target.etTodayLog = Utils.findRequiredViewAsType(source, R.id.et_today_log, "field 'etTodayLog'", EditText.class);
    target.etMeasure = Utils.findRequiredViewAsType(source, R.id.et_measure, "field 'etMeasure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zifenlei, "field 'tvZifenlei' and method 'onViewClicked'");
    target.tvZifenlei = Utils.castView(view, R.id.tv_zifenlei, "field 'tvZifenlei'", TextView.class);
    tvZifenleiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitleShengfenzhanhao = Utils.findRequiredViewAsType(source, R.id.tv_title_shengfenzhanhao, "field 'tvTitleShengfenzhanhao'", TextView.class);
  }

  @Override
  public void unbind() {
    BackFillInfoActivityNew target = this.target;
    // Calling unbind twice throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.tvPhonenumber = null;
    target.tvIdcardNumber = null;
    target.tvCommit = null;
    target.llBottom = null;
    target.tvKehu = null;
    target.tvType = null;
    target.etMeasureMax = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.etTodayLog = null;
    target.etMeasure = null;
    target.tvZifenlei = null;
    target.tvArea = null;
    target.tvName = null;
    target.tvTitleShengfenzhanhao = null;

    // Removing each listener ends the view's reference to the activity through the forwarding
    // callback; the views themselves are then dropped.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    tvKehuView.setOnClickListener(null);
    tvKehuView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvZifenleiView.setOnClickListener(null);
    tvZifenleiView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
  }
}
