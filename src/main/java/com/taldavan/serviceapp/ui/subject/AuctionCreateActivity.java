/*
 * Lets the user pick an auction platform and enter an item ID, builds that platform's item URL,
 * asks the backend to parse the auction page, shows the parsed fields as an editable form list,
 * and then submits them to create an auction record. One button drives both phases: while loaded
 * is false a click runs remoteAuctionDetail, and once setlistchangeedit has filled the form it
 * sets loaded so that the next click runs submitAuction. setDetail builds every form item and the
 * MultiTypeAdapter, and setlistchangeedit copies the fetched AuctionDetail into those items,
 * mapping server codes to display labels. submitAuction reads the items back, checks the required
 * fields, posts them as a flat string map and, on success, broadcasts an EntrustedObjectBean over
 * EventBus and closes. Both network calls are held in one CompositeDisposable that is cleared in
 * onDestroy.
 */
package com.taldavan.serviceapp.ui.subject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.AuctionDetail;
import com.taldavan.api.type.AuctionDetail_All;
import com.taldavan.api.type.AuctionDetail_jd;
import com.taldavan.form.Item.ItemInputEditForm;
import com.taldavan.form.Item.ItemInputForm;
import com.taldavan.form.Item.ItemOptionForm;
import com.taldavan.form.Item.ItemTextForm;
import com.taldavan.form.Item.ItemTitleForm;
import com.taldavan.form.Option;
import com.taldavan.form.type.OptionType;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.entity.EntrustedObjectBean;
import com.taldavan.serviceapp.entity.ItemDoc;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter.NewItemDocViewBinder;
import com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter.NewItemInputFormViewBinder;
import com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter.NewItemOptionFormViewBinder;
import com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter.NewItemTextFormViewBinder;
import com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter.NewItemTextinputFromViewBinder;
import com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter.NewItemTitleFormViewBinder;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class AuctionCreateActivity extends ToolbarActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_list)
    RecyclerView auctionListView;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_pingtai_title)
    TextView tvPingtaiTitle;
    @BindView(R.id.tv_biaodw)
    TextView tvBiaodw;
    @BindView(R.id.tv_pingtai_centent)
    TextView tvPingtaiCentent;
    @BindView(R.id.rl_pingtai)
    RelativeLayout rlPingtai;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds both network subscriptions so onDestroy can cancel whichever one is still pending.
     */
    private CompositeDisposable compositeDisposable;
    private MultiTypeAdapter adapter;
    private ItemTitleForm itemTitleBase, itemTitleAccount, itemTitleAuction, itemTitleAnnouncement, itemTitleInstructions;
    private ItemTextForm itemPlatform, itemSubjectId, itemName, itemCourtAccount, itemCourtAccountNum, itemCourtAccountBank;
    private ItemInputEditForm itemCourtAccount_input, itemCourtAccountBank_input, itemCourtAccountNum_input;
    private ItemInputForm itemAuctionStartPrice, itemAuctionAppraisePrice, itemAuctionMarketPrice, itemAuctionPeriod, itemAuctionBondPrice, itemAuctionBidRecords, itemAuctionDealPrice, itemAuctionIncrease;
    private ItemOptionForm itemAuctionBidTimes, itemAuctionType, itemAuctionTime, itemAuctionPriority, itemAuctionStatus;
    private ItemDoc itemAnnouncement, itemInstructions;
    /**
     * setDetail rebuilds this list on each call. Its order is the display order of the list, with
     * a title item in front of each group.
     */
    private Items items;
    private String subjectId;
/**
 * Set only after a response with code 200. setlistchangeedit reads it right away.
 */
private AuctionDetail auctionDetail;

    /**
     * Key of the platform chosen in the picker, and null until a pick is made. remoteAuctionDetail
     * uses it to choose the URL pattern, and submitAuction sends it as from_where.
     */
    private String pingtai_value;

    /**
     * Picker entries. The index the picker returns is used directly on this list, so the add order
     * in onCreate fixes which row maps to which key.
     */
    private ArrayList<Option> platformList;
