/*
 * Binds the views of the screen that adds a service-charge entry to fields of
 * AddNewservicechargeActivity, and undoes that binding later. Either constructor looks up every
 * view by resource id in a given root, casts it to the field's declared widget type and assigns it
 * to the activity. Nine of those views also get a click listener that forwards to the activity's
 * single onViewClicked method, and the binder keeps each of them so the listener can be removed
 * again. unbind must be called exactly once after construction: it clears the activity's view
 * fields and the listeners, and a second call throws.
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
 * Holds the activity and the nine clickable views between construction and unbind, so teardown can
 * reach exactly what setup touched.
 */
public class AddNewservicechargeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, so a null value here marks
     * the binding as already cleared.
     */
    private AddNewservicechargeActivity target;

    /**
     * Each ...ClickView field keeps the view that received a listener, because unbind removes the
     * listener through this reference rather than through the activity's field, which it has
     * already set to null by then.
     */
    private View tvInputTextClickView;
    private View tvNoShowClickView;
    private View tvYesShowClickView;
    private View llChenjiaoTimeClickView;
    private View llChepaiTimeClickView;
    private View llLiupaiTimeClickView;
    private View llCaidingDiyaoTimeClickView;
    private View tvSaveClickView;
    private View llSelectShoukuanClickView;

    /**
     * Uses the activity window's decor view as the search root, so the content view must already
     * be set when this runs. Otherwise the required lookups below find nothing and fail with an
     * exception instead of leaving a field null.
     */
    public AddNewservicechargeActivity_ViewBinding(AddNewservicechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view, which lets the same lookups run on a view tree other than the
     * window. target is final because each anonymous click listener below captures it.
     */
    public AddNewservicechargeActivity_ViewBinding(final AddNewservicechargeActivity target, View source) {
        this.target = target;

        // A scratch variable reused for every clickable view: it holds the raw lookup result so
        // the same view can be cast into the field, stored for unbind and given a listener.
        View view;
        // findRequiredViewAsType finds the id under source and casts it to the given class. The
        // quoted text only names the field in the error raised when the view is missing or has the
        // wrong type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.tvInputCode = Utils.findRequiredViewAsType(source, R.id.tv_input_code, "field 'tvInputCode'", TextView.class);
        target.etInputText = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'etInputText'", EditText.class);
        // Clickable views take three steps: find as a plain View, cast into the activity field,
        // then keep the uncast view in the matching ...ClickView field. The description string
        // names both the field and the method so an error can point at either.
        view = Utils.findRequiredView(source, R.id.tv_input_text, "field 'tvInputText' and method 'onViewClicked'");
        target.tvInputText = Utils.castView(view, R.id.tv_input_text, "field 'tvInputText'", TextView.class);
        tvInputTextClickView = view;
        // The debouncing listener filters out rapid repeat clicks before calling doClick, so a
        // double tap on this view reaches the activity once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to this same onViewClicked, so the activity has to
                // tell the sources apart by the clicked view, typically by its id.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler need only a single find-and-cast into the activity field,
        // with no extra reference kept here.
        target.tvPiaoType = Utils.findRequiredViewAsType(source, R.id.tv_piao_type, "field 'tvPiaoType'", TextView.class);
        target.recyclerlist = Utils.findRequiredViewAsType(source, R.id.recyclerlist, "field 'recyclerlist'", RecyclerView.class);
        target.tvCourdName = Utils.findRequiredViewAsType(source, R.id.tv_courd_name, "field 'tvCourdName'", TextView.class);
        target.tvCourdText = Utils.findRequiredViewAsType(source, R.id.tv_courd_text, "field 'tvCourdText'", TextView.class);
        target.tvCourdNameShow = Utils.findRequiredViewAsType(source, R.id.tv_courd_name_show, "field 'tvCourdNameShow'", TextView.class);
        // The pair of views bound from here on each get the same listener setup as above, and both
        // report to the one shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_no_show, "field 'tvNoShow' and method 'onViewClicked'");
        target.tvNoShow = Utils.castView(view, R.id.tv_no_show, "field 'tvNoShow'", TextView.class);
        tvNoShowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yes_show, "field 'tvYesShow' and method 'onViewClicked'");
        target.tvYesShow = Utils.castView(view, R.id.tv_yes_show, "field 'tvYesShow'", TextView.class);
        tvYesShowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvZixinCuort = Utils.findRequiredViewAsType(source, R.id.tv_zixin_cuort, "field 'tvZixinCuort'", TextView.class);
        // The class argument has to match the widget actually declared in the layout for this id,
        // or the cast fails at bind time. Here it is EditText even though the field name starts
        // with tv, so the field's declared type, not its prefix, decides.
        target.tvCourd = Utils.findRequiredViewAsType(source, R.id.tv_courd, "field 'tvCourd'", EditText.class);
        target.tvInputSoukuanZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_input_soukuan_zhanghao, "field 'tvInputSoukuanZhanghao'", TextView.class);
        target.tvShowSoukuanZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_show_soukuan_zhanghao, "field 'tvShowSoukuanZhanghao'", TextView.class);
        target.tvInputSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_input_subject_name, "field 'tvInputSubjectName'", TextView.class);
        target.tvShowSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_show_subject_name, "field 'tvShowSubjectName'", EditText.class);
        target.tvInputZixingAnhao = Utils.findRequiredViewAsType(source, R.id.tv_input_zixing_anhao, "field 'tvInputZixingAnhao'", TextView.class);
        target.tvShowTvInputZixingAnhao = Utils.findRequiredViewAsType(source, R.id.tv_show_tv_input_zixing_anhao, "field 'tvShowTvInputZixingAnhao'", EditText.class);
        target.tvInputChangjiaoTime = Utils.findRequiredViewAsType(source, R.id.tv_input_changjiao_time, "field 'tvInputChangjiaoTime'", TextView.class);
        target.tvShowChengjiaoShijain = Utils.findRequiredViewAsType(source, R.id.tv_show_chengjiao_shijain, "field 'tvShowChengjiaoShijain'", TextView.class);
        // The layout rows bound from here (this one and the next three clickable rows) are whole
        // containers, so a tap anywhere inside the row reaches onViewClicked, not only a tap on
        // the text views bound next to it.
        view = Utils.findRequiredView(source, R.id.ll_chenjiao_time, "field 'llChenjiaoTime' and method 'onViewClicked'");
        target.llChenjiaoTime = Utils.castView(view, R.id.ll_chenjiao_time, "field 'llChenjiaoTime'", LinearLayout.class);
        llChenjiaoTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvInputChangjiaoJiage = Utils.findRequiredViewAsType(source, R.id.tv_input_changjiao_jiage, "field 'tvInputChangjiaoJiage'", TextView.class);
        target.tvShowChengjiaoJiage = Utils.findRequiredViewAsType(source, R.id.tv_show_chengjiao_jiage, "field 'tvShowChengjiaoJiage'", EditText.class);
        // This row container is bound without a listener; the activity only holds it as a
        // reference and receives no clicks from it through this binder.
        target.llChangjiaoPrice = Utils.findRequiredViewAsType(source, R.id.ll_changjiao_price, "field 'llChangjiaoPrice'", LinearLayout.class);
        target.tvInputCepaiTime = Utils.findRequiredViewAsType(source, R.id.tv_input_cepai_time, "field 'tvInputCepaiTime'", TextView.class);
        target.tvShowChepaiTime = Utils.findRequiredViewAsType(source, R.id.tv_show_chepai_time, "field 'tvShowChepaiTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_chepai_time, "field 'llChepaiTime' and method 'onViewClicked'");
        target.llChepaiTime = Utils.castView(view, R.id.ll_chepai_time, "field 'llChepaiTime'", LinearLayout.class);
        llChepaiTimeClickView = view;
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
        llLiupaiTimeClickView = view;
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
        llCaidingDiyaoTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The long run of paired lookups below binds, for each entry, one label TextView and one
        // editable EditText. Changing a widget type in the layout means changing the class
        // argument here and the field type in the activity together.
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
        // Unlike its neighbours, this value view is bound as a plain TextView, so the activity can
        // only display text in it through this field.
        target.tvShowTvSishouJiner = Utils.findRequiredViewAsType(source, R.id.tv_show_tv_sishou_jiner, "field 'tvShowTvSishouJiner'", TextView.class);
        target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
        target.tvShowTvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_show_tv_beizhu, "field 'tvShowTvBeizhu'", EditText.class);
        // The save button goes through the same shared onViewClicked as every other clickable
        // view, so any save logic lives in the activity's dispatch, not here.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name uses underscores, and the description strings repeat it as written so
        // that error messages match the activity's real field name.
        view = Utils.findRequiredView(source, R.id.ll_select_shoukuan, "field 'll_select_shoukuan' and method 'onViewClicked'");
        target.ll_select_shoukuan = Utils.castView(view, R.id.ll_select_shoukuan, "field 'll_select_shoukuan'", LinearLayout.class);
        llSelectShoukuanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name and the resource id differ here (rlRoot versus rootview); only the id
        // decides which view is found.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rlRoot'", RelativeLayout.class);
        target.llCourdName = Utils.findRequiredViewAsType(source, R.id.ll_courd_name, "field 'llCourdName'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddNewservicechargeActivity target = this.target;
        // Guards against a second unbind: target is null only after a previous call, so repeating
        // it fails loudly instead of silently nulling an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its own reference before touching anything else, so even if a later
        // step throws, the binding still counts as cleared.
        this.target = null;

        // Every field assigned in the constructor is set back to null, so the activity no longer
        // points at views from a layout that is going away. A field added to the constructor needs
        // a matching line here.
        target.title = null;
        target.toolbar = null;
        target.appBar = null;
        target.tvInputCode = null;
        target.etInputText = null;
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
        target.llCourdName = null;

        // Removing each listener matters because the anonymous listeners capture target. A view
        // that outlives the activity would otherwise keep the activity reachable and still forward
        // clicks to it.
        tvInputTextClickView.setOnClickListener(null);
        tvInputTextClickView = null;
        tvNoShowClickView.setOnClickListener(null);
        tvNoShowClickView = null;
        tvYesShowClickView.setOnClickListener(null);
        tvYesShowClickView = null;
        llChenjiaoTimeClickView.setOnClickListener(null);
        llChenjiaoTimeClickView = null;
        llChepaiTimeClickView.setOnClickListener(null);
        llChepaiTimeClickView = null;
        llLiupaiTimeClickView.setOnClickListener(null);
        llLiupaiTimeClickView = null;
        llCaidingDiyaoTimeClickView.setOnClickListener(null);
        llCaidingDiyaoTimeClickView = null;
        tvSaveClickView.setOnClickListener(null);
        tvSaveClickView = null;
        llSelectShoukuanClickView.setOnClickListener(null);
        // After this, each of the nine click-view fields and target are null, leaving the binder
        // with no references to the activity or its views.
        llSelectShoukuanClickView = null;
    }
}
