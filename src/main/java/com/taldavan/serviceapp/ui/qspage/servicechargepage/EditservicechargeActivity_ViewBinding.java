/*
 * Binds an activity's layout views into its fields and sends taps on ten of those views to one
 * handler, using the ButterKnife library. The constructor looks up every view by id under a source
 * view and casts it to the field's declared type. For each clickable view it also keeps its own
 * reference and attaches a debouncing listener that calls target.onViewClicked. The target and
 * those references stay held until unbind() clears the fields, detaches the listeners and marks
 * this binding as spent.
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

/**
 * Implements Unbinder so the activity can keep this object and call unbind() once, when its views
 * should no longer be reached through its fields.
 */
public class EditservicechargeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null after unbind(); unbind() checks this field to refuse a second
   * call.
   */
  private EditservicechargeActivity target;

  /**
   * Each field of this kind holds one view that got a click listener, so unbind() can remove that
   * listener without reading the activity's fields, which it has already set to null by then.
   */
  private View view2131296695;

  private View view2131296548;

  private View view2131296547;

  private View view2131296470;

  private View view2131296461;

  private View view2131296468;

  private View view2131296466;

  private View view2131296545;

  private View view2131296552;

  private View view2131298014;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity's content
   * view is set; before that every lookup fails and the constructor throws.
   */
  public EditservicechargeActivity_ViewBinding(EditservicechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls onViewClicked on
   * it long after this constructor returns.
   */
  public EditservicechargeActivity_ViewBinding(final EditservicechargeActivity target,
      View source) {
    this.target = target;

    // Reused temporary holding each clickable view between the lookup, the cast and the listener
    // setup.
    View view;
    // Each findRequiredViewAsType throws if the id is not found under source or the view is not of
    // the given class, and the quoted text names the field in that error. A layout lacking any one
    // of these ids therefore stops the whole binding; no field is left silently null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvInputCode = Utils.findRequiredViewAsType(source, R.id.tv_input_code, "field 'tvInputCode'", TextView.class);
    // Clickable views take two steps: findRequiredView only needs the id to exist, then castView
    // checks the type. The message names both the field and the method, so a failure points at
    // whichever binding needs the view.
    view = Utils.findRequiredView(source, R.id.tv_input_text, "field 'tvInputText' and method 'onViewClicked'");
    target.tvInputText = Utils.castView(view, R.id.tv_input_text, "field 'tvInputText'", TextView.class);
    // Keeps this view for unbind(); without it the listener, and through it the activity, would
    // stay reachable from the view after unbinding.
    view2131296695 = view;
    // DebouncingOnClickListener drops further clicks until its re-enable task has run on the main
    // thread. A fast double tap on this or any other debounced view therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this one method with itself as v, so onViewClicked must tell
        // them apart, for example by v.getId(); adding a clickable view means handling its id
        // there too.
        target.onViewClicked(v);
      }
    });
    target.tvPiaoType = Utils.findRequiredViewAsType(source, R.id.tv_piao_type, "field 'tvPiaoType'", TextView.class);
    target.recyclerlist = Utils.findRequiredViewAsType(source, R.id.recyclerlist, "field 'recyclerlist'", RecyclerView.class);
    target.tvCourdName = Utils.findRequiredViewAsType(source, R.id.tv_courd_name, "field 'tvCourdName'", TextView.class);
    target.tvCourdText = Utils.findRequiredViewAsType(source, R.id.tv_courd_text, "field 'tvCourdText'", TextView.class);
    target.tvCourdNameShow = Utils.findRequiredViewAsType(source, R.id.tv_courd_name_show, "field 'tvCourdNameShow'", TextView.class);
    // tvNoShow and tvYesShow, bound next, use the same pattern and the same handler, so the two
    // choices arrive at onViewClicked as different v values.
    view = Utils.findRequiredView(source, R.id.tv_no_show, "field 'tvNoShow' and method 'onViewClicked'");
    target.tvNoShow = Utils.castView(view, R.id.tv_no_show, "field 'tvNoShow'", TextView.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes_show, "field 'tvYesShow' and method 'onViewClicked'");
    target.tvYesShow = Utils.castView(view, R.id.tv_yes_show, "field 'tvYesShow'", TextView.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZixinCuort = Utils.findRequiredViewAsType(source, R.id.tv_zixin_cuort, "field 'tvZixinCuort'", TextView.class);
    // This field is typed EditText while its neighbours are TextView; the cast check here fails if
    // the layout holds a plain TextView under this id.
    target.tvCourd = Utils.findRequiredViewAsType(source, R.id.tv_courd, "field 'tvCourd'", EditText.class);
    target.tvInputSoukuanZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_input_soukuan_zhanghao, "field 'tvInputSoukuanZhanghao'", TextView.class);
    target.tvShowSoukuanZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_show_soukuan_zhanghao, "field 'tvShowSoukuanZhanghao'", TextView.class);
    target.tvInputSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_input_subject_name, "field 'tvInputSubjectName'", TextView.class);
    target.tvShowSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_show_subject_name, "field 'tvShowSubjectName'", EditText.class);
    target.tvInputZixingAnhao = Utils.findRequiredViewAsType(source, R.id.tv_input_zixing_anhao, "field 'tvInputZixingAnhao'", TextView.class);
    target.tvShowTvInputZixingAnhao = Utils.findRequiredViewAsType(source, R.id.tv_show_tv_input_zixing_anhao, "field 'tvShowTvInputZixingAnhao'", EditText.class);
    target.tvInputChangjiaoTime = Utils.findRequiredViewAsType(source, R.id.tv_input_changjiao_time, "field 'tvInputChangjiaoTime'", TextView.class);
    target.tvShowChengjiaoShijain = Utils.findRequiredViewAsType(source, R.id.tv_show_chengjiao_shijain, "field 'tvShowChengjiaoShijain'", TextView.class);
    // The clickable target here is the LinearLayout row, not the TextView inside it, so v in
    // onViewClicked is the row.
    view = Utils.findRequiredView(source, R.id.ll_chenjiao_time, "field 'llChenjiaoTime' and method 'onViewClicked'");
    target.llChenjiaoTime = Utils.castView(view, R.id.ll_chenjiao_time, "field 'llChenjiaoTime'", LinearLayout.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInputChangjiaoJiage = Utils.findRequiredViewAsType(source, R.id.tv_input_changjiao_jiage, "field 'tvInputChangjiaoJiage'", TextView.class);
    target.tvShowChengjiaoJiage = Utils.findRequiredViewAsType(source, R.id.tv_show_chengjiao_jiage, "field 'tvShowChengjiaoJiage'", EditText.class);
    // Bound without a listener, so this row is reachable from the activity but taps on it do not
    // reach onViewClicked.
    target.llChangjiaoPrice = Utils.findRequiredViewAsType(source, R.id.ll_changjiao_price, "field 'llChangjiaoPrice'", LinearLayout.class);
    target.tvInputCepaiTime = Utils.findRequiredViewAsType(source, R.id.tv_input_cepai_time, "field 'tvInputCepaiTime'", TextView.class);
    // The next two date rows, llChepaiTime and llLiupaiTime, repeat the row pattern above; each
    // gets its own reference field and listener.
    target.tvShowChepaiTime = Utils.findRequiredViewAsType(source, R.id.tv_show_chepai_time, "field 'tvShowChepaiTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chepai_time, "field 'llChepaiTime' and method 'onViewClicked'");
    target.llChepaiTime = Utils.castView(view, R.id.ll_chepai_time, "field 'llChepaiTime'", LinearLayout.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInputLiupaiTime = Utils.findRequiredViewAsType(source, R.id.tv_input_liupai_time, "field 'tvInputLiupaiTime'", TextView.class);
    target.tvShowLiupaiTime = Utils.findRequiredViewAsType(source, R.id.tv_show_liupai_time, "field 'tvShowLiupaiTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_liupai_time, "field 'llLiupaiTime' and method 'onViewClicked'");
    target.llLiupaiTime = Utils.castView(view, R.id.ll_liupai_time, "field 'llLiupaiTime'", LinearLayout.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInputCaidingDiyaoTime = Utils.findRequiredViewAsType(source, R.id.tv_input_caiding_diyao_time, "field 'tvInputCaidingDiyaoTime'", TextView.class);
    target.tvShowCaidingDiyaoTime = Utils.findRequiredViewAsType(source, R.id.tv_show_caiding_diyao_time, "field 'tvShowCaidingDiyaoTime'", TextView.class);
    // Last of the four clickable rows; its reference goes to view2131296466, which unbind() clears
    // in the same way as the others.
    view = Utils.findRequiredView(source, R.id.ll_caiding_diyao_time, "field 'llCaidingDiyaoTime' and method 'onViewClicked'");
    target.llCaidingDiyaoTime = Utils.castView(view, R.id.ll_caiding_diyao_time, "field 'llCaidingDiyaoTime'", LinearLayout.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to tvShowTvBeizhu, labels and inputs alternate: tvInput fields are TextView and
    // tvShow fields are mostly EditText. A type change in the layout must match the cast class
    // given here.
    target.tvInputYiwudiyaoJiage = Utils.findRequiredViewAsType(source, R.id.tv_input_yiwudiyao_jiage, "field 'tvInputYiwudiyaoJiage'", TextView.class);
    target.tvShowYiwudiyaoJiage = Utils.findRequiredViewAsType(source, R.id.tv_show_yiwudiyao_jiage, "field 'tvShowYiwudiyaoJiage'", EditText.class);
    target.llYiwuDiyaJiageTime = Utils.findRequiredViewAsType(source, R.id.ll_yiwu_diya_jiage_time, "field 'llYiwuDiyaJiageTime'", LinearLayout.class);
    target.tvInputYingSouJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_ying_sou_jiner, "field 'tvInputYingSouJiner'", TextView.class);
    target.tvShowYingSouJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_ying_sou_jiner, "field 'tvShowYingSouJiner'", EditText.class);
    target.tvInputKaisuoJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_kaisuo_jiner, "field 'tvInputKaisuoJiner'", TextView.class);
    target.tvShowKaisuoJine = Utils.findRequiredViewAsType(source, R.id.tv_show_kaisuo_jine, "field 'tvShowKaisuoJine'", EditText.class);
    target.tvInputQingjieJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_qingjie_jiner, "field 'tvInputQingjieJiner'", TextView.class);
    target.tvShowQingjieJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_qingjie_jiner, "field 'tvShowQingjieJiner'", EditText.class);
    target.tvInputBanyangJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_banyang_jiner, "field 'tvInputBanyangJiner'", TextView.class);
    target.tvShowBanyangJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_banyang_jiner, "field 'tvShowBanyangJiner'", EditText.class);
    target.tvInputChangchuJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_changchu_jiner, "field 'tvInputChangchuJiner'", TextView.class);
    target.tvShowChangchuJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_changchu_jiner, "field 'tvShowChangchuJiner'", EditText.class);
    target.tvInputXunjiaJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_xunjia_jiner, "field 'tvInputXunjiaJiner'", TextView.class);
    target.tvShowXunjiaJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_xunjia_jiner, "field 'tvShowXunjiaJiner'", EditText.class);
    target.tvInputHangpaiJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_hangpai_jiner, "field 'tvInputHangpaiJiner'", TextView.class);
    target.tvShowHangpaiJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_hangpai_jiner, "field 'tvShowHangpaiJiner'", EditText.class);
    target.tvInputQuanjingJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_quanjing_jiner, "field 'tvInputQuanjingJiner'", TextView.class);
    target.tvShowQuanjingJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_quanjing_jiner, "field 'tvShowQuanjingJiner'", EditText.class);
    target.tvInputQitaJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_qita_jiner, "field 'tvInputQitaJiner'", TextView.class);
    target.tvShowQitaJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_qita_jiner, "field 'tvShowQitaJiner'", EditText.class);
    target.tvInputJianmiansJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_jianmians_jiner, "field 'tvInputJianmiansJiner'", TextView.class);
    target.tvShowTvInputJianmiansJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_tv_input_jianmians_jiner, "field 'tvShowTvInputJianmiansJiner'", EditText.class);
    target.tvInputSishouJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_sishou_jiner, "field 'tvInputSishouJiner'", TextView.class);
    target.tvShowTvSishouJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_tv_sishou_jiner, "field 'tvShowTvSishouJiner'", EditText.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvShowTvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_show_tv_beizhu, "field 'tvShowTvBeizhu'", EditText.class);
    // tvSave, ll_select_shoukuan and tvUpdate are the last three clickable views; all of them,
    // like the seven before, route to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name uses underscores as it stands; the quoted description repeats it so any error
    // message matches the field.
    view = Utils.findRequiredView(source, R.id.ll_select_shoukuan, "field 'll_select_shoukuan' and method 'onViewClicked'");
    target.ll_select_shoukuan = Utils.castView(view, R.id.ll_select_shoukuan, "field 'll_select_shoukuan'", LinearLayout.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name rlRoot differs from the id it is read from, rootview, so renaming either side
    // must keep this pairing in step.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rlRoot'", RelativeLayout.class);
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    target.llCourdName = Utils.findRequiredViewAsType(source, R.id.ll_courd_name, "field 'llCourdName'", LinearLayout.class);
    // The view stored in view2131298014 is the tenth and final clickable view; unbind() detaches
    // listeners from exactly these ten.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    view2131298014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Four more amount fields are bound after the buttons; the order of these lookups has no
    // effect, since each reads one id and writes one field.
    target.tvInputCaiwuJianmianJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_caiwu_jianmian_jiner, "field 'tvInputCaiwuJianmianJiner'", TextView.class);
    target.tvShowTvCaiwuJianmianJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_tv_caiwu_jianmian_jiner, "field 'tvShowTvCaiwuJianmianJiner'", EditText.class);
    target.tvInputDingdingJianmianJiner = Utils.findRequiredViewAsType(source, R.id.tv_input_dingding_jianmian_jiner, "field 'tvInputDingdingJianmianJiner'", TextView.class);
    target.tvShowTvDingdingJianmianJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_tv_dingding_jianmian_jiner, "field 'tvShowTvDingdingJianmianJiner'", EditText.class);
  }

  /**
   * Must be called at most once and after the constructor has finished; the activity's fields are
   * unusable afterwards.
   */
  @Override
  public void unbind() {
    // Reads the target into a local first so the field can be cleared before the activity's fields
    // are nulled.
    EditservicechargeActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the work; the null
    // check on the field is the only guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means any later call fails at the check above even if something below
    // throws.
    this.target = null;

    // Sets every bound field on the activity to null, so code in the activity that touches a view
    // after unbinding gets a NullPointerException rather than a stale view.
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
    target.ll_select_shoukuan = null;
    target.rlRoot = null;
    target.ll_save = null;
    target.llCourdName = null;
    target.tvUpdate = null;
    target.tvInputCaiwuJianmianJiner = null;
    target.tvShowTvCaiwuJianmianJiner = null;
    target.tvInputDingdingJianmianJiner = null;
    target.tvShowTvDingdingJianmianJiner = null;

    // Removing each listener breaks the path from the view to the activity through the anonymous
    // listener; nulling the reference then drops this binding's own hold on the view.
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    // Clears the last of the ten stored views, leaving this binding with no references to views or
    // to the activity.
    view2131298014.setOnClickListener(null);
    view2131298014 = null;
  }
}