/**
 * Entry point for other screens. The "subject_id" extra key must match the one parseIntent reads,
 * and the ID is sent as object_id on submit.
 */
public static void start(Context context,String subjectId ) {
    Intent intent = new Intent(context, AuctionCreateActivity.class);
    intent.putExtra("subject_id", subjectId);

    context.startActivity(intent);
}

    /**
     * Runs in onCreate before any click can happen, so subjectId is set before a fetch or submit
     * uses it. It is null if the caller passed no extra.
     */
    private void parseIntent() {
        subjectId = getIntent().getStringExtra("subject_id");
    }
    @Override
    protected boolean canBack() {
        return true;
    }
    @Override
    protected int layoutRes() {
        return R.layout.activity_auction_list;
    }
    /**
     * Switches the button from fetch to submit. It becomes true only at the end of a successful
     * setlistchangeedit, so after a failed or empty fetch the next click fetches again.
     */
    private Boolean loaded = false;
    /**
     * Counters taken from the parsed response and passed through unchanged on submit. They start
     * empty.
     */
    private String remiderNum="",applyerNum="",lookerNum="";

    /**
     * Never reassigned in this class, so every form item is built and filled with editing turned
     * on.
     */
    private Boolean is_edit=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialView and the picker code, which use the bound views.
        // bind also attaches onViewClicked to both listed ids.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_auction_create);

        button.setText(R.string.button_auction_get);

        //定义平台信息
        platformList = new ArrayList<>();
        // Each Option pairs a display name with the key that the switches in remoteAuctionDetail
        // and setlistchangeedit match on. A new platform needs a URL case in the first and a label
        // case in the second.
        platformList.add(new Option("淘宝网", "taobao"));
        platformList.add(new Option("京东网", "jingdong"));
        platformList.add(new Option("人民法院诉讼资产网", "rmfysszcw"));
        platformList.add(new Option("公拍网", "gongpai"));
        platformList.add(new Option("中国拍卖行业协会网", "zgpmhyxhw"));
        platformList.add(new Option("融e购", "reg"));
        platformList.add(new Option("北交", "bjcqjys"));

        compositeDisposable = new CompositeDisposable();
        initialView();
        parseIntent();
    }

    private void initialView() {
        // This runs after ButterKnife.bind, so this setOnClickListener replaces the listener bind
        // put on the button, and button clicks are handled by this lambda.
        button.setOnClickListener(v -> {
            if (loaded) {
                submitAuction();
            } else {
                remoteAuctionDetail();
            }
        });
    }
    /**
     * Builds the item URL from the chosen platform and the typed ID, then requests the parsed
     * auction data. The checks run in order (platform first, then ID), and each one shows a toast
     * and returns. For example, choosing the third picker entry and typing 8812 gives a URL ending
     * in rm_obj/8812.shtml.
     */
    private void remoteAuctionDetail() {
        String code = etCode.getText().toString();
        String url = null;
        //处理url转换
        if (TextUtils.isEmpty(pingtai_value)) {
            Toast.makeText(this, "请选择拍卖平台", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Strings.isEmptyOrNull(code)) {
            Toast.makeText(this, "请输入标的物ID", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each of the seven keys in platformList has a case here. A key without a case would leave
        // url null and hit the toast below.
        switch (pingtai_value) {
            case "taobao":
                url = "http://sf-item.taobao.com/sf_item/" + code + ".htm";
                break;
            case "jingdong":
                url = "https://paimai.jd.com/"+ code;
                break;
            case "rmfysszcw":
                url = "http://www.rmfysszc.gov.cn/statichtml/rm_obj/" + code + ".shtml";
                break;
            case "gongpai":
                url = "http://www.gpai.net/sf/item2.do?Web_Item_Id=" + code;
                break;
            case "zgpmhyxhw":
                url = "https://sf.caa123.org.cn/lot/" + code + ".html";
                break;
            case "reg":
                url = "https://gf.trade.icbc.com.cn/sfpmWholeSaleProd/sfpmSubjectMatter.jhtml?prodId="+code;
                break;
            case "bjcqjys":
                url = "https://otc.cbex.com/sfpm/detail/"+code+".htm";
                break;
        }
        if (url == null) {
            Toast.makeText(this, "未识别到拍卖信息", Toast.LENGTH_SHORT).show();
            return;
        }

        // The loading dialog opens on subscribe and closes in doFinally, so it goes away on
        // success, on error and on disposal alike. Errors go to the display action from
        // ErrorHandlers.
        compositeDisposable.add(
                Retrofits.lpyService().auctionDetail(url)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> showLoadingDialog())
                        .doFinally(this::dismissLoadingDialog)
                        .subscribe(jsonObject -> {
                            // The response object is turned back into JSON and parsed twice.
                            // AuctionDetail_jd supplies the status code and the three counters,
                            // and AuctionDetail_All supplies data as the AuctionDetail used to
                            // fill the form.
                            String jsoninfo = new Gson().toJson(jsonObject);
                            AuctionDetail_jd item = new Gson().fromJson(jsoninfo, AuctionDetail_jd.class);
                            AuctionDetail_All all_item = new Gson().fromJson(jsoninfo, AuctionDetail_All.class);

                            // Only code 200 counts as success. Any other code hides the list,
                            // shows the input layout again and leaves loaded false.
                            int code2 = item.code;
                            if (code2 == 200) {
                                auctionListView.setVisibility(View.VISIBLE);
                                llLayout.setVisibility(View.GONE);
                                // These reads take data as present whenever code is 200, and they
                                // happen before setlistchangeedit runs.
                                remiderNum = item.data.remiderNum;
                                applyerNum = item.data.applyerNum;
                                lookerNum = item.data.lookerNum;
                                auctionDetail = all_item.data;
                                setlistchangeedit();
                            } else {
                                llLayout.setVisibility(View.VISIBLE);
                                auctionListView.setVisibility(View.GONE);
                                ToastUtils.showToast("没有获取到数据");
                            }
                        }, ErrorHandlers.displayErrorAction(this))
        );
    }

    /**
     * setDetail must run first because it creates the item objects that the lines below assign to.
     * On a second successful fetch it replaces them all with new, empty items and a new adapter.
     */
    private void setlistchangeedit(){
        //基本信息
         setDetail();
        // Each value is paired with that item's edit flag, and each item class uses a different
        // field name for its flag.
        itemName.value = auctionDetail.subjectTitle;
        itemName.is_edit_itemtextform = is_edit;
        itemSubjectId.value = subjectId;
        itemSubjectId.is_edit_itemtextform = is_edit;
        //法院帐户
        itemCourtAccount_input.value =auctionDetail.orgAccountc;
        itemCourtAccount_input.is_edit_itemtextform = is_edit;
        itemCourtAccountBank_input.value = auctionDetail.orgBankc;
        itemCourtAccountBank_input.is_edit_itemtextform = is_edit;
        itemCourtAccountNum_input.value = auctionDetail.orgAccountNumc;
        itemCourtAccountNum_input.is_edit_itemtextform = is_edit;
        //拍卖信息
        itemAuctionStartPrice.value = auctionDetail.startPrice;
        itemAuctionStartPrice.is_edit = is_edit;
        itemAuctionDealPrice.value = auctionDetail.dealPrice;
        itemAuctionDealPrice.is_edit = is_edit;
        itemAuctionAppraisePrice.value = auctionDetail.appraisePrice;
        itemAuctionAppraisePrice.is_edit = is_edit;
        itemAuctionMarketPrice.value = auctionDetail.marketPrice;
        itemAuctionMarketPrice.is_edit = is_edit;
        itemAuctionPeriod.value =  auctionDetail.periodBid;
        itemAuctionPeriod.is_edit = is_edit;

        itemAuctionBondPrice.value =  auctionDetail.bondPrice;
        itemAuctionBondPrice.is_edit = is_edit;
        itemAuctionBidRecords.value = auctionDetail.bidRecords;
        itemAuctionBidRecords.is_edit = is_edit;
        itemAuctionIncrease.value = auctionDetail.increaseRate;
        itemAuctionIncrease.is_edit = is_edit;
        // For option items, optionValue1 holds the code that submitAuction sends and value holds
        // the label shown. The codes are set here, and the switches below fill in the labels.
        itemAuctionPriority.optionValue1 =auctionDetail.priority;
        itemAuctionPriority.isedit_itemoptionform = is_edit;
        itemAuctionBidTimes.optionValue1 = auctionDetail.bidTimes;
        itemAuctionBidTimes.isedit_itemoptionform = is_edit;
        itemAuctionTime.optionValue1 = auctionDetail.startTime;
        itemAuctionTime.isedit_itemoptionform = is_edit;
        itemAuctionStatus.optionValue1 = auctionDetail.auctionStatus;
        itemAuctionStatus.isedit_itemoptionform = is_edit;

        // The start time item is a TIME option, so the same string serves as both the shown value
        // and the submitted value.
        itemAuctionTime.value = auctionDetail.startTime;
        itemAuctionTime.isedit_itemoptionform = is_edit;

        itemAuctionPriority.optionValue1 = auctionDetail.priority;
        itemAuctionBidTimes.optionValue1 = auctionDetail.bidTimes;
        itemAuctionTime.optionValue1 = auctionDetail.startTime;

        //回显
        if (auctionDetail.fromWhere != null) switch (auctionDetail.fromWhere){
            // Shows the platform label for the response's fromWhere; an unknown or null fromWhere
            // leaves the label empty. Only the label changes: submit still sends the key picked in
            // the picker.
            case "taobao":
                itemPlatform.value="淘宝网";
                break;
            case "jingdong":
                itemPlatform.value="京东网";
                break;
            case "rmfysszcw":
                itemPlatform.value="人民法院诉讼资产网";
                break;
            case "gongpai":
                itemPlatform.value="公拍网";
                break;
            case "zgpmhyxhw":
                itemPlatform.value="中国拍卖行业协会网";
                break;
            case "reg":
                itemPlatform.value="融e购";
                break;
            case "bjcqjys":
                itemPlatform.value="北交";
                break;
        }
        // Codes follow the bid-times list in setDetail, so "2" shows the second entry's label. An
        // unmatched code such as "3" keeps the code in optionValue1 but sets no label.
        if (auctionDetail.bidTimes != null) switch ( auctionDetail.bidTimes){
            case "1":
                itemAuctionBidTimes.value="一拍";
                break;
            case "2":
                itemAuctionBidTimes.value="二拍";
                break;
            case "4":
                itemAuctionBidTimes.value="重拍";
                break;
            case "5":
                itemAuctionBidTimes.value="变卖";
                break;
        }

        // An empty or null bidType defaults to code "0", the first entry of the bid type list. A
        // non-empty code other than "0" or "1" sets neither field.
        if (!TextUtils.isEmpty(auctionDetail.bidType)) {
            switch(auctionDetail.bidType){
                case "0":
                    itemAuctionType.value="线上";
                    itemAuctionType.optionValue1="0";
                    break;
                case "1":
                    itemAuctionType.value="线下";
                    itemAuctionType.optionValue1="1";
                    break;
            }
        }else{
            itemAuctionType.value="线上";
            itemAuctionType.optionValue1="0";
        }


        // Priority codes "0" and "1" follow the priority list built in setDetail. Any other code
        // leaves the label unset.
        if (auctionDetail.priority != null) switch(auctionDetail.priority){
            case "0":
                itemAuctionPriority.value="有";
                break;
            case "1":
                itemAuctionPriority.value="无";
                break;
        }


        // "deal" is shown with the same label as "done". The status list in setDetail has no
        // "deal" entry.
        if (auctionDetail.auctionStatus != null) switch(auctionDetail.auctionStatus){
            case "doing":
                itemAuctionStatus.value="正在进行";
                break;
            case "todo":
                itemAuctionStatus.value="即将开始";
                break;
            case "done":
                itemAuctionStatus.value="成交";
                break;
            case "failure":
                itemAuctionStatus.value="流拍";
                break;
            case "break":
                itemAuctionStatus.value="中止";
                break;
            case "revocation":
                itemAuctionStatus.value="撤回";
                break;
            case "debt":
                itemAuctionStatus.value="以物抵债";
                break;
            case "pause":
                itemAuctionStatus.value="暂缓";
                break;
            case "deal":
                itemAuctionStatus.value="成交";
                break;
        }
        //接口返回的 deal 按 done 提交
        try {
           // Sends "deal" as "done", so the submitted code is one of the status list's codes. If
           // auctionStatus is null, equals throws, the trace is printed and optionValue1 keeps the
           // null set earlier, so submitAuction stops at the result check.
           if(auctionDetail.auctionStatus.equals("deal")){
               itemAuctionStatus.optionValue1 = "done";
           }else{
               itemAuctionStatus.optionValue1 =auctionDetail.auctionStatus;
           }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ItemDoc uses is_edot_doc as its edit flag.
        itemAnnouncement.value = auctionDetail.announcement;
        itemAnnouncement.is_edot_doc = is_edit;
        itemInstructions.value = auctionDetail.instructions;
        itemInstructions.is_edot_doc = is_edit;

        itemCourtAccountNum_input.value = auctionDetail.orgAccountNumc;

        itemCourtAccount_input.value = auctionDetail.orgAccountc;

        itemCourtAccountBank_input.value  = auctionDetail.orgBankc;

        // setDetail attached the adapter before any value was set, so the list has to be told to
        // rebind. Only after that does the button switch to submit.
        adapter.notifyDataSetChanged();
        loaded = true;

        button.setText(R.string.button_auction_create);
    }
    /**
     * Builds the option lists, every form item and the adapter from scratch. Each Option pairs a
     * label with the code that ends up in optionValue1 when picked.
     */
    public void setDetail() {
        ArrayList<Option> optionsBidTiemsList = new ArrayList<>();
        ArrayList<Option> optionsBidtypeList = new ArrayList<>();
        ArrayList<Option> optionsPriorityList = new ArrayList<>();
        ArrayList<Option> optionsAuctionstatusList = new ArrayList<>();
        optionsBidtypeList.add(new Option("线上", "0"));
        optionsBidtypeList.add(new Option("线下", "1"));
        optionsBidTiemsList.add(new Option("一拍", "1"));
        optionsBidTiemsList.add(new Option("二拍", "2"));
        optionsBidTiemsList.add(new Option("重拍", "4"));
        optionsBidTiemsList.add(new Option("变卖", "5"));
        optionsPriorityList.add(new Option("有", "0"));
        optionsPriorityList.add(new Option("无", "1"));
        optionsAuctionstatusList.add(new Option("正在进行", "doing"));
        optionsAuctionstatusList.add(new Option("即将开始", "todo"));
        optionsAuctionstatusList.add(new Option("成交", "done"));
        optionsAuctionstatusList.add(new Option("流拍", "failure"));
        optionsAuctionstatusList.add(new Option("中止", "break"));
        optionsAuctionstatusList.add(new Option("撤回", "revocation"));
        optionsAuctionstatusList.add(new Option("以物抵债", "debt"));
        optionsAuctionstatusList.add(new Option("暂缓", "pause"));
        // Title, text and input items take the edit flag in the constructor. The time item below
        // is built without it and gets the flag set separately.
        itemTitleBase = new ItemTitleForm(getString(R.string.item_title_base),is_edit);
        itemName = new ItemTextForm(getString(R.string.item_name),is_edit);
        itemSubjectId = new ItemTextForm(getString(R.string.item_subject_id),is_edit);
        itemPlatform = new ItemTextForm(getString(R.string.item_platform),is_edit);
        itemTitleAccount = new ItemTitleForm(getString(R.string.item_title_acount),is_edit);
        itemCourtAccount_input= new ItemInputEditForm(getString(R.string.item_court_account),is_edit);
        itemCourtAccountBank_input = new ItemInputEditForm(getString(R.string.item_court_account_bank),is_edit);
        itemCourtAccountNum_input = new ItemInputEditForm(getString(R.string.item_court_account_num),is_edit);
        itemTitleAuction = new ItemTitleForm(getString(R.string.item_title_auction),is_edit);
        itemAuctionBidTimes = new ItemOptionForm(getString(R.string.item_auction_bid_times), OptionType.TEXT,optionsBidTiemsList,is_edit);
        itemAuctionType = new ItemOptionForm(getString(R.string.item_auction_type), OptionType.TEXT,optionsBidtypeList,is_edit);
        itemAuctionTime = new ItemOptionForm(getString(R.string.item_auction_time), OptionType.TIME);
        itemAuctionTime.isedit_itemoptionform = is_edit;
        itemAuctionPriority = new ItemOptionForm(getString(R.string.item_auction_priority), OptionType.TEXT,optionsPriorityList,is_edit);
        itemAuctionStatus = new ItemOptionForm(getString(R.string.item_auction_status), OptionType.TEXT,optionsAuctionstatusList,is_edit);
        itemAuctionStartPrice = new ItemInputForm(getString(R.string.item_auction_start_price),is_edit);
        itemAuctionDealPrice = new ItemInputForm(getString(R.string.item_auction_deal_price),is_edit);
        itemAuctionAppraisePrice = new ItemInputForm(getString(R.string.item_auction_appraise_price),is_edit);
        itemAuctionMarketPrice = new ItemInputForm(getString(R.string.item_auction_market_price),is_edit);
        itemAuctionPeriod = new ItemInputForm(getString(R.string.item_auction_period),is_edit);
        itemAuctionBondPrice = new ItemInputForm(getString(R.string.item_auction_bond_price),is_edit);
        itemAuctionBidRecords = new ItemInputForm(getString(R.string.item_auction_bid_records),is_edit);
        itemAuctionIncrease = new ItemInputForm(getString(R.string.item_auction_increase),is_edit);
        itemTitleAnnouncement =new ItemTitleForm(getString(R.string.item_auction_announcement),is_edit);
        itemTitleInstructions =new ItemTitleForm(getString(R.string.item_auction_instructions),is_edit);
        itemAnnouncement = new ItemDoc();
        itemInstructions = new ItemDoc();
        // The add order below is the on-screen order of the rows.
        items = new Items();
        //添加基本信息项目
        items.add(itemTitleBase);
        items.add(itemName);
        items.add(itemPlatform);
        items.add(itemSubjectId);
        //添加账户信息项目
        items.add(itemTitleAccount);
        items.add(itemCourtAccount_input);
        items.add(itemCourtAccountBank_input);
        items.add(itemCourtAccountNum_input);
        //添加拍卖信息项目
        items.add(itemTitleAuction);
        items.add(itemAuctionBidTimes);
        items.add(itemAuctionTime);
        items.add(itemAuctionType);
        items.add(itemAuctionPriority);
        items.add(itemAuctionStatus);
        items.add(itemAuctionStartPrice);
        items.add(itemAuctionDealPrice);
        items.add(itemAuctionAppraisePrice);
        items.add(itemAuctionMarketPrice);
        items.add(itemAuctionPeriod);
        items.add(itemAuctionBondPrice);
        items.add(itemAuctionBidRecords);
        items.add(itemAuctionIncrease);
        //添加公告信息
        items.add(itemTitleAnnouncement);
        items.add(itemAnnouncement);
        //添加须知信息
        items.add(itemTitleInstructions);
        items.add(itemInstructions);

        // Each item class gets its own view binder. Only these six classes can be placed in items.
        adapter = new MultiTypeAdapter(items);
        adapter.register(ItemInputForm.class, new NewItemInputFormViewBinder());
        adapter.register(ItemTitleForm.class, new NewItemTitleFormViewBinder());
        adapter.register(ItemOptionForm.class, new NewItemOptionFormViewBinder());
        adapter.register(ItemTextForm.class, new NewItemTextFormViewBinder());
        adapter.register(ItemInputEditForm.class, new NewItemTextinputFromViewBinder());
        adapter.register(ItemDoc.class, new NewItemDocViewBinder());
        auctionListView.setAdapter(adapter);
    }
    /**
     * Validation runs in this order and stops at the first empty field with a toast. Appraise,
     * market, bond and deal prices, bid records, priority and the two documents are sent even when
     * empty.
     */
    private void submitAuction() {

        if (TextUtils.isEmpty(itemCourtAccount_input.value)) {
            ToastUtils.showToast("请输入法院账户");
            return;
        }
        if (TextUtils.isEmpty(itemCourtAccountBank_input.value)) {
            ToastUtils.showToast("请输入法院开户行");
            return;
        }
        if (TextUtils.isEmpty(itemCourtAccountNum_input.value)) {
            ToastUtils.showToast("请输入法院账号");
            return;
        }
        // Option items are checked through optionValue1, the code, not through the shown label.
        if (TextUtils.isEmpty(itemAuctionBidTimes.optionValue1)) {
            ToastUtils.showToast("请选择拍卖轮次");
            return;
        }
        if (TextUtils.isEmpty(itemAuctionType.optionValue1)) {
            ToastUtils.showToast("请选择拍卖方式");
            return;
        }
        if (TextUtils.isEmpty(itemAuctionTime.optionValue1)) {
            ToastUtils.showToast("请选择开拍时间");
            return;
        }
        if (TextUtils.isEmpty(itemAuctionTime.optionValue1)) {
            ToastUtils.showToast("请选择开拍时间");
            return;
        }
        if (TextUtils.isEmpty(itemAuctionStatus.optionValue1)) {
            ToastUtils.showToast("请选择拍卖结果");
            return;
        }
        if (TextUtils.isEmpty(itemAuctionStartPrice.value)) {
            ToastUtils.showToast("请输入起拍价");
            return;
        }
        if (TextUtils.isEmpty(itemAuctionPeriod.value)) {
            ToastUtils.showToast("请输入竞价周期");
            return;
        }
        if (TextUtils.isEmpty(itemAuctionIncrease.value)) {
            ToastUtils.showToast("请输入增价幅度");
            return;
        }

        // Keys are the backend's field names. Any null value is put into the map as null.
        HashMap<String, String> params = new HashMap<>();
        // from_where comes from the picker, not from the fromWhere shown in the form.
        params.put("from_where", pingtai_value);
        params.put("from_where_url", "--------------------");
        params.put("object_id", subjectId);
        params.put("object_title", itemName.value);
        params.put("bid_times", itemAuctionBidTimes.optionValue1);
        params.put("start_price", itemAuctionStartPrice.value);
        params.put("appraise_price", itemAuctionAppraisePrice.value);
        params.put("market_price", itemAuctionMarketPrice.value);
        params.put("start_time", itemAuctionTime.optionValue1);
        params.put("bid_period", itemAuctionPeriod.value);
        params.put("bid_type", itemAuctionType.optionValue1);
        params.put("bond_price", itemAuctionBondPrice.value);
        params.put("reserve", "--------------------");
        params.put("priority", itemAuctionPriority.optionValue1);
        params.put("bid_records", itemAuctionBidRecords.value);
        params.put("increase_rate", itemAuctionIncrease.value);
        params.put("auction_status", itemAuctionStatus.optionValue1);
        params.put("announcement", itemAnnouncement.value);
        params.put("should_know", itemInstructions.value);
        // These counters come from the last successful fetch. They are empty strings if the
        // response gave none.
        params.put("reminder_num", remiderNum);
        params.put("looker_num", lookerNum);
        params.put("applyer_num",  applyerNum);
        if (TextUtils.isEmpty(itemCourtAccount_input.value)) {
            ToastUtils.showToast("请填写法院账号");
            return;
        }
        if (TextUtils.isEmpty(itemCourtAccountBank_input.value)) {
            ToastUtils.showToast("请填写开户行");
            return;
        }
        if (TextUtils.isEmpty(itemCourtAccountNum_input.value)) {
            ToastUtils.showToast("请填写账号");
            return;
        }
        // These three values were checked as non-empty above, so appending "" only turns each
        // value into a String.
        params.put("org_account",itemCourtAccount_input.value+"");
        params.put("org_bank", itemCourtAccountBank_input.value+"");
        params.put("org_account_num", itemCourtAccountNum_input.value+"");
        params.put("deal_price", itemAuctionDealPrice.value);
        Log.i("ags","11");
        // The button is disabled while the request runs and is re-enabled only on error. On
        // success the screen finishes, so the button stays disabled.
        compositeDisposable.add(
                Retrofits.lpyService().AuctioncreateAuction(params)
                        .map(new HttpResultNullFunc<>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> button.setEnabled(false))
                        .doOnError(throwable -> button.setEnabled(true))
                        .subscribe(result -> {
                            Toast.makeText(this, R.string.create_success, Toast.LENGTH_SHORT).show();

                            // Posts an EntrustedObjectBean built from an empty string and 3 on the
                            // default EventBus, so other subscribers can react to the new record
                            // before this screen finishes.
                            EventBus.getDefault().post(new EntrustedObjectBean("",3));
                            finish();

                        }, ErrorHandlers.displayErrorAction(this))
        );
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every pending subscription, so no success or error callback runs against
        // views of a destroyed screen.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }

    }
    public synchronized void SetListUi(AuctionDetail_jd.DataDTO data) {

    }
    /**
     * Last picked platform index, starting at 0. It preselects the same row when the picker
     * reopens; after picking the fourth entry it is 3.
     */
    private int options11 = 0;

    @OnClick({R.id.rl_pingtai, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pingtai:
                // A new picker is built on every tap of the platform row.
                OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Only the first-level index is used. It indexes platformList directly,
                        // and the pick stores the key for the fetch and shows the name in the row.
                        options11 = options1;
                        Option option = platformList.get(options1);
                        pingtai_value = option.value;
                        String name = option.name;
                        tvPingtaiCentent.setText(name);
                    }
                });
                pickerBuilder.setCancelText(getResources().getString(R.string.form_cancel));//设置取消按钮的文字
                pickerBuilder.setSubmitText(getResources().getString(R.string.form_submit));//设置确定按钮的文字
                OptionsPickerView optionsPickerView = pickerBuilder.setContentTextSize(18)
                        .setTextColorCenter(getResources().getColor((R.color.color_FF1890FF)))//设置选中项的颜色
                        .setTextColorOut(getResources().getColor((R.color.color_FF333333)))//设置未选中项的颜色
                        .setDividerColor(getResources().getColor(R.color.white)) //设置分割线的颜色
                        .setLineSpacingMultiplier(2.5f)
                        .setCancelColor(getResources().getColor(R.color.popwind_colos))//设置取消按钮的颜色
                        .build();
                //把备选项list放入选择器中
                optionsPickerView.setPicker(platformList);
                // Reopens at the previous pick instead of the top of the list.
                optionsPickerView.setSelectOptions(options11);
                optionsPickerView.show();
                break;
            case R.id.button:

                break;
        }
    }
}
