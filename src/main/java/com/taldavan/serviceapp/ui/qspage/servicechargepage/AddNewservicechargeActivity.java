/*
 * Builds and submits a service-fee receipt for one auction: it loads the auction's details from
 * the server by ID, fills the form, and posts the completed form back as a flat parameter map. One
 * of four receipt templates, chosen in a grid, decides which date and price rows are shown and
 * which of them the save step requires. A single shared date picker serves all four date rows;
 * `select_time` routes each result to the right row and to its stored millisecond value. Fee
 * fields recompute the total on every edit. Choosing the receiving account needs `data` from a
 * successful load, and saving needs an account chosen first.
 */
package com.taldavan.serviceapp.ui.qspage.servicechargepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.taldavan.api.config.HttpResult;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.adapter.Billadapter;
import com.taldavan.serviceapp.clickinterface.ISingleCounrtTypeinterface;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.util.DeviceIdUtils;
import com.taldavan.serviceapp.util.StringUtils;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.util.ToastUtils;
import com.taldavan.serviceapp.weight.SingeSelectCourtType;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements `Billadapterinterface` so the template grid reports taps back through `Billonclick`.
 */
public class AddNewservicechargeActivity extends ToolbarActivity implements Billadapter.Billadapterinterface{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.et_input_text)
    EditText etInputText;
    @BindView(R.id.tv_input_text)
    TextView tvInputText;
    @BindView(R.id.tv_show_subject_name)
    EditText tvShowSubjectName;
    @BindView(R.id.tv_show_chengjiao_shijain)
    TextView tvShowChengjiaoShijain;
    @BindView(R.id.tv_show_caiding_diyao_time)
    TextView tvShowCaidingDiyaoTime;
    @BindView(R.id.tv_show_liupai_time)
    TextView tvShowLiupaiTime;
    @BindView(R.id.tv_show_chepai_time)
    TextView tvShowChepaiTime;
    @BindView(R.id.tv_show_yiwudiyao_jiage)
    EditText tvShowYiwudiyaoJiage;
    @BindView(R.id.tv_show_chengjiao_jiage)
    EditText tvShowChengjiaoJiage;
    @BindView(R.id.tv_show_tv_input_zixing_anhao)
    EditText tvShowTvInputZixingAnhao;
    /**
     * Adapter for the template grid. It gets `template_id` at construction, and `setData`
     * refreshes it on every tap.
     */
    private Billadapter billadater;
    /**
     * The four template labels. Each label's position is the zero-based template index used by
     * `showorhide`, the save switch and `template_id`.
     */
    private List<String> array = new ArrayList<>();
    /**
     * Zero-based selected template. It starts at 0, the first label, and changes only in
     * `Billonclick`.
     */
    private int template_id = 0;
    /**
     * Kept equal to `template_id` + 1 and sent as the "template_id" parameter. For example,
     * tapping the third label (index 2) sends 3.
     */
    private int template_id_put = 0 + 1;
    @BindView(R.id.recyclerlist)
    RecyclerView recyclerlist;
    @BindView(R.id.ll_chenjiao_time)
    LinearLayout llChenjiaoTime;
    @BindView(R.id.ll_caiding_diyao_time)
    LinearLayout llCaidingDiyaoTime;
    @BindView(R.id.ll_liupai_time)
    LinearLayout llLiupaiTime;
    @BindView(R.id.ll_chepai_time)
    LinearLayout llChepaiTime;
    @BindView(R.id.ll_changjiao_price)
    LinearLayout llChangjiaoPrice;
    @BindView(R.id.ll_yiwu_diya_jiage_time)
    LinearLayout llYiwuDiyaJiageTime;
    @BindView(R.id.tv_input_code)
    TextView tvInputCode;
    @BindView(R.id.tv_input_zixing_anhao)
    TextView tvInputZixingAnhao;
    @BindView(R.id.tv_input_subject_name)
    TextView tvInputSubjectName;
    @BindView(R.id.tv_input_changjiao_time)
    TextView tvInputChangjiaoTime;
    @BindView(R.id.tv_input_caiding_diyao_time)
    TextView tvInputCaidingDiyaoTime;
    @BindView(R.id.tv_input_liupai_time)
    TextView tvInputLiupaiTime;
    @BindView(R.id.tv_input_cepai_time)
    TextView tvInputCepaiTime;
    @BindView(R.id.tv_input_changjiao_jiage)
    TextView tvInputChangjiaoJiage;
    @BindView(R.id.tv_input_yiwudiyao_jiage)
    TextView tvInputYiwudiyaoJiage;
    @BindView(R.id.tv_input_ying_sou_jiner)
    TextView tvInputYingSouJiner;
    @BindView(R.id.tv_show_ying_sou_jiner)
    EditText tvShowYingSouJiner;
    @BindView(R.id.tv_input_kaisuo_jiner)
    TextView tvInputKaisuoJiner;
    @BindView(R.id.tv_show_kaisuo_jine)
    EditText tvShowKaisuoJine;
    @BindView(R.id.tv_input_qingjie_jiner)
    TextView tvInputQingjieJiner;
    @BindView(R.id.tv_show_qingjie_jiner)
    EditText tvShowQingjieJiner;
    @BindView(R.id.tv_input_banyang_jiner)
    TextView tvInputBanyangJiner;
    @BindView(R.id.tv_show_banyang_jiner)
    EditText tvShowBanyangJiner;
    @BindView(R.id.tv_input_changchu_jiner)
    TextView tvInputChangchuJiner;
    @BindView(R.id.tv_show_changchu_jiner)
    EditText tvShowChangchuJiner;
    @BindView(R.id.tv_input_xunjia_jiner)
    TextView tvInputXunjiaJiner;
    @BindView(R.id.tv_show_xunjia_jiner)
    EditText tvShowXunjiaJiner;
    @BindView(R.id.tv_input_hangpai_jiner)
    TextView tvInputHangpaiJiner;
    @BindView(R.id.tv_show_hangpai_jiner)
    EditText tvShowHangpaiJiner;
    @BindView(R.id.tv_input_quanjing_jiner)
    TextView tvInputQuanjingJiner;
    @BindView(R.id.tv_show_quanjing_jiner)
    EditText tvShowQuanjingJiner;
    @BindView(R.id.tv_input_qita_jiner)
    TextView tvInputQitaJiner;
    @BindView(R.id.tv_show_qita_jiner)
    EditText tvShowQitaJiner;
    @BindView(R.id.tv_input_jianmians_jiner)
    TextView tvInputJianmiansJiner;
    @BindView(R.id.tv_show_tv_input_jianmians_jiner)
    EditText tvShowTvInputJianmiansJiner;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_show_tv_beizhu)
    EditText tvShowTvBeizhu;
    @BindView(R.id.tv_input_sishou_jiner)
    TextView tvInputSishouJiner;
    @BindView(R.id.tv_show_tv_sishou_jiner)
    TextView tvShowTvSishouJiner;
    @BindView(R.id.tv_input_soukuan_zhanghao)
    TextView tvInputSoukuanZhanghao;
    @BindView(R.id.tv_show_soukuan_zhanghao)
    TextView tvShowSoukuanZhanghao;
    @BindView(R.id.ll_select_shoukuan)
    LinearLayout ll_select_shoukuan;
    @BindView(R.id.rootview)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_zixin_cuort)
    TextView tvZixinCuort;
    @BindView(R.id.tv_no_show)
    TextView tvNoShow;
    @BindView(R.id.tv_yes_show)
    TextView tvYesShow;
    @BindView(R.id.tv_courd)
    EditText tvCourd;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_courd_name)
    LinearLayout llCourdName;
    @BindView(R.id.tv_courd_name)
    TextView tvCourdName;
    @BindView(R.id.tv_courd_name_show)
    TextView tvCourdNameShow;
    @BindView(R.id.tv_piao_type)
    TextView tvPiaoType;
    @BindView(R.id.tv_courd_text)
    TextView tvCourdText;
    /**
     * One picker shared by all four date rows. `select_time`, set just before `show()`, decides
     * which row receives the picked date.
     */
    private TimePickerView timePickUtil;
    private String auction_id;
    /**
     * Last chosen date for each date row, as epoch millis, in the same 0..3 order as
     * `select_time`. Each is preset to the current time in `onCreate`, so the picker first opens
     * on today. `millsecond_one` can also come from the server's deal time.
     */
    private Long millsecond_one;
    private Long millsecond_two;
    private Long millsecond_three;
    private Long millsecond_foue;
    /**
     * Root layout whose global layout passes are watched to detect the soft keyboard.
     */
    private RelativeLayout mChildOfContent;
    SimpleDateFormat sf  = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Request parameters. They are rebuilt from the form on each save tap and then read by
     * `DataSave`.
     */
    private Map<String, Object> servicesave;
    /**
     * Receiving account id. It is written only by the account picker callback in `single()`.
     */
    private String company_account_id;
    private String showChengjiaoShijain;
    private String showCaidingDiyaoTime;
    private String showLiupaiTime;
    private String showChepaiTime;
    private String showYiwudiyaoJiage;
    private String showKaisuoJin = "";
    private String showYingSouJiner = "";
    /**
     * Last computed total as a double, used only for the negative check in `shishoujine`.
     */
    private double shishuo = 0;
    /**
     * True while `tvNoShow` shows its unselected icon; `is_select_no` does the same for
     * `tvYesShow`. The two click handlers keep at most one of them false. Both true means no
     * option is chosen, which save rejects.
     */
    Boolean is_select_yes = true;
    Boolean is_select_no = true;
    /**
     * Index 0..3 of the date row whose picker is open. It is set in `timeclicklistener` and read
     * in `onTimeSelect`.
     */
    private int select_time = 0;
    /**
     * Set to 1 by a tap on the yes option and 0 by a tap on the no option, even when the tap
     * deselects. It is sent unchanged as "is_show_judge".
     */
    private int is_show_judge = 0;
    /**
     * Last successful auction response. It is null until `getData` succeeds, and `single()`
     * returns early while it is null.
     */
    private ServiceAuctionBean data;
    /**
     * Passed to the account bottom sheet as its preselected key. This class never changes it from
     * -1.
     */
    int select_key_ = -1;
    /**
     * Selection state handed to the account bottom sheet. The sheet's callback map is merged into
     * it, so the next opening receives the earlier result.
     */
    Map<String,Object> hashmapsout_select = new ArrayMap();
    /**
     * Court id from the loaded auction, sent as "court_id". It stays 0 if no auction has loaded.
     */
    private int courtId;
    public AddNewservicechargeActivity() {
    }

    /**
     * Launches this screen with the auction id under the "auction_id" extra, which `onCreate`
     * reads. An empty or null id opens a blank form without a server load.
     */
    public static void start(Context context, String auction_id) {
          Intent starter = new Intent(context, AddNewservicechargeActivity.class);
          starter.putExtra("auction_id",auction_id);
          context.startActivity(starter);
    }

    @Override
    protected int layoutRes() {
        return R.layout.add_new_service_chare_activity;
    }
    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first: every `@BindView` field is null until this call, and all later
        // steps use them.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.add_new_servicecharge_list);
        setToolbarnew();
        auction_id = getIntent().getStringExtra("auction_id");
        // The order of these adds fixes the template indices: the first label is template 0, the
        // last is template 3.
        array.add("普通票据");
        array.add("以物抵债票据");
        array.add("流拍票据");
        array.add("撤拍票据");
        etInputText.setText(auction_id);
        // The adapter starts highlighting `template_id`, which is 0 here.
        billadater = new Billadapter(array, this,template_id);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerlist.setLayoutManager(manager);
        recyclerlist.setAdapter(billadater);
        billadater.setBilladinterface(this);
        // All four rows start at the current time, so a row never picked opens the picker on
        // today.
        millsecond_one = System.currentTimeMillis();
        millsecond_two = System.currentTimeMillis();
        millsecond_three = System.currentTimeMillis();
        millsecond_foue = System.currentTimeMillis();
        // The deal price cannot be typed by the user. It is filled only from the server response
        // in `getData`.
        tvShowChengjiaoJiage.setEnabled(false);
        initTime();
        // `setCompoundDrawables` draws using the drawable's bounds, so a 46×46 px bound is set
        // first. With default zero bounds the icon would not appear.
        Drawable drawable= getResources().getDrawable(R.mipmap.select_no);
        drawable.setBounds(0, 0, 46, 46);
        // Both options start with the unselected icon, matching `is_select_yes` and `is_select_no`
        // both being true.
        tvNoShow.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable1= getResources().getDrawable(R.mipmap.select_no);
        drawable1.setBounds(0, 0, 46, 46);
        tvYesShow.setCompoundDrawables(drawable1, null, null, null);
        mChildOfContent = rlRoot;
        // Each layout pass rechecks the visible window height, so the save button hides while the
        // keyboard is open and reappears after it closes.
        mChildOfContent.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        // Each listed field gets a watcher that trims input to two decimals and recomputes the
        // total.
        changeshishou(tvShowYingSouJiner);
        changeshishou(tvShowKaisuoJine);
        changeshishou(tvShowQingjieJiner);
        changeshishou(tvShowBanyangJiner);
        changeshishou(tvShowChengjiaoJiage);
        changeshishou(tvShowChangchuJiner);
        changeshishou(tvShowXunjiaJiner);
        changeshishou(tvShowHangpaiJiner);
        changeshishou(tvShowQuanjingJiner);
        changeshishou(tvShowQitaJiner);
        changeshishou(tvShowTvInputJianmiansJiner);
        String auction_id = getIntent().getStringExtra("auction_id");
        // A server load happens only when an id was passed in. Otherwise the user types one and
        // taps `tv_input_text`.
        if(!TextUtils.isEmpty(auction_id)){
            etInputText.setText(auction_id);
            getData();
        }
        // The index passed for each row, 0..3, must match the `select_time` branches and the
        // millsecond field order.
        timeclicklistener(llChenjiaoTime,0,millsecond_one,getResources().getString(R.string.please_select_chengjiao_time));
        timeclicklistener(llCaidingDiyaoTime,1,millsecond_two,getResources().getString(R.string.please_select_yiwudizai_time));
        timeclicklistener(llLiupaiTime,2,millsecond_three,getResources().getString(R.string.please_select_liupai_time));
        timeclicklistener(llChepaiTime,3,millsecond_foue,getResources().getString(R.string.please_select_chepai_time));

    }

    /**
     * Posts the current `auction_id` and fills the form from the reply. `onStart` and `onEnd` wrap
     * the request in the loading dialog.
     */
    private void getData() {
      QsHttp.instance().QsHttpPost("apiv4/ReceiptManage/get_auction")
              .param("auction_id",auction_id)
              .buildAndExecute(new QSHttpCallback<HttpResult<ServiceAuctionBean>>() {
                  @Override
                  public void onStart() {
                      super.onStart();
                      showLoadingDialog();
                  }

                  @Override
                  public void onEnd() {
                      super.onEnd();
                      dismissLoadingDialog();
                  }

                  @Override
                  public void onComplete(HttpResult<ServiceAuctionBean> serviceAuctionBeanHttpResult) {
                      // Only status 200 counts as success. Any other status shows the server
                      // message and leaves the form and `data` as they were.
                      if(serviceAuctionBeanHttpResult.status == 200){
                          // Kept for `single()`, which builds the account list from
                          // `data.accountInfo`.
                          data = serviceAuctionBeanHttpResult.data;
                          tvShowChengjiaoJiage.setText(data.dealPrice);
                          tvShowSubjectName.setText(data.objectTitle);
                          tvCourdText.setText(data.courtName);
                          tvCourd.setText(data.judgeInfo);
                          tvShowTvInputZixingAnhao.setText(data.performNo);
                          // Kept for the "court_id" save parameter.
                          courtId=data.courtId;
                          List<ServiceAuctionBean.AccountInfoDTO> accountInfo = data.accountInfo;
                          try {
                              // An empty deal time leaves the row's text untouched. A non-empty
                              // one is parsed so the picker opens on the deal date. On a parse
                              // error `millsecond_one` keeps its old value and the text is not
                              // set.
                              if(TextUtils.isEmpty(data.dealTime)){
                                  millsecond_one = System.currentTimeMillis();
                              }else{
                                  millsecond_one = Times.transferStringDateToLong(data.dealTime);
                                  tvShowChengjiaoShijain.setText(data.dealTime);
                              }
                          } catch (ParseException e) {
                              e.printStackTrace();
                          }
                      }else{
                          ToastUtils.showToast(serviceAuctionBeanHttpResult.message);
                      }
                  }

                  @Override
                  public void onFailure(HttpException e) {
                      super.onFailure(e);
                      ToastUtils.showToast(e.getPrompt());
                  }
              });
    }

    /**
     * Adapter callback for a template tap. It keeps `template_id` and `template_id_put` in step,
     * moves the highlight, then switches the visible rows.
     */
    @Override
    public void Billonclick(int templateId) {
         this.template_id = templateId;
         template_id_put = templateId + 1;
         billadater.setData(templateId);
         showorhide(templateId);
    }

    /**
     * Each case shows its template's rows and hides the others: 0 shows deal time and deal price,
     * 1 shows ruling time and debt price, 2 and 3 show only their own time row. Other values
     * change nothing. Hidden rows keep their text, and save still sends both price fields.
     */
    public void showorhide(int templateId) {
        switch (templateId){
            case 0:
                llChenjiaoTime.setVisibility(View.VISIBLE);
                llChangjiaoPrice.setVisibility(View.VISIBLE);
                llCaidingDiyaoTime.setVisibility(View.GONE);
                llYiwuDiyaJiageTime.setVisibility(View.GONE);
                llLiupaiTime.setVisibility(View.GONE);
                llChepaiTime.setVisibility(View.GONE);
                break;
            case 1:
                llCaidingDiyaoTime.setVisibility(View.VISIBLE);
                llYiwuDiyaJiageTime.setVisibility(View.VISIBLE);
                llChenjiaoTime.setVisibility(View.GONE);
                llChangjiaoPrice.setVisibility(View.GONE);
                llLiupaiTime.setVisibility(View.GONE);
                llChepaiTime.setVisibility(View.GONE);
                break;
            case 2:
                llLiupaiTime.setVisibility(View.VISIBLE);
                llChenjiaoTime.setVisibility(View.GONE);
                llChangjiaoPrice.setVisibility(View.GONE);
                llCaidingDiyaoTime.setVisibility(View.GONE);
                llYiwuDiyaJiageTime.setVisibility(View.GONE);
                llChepaiTime.setVisibility(View.GONE);
                break;
            case 3:
                llChepaiTime.setVisibility(View.VISIBLE);
                llChenjiaoTime.setVisibility(View.GONE);
                llChangjiaoPrice.setVisibility(View.GONE);
                llCaidingDiyaoTime.setVisibility(View.GONE);
                llYiwuDiyaJiageTime.setVisibility(View.GONE);
                llLiupaiTime.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Single click handler for the listed views. Each case is keyed by the tapped view's id.
     */
    @OnClick({R.id.tv_no_show, R.id.tv_yes_show, R.id.tv_input_text, R.id.ll_chenjiao_time, R.id.tv_save,
            R.id.ll_caiding_diyao_time, R.id.ll_select_shoukuan, R.id.ll_liupai_time, R.id.ll_chepai_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_shoukuan: {
                single();
            }
             break;
            // Reloads using the typed number, which replaces `auction_id`. An empty input shows a
            // toast and sends nothing.
            case R.id.tv_input_text: {
                 String recept = etInputText.getText().toString();
                 if(TextUtils.isEmpty(recept)){
                     ToastUtils.showToast("请输入拍卖编号");
                     return;
                 }
                 auction_id = recept;
                 getData();
            }
            break;
            // Trace from the start, with both flags true: the first tap marks this option
            // (`is_select_yes` false) and clears the yes option (`is_select_no` true). A second
            // tap unmarks it, making both flags true again, which save rejects.
            case R.id.tv_no_show: {
                is_show_judge = 0;
                if (is_select_yes) {
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.select_yes);
                    drawable1.setBounds(0, 0, 46, 46);
                    tvNoShow.setCompoundDrawables(drawable1, null, null, null);
                    is_select_yes = false;
                    if (!is_select_yes) {
                        Drawable drawable2 = getResources().getDrawable(R.mipmap.select_no);
                        drawable2.setBounds(0, 0, 46, 46);
                        tvYesShow.setCompoundDrawables(drawable2, null, null, null);
                        is_select_no = true;

                    }
                } else {
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.select_no);
                    drawable1.setBounds(0, 0, 46, 46);
                    tvNoShow.setCompoundDrawables(drawable1, null, null, null);
                    is_select_yes = true;
                }
                // The judge row is hidden after every tap on this option, including a deselecting
                // tap.
                llCourdName.setVisibility(View.GONE);
            }
            break;
            // Checks run in a fixed order. The first failing check shows its toast and returns, so
            // no request is made and later fields are not read.
            case R.id.tv_save: {
                // A fresh map per tap means no key from an earlier failed attempt is carried over.
                servicesave = new ArrayMap<>();
                // The id sent is whatever is in the input now, which may differ from the last
                // loaded auction if the text was edited without reloading.
                String receipt_code = etInputText.getText().toString();
                if (TextUtils.isEmpty(receipt_code)) {
                    ToastUtils.showToast("请输入拍卖编号");
                    return;
                }
                servicesave.put("auction_id", receipt_code);
                servicesave.put("court_id", courtId);
                // Both flags true means neither the yes nor the no option is selected.
                if (is_select_yes && is_select_no) {
                    ToastUtils.showToast("请选择是否显示法官");
                    return;
                }
                servicesave.put("is_show_judge", is_show_judge);
                // The account text is set only in the `single()` callback, together with
                // `company_account_id`, so passing this check means an account id was chosen.
                if (TextUtils.isEmpty(tvShowSoukuanZhanghao.getText().toString())) {
                    ToastUtils.showToast("请选择收款账户");
                    return;
                }

                // `is_select_no` false means the yes option is selected, so the judge text is
                // required. Otherwise the text is sent as-is, possibly empty.
                if (!is_select_no) {
                    String judgeinfo = tvCourd.getText().toString();
                    if (TextUtils.isEmpty(judgeinfo)) {
                        ToastUtils.showToast("请输入执行法官");
                        return;
                    }
                    servicesave.put("judge_info",judgeinfo);
                }else {
                    String judgeinfo = tvCourd.getText().toString();
                    servicesave.put("judge_info",""+judgeinfo);
                }
                // Only the selected template's date is checked and sent. Template 1 uses the key
                // "ruled_time"; templates 0, 2 and 3 use "deal_time".
                switch (template_id) {
                    case 0: {
                        showChengjiaoShijain = tvShowChengjiaoShijain.getText().toString();
                        if (TextUtils.isEmpty(showChengjiaoShijain)) {
                            ToastUtils.showToast("请选择成交时间");
                            return;
                        }
                        servicesave.put("deal_time",showChengjiaoShijain);
                    }
                    break;
                    case 1: {
                        showCaidingDiyaoTime = tvShowCaidingDiyaoTime.getText().toString();
                        if (TextUtils.isEmpty(showCaidingDiyaoTime)) {
                            ToastUtils.showToast("请选择以物抵债时间");
                            return;
                        }
                        servicesave.put("ruled_time",showCaidingDiyaoTime);
                    }
                    break;
                    case 2: {
                        showLiupaiTime = tvShowLiupaiTime.getText().toString();
                        if (TextUtils.isEmpty(showLiupaiTime)) {
                            ToastUtils.showToast("请选择流拍时间");
                            return;
                        }
                        servicesave.put("deal_time",showLiupaiTime);
                    }
                    break;
                    case 3: {
                        showChepaiTime = tvShowChepaiTime.getText().toString();
                        if (TextUtils.isEmpty(showChepaiTime)) {
                            ToastUtils.showToast("请选择撤拍时间");
                            return;
                        }
                        servicesave.put("deal_time",showChepaiTime);
                    }
                    break;
                }
                // Deal price is mandatory only for template 0. For the others the current text,
                // possibly empty, is sent.
                if (this.template_id == 0) {
                    String dealprice = tvShowChengjiaoJiage.getText().toString();
                    if (TextUtils.isEmpty(dealprice)) {
                        ToastUtils.showToast("请输入成交价格");
                        return;
                    }
                    servicesave.put("deal_price", dealprice);
                }else {
                    String  dealprice = tvShowChengjiaoJiage.getText().toString();
                    servicesave.put("deal_price",dealprice);
                }
                // Debt price is mandatory only for template 1. For the others the current text,
                // possibly empty, is sent.
                if (this.template_id == 1) {
                    showYiwudiyaoJiage = tvShowYiwudiyaoJiage.getText().toString();
                    if (TextUtils.isEmpty(showYiwudiyaoJiage)) {
                        ToastUtils.showToast("请输入以物抵债价格");
                        return;
                    }
                    servicesave.put("debt_price",showYiwudiyaoJiage);
                }else {
                     showYiwudiyaoJiage = tvShowYiwudiyaoJiage.getText().toString();
                    servicesave.put("debt_price",showYiwudiyaoJiage);
                }
                // The one-based template number, for example 1 for the first label.
                servicesave.put("template_id", template_id_put);
                servicesave.put("company_account_id", company_account_id);
                String std_info = tvShowSubjectName.getText().toString();
                if (TextUtils.isEmpty(std_info)) {
                    ToastUtils.showToast("请输入标的名称");
                    return;
                }
                servicesave.put("object_title",std_info);
                String perform_no = tvShowTvInputZixingAnhao.getText().toString();
                if (TextUtils.isEmpty(perform_no)) {
                    ToastUtils.showToast("请输入执行案号");
                    return;
                }
                servicesave.put("perform_no",perform_no);
                // Fee amounts are sent as raw field text. Empty strings pass, and nothing here
                // checks the numbers.
                showYingSouJiner = tvShowYingSouJiner.getText().toString();
                showKaisuoJin = tvShowKaisuoJine.getText().toString();
                servicesave.put("service_fee",showYingSouJiner);
                servicesave.put("unlock_price",showKaisuoJin);
                servicesave.put("clean_price",tvShowQingjieJiner.getText().toString());
                servicesave.put("transport_price",tvShowBanyangJiner.getText().toString());
                servicesave.put("storage_price",tvShowChangchuJiner.getText().toString());
                servicesave.put("enquiry_price",tvShowXunjiaJiner.getText().toString());
                servicesave.put("aerial_photo_price",tvShowHangpaiJiner.getText().toString());
                servicesave.put("panorama_photo_price",tvShowQuanjingJiner.getText().toString());
                servicesave.put("other_price", tvShowQitaJiner.getText().toString());
                servicesave.put("reduction_amount",tvShowTvInputJianmiansJiner.getText().toString());
                servicesave.put("receipt_remark",tvShowTvBeizhu.getText().toString());
                // Read from the displayed total, which `shishoujine` updates only when the new sum
                // is not negative.
                String real_receivables =  tvShowTvSishouJiner.getText().toString();
                servicesave.put("real_receivables",real_receivables);
                DataSave();
            }
            break;
            // Mirror of the no option. The first tap marks yes (`is_select_no` false), clears the
            // no option and shows the judge row. A second tap unmarks it but leaves the row
            // visible and `is_show_judge` at 1.
            case R.id.tv_yes_show: {
                llCourdName.setVisibility(View.VISIBLE);
                is_show_judge = 1;
                if (is_select_no) {
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.select_yes);
                    drawable1.setBounds(0, 0, 46, 46);
                    tvYesShow.setCompoundDrawables(drawable1, null, null, null);
                    is_select_no = false;
                    if (!is_select_yes) {
                        Drawable drawable2 = getResources().getDrawable(R.mipmap.select_no);
                        drawable2.setBounds(0, 0, 46, 46);
                        tvNoShow.setCompoundDrawables(drawable2, null, null, null);
                        is_select_yes = true;
                    }
                } else {
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.select_no);
                    drawable1.setBounds(0, 0, 46, 46);
                    tvYesShow.setCompoundDrawables(drawable1, null, null, null);
                    is_select_no = true;
                }
            }
            break;
        }
    }

    /**
     * Posts `servicesave`, so the save branch must have built it first. Status 200 shows a toast
     * and closes the screen; any other status or a failure shows a message and keeps the form for
     * another try.
     */
    private void DataSave() {
      QsHttp.instance().QsHttpPost("apiv4/ReceiptManage/add_receipt").param(
              servicesave
      ).buildAndExecute(new QSHttpCallback<HttpResult<Object>>() {
                  @Override
                  public void onStart() {
                      super.onStart();
                      showLoadingDialog();
                  }

                  @Override
                  public void onEnd() {
                      super.onEnd();
                      dismissLoadingDialog();
                  }

                  @Override
                  public void onComplete(HttpResult<Object> objectHttpResult) {
                      if(objectHttpResult.status == 200){
                         ToastUtils.showToast("服务费账单添加成功");
                          finish();
                      }else{
                          ToastUtils.showToast(objectHttpResult.message);
                      }
                  }

                  @Override
                  public void onFailure(HttpException e) {
                      super.onFailure(e);
                      ToastUtils.showToast(e.getPrompt());
                  }
              });
    }

    /**
     * Does nothing until an auction has loaded. Each account becomes a label of title, hyphen, id;
     * for example title "A" with id 7 gives "A-7". The sheet is opened on the shared
     * `SingeSelectCourtType` instance, and a new callback is set on it after each opening.
     */
    public void single() {
        if(data==null){
            return;
        }
        List<ServiceAuctionBean.AccountInfoDTO> accountinfo = data.accountInfo;
        ArrayList<String> shopTypelist = new ArrayList<>();
        for (int i = 0; i < accountinfo.size(); i++) {
            shopTypelist.add(accountinfo.get(i).accountTitle+"-"+accountinfo.get(i).companyAccountId);
        }
        SingeSelectCourtType.getInstance().initBottomSheetDialog3(this, shopTypelist,
                hashmapsout_select, null, select_key_, "请选择收款账户");
        SingeSelectCourtType.getInstance().setCounrttype(new ISingleCounrtTypeinterface() {
            @Override
            public void counrtTypePopup(Map<String, Object> map, String shopType, String company_account_id) {
                Iterator<Map.Entry<String, Object>> iter = map.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, Object> entry = iter.next();
                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                }
                tvShowSoukuanZhanghao.setText(shopType);
                AddNewservicechargeActivity.this.company_account_id = company_account_id;
            }
        });
    }
    /**
     * Builds the shared picker once, from `onCreate`. It shows only year, month and day, cycles
     * its wheels, and limits dates from 1 January 1993 to the end date below.
     */
    public void initTime() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1993,0,1);
        Calendar endDate = Calendar.getInstance();
        // Day 0 of month 11 resolves under the lenient default Calendar to 30 November 2099.
        endDate.set(2099, 11, 0);
        timePickUtil = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = Times.getTime(date);
                try {
                    Long show_time = Times.transferStringDateToLongnomonth(time);
                    if(select_time == 0){
                        tvShowChengjiaoShijain.setText(time);
                        millsecond_one = show_time;
                    }else if(select_time == 1){
                        tvShowCaidingDiyaoTime.setText(time);
                        millsecond_two = show_time;
                    }else if(select_time == 2){
                        tvShowLiupaiTime.setText(time);
                        millsecond_three = show_time;
                    }else if(select_time == 3){
                        tvShowChepaiTime.setText(time);
                        millsecond_foue = show_time;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setCancelText(getResources().getString(R.string.form_cancel))//取消按钮文字
                .setSubmitText(getResources().getString(R.string.form_submit))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.color_FF1890FF))//设置选中项文字颜色
                .setTextColorOut(getResources().getColor(R.color.color_FF333333))
                .setDividerColor(getResources().getColor(R.color.white))
                .setLineSpacingMultiplier(3.0f)
                .setCancelColor(getResources().getColor(R.color.popwind_colos))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)//是否显示为对话框样式
                .isCyclic(true)
                .setRangDate(startDate, endDate)
                .build();

    }
    /**
     * Last visible height seen. It starts at 0, so the first layout pass always enters the
     * comparison.
     */
    private int usableHeightPrevious;
    /**
     * Treats the keyboard as open when the visible height is more than a quarter below the root
     * height. For example, root 2000 px and visible 1100 px gives a difference of 900 > 500, so
     * save is hidden. Visible 1900 px gives 100, so save is shown again. Work is done only when
     * the visible height changes.
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView()
                    .getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                tvSave.setVisibility(View.GONE);
            } else {
                // On the first call the button is not animated in. `is_firesh` is cleared after
                // every call, so later keyboard closes do animate.
                if(!is_firesh){
                    setshowText();
                }
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
        is_firesh = false;
    }
    /**
     * Height of the window area not covered by system UI or the keyboard, in pixels.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
    /**
     * Makes the save button visible and slides it in with `bottom_in` over 240 ms.
     */
    public void setshowText(){
        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        startAnimation.setDuration(240);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.startAnimation(startAnimation);
    }
    /**
     * Attaches a watcher that normalizes decimal input and then recomputes the total. Edits made
     * here to `s` fire the watcher again, so each fix runs as its own pass.
     */
    public void changeshishou(EditText inputText){
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 删除“.”后面超过2位后的数据
                String str = s.toString();
                // All rewrites apply only when the text contains a dot. Text without a dot goes
                // straight to the total.
                int index = str.indexOf(".");
                if (index >= 0) {
                    // ".5" becomes "0.5". Returning skips the total here, but the insert re-fires
                    // the watcher, which then reaches the total.
                    if (str.startsWith(".") && index == 0) {
                        s.insert(0, "0");
                        return;
                    }
                    // "05.3" has its dot at index 2, so the leading zero is dropped, giving "5.3".
                    // "0.5" has its dot at index 1 and is left alone.
                    if (str.startsWith("0") && str.length() > 1
                            && (index == -1 || index > 1)) {
                        s.delete(0, 1);
                        return;
                    }
                    // "1.234" has length 5 with the dot at 1, so 5 − 1 − 1 = 3 > 2. One character
                    // at index 4 is removed, giving "1.23". Longer pasted text is cut one
                    // character per pass.
                    if ((str.length() - index - 1) > 2) {
                        s.delete(index + 3, index + 4);
                    }
                }
                shishoujine(); // 改变金额内容
            }
        });
    }
    /**
     * Reads ten amount fields, with empty text counting as 0, and passes them to
     * `DeviceIdUtils.setaddBig` with the reduction amount last. The result is shown as the
     * received total. Text that `BigDecimal` cannot parse throws here.
     */
    public synchronized void shishoujine(){
        BigDecimal valule;
        showYingSouJiner = tvShowYingSouJiner.getText().toString();
        if(!TextUtils.isEmpty(showYingSouJiner)){
            valule = new BigDecimal(showYingSouJiner);
        }else{
            valule = new BigDecimal("0");
        }
        BigDecimal valule1;
        String jianmiansjine = tvShowTvInputJianmiansJiner.getText().toString();
        if(!TextUtils.isEmpty(jianmiansjine)){
            valule1 = new BigDecimal(jianmiansjine);
        }else{
            valule1 = new BigDecimal("0");
        }
        BigDecimal valule2;
        showKaisuoJin = tvShowKaisuoJine.getText().toString();
        if(!TextUtils.isEmpty(showKaisuoJin)){
            valule2 = new BigDecimal(showKaisuoJin);
        }else{
            valule2 = new BigDecimal("0");
        }
        BigDecimal valule3;
        String qingjiefeijine = tvShowQingjieJiner.getText().toString();
        if(!TextUtils.isEmpty(qingjiefeijine)){
            valule3 = new BigDecimal(qingjiefeijine);
        }else{
            valule3 = new BigDecimal("0");
        }
        BigDecimal valule4;
        String banyangfeijine = tvShowBanyangJiner.getText().toString();
        if (!TextUtils.isEmpty(banyangfeijine)) {
            valule4 = new BigDecimal(banyangfeijine);
        } else {
            valule4 = new BigDecimal("0");
        }
        BigDecimal valule5;
        String changchufeijine = tvShowChangchuJiner.getText().toString();
        if (!TextUtils.isEmpty(changchufeijine)) {
            valule5 = new BigDecimal(changchufeijine);
        } else {
            valule5 = new BigDecimal("0");
        }

        BigDecimal valule6;
        String xunjiafeijine = tvShowXunjiaJiner.getText().toString();
        if (!TextUtils.isEmpty(xunjiafeijine)) {
            valule6 = new BigDecimal(xunjiafeijine);
        } else {
            valule6 = new BigDecimal("0");
        }
        BigDecimal valule7;
        String hangpaifeijine = tvShowHangpaiJiner.getText().toString();
        if (!TextUtils.isEmpty(hangpaifeijine)) {
            valule7 = new BigDecimal(hangpaifeijine);
        } else {
            valule7 = new BigDecimal("0");
        }
        BigDecimal valule8;
        String quanjingfeijine = tvShowQuanjingJiner.getText().toString();
        if (!TextUtils.isEmpty(quanjingfeijine)) {
            valule8 = new BigDecimal(quanjingfeijine);
        } else {
            valule8 = new BigDecimal("0");
        }
        BigDecimal valule9;
        String qitafeijine2 = tvShowQitaJiner.getText().toString();
        if (!TextUtils.isEmpty(qitafeijine2)) {
            valule9 = new BigDecimal(qitafeijine2);
        } else {
            valule9 = new BigDecimal("0");
        }
        // Argument order: service fee, then unlock, cleaning, transport, storage, enquiry, aerial,
        // panorama and other fees, then the reduction.
        String qitafeijine = DeviceIdUtils.setaddBig(valule, valule2,valule3,valule4,valule5,valule6,
                valule7,valule8,valule9,valule1).toString();
                Log.i("shishuo",qitafeijine);
            shishuo = new BigDecimal(qitafeijine).doubleValue();
            String s = String.valueOf(shishuo);
            // A negative sum only shows a toast. The displayed total, and so the
            // "real_receivables" save value, keeps its previous text.
            if (shishuo<0) {
                ToastUtils.showToast("应收金额不能是负数的");
            }else{
                tvShowTvSishouJiner.setText(qitafeijine);
            }
    }
    private boolean is_firesh = true;//是否是原始点击过来的，一点击就弹起软键盘了
    /**
     * Binds one date row to the shared picker. The stored date is read at click time, not at
     * registration, so the picker reopens on the row's latest value.
     */
    public void timeclicklistener(LinearLayout clickcode, int value, Long returntime,String title){
        // `throttleFirst` keeps only the first tap in each one-second window, so quick double taps
        // open the picker once.
        RxView.clicks(clickcode).
                throttleFirst(1, TimeUnit.SECONDS).
                subscribeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The keyboard is hidden first so it does not sit over the picker.
                        StringUtils.hideSoftKeyboard(AddNewservicechargeActivity.this);
                        // Must be set before `show()`, because `onTimeSelect` uses it to choose
                        // the target row.
                        select_time = value;
                        String time = "";
                        if(select_time == 0){
                            time = Times.getNowTimeString(millsecond_one);
                        }else if(select_time == 1){
                            time = Times.getNowTimeString(millsecond_two);
                        }else if(select_time == 2){
                            time = Times.getNowTimeString(millsecond_three);
                        }else if(select_time == 3){
                            time = Times.getNowTimeString(millsecond_foue);
                        }
                        // The calendar defaults to now. If the stored date's text fails to parse,
                        // the picker opens on the current date.
                        Calendar calendar = Calendar.getInstance();
                        if (!TextUtils.isEmpty(time)) {
                            Date date = strToDate(time);
                            if (date != null) {
                                calendar.setTime(date);
                            }
                        } else {
                            calendar.setTimeInMillis(System.currentTimeMillis());
                        }
                        timePickUtil.setTitleText(title);
                        timePickUtil.setDate(calendar);
                        timePickUtil.show();
                    }
                });
    }
    /**
     * Shared static formatter, replaced on each `strToDate` call.
     */
    private static SimpleDateFormat formatter;

    /**
     * Parses the leading yyyy-MM-dd part of the text; `DateFormat.parse` ignores trailing
     * characters, so a date with a time part also parses. It returns null when the text cannot be
     * parsed.
     */
    public static Date strToDate(String strDate) {
        if (strDate.length() > 11) {
            formatter = new SimpleDateFormat("yyyy-MM-dd");
        } else {
            formatter = new SimpleDateFormat("yyyy-MM-dd");
        }
        Date strtodate = null;
        try {
            strtodate = formatter.parse(strDate);
        } catch (ParseException e) {
        }
        return strtodate;
    }
}
