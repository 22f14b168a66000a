/*
 * Loads one service-charge receipt, chosen by the id passed in the intent, lets the user edit it,
 * and posts it back either as a plain save or as a settlement request. getData fills every field
 * from the detail response, selects the bill type and restores that type's date. Only after that
 * does it connect the four date rows to the single shared date picker. Tapping the bill-type grid
 * calls Billonclick, which switches the zero-based template index and, through showorhide, the
 * rows on screen. savedata then checks the fields that template needs and DataSave posts them.
 * Text watchers on twelve amount fields limit input to two decimals and recompute the read-only
 * real-receivable amount, and a layout listener hides the bottom save bar while the soft keyboard
 * is up.
 */
package com.taldavan.serviceapp.ui.qspage.servicechargepage;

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
import com.taldavan.serviceapp.entity.ReceiptDeataillBean;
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements the adapter's click interface so that a tap in the bill-type grid reaches Billonclick
 * with the tapped position.
 */
public class EditservicechargeActivity extends ToolbarActivity implements Billadapter.Billadapterinterface {

    @BindView(R.id.tv_input_text)
    TextView tvInputText;
    @BindView(R.id.tv_courd_name)
    TextView tvCourdName;
    @BindView(R.id.tv_no_show)
    TextView tvNoShow;
    @BindView(R.id.tv_yes_show)
    TextView tvYesShow;
    @BindView(R.id.tv_courd)
    EditText tvCourd;
    @BindView(R.id.tv_zixin_cuort)
    TextView tvZixinCuort;
    @BindView(R.id.tv_input_zixing_anhao)
    TextView tvInputZixingAnhao;
    @BindView(R.id.tv_show_tv_input_zixing_anhao)
    EditText tvShowTvInputZixingAnhao;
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
    @BindView(R.id.tv_input_subject_name)
    TextView tvInputSubjectName;
    @BindView(R.id.tv_input_yiwudiyao_jiage)
    TextView tvInputYiwudiyaoJiage;
    @BindView(R.id.tv_show_yiwudiyao_jiage)
    EditText tvShowYiwudiyaoJiage;
    @BindView(R.id.tv_show_subject_name)
    EditText tvShowSubjectName;
    @BindView(R.id.tv_input_changjiao_jiage)
    TextView tvInputChangjiaoJiage;
    @BindView(R.id.tv_show_chengjiao_jiage)
    EditText tvShowChengjiaoJiage;
    @BindView(R.id.tv_input_ying_sou_jiner)
    TextView tvInputYingSouJiner;
    @BindView(R.id.tv_show_ying_sou_jiner)
    EditText tvShowYingSouJiner;
    @BindView(R.id.tv_input_soukuan_zhanghao)
    TextView tvInputSoukuanZhanghao;
    @BindView(R.id.tv_show_soukuan_zhanghao)
    TextView tvShowSoukuanZhanghao;
    @BindView(R.id.tv_input_kaisuo_jiner)
    TextView tvInputKaisuoJiner;
    @BindView(R.id.tv_show_kaisuo_jine)
    EditText tvShowKaisuoJine;
    @BindView(R.id.tv_piao_type)
    TextView tvPiaoType;
    @BindView(R.id.recyclerlist)
    RecyclerView recyclerlist;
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
    @BindView(R.id.tv_input_quanjing_jiner)
    TextView tvInputQuanjingJiner;
    @BindView(R.id.tv_show_quanjing_jiner)
    EditText tvShowQuanjingJiner;
    @BindView(R.id.tv_input_hangpai_jiner)
    TextView tvInputHangpaiJiner;
    @BindView(R.id.tv_show_hangpai_jiner)
    EditText tvShowHangpaiJiner;
    @BindView(R.id.tv_input_xunjia_jiner)
    TextView tvInputXunjiaJiner;
    @BindView(R.id.tv_show_xunjia_jiner)
    EditText tvShowXunjiaJiner;
    @BindView(R.id.tv_input_qita_jiner)
    TextView tvInputQitaJiner;
    @BindView(R.id.tv_show_qita_jiner)
    EditText tvShowQitaJiner;
    @BindView(R.id.tv_show_tv_input_jianmians_jiner)
    EditText tvShowTvInputJianmiansJiner;
    @BindView(R.id.tv_input_jianmians_jiner)
    TextView tvInputJianmiansJiner;
    @BindView(R.id.tv_input_sishou_jiner)
    TextView tvInputSishouJiner;
    @BindView(R.id.tv_show_tv_sishou_jiner)
    EditText tvShowTvSishouJiner;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_show_tv_beizhu)
    EditText tvShowTvBeizhu;
    @BindView(R.id.tv_input_cepai_time)
    TextView tvInputCepaiTime;
    @BindView(R.id.tv_input_caiding_diyao_time)
    TextView tvInputCaidingDiyaoTime;
    @BindView(R.id.tv_input_liupai_time)
    TextView tvInputLiupaiTime;
    @BindView(R.id.tv_input_changjiao_time)
    TextView tvInputChangjiaoTime;
    @BindView(R.id.tv_show_chepai_time)
    TextView tvShowChepaiTime;
    @BindView(R.id.tv_show_caiding_diyao_time)
    TextView tvShowCaidingDiyaoTime;
    @BindView(R.id.tv_show_liupai_time)
    TextView tvShowLiupaiTime;
    @BindView(R.id.tv_show_chengjiao_shijain)
    TextView tvShowChengjiaoShijain;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_input_caiwu_jianmian_jiner)
    TextView tvInputCaiwuJianmianJiner;
    @BindView(R.id.tv_show_tv_caiwu_jianmian_jiner)
    EditText tvShowTvCaiwuJianmianJiner;
    @BindView(R.id.tv_input_dingding_jianmian_jiner)
    TextView tvInputDingdingJianmianJiner;
    @BindView(R.id.tv_show_tv_dingding_jianmian_jiner)
    EditText tvShowTvDingdingJianmianJiner;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_courd_name_show)
    TextView tvCourdNameShow;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.ll_select_shoukuan)
    LinearLayout ll_select_shoukuan;
    @BindView(R.id.rootview)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_courd_name)
    LinearLayout llCourdName;
    @BindView(R.id.tv_courd_text)
    TextView tvCourdText;
    /**
     * Labels for the four bill types: ordinary, debt settled in kind, failed auction and withdrawn
     * auction. Their positions 0 to 3 are the template indexes that showorhide, savedata and the
     * date picker switch on.
     */
    private List<String> array = new ArrayList<>();
    /**
     * Grid adapter for the labels above. It is told the current template index through setData
     * whenever the selection changes.
     */
    private Billadapter billadater;
    private ServiceAuctionBean data;
    /**
     * A single picker shared by all four date rows. select_time decides which label and which
     * millisecond field a picked date goes into.
     */
    private TimePickerView timePickUtil;
    /**
     * Zero-based bill-type index used on screen, 0 to 3. It is always one less than
     * template_id_put.
     */
    private int template_id = 0;
    /**
     * One-based bill type sent to the server as template_id. For example, a server templateId of 2
     * gives template_id 1, the debt-in-kind tab.
     */
    private int template_id_put = 0;
    /**
     * Selection state of the two judge-visibility options. Both true means neither option is
     * marked, which savedata rejects. is_select_yes false means the tvNoShow option is marked, and
     * is_select_no false means the tvYesShow option is marked.
     */
    Boolean is_select_yes = true, is_select_no = true;
    /**
     * Which date row the picker is serving, 0 to 3, using the same numbering as template_id. It is
     * set when a row is tapped and read when a date is confirmed.
     */
    private int select_time = 0;
    /**
     * Receipt id read from the "receiptId" intent extra. It is sent in both the detail request and
     * the save request.
     */
    private String receiptId;
    private int receipt_status = 0;
    /**
     * Value sent as is_show_judge: 0 when the No option was last tapped, 1 for Yes. It is first
     * filled from the detail response.
     */
    private int is_show_judge = 0;
    private int set_type = -1;//保存时为0，申请结算时为1

    /**
     * Toast text shown after a successful post. It is chosen by whichever button started the save.
     */
    private String messageedit="";

    /**
     * Request parameters. savedata rebuilds this map on every call, so values from an earlier
     * attempt that failed validation are not sent again.
     */
    private Map<String, Object> servicesave;
    /**
     * Preselected position passed to the account dialog. No shown code changes it from -1.
     */
    int select_key_ = -1;
    /**
     * Receiving accounts from the detail response. It stays null until that response arrives,
     * which is why single() returns early before then.
     */
    private List<ReceiptDeataillBean.AccountInfoDTO> accountInfo;


    /**
     * Court id from the detail response, sent back unchanged as court_id.
     */
    private int courtId;

    //记录选中
    Map<String, Object> hashmapsout_select = new ArrayMap<>();
    private double shishuo;

    /**
     * 成交时间
     */
    private Long millsecond_one;

    /**
     * 裁定抵偿时间
     */
    private Long millsecond_two;

    /**
     * 流拍时间
     */
    private Long millsecond_three;
    /**
     * 撤拍时间
     */

    private Long millsecond_foue;


    /**
     * 已选时间
     */
    private String showChengjiaoShijain;
    private String showCaidingDiyaoTime;
    private String showLiupaiTime;
    private String showChepaiTime;

    private String showYingSouJiner;//应收金额
    private String showKaisuoJin;
    private String showYiwudiyaoJiage;
    /**
     * Account id as text, sent as company_account_id. It comes from the detail response or from
     * the account dialog.
     */
    private String company_account_id;
    /**
     * Auction id from the detail response. It is shown in tvInputText and sent back as auction_id.
     */
    private int auctionId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run before any field above is touched. initTime must also run
        // before getData, because the date-row listeners that getData registers open timePickUtil.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.edit_servicecharge_list);
        setToolbarnew();
        receiptId = getIntent().getStringExtra("receiptId");
        array.add("普通票据");
        array.add("以物抵债票据");
        array.add("流拍票据");
        array.add("撤拍票据");
        // The adapter starts with template_id 0. The real type is pushed in later through setData
        // once the detail response arrives.
        billadater = new Billadapter(array, this, template_id);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerlist.setLayoutManager(manager);
        recyclerlist.setAdapter(billadater);
        billadater.setBilladinterface(this);
        // All four dates default to now, so a row whose date the server leaves empty opens the
        // picker on today.
        millsecond_one = System.currentTimeMillis();
        millsecond_two = System.currentTimeMillis();
        millsecond_three = System.currentTimeMillis();
        millsecond_foue = System.currentTimeMillis();
        // The real-receivable field is read-only because shishoujine fills it from the other
        // amounts.
        tvShowTvSishouJiner.setEnabled(false);
        initTime();

        // setCompoundDrawables draws a drawable at its own bounds, so each icon is given a 46×46
        // pixel box first. Both options start unmarked, matching the two flags starting true.
        Drawable drawable = getResources().getDrawable(R.mipmap.select_no);
        drawable.setBounds(0, 0, 46, 46);
        tvNoShow.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable1 = getResources().getDrawable(R.mipmap.select_no);
        drawable1.setBounds(0, 0, 46, 46);
        tvYesShow.setCompoundDrawables(drawable1, null, null, null);
        getData();


        // Each global layout pass on the root view runs possiblyResizeChildOfContent, which
        // detects the soft keyboard from the change in visible window height.
        mChildOfContent = rlRoot;
        ViewTreeObserver vto = mChildOfContent.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }

        });

        // Twelve amount fields get the two-decimal watcher, and every edit to any of them
        // recomputes the real-receivable amount.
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
        changeshishou(tvShowTvCaiwuJianmianJiner);
        changeshishou(tvShowTvInputJianmiansJiner);
    }
    /**
     * True until the first global layout pass. It stops that first pass from playing the save-bar
     * slide-in animation.
     */
    private boolean is_firesh = true;
    /**
     * Posts the receipt id and fills the form from the response. It also registers the four
     * date-row click handlers, so date rows do nothing until this request succeeds.
     */
    private void getData() {

        QsHttp.instance().QsHttpPost("apiv4/ReceiptManage/get_receipt_detail")
                .param("receipt_id", receiptId)
              .buildAndExecute(new QSHttpCallback<HttpResult<ReceiptDeataillBean>>() {
                  @Override
                  public void onStart() {
                      super.onStart();
                      // The loading dialog opens when the request starts and closes in onEnd.
                      showLoadingDialog();
                  }

                  @Override
                  public void onEnd() {
                      super.onEnd();
                      dismissLoadingDialog();
                  }

                  @Override
                  public void onComplete(HttpResult<ReceiptDeataillBean> result) {
                      // Only status 200 fills the form. Any other status leaves it as it is.
                      if (result.status == 200) {
                          ReceiptDeataillBean data = result.data;
                          auctionId = data.auctionId;
                          tvInputText.setText(auctionId + "");
                          tvShowSubjectName.setText(data.objectTitle);
                          tvCourdText.setText(data.courtName);
                          tvCourd.setText(data.judgeInfo);
                          tvShowTvInputZixingAnhao.setText(data.performNo);
                          courtId = data.courtId;
                          // The loop shows the title of the account whose id equals
                          // companyAccountId. company_account_id is set again from
                          // data.companyAccountId further down, so that value is the one kept
                          // whether or not a match is found.
                          accountInfo = data.accountInfo;
                          tvShowYiwudiyaoJiage.setText(data.debtPrice);
                          for (int i = 0; i < accountInfo.size(); i++) {
                              if (accountInfo.get(i).accountId == data.companyAccountId) {
                                  String accountTitle = accountInfo.get(i).accountTitle;
                                  tvShowSoukuanZhanghao.setText(accountTitle);
                                  company_account_id = accountInfo.get(i).accountId + "";
                              }
                          }
                          int isShowJudge = data.isShowJudge;
                          is_show_judge = data.isShowJudge;
                          // The server numbers bill types from 1 and the screen from 0. For
                          // example, templateId 3 gives index 2, the failed-auction row.
                          template_id = data.templateId - 1;
                          template_id_put = data.templateId;

                          // The grid highlight and the visible rows are both set from the same
                          // index, so they stay consistent.
                          billadater.setData(template_id);
                          showorhide(template_id);


                          // Only the current type's date is restored. The debt-in-kind type reads
                          // ruledTime, and the other three all read dealTime. When parsing fails,
                          // the millisecond field keeps the current time and the label stays
                          // empty.
                          select_time = template_id;
                          if (select_time == 0) {
                              try {
                                  if (TextUtils.isEmpty(data.dealTime)){
                                      millsecond_one = System.currentTimeMillis();
                                  }else {
                                      millsecond_one = Times.transferStringDateToLongnomonth(data.dealTime);
                                      tvShowChengjiaoShijain.setText(data.dealTime);
                                  }

                              } catch (ParseException e) {
                                  e.printStackTrace();
                              }
                          } else if (select_time == 1) {
                              try {
                                  if (TextUtils.isEmpty(data.ruledTime)){
                                      millsecond_two = System.currentTimeMillis();
                                  }else {
                                      millsecond_two = Times.transferStringDateToLongnomonth(data.ruledTime);
                                      tvShowCaidingDiyaoTime.setText(data.ruledTime);
                                  }

                              } catch (ParseException e) {
                                  e.printStackTrace();
                              }
                          } else if (select_time == 2) {
                              try {
                                  if (TextUtils.isEmpty(data.dealTime)){
                                      millsecond_three = System.currentTimeMillis();
                                  }else {
                                      millsecond_three = Times.transferStringDateToLongnomonth(data.dealTime);
                                      tvShowLiupaiTime.setText(data.dealTime);
                                  }

                              } catch (ParseException e) {
                                  e.printStackTrace();
                              }
                          } else if (select_time == 3) {
                              try {
                                  if (TextUtils.isEmpty(data.dealTime)){
                                      millsecond_foue = System.currentTimeMillis();
                                  }else {
                                      millsecond_foue = Times.transferStringDateToLongnomonth(data.dealTime);
                                      tvShowChepaiTime.setText(data.dealTime);
                                  }

                              } catch (ParseException e) {
                                  e.printStackTrace();
                              }
                          }
                          // These handlers are registered here rather than in onCreate, after the
                          // stored date has been parsed. The fourth argument becomes the picker
                          // title for that row.
                          timeclicklistener(llChenjiaoTime, 0, millsecond_one, getResources().getString(R.string.please_select_chengjiao_time));
                          timeclicklistener(llCaidingDiyaoTime, 1, millsecond_two, getResources().getString(R.string.please_select_yiwudizai_time));
                          timeclicklistener(llLiupaiTime, 2, millsecond_three, getResources().getString(R.string.please_select_liupai_time));
                          timeclicklistener(llChepaiTime, 3, millsecond_foue, getResources().getString(R.string.please_select_chepai_time));
                          company_account_id = data.companyAccountId+"";
                          // The deal price is shown but locked. savedata sends back whatever this
                          // field holds.
                          tvShowChengjiaoJiage.setText(data.dealPrice);
                          tvShowChengjiaoJiage.setEnabled(false);
                          // These fields carry the watchers added in onCreate, so each setText
                          // recomputes the real-receivable amount. The finance-reduction field is
                          // set after realReceivables, so its watcher recomputes the shown real
                          // amount once more.
                          tvShowYingSouJiner.setText(data.serviceFee);//应收金额
                          tvShowKaisuoJine.setText(data.unlockPrice);
                          tvShowQingjieJiner.setText(data.cleanPrice);
                          tvShowBanyangJiner.setText(data.transportPrice);
                          tvShowChangchuJiner.setText(data.storagePrice);
                          tvShowXunjiaJiner.setText(data.enquiryPrice);
                          tvShowHangpaiJiner.setText(data.aerialPhotoPrice);
                          tvShowQuanjingJiner.setText(data.panoramaPhotoPrice);
                          tvShowQitaJiner.setText(data.otherPrice);
                          tvShowTvInputJianmiansJiner.setText(data.reductionAmount);

                          tvShowTvSishouJiner.setText(data.realReceivables);
                          tvShowTvBeizhu.setText(data.receiptRemark);
                          tvShowTvCaiwuJianmianJiner.setText(data.finance_reduction_amount);
                          tvShowTvDingdingJianmianJiner.setText(data.finance_remark);

                          /**
                           * 显示隐藏 法官name
                           */


                          if (isShowJudge == 0) {
                              // Server value 0 hides the judge-name row and marks the No option.
                              // As long as neither option has been tapped yet, both flags are
                              // true, so the first branch runs.
                              llCourdName.setVisibility(View.GONE);
                              if (is_select_yes) {
                                  Drawable drawable = getResources().getDrawable(R.mipmap.select_yes);
                                  drawable.setBounds(0, 0, 46, 46);
                                  tvNoShow.setCompoundDrawables(drawable, null, null, null);
                                  is_select_yes = false;
                                  if (!is_select_yes) {

                                      Drawable drawable1 = getResources().getDrawable(R.mipmap.select_no);
                                      drawable1.setBounds(0, 0, 46, 46);
                                      tvYesShow.setCompoundDrawables(drawable1, null, null, null);
                                      is_select_no = true;
                                  }
                              } else {
                                  Drawable drawable = getResources().getDrawable(R.mipmap.select_no);
                                  drawable.setBounds(0, 0, 46, 46);
                                  tvNoShow.setCompoundDrawables(drawable, null, null, null);
                                  is_select_yes = true;
                              }
                          } else if (isShowJudge == 1) {
                              // Server value 1 shows the judge-name row and marks the Yes option.
                              // The No option is cleared only if it was already marked.
                              llCourdName.setVisibility(View.VISIBLE);
                              if (is_select_no) {

                                  Drawable drawable = getResources().getDrawable(R.mipmap.select_yes);
                                  drawable.setBounds(0, 0, 46, 46);
                                  tvYesShow.setCompoundDrawables(drawable, null, null, null);
                                  is_select_no = false;
                                  if (!is_select_yes) {

                                      Drawable drawable1 = getResources().getDrawable(R.mipmap.select_no);
                                      drawable1.setBounds(0, 0, 46, 46);
                                      tvNoShow.setCompoundDrawables(drawable1, null, null, null);

                                      is_select_yes = true;
                                  }
                              } else {
                                  Drawable drawable = getResources().getDrawable(R.mipmap.select_no);
                                  drawable.setBounds(0, 0, 46, 46);
                                  tvYesShow.setCompoundDrawables(drawable, null, null, null);
                                  is_select_no = true;
                              }
                          }


                      }


                  }


                  @Override
                  public void onFailure(HttpException e) {
                      super.onFailure(e);
                      // Network or parse failures show the prompt text from the HttpException. The
                      // form stays empty.
                      ToastUtils.showToast(e.getPrompt());
                  }
              });
    }

    /**
     * Called by the adapter with the tapped position, 0 to 3. The position is stored zero-based
     * for the screen and one-based for the server, then the grid and the visible rows are
     * refreshed.
     */
    @Override
    public void Billonclick(int money) {

        template_id = money;
        template_id_put = template_id + 1;
        billadater.setData(template_id);
        showorhide(template_id);

    }

    /**
     * Shows only the date and price rows that belong to the given type. 0 shows deal time and deal
     * price, 1 shows ruling time and debt-in-kind price, 2 shows only the failed-auction time, and
     * 3 shows only the withdrawal time. Any other value leaves visibility unchanged.
     */
    public void showorhide(int template_id) {


        if (template_id == 0) {
            llChenjiaoTime.setVisibility(View.VISIBLE);
            llChangjiaoPrice.setVisibility(View.VISIBLE);
            llCaidingDiyaoTime.setVisibility(View.GONE);
            llYiwuDiyaJiageTime.setVisibility(View.GONE);
            llLiupaiTime.setVisibility(View.GONE);
            llChepaiTime.setVisibility(View.GONE);
        } else if (template_id == 1) {
            llCaidingDiyaoTime.setVisibility(View.VISIBLE);
            llYiwuDiyaJiageTime.setVisibility(View.VISIBLE);
            llChenjiaoTime.setVisibility(View.GONE);
            llChangjiaoPrice.setVisibility(View.GONE);
            llLiupaiTime.setVisibility(View.GONE);
            llChepaiTime.setVisibility(View.GONE);
        } else if (template_id == 2) {
            llLiupaiTime.setVisibility(View.VISIBLE);

            llChenjiaoTime.setVisibility(View.GONE);
            llChangjiaoPrice.setVisibility(View.GONE);
            llCaidingDiyaoTime.setVisibility(View.GONE);
            llYiwuDiyaJiageTime.setVisibility(View.GONE);
            llChepaiTime.setVisibility(View.GONE);
        } else if (template_id == 3) {
            llChepaiTime.setVisibility(View.VISIBLE);
            llChenjiaoTime.setVisibility(View.GONE);
            llChangjiaoPrice.setVisibility(View.GONE);
            llCaidingDiyaoTime.setVisibility(View.GONE);
            llYiwuDiyaJiageTime.setVisibility(View.GONE);
            llLiupaiTime.setVisibility(View.GONE);
        }


    }

    /**
     * The four date rows fall through to default here. Their taps are handled by the RxView
     * listeners from getData, and because a view holds a single OnClickListener, those listeners
     * replace the one ButterKnife set.
     */
    @OnClick({R.id.ll_select_shoukuan, R.id.tv_no_show, R.id.tv_save, R.id.tv_yes_show, R.id.tv_update, R.id.ll_chepai_time, R.id.ll_liupai_time, R.id.ll_caiding_diyao_time, R.id.ll_chenjiao_time, R.id.tv_save})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.ll_select_shoukuan:
                single();
                break;
           // Marking No hides the judge-name row and always clears Yes. Tapping No again while it
           // is marked unmarks it, leaving both flags true, so savedata then asks for a choice
           // even though is_show_judge stays 0.
           case R.id.tv_no_show:
                    is_show_judge = 0;
                if (is_select_yes) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.select_yes);
                    drawable.setBounds(0, 0, 46, 46);
                    tvNoShow.setCompoundDrawables(drawable, null, null, null);
                    is_select_yes = false;
                    if (!is_select_yes) {

                        Drawable drawable1 = getResources().getDrawable(R.mipmap.select_no);
                        drawable1.setBounds(0, 0, 46, 46);
                        tvYesShow.setCompoundDrawables(drawable1, null, null, null);
                        is_select_no = true;
                    }
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.select_no);
                    drawable.setBounds(0, 0, 46, 46);
                    tvNoShow.setCompoundDrawables(drawable, null, null, null);
                    is_select_yes = true;
                }
                llCourdName.setVisibility(View.GONE);
                break;
            // Marking Yes shows the judge-name row. Tapping it again while marked unmarks it, and
            // the row stays visible.
            case R.id.tv_yes_show:
                is_show_judge = 1;
                llCourdName.setVisibility(View.VISIBLE);
                if (is_select_no) {

                    Drawable drawable = getResources().getDrawable(R.mipmap.select_yes);
                    drawable.setBounds(0, 0, 46, 46);
                    tvYesShow.setCompoundDrawables(drawable, null, null, null);
                    is_select_no = false;
                    if (!is_select_yes) {

                        Drawable drawable1 = getResources().getDrawable(R.mipmap.select_no);
                        drawable1.setBounds(0, 0, 46, 46);
                        tvNoShow.setCompoundDrawables(drawable1, null, null, null);

                        is_select_yes = true;
                    }
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.select_no);
                    drawable.setBounds(0, 0, 46, 46);
                    tvYesShow.setCompoundDrawables(drawable, null, null, null);
                    is_select_no = true;
                }

                break;
            // Save and settlement request run the same validation and request. They differ only in
            // set_type (0 or 1) and in the success toast.
            case R.id.tv_save:
                set_type = 0;
                messageedit = "保存成功";
                savedata();
                break;
            case R.id.tv_update:
                set_type = 1;
                messageedit = "申请成功";
                savedata();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request in a fixed order of checks. Each missing required value shows a toast and
     * returns before DataSave, so nothing is posted.
     */
    public void savedata() {
        servicesave = new ArrayMap<>();
        servicesave.put("set_type", set_type);
        servicesave.put("auction_id", auctionId);
        servicesave.put("receipt_id", receiptId);
        servicesave.put("court_id", courtId);//法院id
        // Both flags true means neither judge option is marked.
        if (is_select_yes && is_select_no) {
            ToastUtils.showToast("请选择是否显示法官");
            return;
        }
        //是否显示法官
        servicesave.put("is_show_judge", is_show_judge);
        // !is_select_no means Yes is marked, so a judge name is required. With No marked, the
        // current text is still sent, possibly empty.
        if (!is_select_no) {
            String tvCourdText = tvCourd.getText().toString();
            if (TextUtils.isEmpty(tvCourdText)){
                ToastUtils.showToast("请输入执行法官");
                return;
            }else {
                servicesave.put("judge_info", tvCourdText);
            }
        } else {
            String judges = tvCourd.getText().toString();
            servicesave.put("judge_info", judges + "");

        }
        // Only the date label for the current type is required. Types 0, 2 and 3 all send it as
        // deal_time, and type 1 sends it as ruled_time.
        if (template_id == 0) {
            showChengjiaoShijain = tvShowChengjiaoShijain.getText().toString();//成交时间
            if (TextUtils.isEmpty(showChengjiaoShijain)){
                ToastUtils.showToast("请选择成交时间");
                return;
            }
            servicesave.put("deal_time" , showChengjiaoShijain);
        } else if (template_id == 1) {
            showCaidingDiyaoTime = tvShowCaidingDiyaoTime.getText().toString();
            if (TextUtils.isEmpty(showCaidingDiyaoTime)){
                ToastUtils.showToast("请选择以物抵债时间");
                return;
            }
           servicesave.put("ruled_time", showCaidingDiyaoTime);
        } else if (template_id == 2) {
            showLiupaiTime = tvShowLiupaiTime.getText().toString();
           if (TextUtils.isEmpty(showLiupaiTime)){
               ToastUtils.showToast("请选择流拍时间");
               return;
           }
            servicesave.put("deal_time", showLiupaiTime);

        } else if (template_id == 3) {
            showChepaiTime = tvShowChepaiTime.getText().toString();
            if (TextUtils.isEmpty(showChepaiTime)){
                ToastUtils.showToast("请选择撤拍时间");
                return;
            }
            servicesave.put("deal_time", showChepaiTime);

        }

        // Deal price is required only for the ordinary type. Other types send the field's text
        // even when it is empty.
        if (template_id == 0) {
            String dealPrce = tvShowChengjiaoJiage.getText().toString();
            if (TextUtils.isEmpty(dealPrce)){
                ToastUtils.showToast("请输入成交价格");
              return;
            }else {
                servicesave.put("deal_price", dealPrce);//标的物成交价
            }


        } else {
            String dealPrce = tvShowChengjiaoJiage.getText().toString();
            servicesave.put("deal_price", dealPrce);//标的物成交价
        }

        // The debt-in-kind price is required only for type 1. It is sent for every type.
        if (template_id == 1) {
            showYiwudiyaoJiage = tvShowYiwudiyaoJiage.getText().toString();
            if (TextUtils.isEmpty(showYiwudiyaoJiage)){
                ToastUtils.showToast("请输入以物抵债价格");
                return;
            }else {
                servicesave.put("debt_price", showYiwudiyaoJiage);//以物抵债价格
            }

        } else {
            showYiwudiyaoJiage = tvShowYiwudiyaoJiage.getText().toString();
            servicesave.put("debt_price", showYiwudiyaoJiage);//以物抵债价格
        }


        // template_id_put is one-based, as the server expects. company_account_id is added before
        // the account label is checked below.
        servicesave.put("template_id", template_id_put);
        servicesave.put("company_account_id", company_account_id);
        //收款账户
        String trim = tvShowSoukuanZhanghao.getText().toString();
        // Only the shown account title is checked. The id sent is whatever company_account_id
        // holds at this point.
        if (TextUtils.isEmpty(trim)){
            ToastUtils.showToast("请选择收款账户");
            return;
        }
        String showSubjectName = tvShowSubjectName.getText().toString();
        if (!TextUtils.isEmpty(showSubjectName)) {
            servicesave.put("object_title", showSubjectName);//标的物
        } else {
            ToastUtils.showToast("请输入标的名称");
            return;
        }
        String perFormNo = tvShowTvInputZixingAnhao.getText().toString();
        if (!TextUtils.isEmpty(perFormNo)) {
            servicesave.put("perform_no", perFormNo);
        } else {
            ToastUtils.showToast("请输入执行案号");
            return;
        }


        // The service fee is required. The unlock fee is sent alongside it even when empty.
        String yingSouJiner = tvShowYingSouJiner.getText().toString();//应收金额
        if (TextUtils.isEmpty(yingSouJiner)) {
            ToastUtils.showToast("请输入应收金额");
            return;
        } else {
            String kaisuoJiner = tvShowKaisuoJine.getText().toString();
            servicesave.put("service_fee", yingSouJiner);//应收金额
            servicesave.put("unlock_price", kaisuoJiner);//开锁费用
        }

        //清洁费用
        servicesave.put("clean_price", tvShowQingjieJiner.getText().toString());
        // The remaining amounts and remarks are optional and sent as raw text. Empty fields are
        // sent as empty strings.
        String bnayangJiner = tvShowBanyangJiner.getText().toString();
        servicesave.put("transport_price", bnayangJiner);
        servicesave.put("storage_price", tvShowChangchuJiner.getText().toString());
        servicesave.put("enquiry_price", tvShowXunjiaJiner.getText().toString());
        String hangpaiJiner = tvShowHangpaiJiner.getText().toString();
        servicesave.put("aerial_photo_price", hangpaiJiner);
        servicesave.put("panorama_photo_price", tvShowQuanjingJiner.getText().toString());
        String qitaJiner = tvShowQitaJiner.getText().toString();
        servicesave.put("other_price", qitaJiner);
        servicesave.put("reduction_amount", tvShowTvInputJianmiansJiner.getText().toString());

        // Sent as displayed. This is the value shishoujine last wrote, or the server's value if no
        // edit has triggered a recompute.
        String sisouJiner = tvShowTvSishouJiner.getText().toString();
        servicesave.put("real_receivables", sisouJiner);
        servicesave.put("receipt_remark", tvShowTvBeizhu.getText().toString());
        servicesave.put("finance_reduction_amount", tvShowTvCaiwuJianmianJiner.getText().toString());
        servicesave.put("finance_remark", tvShowTvDingdingJianmianJiner.getText().toString());
        DataSave();
    }

    /**
     * Posts the prepared map. On status 200 it shows messageedit, returns result code 200 to the
     * launching activity and closes. On any other status it shows the server's message and the
     * screen stays open.
     */
    private void DataSave() {

        QsHttp.instance().QsHttpPost("apiv4/ReceiptManage/set_receipt")
                .param(servicesave)
                .buildAndExecute(new QSHttpCallback<HttpResult<Object>>() {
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
                    public void onComplete(HttpResult<Object> result) {
                        if (result.status == 200){
                            ToastUtils.showToast(messageedit);
                            Intent intent = new Intent();
                            setResult(200,intent);
                            finish();
                        }else {
                            ToastUtils.showToast(result.message);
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
     * Opens a single-choice bottom sheet of the loaded accounts. Each label joins the title and
     * the id with a dash, so title "A" with id 12 becomes "A-12".
     */
    public void single() {
        if (accountInfo == null) {
            return;
        }
        ArrayList<String> keyList = new ArrayList<>();
        for (int i = 0; i < accountInfo.size(); i++) {
            keyList.add(accountInfo.get(i).accountTitle+ "-" +accountInfo.get(i).accountId );
        }

        SingeSelectCourtType.getInstance().initBottomSheetDialog3(this, keyList, hashmapsout_select, null, select_key_, "请选择收款账户"
                );
        SingeSelectCourtType.getInstance().setCounrttype(new ISingleCounrtTypeinterface() {
            @Override
            public void counrtTypePopup(Map<String, Object> hashmapsout_ret, String map_key_select, String mapselect) {
                // Returned entries are merged into hashmapsout_select, which is passed to the
                // dialog the next time it opens. The label and the id sent on save are taken from
                // the callback's two strings.
                for (Map.Entry<String, Object> entrty : hashmapsout_ret.entrySet()) {
                    hashmapsout_select.put(entrty.getKey(), entrty.getValue());
                }
                tvShowSoukuanZhanghao.setText(map_key_select);
                company_account_id = mapselect;
            }
        });

    }


    /**
     * Builds the shared year-month-day picker once. The confirm callback writes the chosen date
     * into the label and millisecond field of the row given by select_time.
     */
    public void initTime() {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法,来设置时间,月份的范围也要是从0-11
        Calendar startDate = Calendar.getInstance();
        startDate.set(1993, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // With the default lenient Calendar, day 0 of December resolves to the last day of
        // November 2099.
        endDate.set(2099, 11, 0);
        timePickUtil = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date is formatted with Times.getTime and parsed back to milliseconds. If
                // parsing throws, neither the label nor the stored milliseconds change.
                String time = Times.getTime(date);
                Long aLong = null;
                try {
                    aLong = Times.transferStringDateToLongnomonth(time);
                    if (select_time == 0) {
                        tvShowChengjiaoShijain.setText(time);
                        millsecond_one = aLong;
                    } else if (select_time == 1) {
                        tvShowCaidingDiyaoTime.setText(time);
                        millsecond_two = aLong;
                    } else if (select_time == 2) {
                        tvShowLiupaiTime.setText(time);
                        millsecond_three = aLong;
                    } else if (select_time == 3) {
                        tvShowChepaiTime.setText(time);
                        millsecond_foue = aLong;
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
        }).setCancelText(getResources().getString(R.string.form_cancel))
                .setSubmitText(getResources().getString(R.string.form_submit))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.color_FF1890FF))
                .setTextColorOut(getResources().getColor(R.color.color_FF333333))
                .setDividerColor(getResources().getColor(R.color.white))
                .setLineSpacingMultiplier((float) 3.0)
                .setCancelColor(getResources().getColor(R.color.popwind_colos))
                .setType(new boolean[]{true, true, true, false, false, false})//"年","月","日","时","分","秒"
                .isDialog(false)//是否显示为对话框
                .isCyclic(true)//循环滚动
                .setRangDate(startDate, endDate)//起始终止日期
                .build();


    }


    /**
     * Root layout whose visible window height is watched to detect the soft keyboard.
     */
    private RelativeLayout mChildOfContent;
    /**
     * Visible height from the previous layout pass. It starts at 0, so the first pass always
     * counts as a change.
     */
    private int usableHeightPrevious;

    /**
     * Runs on every layout pass but acts only when the visible height changes. If more than a
     * quarter of the root height is covered, it treats the keyboard as shown and hides the save
     * bar. Otherwise it slides the bar back in, except on the very first pass.
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: a root of 2000 px with 1200 px visible gives a difference of 800, above
            // 500, so the keyboard counts as open. With 1900 px visible the difference is 100, so
            // it counts as closed.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘弹出
                ll_save.setVisibility(View.GONE);
            } else {
                if (!is_firesh) {
                    setshowText();//键盘收回
                }
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
        // Cleared after the first pass whether or not the height changed, so later keyboard closes
        // animate the bar.
        is_firesh = false;
    }

    /**
     * Height of the window area not covered by system UI or the keyboard, taken from
     * getWindowVisibleDisplayFrame.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }



    @BindView(R.id.ll_save)
    LinearLayout ll_save;

    /**
     * Makes the save bar visible and plays the bottom_in animation over 240 ms.
     */
    public void setshowText() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        animation.setDuration(240);
        ll_save.setVisibility(View.VISIBLE);
        ll_save.startAnimation(animation);
    }


    /**
     * Attaches a watcher that tidies decimal input and then recomputes the real-receivable amount.
     * Only text containing a dot is tidied; text without one goes straight to the recompute.
     */
    public void changeshishou(final EditText send_sms_code_phone_input) {
        send_sms_code_phone_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // Editing s inside afterTextChanged calls this watcher again with the new text.
                // That is why the first two fixes return: the nested call does the recompute.
                int posDot = temp.indexOf(".");
                if (posDot >= 0) {
                    // A leading dot gets a zero in front, so ".5" becomes "0.5".
                    if (temp.startsWith(".") && posDot == 0) {
                        s.insert(0, "0");
                        return;
                    }
                    // A leading zero before a multi-digit whole part is dropped, so "05.3" becomes
                    // "5.3". "0.5" has its dot at position 1 and is kept.
                    if (temp.startsWith("0") && temp.length() > 1) {
                        if (posDot == -1 || posDot > 1) {
                            s.delete(0, 1);
                            return;
                        }
                    }


                    // 最多保留两位小数
                    if (temp.length() - posDot - 1 > 2) {
                        // A third decimal digit is removed. For "1.234", the dot is at 1 and three
                        // digits follow, so index 4 is deleted, giving "1.23".
                        s.delete(posDot + 3, posDot + 4);
                    }
                }

                // Every accepted edit of any watched field recomputes the total from all fields,
                // not just the edited one.
                shishoujine();
            }
        });
    }

    /**
     * Reads eleven amount fields, treating each empty field as zero, and passes them to
     * DeviceIdUtils.setaddBigtwo. The service fee goes first, then the nine charge fields, with
     * the reduction and finance-reduction amounts last. A negative result only shows a toast and
     * leaves the real-receivable field unchanged.
     */
    public synchronized void shishoujine() {

        BigDecimal big1, big2;
        String bigAllString = "0";
        showYingSouJiner = tvShowYingSouJiner.getText().toString();//应收金额
        if (!TextUtils.isEmpty(showYingSouJiner)) {
            big1 = new BigDecimal(showYingSouJiner);
        } else {
            big1 = new BigDecimal("0");
        }
        //减免金额
        String jianmianJiner = tvShowTvInputJianmiansJiner.getText().toString();
        if (!TextUtils.isEmpty(jianmianJiner)) {

            big2 = new BigDecimal(jianmianJiner);
        } else {
            big2 = new BigDecimal("0");
        }

        BigDecimal big3, big4, big5, big6, big7, big8, big9;

        showKaisuoJin = tvShowKaisuoJine.getText().toString();
        if (!TextUtils.isEmpty(showKaisuoJin)) {
            big3 = new BigDecimal(showKaisuoJin);
        } else {
            big3 = new BigDecimal("0");
        }
        //清洁费用
        String qinjiejiner = tvShowQingjieJiner.getText().toString();
        if (!TextUtils.isEmpty(qinjiejiner)) {
            big4 = new BigDecimal(qinjiejiner);
        } else {
            big4 = new BigDecimal("0");
        }
        //搬运费用
        String showBanyangJiner = tvShowBanyangJiner.getText().toString();
        if (!TextUtils.isEmpty(showBanyangJiner)) {
            big5 = new BigDecimal(showBanyangJiner);
        } else {
            big5 = new BigDecimal("0");
        }

        String showChangchuJiner = tvShowChangchuJiner.getText().toString();
        if (!TextUtils.isEmpty(showChangchuJiner)) {
            big6 = new BigDecimal(showChangchuJiner);
        } else {
            big6 = new BigDecimal("0");
        }
        //询价费用
        String showXunjiaJiner = tvShowXunjiaJiner.getText().toString();
        if (!TextUtils.isEmpty(showXunjiaJiner)) {
            big7 = new BigDecimal(showXunjiaJiner);
        } else {
            big7 = new BigDecimal("0");
        }


        String hangpaiJiner = tvShowHangpaiJiner.getText().toString();
        if (!TextUtils.isEmpty(hangpaiJiner)) {
            big8 = new BigDecimal(hangpaiJiner);
        } else {
            big8 = new BigDecimal("0");
        }

        String quanjingJiner = tvShowQuanjingJiner.getText().toString();
        if (!TextUtils.isEmpty(quanjingJiner)) {
            big9 = new BigDecimal(quanjingJiner);
        } else {
            big9 = new BigDecimal("0");
        }

        BigDecimal big10;
        String qitaJiner = tvShowQitaJiner.getText().toString();
        if (!TextUtils.isEmpty(qitaJiner)) {
            big10 = new BigDecimal(qitaJiner);
        } else {
            big10 = new BigDecimal("0");
        }
        BigDecimal big11;
        String caiwuJianmoJiner = tvShowTvCaiwuJianmianJiner.getText().toString();
        if (!TextUtils.isEmpty(caiwuJianmoJiner)) {
            big11 = new BigDecimal(caiwuJianmoJiner);
        } else {
            big11 = new BigDecimal("0");
        }

        // The order matters: big2 and big11, the two reduction amounts, are the last two
        // arguments.
        BigDecimal setValue = DeviceIdUtils.setaddBigtwo(big1, big3, big4, big5, big6, big7, big8, big9, big10, big2, big11);

        bigAllString = setValue.toString();
        String shidingjiner = String.valueOf(shishuo);
        int compareTo = setValue.compareTo(BigDecimal.ZERO);
        Log.i("shishuo", compareTo + "--------");
        // compareTo below zero means a negative result. Zero or more is written to the read-only
        // field as the plain BigDecimal string.
        if (compareTo < 0) {
            ToastUtils.showToast("应收金额不能是负数的");
        } else {
            tvShowTvSishouJiner.setText(bigAllString);
        }

    }

    /**
     * Opens the shared picker on this row's stored date when the row is tapped. It reads the
     * millisecond field at tap time, so a date picked earlier is reopened rather than the value
     * passed in at registration.
     */
    public void timeclicklistener(LinearLayout ll_chenjiao_time, int select, Long aLong, String s) {
        // throttleFirst lets through only the first tap in each one-second window, so quick
        // repeated taps open the picker once.
        RxView.clicks(ll_chenjiao_time)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        StringUtils.hideSoftKeyboard(EditservicechargeActivity.this);
                        // Recorded before showing the picker so that the confirm callback in
                        // initTime writes to this row.
                        select_time = select;
                        String date = "";
                        if (select_time == 0) {
                            date = Times.getNowTimeString(millsecond_one);
                        } else if (select_time == 1) {
                            date = Times.getNowTimeString(millsecond_two);
                        } else if (select_time == 2) {
                            date = Times.getNowTimeString(millsecond_three);
                        } else if (select_time == 3) {
                            date = Times.getNowTimeString(millsecond_foue);
                        }
                        // Falls back to now when the formatted text is empty or strToDate returns
                        // null.
                        Calendar instance = Calendar.getInstance();
                        if (!TextUtils.isEmpty(date)) {
                            Date date1 = strToDate(date);
                            if (date1 != null) {
                                instance.setTime(date1);
                            }

                        } else {
                            instance.setTimeInMillis(System.currentTimeMillis());
                        }
                        timePickUtil.setTitleText(s);//标题文字
                        timePickUtil.setDate(instance);
                        timePickUtil.show();

                    }
                });
    }


    /**
     * A single formatter shared by every call, replaced on each call.
     */
    private static SimpleDateFormat formatter;
    /**
     * Parses a yyyy-MM-dd prefix of the text. It returns null instead of throwing when the text
     * does not parse.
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
    @Override
    protected int layoutRes() {
        return R.layout.edit_service_chare_activity;
    }

    @Override
    protected boolean canBack() {
        return true;
    }
}
