/*
 * Connects each view field of LookservicechargeActivity to the view with the matching id, and
 * clears those fields again later. The two-argument constructor does the lookups against a given
 * root view; the one-argument form supplies the activity window's decor view. Each lookup uses
 * Utils.findRequiredViewAsType, which throws an IllegalStateException naming the field when the id
 * is missing or the view has another class. Construction therefore either fills every field in
 * order or stops at the first failure. unbind may run once; it drops the stored target and nulls
 * the same fields.
 */
package com.taldavan.serviceapp.ui.qspage.servicechargepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class LookservicechargeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. It is set in the constructor and reset to null by unbind,
   * which is how a second unbind is detected.
   */
  private LookservicechargeActivity target;

  public LookservicechargeActivity_ViewBinding(LookservicechargeActivity target) {
    // Uses the whole window hierarchy as the search root, so the activity's content must already
    // be attached when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LookservicechargeActivity_ViewBinding(LookservicechargeActivity target, View source) {
    // The assignments below run top to bottom. If one id is absent, the exception leaves the
    // earlier fields set and the later ones untouched.
    this.target = target;

    // The quoted description is used only in the failure message, so it should match the field
    // name to keep errors readable.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // Each info row is a pair: a tv_input label view and a tv_show value view. The two are bound
    // as separate TextView fields, and either can fail on its own.
    target.tvInputCode = Utils.findRequiredViewAsType(source, R.id.tv_input_code, "field 'tvInputCode'", TextView.class);
    target.tvInputText = Utils.findRequiredViewAsType(source, R.id.tv_input_text, "field 'tvInputText'", TextView.class);
    target.tvPiaoType = Utils.findRequiredViewAsType(source, R.id.tv_piao_type, "field 'tvPiaoType'", TextView.class);
    target.tvCourdName = Utils.findRequiredViewAsType(source, R.id.tv_courd_name, "field 'tvCourdName'", TextView.class);
    target.tvCourdText = Utils.findRequiredViewAsType(source, R.id.tv_courd_text, "field 'tvCourdText'", TextView.class);
    target.tvCourdNameShow = Utils.findRequiredViewAsType(source, R.id.tv_courd_name_show, "field 'tvCourdNameShow'", TextView.class);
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
    // First of the six LinearLayout groups that showorhide toggles. The requested class is
    // checked, so a view of another class under this id fails binding.
    target.llChenjiaoTime = Utils.findRequiredViewAsType(source, R.id.ll_chenjiao_time, "field 'llChenjiaoTime'", LinearLayout.class);
    target.tvInputChangjiaoJiage = Utils.findRequiredViewAsType(source, R.id.tv_input_changjiao_jiage, "field 'tvInputChangjiaoJiage'", TextView.class);
    target.tvShowChengjiaoJiage = Utils.findRequiredViewAsType(source, R.id.tv_show_chengjiao_jiage, "field 'tvShowChengjiaoJiage'", TextView.class);
    target.tvInputCepaiTime = Utils.findRequiredViewAsType(source, R.id.tv_input_cepai_time, "field 'tvInputCepaiTime'", TextView.class);
    target.tvShowChepaiTime = Utils.findRequiredViewAsType(source, R.id.tv_show_chepai_time, "field 'tvShowChepaiTime'", TextView.class);
    // Group that showorhide reveals alone for case 3.
    target.llChepaiTime = Utils.findRequiredViewAsType(source, R.id.ll_chepai_time, "field 'llChepaiTime'", LinearLayout.class);
    target.tvInputLiupaiTime = Utils.findRequiredViewAsType(source, R.id.tv_input_liupai_time, "field 'tvInputLiupaiTime'", TextView.class);
    target.tvShowLiupaiTime = Utils.findRequiredViewAsType(source, R.id.tv_show_liupai_time, "field 'tvShowLiupaiTime'", TextView.class);
    // Group that showorhide reveals alone for case 2.
    target.llLiupaiTime = Utils.findRequiredViewAsType(source, R.id.ll_liupai_time, "field 'llLiupaiTime'", LinearLayout.class);
    target.tvInputCaidingDiyaoTime = Utils.findRequiredViewAsType(source, R.id.tv_input_caiding_diyao_time, "field 'tvInputCaidingDiyaoTime'", TextView.class);
    target.tvShowCaidingDiyaoTime = Utils.findRequiredViewAsType(source, R.id.tv_show_caiding_diyao_time, "field 'tvShowCaidingDiyaoTime'", TextView.class);
    // Revealed together with llYiwuDiyaJiageTime for case 1.
    target.llCaidingDiyaoTime = Utils.findRequiredViewAsType(source, R.id.ll_caiding_diyao_time, "field 'llCaidingDiyaoTime'", LinearLayout.class);
    target.tvInputYiwudiyaoJiage = Utils.findRequiredViewAsType(source, R.id.tv_input_yiwudiyao_jiage, "field 'tvInputYiwudiyaoJiage'", TextView.class);
    target.tvShowYiwudiyaoJiage = Utils.findRequiredViewAsType(source, R.id.tv_show_yiwudiyao_jiage, "field 'tvShowYiwudiyaoJiage'", TextView.class);
    target.llYiwuDiyaJiageTime = Utils.findRequiredViewAsType(source, R.id.ll_yiwu_diya_jiage_time, "field 'llYiwuDiyaJiageTime'", LinearLayout.class);
    // The amount rows start here and follow the same input-label and show-value pairing.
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
    // The remark pair is the last TextView pair; after it come the root container, the grid and
    // the price group.
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvShowTvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_show_tv_beizhu, "field 'tvShowTvBeizhu'", TextView.class);
    // Screen root, requested as RelativeLayout, so the layout's view with this id must be of that
    // class.
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", RelativeLayout.class);
    // The grid that initdata configures with a GridLayoutManager and the Billadapter. It must be
    // bound before initdata runs.
    target.recyclerlist = Utils.findRequiredViewAsType(source, R.id.recyclerlist, "field 'recyclerlist'", RecyclerView.class);
    // Price group shown only in case 0. It is bound last, although showorhide always sets it
    // together with llChenjiaoTime.
    target.llChangjiaoPrice = Utils.findRequiredViewAsType(source, R.id.ll_changjiao_price, "field 'llChangjiaoPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local so that the field can be cleared before the views are
    // released.
    LookservicechargeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first marks this binding as spent and stops it from holding
    // the activity.
    this.target = null;

    // Fields are nulled in the same order they were bound. After this point the activity must not
    // touch its views, because each field is null.
    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.tvInputCode = null;
    target.tvInputText = null;
    target.tvPiaoType = null;
    target.tvCourdName = null;
    target.tvCourdText = null;
    target.tvCourdNameShow = null;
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
    // The group layouts are released too, so showorhide cannot run after unbind without failing on
    // a null field.
    target.llChenjiaoTime = null;
    target.tvInputChangjiaoJiage = null;
    target.tvShowChengjiaoJiage = null;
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
    target.rootview = null;
    // Only the field is cleared here. The adapter set on this RecyclerView is still held by the
    // activity's billadater field.
    target.recyclerlist = null;
    target.llChangjiaoPrice = null;
  }
}
