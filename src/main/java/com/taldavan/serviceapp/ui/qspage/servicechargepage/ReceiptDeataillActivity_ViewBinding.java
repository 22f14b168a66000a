/*
 * Connects the views of a ReceiptDeataillActivity layout to the activity's fields and sends clicks
 * on ten of those views to the activity's single onViewClicked method. The constructor looks up
 * each required view by resource id and casts it to the field's type. For each clickable view it
 * also keeps a private reference, so unbind can detach that listener later. unbind reverses the
 * whole binding by nulling every activity field and every listener, and it may run only once per
 * instance. All clicks go through ButterKnife's DebouncingOnClickListener, which suppresses
 * repeated taps that arrive in quick succession.
 */
package com.taldavan.serviceapp.ui.qspage.servicechargepage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class ReceiptDeataillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses it as the flag that tells a first
   * call from a repeated one.
   */
  private ReceiptDeataillActivity target;

  /**
   * The ten View fields below hold the clickable views apart from the activity's own fields,
   * because unbind nulls the activity fields before it clears the listeners and still needs these
   * references.
   */
  private View tvInputTextView;
  private View tvNoShowView;
  private View tvYesShowView;
  private View llChenjiaoTimeView;
  private View llChepaiTimeView;
  private View llLiupaiTimeView;
  private View llCaidingDiyaoTimeView;
  private View tvSaveView;
  private View tvUpdateView;
  private View llSelectShoukuanView;

  /**
   * Searches the activity's window decor view, so it only works after the activity has set its
   * content view; before that every required lookup fails and throws.
   */
  public ReceiptDeataillActivity_ViewBinding(ReceiptDeataillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener captures it; source is the root that
   * every lookup below searches.
   */
  public ReceiptDeataillActivity_ViewBinding(final ReceiptDeataillActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup, and it is copied into the matching private
    // field before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is missing from source or
    // the view is not of the given class; the quoted description only feeds that exception's
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvInputCode = Utils.findRequiredViewAsType(source, R.id.tv_input_code, "field 'tvInputCode'", TextView.class);
    // Clickable views take two steps, findRequiredView and then castView, because the raw View is
    // needed both for the listener and for the private field; the description names the method
    // too, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.tv_input_text, "field 'tvInputText' and method 'onViewClicked'");
    target.tvInputText = Utils.castView(view, R.id.tv_input_text, "field 'tvInputText'", TextView.class);
    tvInputTextView = view;
    // The listener passes the clicked view itself, so onViewClicked has to tell the ten sources
    // apart, for example by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPiaoType = Utils.findRequiredViewAsType(source, R.id.tv_piao_type, "field 'tvPiaoType'", TextView.class);
    target.recyclerlist = Utils.findRequiredViewAsType(source, R.id.recyclerlist, "field 'recyclerlist'", RecyclerView.class);
    target.tvCourdName = Utils.findRequiredViewAsType(source, R.id.tv_courd_name, "field 'tvCourdName'", TextView.class);
    target.tvCourdText = Utils.findRequiredViewAsType(source, R.id.tv_courd_text, "field 'tvCourdText'", TextView.class);
    target.tvCourdNameShow = Utils.findRequiredViewAsType(source, R.id.tv_courd_name_show, "field 'tvCourdNameShow'", TextView.class);
    // The two text views here and the one at the next lookup share the same handler; only the view
    // passed to onViewClicked tells a tap on one from a tap on the other.
    view = Utils.findRequiredView(source, R.id.tv_no_show, "field 'tvNoShow' and method 'onViewClicked'");
    target.tvNoShow = Utils.castView(view, R.id.tv_no_show, "field 'tvNoShow'", TextView.class);
    tvNoShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes_show, "field 'tvYesShow' and method 'onViewClicked'");
    target.tvYesShow = Utils.castView(view, R.id.tv_yes_show, "field 'tvYesShow'", TextView.class);
    tvYesShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZixinCuort = Utils.findRequiredViewAsType(source, R.id.tv_zixin_cuort, "field 'tvZixinCuort'", TextView.class);
    target.tvCourd = Utils.findRequiredViewAsType(source, R.id.tv_courd, "field 'tvCourd'", TextView.class);
    target.tvInputSoukuanZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_input_soukuan_zhanghao, "field 'tvInputSoukuanZhanghao'", TextView.class);
    target.tvShowSoukuanZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_show_soukuan_zhanghao, "field 'tvShowSoukuanZhanghao'", TextView.class);
    target.tvInputSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_input_subject_name, "field 'tvInputSubjectName'", TextView.class);
    target.tvShowSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_show_subject_name, "field 'tvShowSubjectName'", TextView.class);
    target.tvInputZixingAnhao = Utils.findRequiredViewAsType(source, R.id.tv_input_zixing_anhao, "field 'tvInputZixingAnhao'", TextView.class);
    target.tvShowTvInputZixingAnhao = Utils.findRequiredViewAsType(source, R.id.tv_show_tv_input_zixing_anhao, "field 'tvShowTvInputZixingAnhao'", TextView.class);
    target.tvInputChangjiaoTime = Utils.findRequiredViewAsType(source, R.id.tv_input_changjiao_time, "field 'tvInputChangjiaoTime'", TextView.class);
    target.tvShowChengjiaoShijain = Utils.findRequiredViewAsType(source, R.id.tv_show_chengjiao_shijain, "field 'tvShowChengjiaoShijain'", TextView.class);
    // The listener sits on the LinearLayout row, not on the text views inside it, so a tap
    // anywhere in that row reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_chenjiao_time, "field 'llChenjiaoTime' and method 'onViewClicked'");
    target.llChenjiaoTime = Utils.castView(view, R.id.ll_chenjiao_time, "field 'llChenjiaoTime'", LinearLayout.class);
    llChenjiaoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInputChangjiaoJiage = Utils.findRequiredViewAsType(source, R.id.tv_input_changjiao_jiage, "field 'tvInputChangjiaoJiage'", TextView.class);
    target.tvShowChengjiaoJiage = Utils.findRequiredViewAsType(source, R.id.tv_show_chengjiao_jiage, "field 'tvShowChengjiaoJiage'", TextView.class);
    // This container is bound only as a field and gets no listener, unlike the time rows around
    // it.
    target.llChangjiaoPrice = Utils.findRequiredViewAsType(source, R.id.ll_changjiao_price, "field 'llChangjiaoPrice'", LinearLayout.class);
    target.tvInputCepaiTime = Utils.findRequiredViewAsType(source, R.id.tv_input_cepai_time, "field 'tvInputCepaiTime'", TextView.class);
    target.tvShowChepaiTime = Utils.findRequiredViewAsType(source, R.id.tv_show_chepai_time, "field 'tvShowChepaiTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chepai_time, "field 'llChepaiTime' and method 'onViewClicked'");
    target.llChepaiTime = Utils.castView(view, R.id.ll_chepai_time, "field 'llChepaiTime'", LinearLayout.class);
    llChepaiTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInputLiupaiTime = Utils.findRequiredViewAsType(source, R.id.tv_input_liupai_time, "field 'tvInputLiupaiTime'", TextView.class);
    target.tvShowLiupaiTime = Utils.findRequiredViewAsType(source, R.id.tv_show_liupai_time, "field 'tvShowLiupaiTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_liupai_time, "field 'llLiupaiTime' and method 'onViewClicked'");
    target.llLiupaiTime = Utils.castView(view, R.id.ll_liupai_time, "field 'llLiupaiTime'", LinearLayout.class);
    llLiupaiTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInputCaidingDiyaoTime = Utils.findRequiredViewAsType(source, R.id.tv_input_caiding_diyao_time, "field 'tvInputCaidingDiyaoTime'", TextView.class);
    target.tvShowCaidingDiyaoTime = Utils.findRequiredViewAsType(source, R.id.tv_show_caiding_diyao_time, "field 'tvShowCaidingDiyaoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_caiding_diyao_time, "field 'llCaidingDiyaoTime' and method 'onViewClicked'");
    target.llCaidingDiyaoTime = Utils.castView(view, R.id.ll_caiding_diyao_time, "field 'llCaidingDiyaoTime'", LinearLayout.class);
    llCaidingDiyaoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInputYiwudiyaoJiage = Utils.findRequiredViewAsType(source, R.id.tv_input_yiwudiyao_jiage, "field 'tvInputYiwudiyaoJiage'", TextView.class);
    target.tvShowYiwudiyaoJiage = Utils.findRequiredViewAsType(source, R.id.tv_show_yiwudiyao_jiage, "field 'tvShowYiwudiyaoJiage'", TextView.class);
    target.llYiwuDiyaJiageTime = Utils.findRequiredViewAsType(source, R.id.ll_yiwu_diya_jiage_time, "field 'llYiwuDiyaJiageTime'", LinearLayout.class);
    target.tvInputYingSouJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_ying_sou_jiner, "field 'tvInputYingSouJiner'", TextView.class);
    target.tvShowYingSouJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_ying_sou_jiner, "field 'tvShowYingSouJiner'", TextView.class);
    target.tvInputKaisuoJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_kaisuo_jiner, "field 'tvInputKaisuoJiner'", TextView.class);
    target.tvShowKaisuoJine = Utils.findRequiredViewAsType(source, R.id.tv_show_kaisuo_jine, "field 'tvShowKaisuoJine'", TextView.class);
    target.tvInputQingjieJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_qingjie_jiner, "field 'tvInputQingjieJiner'", TextView.class);
    target.tvShowQingjieJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_qingjie_jiner, "field 'tvShowQingjieJiner'", TextView.class);
    target.tvInputBanyangJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_banyang_jiner, "field 'tvInputBanyangJiner'", TextView.class);
    target.tvShowBanyangJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_banyang_jiner, "field 'tvShowBanyangJiner'", TextView.class);
    target.tvInputChangchuJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_changchu_jiner, "field 'tvInputChangchuJiner'", TextView.class);
    target.tvShowChangchuJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_changchu_jiner, "field 'tvShowChangchuJiner'", TextView.class);
    target.tvInputXunjiaJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_xunjia_jiner, "field 'tvInputXunjiaJiner'", TextView.class);
    target.tvShowXunjiaJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_xunjia_jiner, "field 'tvShowXunjiaJiner'", TextView.class);
    target.tvInputHangpaiJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_hangpai_jiner, "field 'tvInputHangpaiJiner'", TextView.class);
    target.tvShowHangpaiJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_hangpai_jiner, "field 'tvShowHangpaiJiner'", TextView.class);
    target.tvInputQuanjingJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_quanjing_jiner, "field 'tvInputQuanjingJiner'", TextView.class);
    target.tvShowQuanjingJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_quanjing_jiner, "field 'tvShowQuanjingJiner'", TextView.class);
    target.tvInputQitaJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_qita_jiner, "field 'tvInputQitaJiner'", TextView.class);
    target.tvShowQitaJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_qita_jiner, "field 'tvShowQitaJiner'", TextView.class);
    target.tvInputJianmiansJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_jianmians_jiner, "field 'tvInputJianmiansJiner'", TextView.class);
    target.tvShowTvInputJianmiansJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_tv_input_jianmians_jiner, "field 'tvShowTvInputJianmiansJiner'", TextView.class);
    target.tvInputSishouJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_sishou_jiner, "field 'tvInputSishouJiner'", TextView.class);
    target.tvShowTvSishouJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_tv_sishou_jiner, "field 'tvShowTvSishouJiner'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvShowTvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_show_tv_beizhu, "field 'tvShowTvBeizhu'", TextView.class);
    // The save and update views both go to onViewClicked like every other clickable view, so any
    // difference between saving and updating is decided in the activity.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named in snake case, and the description matches it exactly, so an error
    // message names tv_update as written.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'onViewClicked'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable binding; after it, the constructor only binds plain fields
    // without listeners.
    view = Utils.findRequiredView(source, R.id.ll_select_shoukuan, "field 'll_select_shoukuan' and method 'onViewClicked'");
    target.ll_select_shoukuan = Utils.castView(view, R.id.ll_select_shoukuan, "field 'll_select_shoukuan'", LinearLayout.class);
    llSelectShoukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name rlRoot differs from the id rootview; a lookup failure reports the field name
    // given in the description.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rlRoot'", RelativeLayout.class);
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    target.llCourdName = Utils.findRequiredViewAsType(source, R.id.ll_courd_name, "field 'llCourdName'", LinearLayout.class);
    target.tvInputCaiwuJianmianJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_caiwu_jianmian_jiner, "field 'tvInputCaiwuJianmianJiner'", TextView.class);
    // This view is cast to EditText, so the layout element must be an EditText or a subclass of
    // it, or castView throws; the activity field must accept an EditText too.
    target.tvShowTvCaiwuJianmianJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_tv_caiwu_jianmian_jiner, "field 'tvShowTvCaiwuJianmianJiner'", EditText.class);
    target.tvInputDingdingJianmianJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_dingding_jianmian_jiner, "field 'tvInputDingdingJianmianJiner'", TextView.class);
    // As two lines above, this one is cast to EditText, while its paired input view on the
    // previous line is only a TextView.
    target.tvShowTvDingdingJianmianJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_tv_dingding_jianmian_jiner, "field 'tvShowTvDingdingJianmianJiner'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the nulling below still
    // reaches the activity.
    ReceiptDeataillActivity target = this.target;
    // A second unbind on the same instance fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later call fails at the check above even if the steps below
    // throw.
    this.target = null;

    // After this point the activity's bound fields are null, so activity code that runs after
    // unbind must not dereference them.
    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.tvInputCode = null;
    target.tvInputText = null;
    target.tvPiaoType = null;
    target.recyclerlist = null;
    target.tvCourdName = null;
    target.tvCourdText = null;
    target.tvCourdNameShow = null;
    target.tvNoShow = null;
    target.tvYesShow = null;
    target.tvZixinCuort = null;
    target.tvCourd = null;
    target.tvInputSoukuanZhanghao = null;
    target.tvShowSoukuanZhanghao = null;
    target.tvInputSubjectName = null;
    target.tvShowSubjectName = null;
    target.tvInputZixingAnhao = null;
    target.tvShowTvInputZixingAnhao = null;
    target.tvInputChangjiaoTime = null;
    target.tvShowChengjiaoShijain = null;
    target.llChenjiaoTime = null;
    target.tvInputChangjiaoJiage = null;
    target.tvShowChengjiaoJiage = null;
    target.llChangjiaoPrice = null;
    target.tvInputCepaiTime = null;
    target.tvShowChepaiTime = null;
    target.llChepaiTime = null;
    target.tvInputLiupaiTime = null;
    target.tvShowLiupaiTime = null;
    target.llLiupaiTime = null;
    target.tvInputCaidingDiyaoTime = null;
    target.tvShowCaidingDiyaoTime = null;
    target.llCaidingDiyaoTime = null;
    target.tvInputYiwudiyaoJiage = null;
    target.tvShowYiwudiyaoJiage = null;
    target.llYiwuDiyaJiageTime = null;
    target.tvInputYingSouJiner = null;
    target.tvShowYingSouJiner = null;
    target.tvInputKaisuoJiner = null;
    target.tvShowKaisuoJine = null;
    target.tvInputQingjieJiner = null;
    target.tvShowQingjieJiner = null;
    target.tvInputBanyangJiner = null;
    target.tvShowBanyangJiner = null;
    target.tvInputChangchuJiner = null;
    target.tvShowChangchuJiner = null;
    target.tvInputXunjiaJiner = null;
    target.tvShowXunjiaJiner = null;
    target.tvInputHangpaiJiner = null;
    target.tvShowHangpaiJiner = null;
    target.tvInputQuanjingJiner = null;
    target.tvShowQuanjingJiner = null;
    target.tvInputQitaJiner = null;
    target.tvShowQitaJiner = null;
    target.tvInputJianmiansJiner = null;
    target.tvShowTvInputJianmiansJiner = null;
    target.tvInputSishouJiner = null;
    target.tvShowTvSishouJiner = null;
    target.tvBeizhu = null;
    target.tvShowTvBeizhu = null;
    target.tvSave = null;
    target.tv_update = null;
    target.ll_select_shoukuan = null;
    target.rlRoot = null;
    target.ll_save = null;
    target.llCourdName = null;
    target.tvInputCaiwuJianmianJiner = null;
    target.tvShowTvCaiwuJianmianJiner = null;
    target.tvInputDingdingJianmianJiner = null;
    target.tvShowTvDingdingJianmianJiner = null;

    // The anonymous listeners capture target, so each one is detached to stop the views from
    // keeping the activity reachable; the private references are used because the activity fields
    // are already null.
    tvInputTextView.setOnClickListener(null);
    tvInputTextView = null;
    tvNoShowView.setOnClickListener(null);
    tvNoShowView = null;
    tvYesShowView.setOnClickListener(null);
    tvYesShowView = null;
    llChenjiaoTimeView.setOnClickListener(null);
    llChenjiaoTimeView = null;
    llChepaiTimeView.setOnClickListener(null);
    llChepaiTimeView = null;
    llLiupaiTimeView.setOnClickListener(null);
    llLiupaiTimeView = null;
    llCaidingDiyaoTimeView.setOnClickListener(null);
    llCaidingDiyaoTimeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    llSelectShoukuanView.setOnClickListener(null);
    llSelectShoukuanView = null;
  }
}
