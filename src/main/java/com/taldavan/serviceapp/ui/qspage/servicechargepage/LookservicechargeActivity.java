/*
 * Shows a service-charge detail screen whose lower sections change with a bill type picked from a
 * two-column grid of four labels. start launches it with an id extra, onCreate binds the views,
 * and initdata fills the label list and wires a Billadapter whose clicks come back through
 * Billonclick. The chosen position is kept in select, passed back to the adapter, and then handed
 * to showorhide. showorhide toggles six LinearLayout groups so that only the ones for that type
 * stay visible.
 */
package com.taldavan.serviceapp.ui.qspage.servicechargepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.adapter.Billadapter;

import java.util.ArrayList;
import java.util.List;

public class LookservicechargeActivity extends ToolbarActivity  implements Billadapter.Billadapterinterface {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_input_code)
    TextView tvInputCode;
    @BindView(R.id.tv_input_text)
    TextView tvInputText;
    @BindView(R.id.tv_piao_type)
    TextView tvPiaoType;
    @BindView(R.id.tv_courd_name)
    TextView tvCourdName;
    @BindView(R.id.tv_courd_text)
    TextView tvCourdText;
    @BindView(R.id.tv_courd_name_show)
    TextView tvCourdNameShow;
    @BindView(R.id.tv_zixin_cuort)
    TextView tvZixinCuort;
    @BindView(R.id.tv_courd)
    TextView tvCourd;
    @BindView(R.id.tv_input_soukuan_zhanghao)
    TextView tvInputSoukuanZhanghao;
    @BindView(R.id.tv_show_soukuan_zhanghao)
    TextView tvShowSoukuanZhanghao;
    @BindView(R.id.tv_input_subject_name)
    TextView tvInputSubjectName;
    @BindView(R.id.tv_show_subject_name)
    TextView tvShowSubjectName;
    @BindView(R.id.tv_input_zixing_anhao)
    TextView tvInputZixingAnhao;
    @BindView(R.id.tv_show_tv_input_zixing_anhao)
    TextView tvShowTvInputZixingAnhao;
    @BindView(R.id.tv_input_changjiao_time)
    TextView tvInputChangjiaoTime;
    @BindView(R.id.tv_show_chengjiao_shijain)
    TextView tvShowChengjiaoShijain;
    @BindView(R.id.ll_chenjiao_time)
    LinearLayout llChenjiaoTime;
    @BindView(R.id.tv_input_changjiao_jiage)
    TextView tvInputChangjiaoJiage;
    @BindView(R.id.tv_show_chengjiao_jiage)
    TextView tvShowChengjiaoJiage;
    @BindView(R.id.tv_input_cepai_time)
    TextView tvInputCepaiTime;
    @BindView(R.id.tv_show_chepai_time)
    TextView tvShowChepaiTime;
    @BindView(R.id.ll_chepai_time)
    LinearLayout llChepaiTime;
    @BindView(R.id.tv_input_liupai_time)
    TextView tvInputLiupaiTime;
    @BindView(R.id.tv_show_liupai_time)
    TextView tvShowLiupaiTime;
    @BindView(R.id.ll_liupai_time)
    LinearLayout llLiupaiTime;
    @BindView(R.id.tv_input_caiding_diyao_time)
    TextView tvInputCaidingDiyaoTime;
    @BindView(R.id.tv_show_caiding_diyao_time)
    TextView tvShowCaidingDiyaoTime;
    @BindView(R.id.ll_caiding_diyao_time)
    LinearLayout llCaidingDiyaoTime;
    @BindView(R.id.tv_input_yiwudiyao_jiage)
    TextView tvInputYiwudiyaoJiage;
    @BindView(R.id.tv_show_yiwudiyao_jiage)
    TextView tvShowYiwudiyaoJiage;
    @BindView(R.id.ll_yiwu_diya_jiage_time)
    LinearLayout llYiwuDiyaJiageTime;
    @BindView(R.id.tv_input_ying_sou_jiner)
    TextView tvInputYingSouJiner;
    @BindView(R.id.tv_show_ying_sou_jiner)
    TextView tvShowYingSouJiner;
    @BindView(R.id.tv_input_kaisuo_jiner)
    TextView tvInputKaisuoJiner;
    @BindView(R.id.tv_show_kaisuo_jine)
    TextView tvShowKaisuoJine;
    @BindView(R.id.tv_input_qingjie_jiner)
    TextView tvInputQingjieJiner;
    @BindView(R.id.tv_show_qingjie_jiner)
    TextView tvShowQingjieJiner;
    @BindView(R.id.tv_input_banyang_jiner)
    TextView tvInputBanyangJiner;
    @BindView(R.id.tv_show_banyang_jiner)
    TextView tvShowBanyangJiner;
    @BindView(R.id.tv_input_changchu_jiner)
    TextView tvInputChangchuJiner;
    @BindView(R.id.tv_show_changchu_jiner)
    TextView tvShowChangchuJiner;
    @BindView(R.id.tv_input_xunjia_jiner)
    TextView tvInputXunjiaJiner;
    @BindView(R.id.tv_show_xunjia_jiner)
    TextView tvShowXunjiaJiner;
    @BindView(R.id.tv_input_hangpai_jiner)
    TextView tvInputHangpaiJiner;
    @BindView(R.id.tv_show_hangpai_jiner)
    TextView tvShowHangpaiJiner;
    @BindView(R.id.tv_input_quanjing_jiner)
    TextView tvInputQuanjingJiner;
    @BindView(R.id.tv_show_quanjing_jiner)
    TextView tvShowQuanjingJiner;
    @BindView(R.id.tv_input_qita_jiner)
    TextView tvInputQitaJiner;
    @BindView(R.id.tv_show_qita_jiner)
    TextView tvShowQitaJiner;
    @BindView(R.id.tv_input_jianmians_jiner)
    TextView tvInputJianmiansJiner;
    @BindView(R.id.tv_show_tv_input_jianmians_jiner)
    TextView tvShowTvInputJianmiansJiner;
    @BindView(R.id.tv_input_sishou_jiner)
    TextView tvInputSishouJiner;
    @BindView(R.id.tv_show_tv_sishou_jiner)
    TextView tvShowTvSishouJiner;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_show_tv_beizhu)
    TextView tvShowTvBeizhu;
    @BindView(R.id.rootview)
    RelativeLayout rootview;
    @BindView(R.id.recyclerlist)
    RecyclerView recyclerlist;
    /**
     * Adapter for the type grid; it is created once in initdata and reused on every click rather
     * than rebuilt.
     */
    private Billadapter billadater;

    @BindView(R.id.ll_changjiao_price)
    LinearLayout llChangjiaoPrice;
    /**
     * Labels for the grid. A label's list index is the position passed to Billonclick and the case
     * number in showorhide, so reordering the adds would change which panels each label reveals.
     */
    private List<String> array=new ArrayList<>();
    /**
     * Currently chosen type. It starts at 0, so the first label is the one handed to the adapter
     * as selected.
     */
    private int select=0;


    /**
     * Launch helper. The id travels as a String extra under the key "serviceChargeId", so any code
     * reading it must use that exact key.
     */
    public static void start(Context context, String serviceChargeId) {
        Intent intent = new Intent(context, LookservicechargeActivity.class);
        intent.putExtra("serviceChargeId", serviceChargeId);
        context.startActivity(intent);

    }

    @Override
    protected int layoutRes() {
        // The layout named here must contain every id bound in
        // LookservicechargeActivity_ViewBinding, because each binding is required and fails on a
        // missing view.
        return R.layout.look_service_chare_activity;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind looks the views up in the window, so it comes after super.onCreate.
        // initdata must follow bind because it uses recyclerlist, which is null until binding
        // runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.look_servicecharge_list);
        initdata();
    }

    private void initdata() {
        //0 普通票据  1 以物抵债  2 流拍   3 撤拍
        array.add("普通票据");
        array.add("以物抵债票据");
        array.add("流拍票据");
        array.add("撤拍票据");

        // The adapter gets the label list, this activity as context, and the initial selection.
        // showorhide is not called here, so the six groups keep their layout-defined visibility
        // until the first click.
        billadater = new Billadapter(array,LookservicechargeActivity.this,select);
        // Two spans per row, so the four labels fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerlist.setLayoutManager(gridLayoutManager);
        recyclerlist.setAdapter(billadater);
        // Registers this activity as the click callback, which routes each tap on a label to
        // Billonclick.
        billadater.setBilladinterface(this);

    }



    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    public void Billonclick(int position) {
        // select is updated first so that setData and showorhide both see the new position. For
        // example, tapping the third label gives position 2: the adapter receives 2, and
        // showorhide leaves only llLiupaiTime visible among the six groups.
        select=position;
        billadater.setData(select);
        showorhide(select);
    }

    /**
     * Every case writes all six groups, so the result never depends on the previous selection.
     * GONE, unlike INVISIBLE, makes hidden groups give up their space. Cases 0 and 1 each reveal
     * two groups and cases 2 and 3 reveal one. Any other value matches no case and leaves
     * visibility as it was.
     */
    public void showorhide(int select){
        switch (select){
            case 0:llChenjiaoTime.setVisibility(View.VISIBLE);llChangjiaoPrice.setVisibility(View.VISIBLE);llCaidingDiyaoTime.setVisibility(View.GONE);
                llYiwuDiyaJiageTime.setVisibility(View.GONE);llLiupaiTime.setVisibility(View.GONE);llChepaiTime.setVisibility(View.GONE);
                break;
            case 1:llCaidingDiyaoTime.setVisibility(View.VISIBLE);llYiwuDiyaJiageTime.setVisibility(View.VISIBLE);
                llChenjiaoTime.setVisibility(View.GONE);llChangjiaoPrice.setVisibility(View.GONE);llLiupaiTime.setVisibility(View.GONE);llChepaiTime.setVisibility(View.GONE);
                break;
            case 2:llLiupaiTime.setVisibility(View.VISIBLE);llChenjiaoTime.setVisibility(View.GONE);llChangjiaoPrice.setVisibility(View.GONE);llCaidingDiyaoTime.setVisibility(View.GONE);
                llYiwuDiyaJiageTime.setVisibility(View.GONE);llChepaiTime.setVisibility(View.GONE);
                break;
            case 3:llChepaiTime.setVisibility(View.VISIBLE);llChenjiaoTime.setVisibility(View.GONE);llChangjiaoPrice.setVisibility(View.GONE);llCaidingDiyaoTime.setVisibility(View.GONE);
                llYiwuDiyaJiageTime.setVisibility(View.GONE); llLiupaiTime.setVisibility(View.GONE);
                break;

        }

    }
}
