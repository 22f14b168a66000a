/*
 * Shows the detail of one service-charge receipt, loaded by its id, and lets the user post a
 * status for it. onCreate reads the receiptId and code extras and builds a two-column grid of four
 * template labels. It then calls getData, whose response fills the detail rows and picks the
 * template index. showorhide uses that index to keep only that template's date and price rows, and
 * the response also sets the two show-judge toggles. Taps on tv_save or tv_update set
 * receipt_status and post it through DataSave, which closes the screen with result 200 on success.
 * A global layout listener hides the save bar while the soft keyboard is up and, when code is 2,
 * slides it back in when the keyboard closes.
 */
package com.taldavan.serviceapp.ui.qspage.servicechargepage;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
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

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.api.config.HttpResult;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.adapter.Billadapter;
import com.taldavan.serviceapp.clickinterface.ISingleCounrtTypeinterface;
import com.taldavan.serviceapp.entity.ReceiptDeataillBean;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.util.Times;
import com.taldavan.serviceapp.util.ToastUtils;
import com.taldavan.serviceapp.weight.SingeSelectCourtType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

/**
 * Registers itself with the grid adapter through setBilladinterface in onCreate, so the adapter's
 * taps arrive in Billonclick.
 */
public class ReceiptDeataillActivity extends ToolbarActivity implements Billadapter.Billadapterinterface {
    /**
     * These views are bound by ButterKnife.bind in onCreate, so they are null until that call has
     * run.
     */
    @BindView(R.id.tv_input_code)
    TextView tvInputCode;
    @BindView(R.id.tv_piao_type)
    TextView tvPiaoType;
    @BindView(R.id.tv_input_text)
    TextView tvInputText;
    @BindView(R.id.tv_input_subject_name)
    TextView tvInputSubjectName;
    @BindView(R.id.tv_show_subject_name)
    TextView tvShowSubjectName;
    @BindView(R.id.tv_courd_name)
    TextView tvCourdName;
    @BindView(R.id.tv_courd_name_show)
    TextView tvCourdNameShow;
    @BindView(R.id.tv_courd_text)
    TextView tvCourdText;
    @BindView(R.id.ll_courd_name)
    LinearLayout llCourdName;
    @BindView(R.id.tv_courd)
    TextView tvCourd;
    @BindView(R.id.tv_input_zixing_anhao)
    TextView tvInputZixingAnhao;
    @BindView(R.id.tv_zixin_cuort)
    TextView tvZixinCuort;
    @BindView(R.id.tv_show_tv_input_zixing_anhao)
    TextView tvShowTvInputZixingAnhao;
    @BindView(R.id.tv_input_soukuan_zhanghao)
    TextView tvInputSoukuanZhanghao;
    @BindView(R.id.tv_show_soukuan_zhanghao)
    TextView tvShowSoukuanZhanghao;
    @BindView(R.id.ll_select_shoukuan)
    LinearLayout ll_select_shoukuan;
    @BindView(R.id.ll_chenjiao_time)
    LinearLayout llChenjiaoTime;
    @BindView(R.id.tv_input_changjiao_time)
    TextView tvInputChangjiaoTime;
    @BindView(R.id.tv_show_chengjiao_shijain)
    TextView tvShowChengjiaoShijain;
    @BindView(R.id.ll_changjiao_price)
    LinearLayout llChangjiaoPrice;
    @BindView(R.id.tv_input_changjiao_jiage)
    TextView tvInputChangjiaoJiage;
    @BindView(R.id.tv_show_chengjiao_jiage)
    TextView tvShowChengjiaoJiage;
    @BindView(R.id.ll_caiding_diyao_time)
    LinearLayout llCaidingDiyaoTime;
    @BindView(R.id.tv_input_caiding_diyao_time)
    TextView tvInputCaidingDiyaoTime;
    @BindView(R.id.tv_show_caiding_diyao_time)
    TextView tvShowCaidingDiyaoTime;
    @BindView(R.id.ll_yiwu_diya_jiage_time)
    LinearLayout llYiwuDiyaJiageTime;
    @BindView(R.id.tv_input_yiwudiyao_jiage)
    TextView tvInputYiwudiyaoJiage;
    @BindView(R.id.tv_show_yiwudiyao_jiage)
    TextView tvShowYiwudiyaoJiage;
    @BindView(R.id.ll_liupai_time)
    LinearLayout llLiupaiTime;
    @BindView(R.id.tv_input_liupai_time)
    TextView tvInputLiupaiTime;
    @BindView(R.id.tv_show_liupai_time)
    TextView tvShowLiupaiTime;
    @BindView(R.id.ll_chepai_time)
    LinearLayout llChepaiTime;
    @BindView(R.id.tv_input_cepai_time)
    TextView tvInputCepaiTime;
    @BindView(R.id.tv_show_chepai_time)
    TextView tvShowChepaiTime;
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
    /**
     * An EditText rather than a TextView because this finance reduction field is made focusable
     * when code is 2.
     */
    @BindView(R.id.tv_show_tv_caiwu_jianmian_jiner)
    EditText tvShowTvCaiwuJianmianJiner;
    @BindView(R.id.tv_input_dingding_jianmian_jiner)
    TextView tvInputDingdingJianmianJiner;
    /**
     * Also an EditText so it can take input when code is 2; getData fills it from finance_remark.
     */
    @BindView(R.id.tv_show_tv_dingding_jianmian_jiner)
    EditText tvShowTvDingdingJianmianJiner;
    @BindView(R.id.tv_input_caiwu_jianmian_jiner)
    TextView tvInputCaiwuJianmianJiner;
    @BindView(R.id.tv_input_sishou_jiner)
    TextView tvInputSishouJiner;
    @BindView(R.id.tv_show_tv_sishou_jiner)
    TextView tvShowTvSishouJiner;
    @BindView(R.id.tv_show_tv_beizhu)
    TextView tvShowTvBeizhu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.recyclerlist)
    RecyclerView recyclerlist;
    /**
     * The four template labels shown in the grid; their order matches the template indexes 0 to 3
     * used by showorhide and select_time.
     */
    private List<String> array = new ArrayList<>();
    private Billadapter billadater;
    /**
     * Account list from the last detail response, searched for the entry whose accountId equals
     * the receipt's companyAccountId.
     */
    private List<ReceiptDeataillBean.AccountInfoDTO> accountInfo;
    /**
     * Zero-based template index: the server's templateId minus one, so templateId 1 maps to 0.
     */
    private int template_id = 0;
    /**
     * The server's templateId as received, kept next to the zero-based index.
     */
    private int template_id_put = 0;
    /**
     * Formats dates as year-month-day for getDateToString, in the device's default time zone.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;

    /**
     * Toggle flags for the two show-judge options, both set true in onCreate. is_select_yes
     * governs tvNoShow and is_select_no governs tvYesShow, and true means the next tap on that
     * view marks it checked.
     */
    Boolean is_select_yes;
    Boolean is_select_no;
    @BindView(R.id.tv_no_show)
    TextView tvNoShow;
    @BindView(R.id.tv_yes_show)
    TextView tvYesShow;
    /**
     * 0 when the judge row is hidden and 1 when it is shown; set from the response and from taps
     * on the two toggles.
     */
    private int is_show_judge = 0;
    /**
     * Epoch milliseconds for the four date rows in template order: deal time, ruled time, then the
     * rows that templates 2 and 3 fill from dealTime. Each starts at the current time in onCreate.
     */
    private Long millsecond_one, millsecond_two, millsecond_three, millsecond_foue;
    private String showCaidingDiyaoTime;
    private String showChengjiaoShijain;
    private String showChepaiTime;
    private String showLiupaiTime;
    private String showYiwudiyaoJiage;
    /**
     * Which date row is current, using template indexes 0 to 3; set from the loaded template and
     * from taps on the date rows.
     */
    private int select_time = 0;
    /**
     * Status posted by DataSave: 2 from tv_save and 1 from tv_update.
     */
    private int receipt_status = 0;

    @Override
    protected int layoutRes() {
        return R.layout.activity_receipt;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    /**
     * Key passed to the account picker as the current selection; -1 means none.
     */
    int select_key_ = -1;

    /**
     * Holds picker selections across openings of the account dialog; the picker callback merges
     * each returned entry into it.
     */
    Map<String, Object> hashmapsout_select = new ArrayMap<>();
    @BindView(R.id.tv_update)
    TextView tv_update;
    //    是否是修改还是添加
    private int code;
    /**
     * Court id copied from the loaded receipt.
     */
    private int courtId;
    /**
     * Account id as a string, taken from the response or from the account picker.
     */
    private String company_account_id;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.rootview)
    RelativeLayout rlRoot;
    /**
     * Visible height seen on the last layout pass. It starts at 0, so the first pass with a
     * nonzero height counts as a change.
     */
    private int usableHeightPrevious;
    /**
     * Root layout watched for changes in visible height; assigned in onCreate before the listener
     * is added.
     */
    private RelativeLayout mChildOfContent;
    /**
     * True until the first layout pass ends, so the save bar's slide-in is skipped during the
     * initial layout.
     */
    private boolean is_firesh = true;
    /**
     * Receipt id from the intent, -1 when the extra is missing; sent as receipt_id in both
     * requests.
     */
    private int receiptId;
    private Map<String, Object> servicesave;
    /**
     * Source of the account list for single, which returns without opening the picker while this
     * is null.
     */
    private ServiceAuctionBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.look_servicecharge_list);
        setToolbarnew();
        // Both toggles start true, so the first show-judge value applied marks its own view as
        // checked.
        is_select_no = is_select_yes = true;
        receiptId = getIntent().getIntExtra("receiptId", -1);
        // code selects the edit mode further down: 2 makes the finance reduction fields focusable
        // and shows the save bar. Any other value, including the -1 default, keeps them
        // unfocusable and hides the bar.
        code = getIntent().getIntExtra("code", -1);
        array.add("普通票据");
        array.add("以物抵债票据");
        array.add("流拍票据");
        array.add("撤拍票据");
        // Shows the receipt id until a successful response replaces it with the auctionId.
        tvInputText.setText(receiptId + "");
        // The adapter gets template_id while it is still 0; getData later passes the loaded index
        // through setData.
        billadater = new Billadapter(array, this, template_id);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerlist.setLayoutManager(gridLayoutManager);
        recyclerlist.setAdapter(billadater);
        billadater.setBilladinterface(this);

        // Each date starts at now, so it has a value before the response arrives and whenever the
        // response date is empty.
        millsecond_one = System.currentTimeMillis();
        millsecond_two = System.currentTimeMillis();
        millsecond_three = System.currentTimeMillis();
        millsecond_foue = System.currentTimeMillis();
