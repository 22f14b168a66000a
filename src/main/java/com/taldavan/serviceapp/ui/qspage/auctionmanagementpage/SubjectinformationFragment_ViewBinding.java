/*
 * Connects a SubjectinformationFragment to the views of an already inflated layout by looking up
 * each id under a source View and storing the result in the fragment's own fields. Six
 * ImageButtons also get click listeners that forward to the fragment's single onViewClicked
 * method. The constructor does all lookups and wiring in one pass, and unbind later undoes it by
 * nulling every field and detaching those listeners. Construct once per source view and call
 * unbind at most once; a second call throws.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

/**
 * Writes straight into the fragment's fields, so every bound field there must be visible from this
 * package and typed compatibly with the class passed here.
 */
public class SubjectinformationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private SubjectinformationFragment target;

  /**
   * These six fields keep the clickable views, so unbind can still reach them to remove listeners
   * after the fragment's own fields have been nulled.
   */
  private View lbPaimaiLunciView;
  private View lbKaipaiTimeView;
  private View lbPaimaiFangshiView;
  private View lbGoumaiYouxianView;
  private View lbPaimaiJieguoView;
  private View lbQipaiJiageView;

  /**
   * source is the root of the layout to search; each required lookup throws if its id is missing
   * or its view has another type, so a layout change that drops any of these ids fails here rather
   * than later.
   */
  public SubjectinformationFragment_ViewBinding(final SubjectinformationFragment target,
      View source) {
    this.target = target;

    // Reused as scratch for each of the six clickable views between lookup, cast and listener
    // setup.
    View view;
    // The quoted description is only used to build the error message when the lookup fails, naming
    // which field could not be bound.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInputName = Utils.findRequiredViewAsType(source, R.id.tv_input_name, "field 'tvInputName'", TextView.class);
    // Bound as plain View with no cast, so any view type at this id is accepted.
    target.viewLeftPointOne = Utils.findRequiredView(source, R.id.view_left_point_one, "field 'viewLeftPointOne'");
    target.tvPaimaiPingtai = Utils.findRequiredViewAsType(source, R.id.tv_paimai_pingtai, "field 'tvPaimaiPingtai'", TextView.class);
    target.tvInputPaimaipingtai = Utils.findRequiredViewAsType(source, R.id.tv_input_paimaipingtai, "field 'tvInputPaimaipingtai'", TextView.class);
    target.leftPointTwo = Utils.findRequiredView(source, R.id.left_point_two, "field 'leftPointTwo'");
    target.biaodiwuId = Utils.findRequiredViewAsType(source, R.id.biaodiwu_id, "field 'biaodiwuId'", TextView.class);
    target.inputBiaodiwuId = Utils.findRequiredViewAsType(source, R.id.input_biaodiwu_id, "field 'inputBiaodiwuId'", TextView.class);
    // This field and the two other inputs for tvKaihuHang and tvZhanghao are cast to EditText,
    // while the remaining inputs are TextView; the layout must use matching widget types or the
    // cast check throws.
    target.kaihuiNameInput = Utils.findRequiredViewAsType(source, R.id.kaihui_name_input, "field 'kaihuiNameInput'", EditText.class);
    target.tvKaihuHang = Utils.findRequiredViewAsType(source, R.id.tv_kaihu_hang, "field 'tvKaihuHang'", TextView.class);
    target.tvInputTvKaihuHang = Utils.findRequiredViewAsType(source, R.id.tv_input_tv_kaihu_hang, "field 'tvInputTvKaihuHang'", EditText.class);
    target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
    target.tvInputZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_input_zhanghao, "field 'tvInputZhanghao'", EditText.class);
    target.viewLeftPointThree = Utils.findRequiredView(source, R.id.view_left_point_three, "field 'viewLeftPointThree'");
    target.tvPaimaiLunci = Utils.findRequiredViewAsType(source, R.id.tv_paimai_lunci, "field 'tvPaimaiLunci'", TextView.class);
    target.tvInputPaimaiLunci = Utils.findRequiredViewAsType(source, R.id.tv_input_paimai_lunci, "field 'tvInputPaimaiLunci'", TextView.class);
    // The lookup and the cast are split so the uncast View can be kept in lbPaimaiLunciView for
    // unbind, while the fragment gets the ImageButton-typed reference.
    view = Utils.findRequiredView(source, R.id.lb_paimai_lunci, "field 'lbPaimaiLunci' and method 'onViewClicked'");
    target.lbPaimaiLunci = Utils.castView(view, R.id.lb_paimai_lunci, "field 'lbPaimaiLunci'", ImageButton.class);
    lbPaimaiLunciView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap produces one onViewClicked call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six buttons call this same method with the clicked view, so the fragment has to tell
        // them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.viewLeftPointFour = Utils.findRequiredView(source, R.id.view_left_point_four, "field 'viewLeftPointFour'");
    target.tvKaipaiTime = Utils.findRequiredViewAsType(source, R.id.tv_kaipai_time, "field 'tvKaipaiTime'", TextView.class);
    target.tvInputKaipaiTime = Utils.findRequiredViewAsType(source, R.id.tv_input_kaipai_time, "field 'tvInputKaipaiTime'", TextView.class);
    // Same pattern as the button above: keep the raw view, cast it for the fragment, then route
    // clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.lb_kaipai_time, "field 'lbKaipaiTime' and method 'onViewClicked'");
    target.lbKaipaiTime = Utils.castView(view, R.id.lb_kaipai_time, "field 'lbKaipaiTime'", ImageButton.class);
    lbKaipaiTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPaimaiFangshi = Utils.findRequiredViewAsType(source, R.id.tv_paimai_fangshi, "field 'tvPaimaiFangshi'", TextView.class);
    target.tvInputPaimaiFangshi = Utils.findRequiredViewAsType(source, R.id.tv_input_paimai_fangshi, "field 'tvInputPaimaiFangshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lb_paimai_fangshi, "field 'lbPaimaiFangshi' and method 'onViewClicked'");
    target.lbPaimaiFangshi = Utils.castView(view, R.id.lb_paimai_fangshi, "field 'lbPaimaiFangshi'", ImageButton.class);
    lbPaimaiFangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoumaiYouxian = Utils.findRequiredViewAsType(source, R.id.tv_goumai_youxian, "field 'tvGoumaiYouxian'", TextView.class);
    target.tvInputGoumaiYouxian = Utils.findRequiredViewAsType(source, R.id.tv_input_goumai_youxian, "field 'tvInputGoumaiYouxian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lb_goumai_youxian, "field 'lbGoumaiYouxian' and method 'onViewClicked'");
    target.lbGoumaiYouxian = Utils.castView(view, R.id.lb_goumai_youxian, "field 'lbGoumaiYouxian'", ImageButton.class);
    lbGoumaiYouxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other left point views, bound without a type check and with no listener.
    target.leftPointFive = Utils.findRequiredView(source, R.id.left_point_five, "field 'leftPointFive'");
    target.tvPaimaiJieguo = Utils.findRequiredViewAsType(source, R.id.tv_paimai_jieguo, "field 'tvPaimaiJieguo'", TextView.class);
    target.tvInputPaimaiJieguo = Utils.findRequiredViewAsType(source, R.id.tv_input_paimai_jieguo, "field 'tvInputPaimaiJieguo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lb_paimai_jieguo, "field 'lbPaimaiJieguo' and method 'onViewClicked'");
    target.lbPaimaiJieguo = Utils.castView(view, R.id.lb_paimai_jieguo, "field 'lbPaimaiJieguo'", ImageButton.class);
    lbPaimaiJieguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQipaiJiage = Utils.findRequiredViewAsType(source, R.id.tv_qipai_jiage, "field 'tvQipaiJiage'", TextView.class);
    target.tvInputQipaiJiage = Utils.findRequiredViewAsType(source, R.id.tv_input_qipai_jiage, "field 'tvInputQipaiJiage'", TextView.class);
    // Last of the six clickable buttons; adding a seventh would need its own stored View field and
    // matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.lb_qipai_jiage, "field 'lbQipaiJiage' and method 'onViewClicked'");
    target.lbQipaiJiage = Utils.castView(view, R.id.lb_qipai_jiage, "field 'lbQipaiJiage'", ImageButton.class);
    lbQipaiJiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads into a local first, so the field can be cleared before the per-view work below.
    SubjectinformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call hits the exception above instead of nulling
    // fields twice.
    this.target = null;

    // Nulling the fragment's references lets the view hierarchy be released while the fragment
    // object itself lives on.
    target.tvName = null;
    target.tvInputName = null;
    target.viewLeftPointOne = null;
    target.tvPaimaiPingtai = null;
    target.tvInputPaimaipingtai = null;
    target.leftPointTwo = null;
    target.biaodiwuId = null;
    target.inputBiaodiwuId = null;
    target.kaihuiNameInput = null;
    target.tvKaihuHang = null;
    target.tvInputTvKaihuHang = null;
    target.tvZhanghao = null;
    target.tvInputZhanghao = null;
    target.viewLeftPointThree = null;
    target.tvPaimaiLunci = null;
    target.tvInputPaimaiLunci = null;
    target.lbPaimaiLunci = null;
    target.viewLeftPointFour = null;
    target.tvKaipaiTime = null;
    target.tvInputKaipaiTime = null;
    target.lbKaipaiTime = null;
    target.tvPaimaiFangshi = null;
    target.tvInputPaimaiFangshi = null;
    target.lbPaimaiFangshi = null;
    target.tvGoumaiYouxian = null;
    target.tvInputGoumaiYouxian = null;
    target.lbGoumaiYouxian = null;
    target.leftPointFive = null;
    target.tvPaimaiJieguo = null;
    target.tvInputPaimaiJieguo = null;
    target.lbPaimaiJieguo = null;
    target.tvQipaiJiage = null;
    target.tvInputQipaiJiage = null;
    target.lbQipaiJiage = null;

    // The listeners are removed through the stored views because the fragment fields were already
    // nulled above; each anonymous listener captured the fragment, so detaching it also drops the
    // view's hold on the fragment.
    lbPaimaiLunciView.setOnClickListener(null);
    lbPaimaiLunciView = null;
    lbKaipaiTimeView.setOnClickListener(null);
    lbKaipaiTimeView = null;
    lbPaimaiFangshiView.setOnClickListener(null);
    lbPaimaiFangshiView = null;
    lbGoumaiYouxianView.setOnClickListener(null);
    lbGoumaiYouxianView = null;
    lbPaimaiJieguoView.setOnClickListener(null);
    lbPaimaiJieguoView = null;
    lbQipaiJiageView.setOnClickListener(null);
    lbQipaiJiageView = null;
  }
}