//        初始化时间
        initTime();
        // setCompoundDrawables draws with the drawable's own bounds, so each icon is given
        // explicit 46 by 46 pixel bounds; both toggles start with the unchecked icon.
        Drawable drawable_one = getResources().getDrawable(R.mipmap.select_no);
        drawable_one.setBounds(0, 0, 46, 46);
        tvNoShow.setCompoundDrawables(drawable_one, null, null, null);
        Drawable drawable_two = getResources().getDrawable(R.mipmap.select_no);
        drawable_two.setBounds(0, 0, 46, 46);
        tvYesShow.setCompoundDrawables(drawable_two, null, null, null);
        // The results fill the views through the callbacks defined in getData.
        getData();

        mChildOfContent = rlRoot;
        // Each layout pass of the root is checked for a change in visible height, which is how the
        // keyboard opening and closing is detected.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        if (code == 2) {
            tvShowTvCaiwuJianmianJiner.setFocusable(true);
            tvShowTvDingdingJianmianJiner.setFocusable(true);
            ll_save.setVisibility(View.VISIBLE);
        } else {
            tvShowTvCaiwuJianmianJiner.setFocusable(false);
            tvShowTvDingdingJianmianJiner.setFocusable(false);
            ll_save.setVisibility(View.GONE);
        }
        // Both show-judge toggles are disabled, so their checked state comes from the isShowJudge
        // value handled in getData.
        tvNoShow.setEnabled(false);
        tvYesShow.setEnabled(false);
    }

    /**
     * Posts receipt_id to the detail endpoint. On status 200 it fills the detail views from the
     * returned bean; other statuses leave the views untouched, and a transport failure shows the
     * exception's prompt as a toast.
     */
    private void getData() {
        QsHttp.instance().QsHttpPost("apiv4/ReceiptManage/get_receipt_detail")
                .param("receipt_id", receiptId)
                .buildAndExecute(new QSHttpCallback<HttpResult<ReceiptDeataillBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading dialog opened here is dismissed in onEnd.
                        showLoadingDialog();
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete(HttpResult<ReceiptDeataillBean> bean) {
                        if (bean.status == 200) {
                            ReceiptDeataillBean data = bean.data;
                            tvShowChengjiaoJiage.setText(data.dealPrice);
                            tvShowSubjectName.setText(data.objectTitle);
                            tvCourdText.setText(data.courtName);
                            tvCourd.setText(data.judgeInfo);
                            tvShowTvInputZixingAnhao.setText(data.performNo);
                            courtId = data.courtId;
                            accountInfo = data.accountInfo;
                            tvInputText.setText(bean.data.auctionId + "");
                            // Finds the account whose accountId equals companyAccountId and shows
                            // its title. If several match, the last one wins; if none match, the
                            // title keeps its previous text.
                            for (int i = 0; i < accountInfo.size(); i++) {
                                if (accountInfo.get(i).accountId == data.companyAccountId) {
                                    String accountTitle = accountInfo.get(i).accountTitle;
                                    tvShowSoukuanZhanghao.setText(accountTitle);
                                    company_account_id = accountInfo.get(i).accountId + "";
                                }
                            }

                            int isShowJudge = data.isShowJudge;
                            is_show_judge = data.isShowJudge;
                            // Converts to zero-based: templateId 3 becomes index 2, for which
                            // showorhide shows only the liupai-time row among the template rows.
                            template_id = data.templateId - 1;
                            template_id_put = data.templateId;
                            billadater.setData(template_id);
                            showorhide(template_id);
                            // The date parsing below follows the template index. A ParseException
                            // is printed and leaves that row's time at its earlier value.
                            select_time = template_id;
//                            选择模板
                            if (select_time == 0) {
                                try {
                                    // An empty dealTime keeps the current time and leaves the
                                    // row's text unchanged.
                                    if (TextUtils.isEmpty(data.dealTime)) {
                                        millsecond_one = System.currentTimeMillis();
                                    } else {
                                        millsecond_one = Times.transferStringDateToLongnomonth(data.dealTime);
                                        tvShowChengjiaoShijain.setText(data.dealTime);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else if (select_time == 1) {
                                // Template 1 reads ruledTime instead of dealTime.
                                try {
                                    if (TextUtils.isEmpty(data.ruledTime)) {
                                        millsecond_two = System.currentTimeMillis();
                                    } else {
                                        millsecond_two = Times.transferStringDateToLongnomonth(data.ruledTime);
                                        tvShowCaidingDiyaoTime.setText(data.ruledTime);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else if (select_time == 2) {
                                // Templates 2 and 3 both read dealTime, but each stores it in its
                                // own row and field.
                                try {
                                    if (TextUtils.isEmpty(data.dealTime)) {
                                        millsecond_three = System.currentTimeMillis();
                                    } else {
                                        millsecond_three = Times.transferStringDateToLongnomonth(data.dealTime);
                                        tvShowLiupaiTime.setText(data.dealTime);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else if (select_time == 3) {
                                try {
                                    if (TextUtils.isEmpty(data.dealTime)) {
                                        millsecond_foue = System.currentTimeMillis();
                                    } else {
                                        millsecond_foue = Times.transferStringDateToLongnomonth(data.dealTime);
                                        tvShowChepaiTime.setText(data.dealTime);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Set from the response whether or not the loop above found a matching
                            // account.
                            company_account_id = data.companyAccountId + "";
                            tvShowChengjiaoJiage.setText(data.dealPrice);
                            tvShowYiwudiyaoJiage.setText(data.debtPrice);
                            tvShowYingSouJiner.setText(data.serviceFee);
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
                            // The two finance fields are editable only when code is 2; they start
                            // with the server's finance_reduction_amount and finance_remark.
                            tvShowTvCaiwuJianmianJiner.setText(data.finance_reduction_amount);
                            tvShowTvDingdingJianmianJiner.setText(data.finance_remark);

                            // Applies the server's show-judge flag with the same toggle logic as
                            // the taps in onViewClicked. With both flags true from onCreate, 0
                            // hides the court row and checks tvNoShow, and 1 shows it and checks
                            // tvYesShow; any other value changes nothing.
                            if (isShowJudge == 0) {

                                llCourdName.setVisibility(View.GONE);
                                if (is_select_yes) {
                                    Drawable drawable_one = getResources().getDrawable(R.mipmap.select_yes);
                                    drawable_one.setBounds(0, 0, 46, 46);
                                    tvNoShow.setCompoundDrawables(drawable_one, null, null, null);
                                    is_select_yes = false;

                                    if (!is_select_yes) {
                                        Drawable drawable_two = getResources().getDrawable(R.mipmap.select_no);
                                        drawable_two.setBounds(0, 0, 46, 46);
                                        tvYesShow.setCompoundDrawables(drawable_two, null, null, null);
                                        is_select_no = true;
                                    }
                                } else {
                                    Drawable drawable_one = getResources().getDrawable(R.mipmap.select_no);
                                    drawable_one.setBounds(0, 0, 46, 46);
                                    tvNoShow.setCompoundDrawables(drawable_one, null, null, null);
                                    is_select_yes = true;
                                }
                            } else if (isShowJudge == 1) {

                                llCourdName.setVisibility(View.VISIBLE);
                                if (is_select_no) {

                                    Drawable drawable_two = getResources().getDrawable(R.mipmap.select_yes);
                                    drawable_two.setBounds(0, 0, 46, 46);
                                    tvYesShow.setCompoundDrawables(drawable_two, null, null, null);
                                    is_select_no = false;
                                    if (!is_select_yes) {
                                        Drawable drawable_one = getResources().getDrawable(R.mipmap.select_no);
                                        drawable_one.setBounds(0, 0, 46, 46);
                                        tvNoShow.setCompoundDrawables(drawable_one, null, null, null);
                                        is_select_yes = true;
                                    }
                                } else {
                                    Drawable drawable_one = getResources().getDrawable(R.mipmap.select_no);
                                    drawable_one.setBounds(0, 0, 46, 46);
                                    tvYesShow.setCompoundDrawables(drawable_one, null, null, null);
                                    is_select_no = true;
                                }
                            }
                            // Runs for every template: dealTime is parsed again, here with
                            // transferStringDateToLong, into millsecond_one and written to the
                            // deal-time row, replacing what template 0 set above.
                            try {
                                if (TextUtils.isEmpty(data.dealTime)) {
                                    millsecond_one = System.currentTimeMillis();
                                } else {
                                    millsecond_one = Times.transferStringDateToLong(data.dealTime);
                                    tvShowChengjiaoShijain.setText(data.dealTime);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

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
     * Shows only the date and price rows of one template and hides the rest. Index 0 shows deal
     * time and price, 1 shows ruled time and debt price, 2 shows the liupai time and 3 the chepai
     * time; an index outside 0 to 3 matches no case and leaves visibility unchanged.
     */
    public void showorhide(int templateId) {
        switch (templateId) {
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

    public void initTime() {
    }

    @Override
    public void Billonclick(int position) {
    }

    @OnClick({R.id.ll_chenjiao_time, R.id.ll_caiding_diyao_time, R.id.ll_liupai_time, R.id.ll_chepai_time, R.id.ll_save, R.id.tv_save, R.id.ll_select_shoukuan, R.id.tv_no_show, R.id.tv_yes_show, R.id.tv_update})
    public void onViewClicked(View view) {
        // ll_save is bound here but matches no case, so a tap that reaches ll_save itself does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_chenjiao_time:
                // The four date rows only record which row was tapped, in select_time.
                select_time = 0;
                break;
            case R.id.ll_caiding_diyao_time:
                select_time = 1;
                break;
            case R.id.ll_liupai_time:
                select_time = 2;
                break;
            case R.id.ll_chepai_time:
                select_time = 3;
                break;
            case R.id.ll_select_shoukuan:
                single();
                break;
            // Traced from the starting state with both flags true: the first tap checks tvNoShow,
            // unchecks tvYesShow and leaves is_select_yes false. A second tap unchecks tvNoShow
            // and sets the flag back to true, while is_show_judge stays 0 either way.
            case R.id.tv_no_show:
                is_show_judge = 0;
                if (is_select_yes) {
                    Drawable drawable_one = getResources().getDrawable(R.mipmap.select_yes);
                    drawable_one.setBounds(0, 0, 46, 46);
                    tvNoShow.setCompoundDrawables(drawable_one, null, null, null);
                    is_select_yes = false;

                    // Always true right after the assignment above, so tvYesShow is unchecked
                    // whenever tvNoShow becomes checked.
                    if (!is_select_yes) {
                        Drawable drawable_two = getResources().getDrawable(R.mipmap.select_no);
                        drawable_two.setBounds(0, 0, 46, 46);
                        tvYesShow.setCompoundDrawables(drawable_two, null, null, null);
                        is_select_no = true;
                    }
                } else {
                    Drawable drawable_one = getResources().getDrawable(R.mipmap.select_no);
                    drawable_one.setBounds(0, 0, 46, 46);
                    tvNoShow.setCompoundDrawables(drawable_one, null, null, null);
                    is_select_yes = true;
                }
                break;
            // Mirrors the case above, except that tvNoShow is unchecked only when it was checked,
            // which shows as is_select_yes being false.
            case R.id.tv_yes_show:
                is_show_judge = 1;
                if (is_select_no) {

                    Drawable drawable_two = getResources().getDrawable(R.mipmap.select_yes);
                    drawable_two.setBounds(0, 0, 46, 46);
                    tvYesShow.setCompoundDrawables(drawable_two, null, null, null);
                    is_select_no = false;
                    if (!is_select_yes) {
                        Drawable drawable_one = getResources().getDrawable(R.mipmap.select_no);
                        drawable_one.setBounds(0, 0, 46, 46);
                        tvNoShow.setCompoundDrawables(drawable_one, null, null, null);
                        is_select_yes = true;
                    }
                } else {
                    Drawable drawable_one = getResources().getDrawable(R.mipmap.select_no);
                    drawable_one.setBounds(0, 0, 46, 46);
                    tvYesShow.setCompoundDrawables(drawable_one, null, null, null);
                    is_select_no = true;
                }
                break;
            // receipt_status has to be set before DataSave, because DataSave reads the field when
            // it builds the request.
            case R.id.tv_save:
                receipt_status = 2;
                DataSave();
                break;
            case R.id.tv_update:
                receipt_status = 1;
                DataSave();
                break;
        }
    }

    //提交数据
    private void DataSave() {
        // Sends receipt_id with the current receipt_status. On status 200 the activity returns
        // result code 200 with an empty intent and finishes; otherwise the server's message is
        // shown and the screen stays open.
        QsHttp.instance().QsHttpPost("apiv4/ReceiptManage/check_receipt")
                .param("receipt_id", receiptId)
                .param("receipt_status", receipt_status)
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
                    public void onComplete(HttpResult<Object> responses) {
                        if (responses.status == 200) {
                            Intent intent = new Intent();
                            setResult(200, intent);
                            finish();
                        } else {
                            ToastUtils.showToast(responses.message);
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
     * 选择收款账号
     */
    public void single() {
        if (data == null) {
            return;
        }
        // Each option reads title-companyAccountId, so an account titled Main with id 7 appears as
        // Main-7.
        List<ServiceAuctionBean.AccountInfoDTO> accountInfo = data.accountInfo;
        ArrayList<String> debtorPaymentBeansdebtorpayment = new ArrayList<>();
        for (int i = 0; i < accountInfo.size(); i++) {
            debtorPaymentBeansdebtorpayment.add(accountInfo.get(i).accountTitle + "-" + accountInfo.get(i).companyAccountId);
        }
        // The picker receives hashmapsout_select and select_key_, so the selection map carries
        // over between openings.
        SingeSelectCourtType.getInstance().initBottomSheetDialog3(this, debtorPaymentBeansdebtorpayment, hashmapsout_select, null, select_key_, "");
        SingeSelectCourtType.getInstance().setCounrttype(new ISingleCounrtTypeinterface() {
            @Override
            public void counrtTypePopup(Map<String, Object> stringObjectMap, String type, String id) {
                // Returned entries are merged into hashmapsout_select rather than replacing it, so
                // keys missing from this result keep their earlier values. type becomes the shown
                // title and id is stored as company_account_id.
                for (Map.Entry<String, Object> entry : stringObjectMap.entrySet()) {
                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                }
                tvShowSoukuanZhanghao.setText(type);
                company_account_id = id;
            }
        });
    }

    /**
     * Converts epoch milliseconds with sf; for example, 86400000 formats as 1970-01-02 on a device
     * set to UTC.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }

    /**
     * Treats a drop in visible height of more than a quarter of the root view as the soft keyboard
     * opening. For example, with a 1920 root and 1000 visible, the difference of 920 exceeds 480,
     * so the save bar is hidden. When the keyboard closes, the bar slides back in when code is 2,
     * except on the first pass.
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Acts only when the visible height differs from the last pass, so repeated layouts with
        // the keyboard steady do nothing.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;

            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                ll_save.setVisibility(View.GONE);
            } else {
                // keyboard probably just became hidden
                if (!is_firesh && code == 2) {
                    setshowText();
                }
            }
            // Asks the root to lay out again after the save bar's visibility may have changed; the
            // new height is then stored for the next comparison.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
        // Cleared on every pass, including passes with no height change, so only the very first
        // pass skips the slide-in.
        is_firesh = false;
    }

    /**
     * Returns the height of the window's visible frame, which shrinks while the keyboard covers
     * part of it; a frame from top 72 to bottom 1000 gives 928.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);

        return (r.bottom - r.top);// 应用可以显示的高度
    }

    /**
     * 显示确认按钮
     */
    public void setshowText() {
        // Loads the bottom_in animation and shortens it to 240 ms. The bar is made visible before
        // the animation starts so that the animation is drawn.
        Animation show = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        show.setDuration(240);
        ll_save.setVisibility(View.VISIBLE);
        ll_save.startAnimation(show);
    }
}
