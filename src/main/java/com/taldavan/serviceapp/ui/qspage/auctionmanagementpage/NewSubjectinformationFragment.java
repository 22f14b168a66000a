/*
 * Shows one auction subject's details as a RecyclerView list of form rows fetched by subject id,
 * and lets the host switch those rows between read-only and editable and save edits back.
 * onViewCreated reads the id from the arguments and calls remoteAuctionDetail, which caches the
 * response in auctionDetail and hands it to setlistchangeedit. setlistchangeedit calls setDetail
 * to rebuild every row and a fresh adapter, then copies the response fields into the rows, turning
 * server codes into display labels. setEdit and setsaveold change is_edit and rebuild the rows,
 * either from the cache or from the server, and setEdit(false) validates the rows and posts them
 * as a string map. Both requests share compositeDisposable, which onDestroy clears.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.AuctionDetail;
import com.taldavan.form.Item.ItemInputEditForm;
import com.taldavan.form.Item.ItemInputForm;
import com.taldavan.form.Item.ItemOptionForm;
import com.taldavan.form.Item.ItemTextForm;
import com.taldavan.form.Item.ItemTitleForm;
import com.taldavan.form.Option;
import com.taldavan.form.type.OptionType;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.EntrustedObjectBean;
import com.taldavan.serviceapp.entity.ItemDoc;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter.NewItemDocViewBinder;
import com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter.NewItemInputFormViewBinder;
import com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter.NewItemOptionFormViewBinder;
import com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter.NewItemTextFormViewBinder;
import com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter.NewItemTextinputFromViewBinder;
import com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter.NewItemTitleFormViewBinder;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class NewSubjectinformationFragment extends Fragment {

    /**
     * Read from the "subject_id" argument; when it is null, remoteAuctionDetail returns without
     * loading, so the list stays empty.
     */
    private String subjectId;
    private Toolbar toolbar;
    private AppBarLayout appBar;
    private RecyclerView auctionItemList;
    private MultiTypeAdapter adapter;
    /**
     * Backing list shared with the adapter, holding rows in display order; setDetail appends to
     * it, so callers clear it before each rebuild.
     */
    private Items items;
    private ItemInputEditForm itemInputEditForm;

    private CompositeDisposable compositeDisposable;
    private TextView title;
    private Unbinder unbinder;
    /**
     * Copied into each row when the row is built and again in setlistchangeedit; rows keep their
     * own copy, so a change only shows after a rebuild, which setEdit and setsaveold trigger.
     */
    private Boolean is_edit = false;
    private String auctionId;
    /**
     * Last server response. setEdit(true) rebuilds from it without a request, and
     * auctionDetailSave reads auction_id from it, so saving needs a detail to have been loaded.
     */
    private AuctionDetail auctionDetail;
    //选项卡
    private ItemTitleForm itemTitleBase;
    private ItemTitleForm itemTitleAccount;
    private ItemTitleForm itemTitleAuction;
    private ItemTitleForm itemTitleAnnouncement;
    private ItemTitleForm itemTitleInstructions;
    //基本信息
    private ItemTextForm itemName;
    private ItemTextForm itemPlatform;
    private ItemTextForm itemSubjectId;
    //法院账户
    private ItemTextForm itemCourtAccount;
    private ItemTextForm itemCourtAccountBank;
    private ItemTextForm itemCourtAccountNum;

    private ItemInputEditForm itemCourtAccount_input;
    private ItemInputEditForm itemCourtAccountBank_input;
    private ItemInputEditForm itemCourtAccountNum_input;
    //拍卖信息
    private ItemOptionForm itemAuctionBidTimes;
    private ItemOptionForm itemAuctionType;
    private ItemOptionForm itemAuctionTime;
    private ItemOptionForm itemAuctionPriority;
    private ItemOptionForm itemAuctionStatus;
    private ItemInputForm itemAuctionStartPrice;
    private ItemInputForm itemAuctionDealPrice;
    private ItemInputForm itemAuctionAppraisePrice;
    private ItemInputForm itemAuctionMarketPrice;
    private ItemInputForm itemAuctionPeriod;
    private ItemInputForm itemAuctionBondPrice;
    private ItemInputForm itemAuctionBidRecords;
    private ItemInputForm itemAuctionIncrease;
    //公告/描述
    private ItemDoc itemAnnouncement;
    private ItemDoc itemInstructions;

    /**
     * Stores the id under "subject_id", the key getBunderArg reads back; onViewCreated passes
     * getArguments() straight to getBunderArg, so an instance needs these arguments set.
     */
    public static NewSubjectinformationFragment newInstance(String subjectId) {
        NewSubjectinformationFragment fragment = new NewSubjectinformationFragment();
        Bundle args = new Bundle();
        args.putString("subject_id", subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 從bundle中獲取數據
     *
     * @param bundle
     */
    private void getBunderArg(Bundle bundle) {
        // A missing key yields null here, which turns remoteAuctionDetail into a no-op.
        subjectId = bundle.getString("subject_id");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment, before any view exists, and shared by the load and save
        // requests until onDestroy clears it.
        compositeDisposable = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the auction detail list layout but hides its app bar and its own save button, so
        // saving is started from outside through setEdit(false).
        View view = inflater.inflate(R.layout.activity_auction_detail_list, container, false);
        title = view.findViewById(R.id.title);
        toolbar = view.findViewById(R.id.toolbar);
        appBar = view.findViewById(R.id.appBar);
        auctionItemList = view.findViewById(R.id.rv_list);
        //保存按钮
        View btn_save = view.findViewById(R.id.button);
        btn_save.setVisibility(View.GONE);
        appBar.setVisibility(View.GONE);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBunderArg(getArguments());
        //布局
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        adapter.register(ItemInputForm.class, new NewItemInputFormViewBinder());
        adapter.register(ItemTitleForm.class, new NewItemTitleFormViewBinder());
        adapter.register(ItemOptionForm.class, new NewItemOptionFormViewBinder());
        adapter.register(ItemTextForm.class, new NewItemTextFormViewBinder());
        adapter.register(ItemDoc.class, new NewItemDocViewBinder());
        auctionItemList.setAdapter(adapter);
        // Runs after getBunderArg, since it needs subjectId set.
        remoteAuctionDetail();
    }
    /**
     * 设置数据
     */

    public synchronized void setDetail() {

        //options
        ArrayList<Option> typeOptions = new ArrayList<>();
        // Builds all 26 rows with the current is_edit, appends them to items and installs a new
        // adapter; because it appends, items must be cleared first. It is synchronized on the
        // fragment, so two calls cannot interleave their adds. Each Option pairs a user label with
        // the code sent to the server, and these codes must match the ones the switches in
        // setlistchangeedit translate.
        typeOptions.add(new Option("线上", "0"));
        typeOptions.add(new Option("线下", "1"));

        ArrayList<Option> bidTimesOptions = new ArrayList<>();
        // There is no code "3" here or in the label switch, so a bidTimes of "3" shows no label.
        bidTimesOptions.add(new Option("一拍", "1"));
        bidTimesOptions.add(new Option("二拍", "2"));
        bidTimesOptions.add(new Option("重拍", "4"));
        bidTimesOptions.add(new Option("变卖", "5"));

        ArrayList<Option> priorityOptions = new ArrayList<>();
        priorityOptions.add(new Option("有", "0"));
        priorityOptions.add(new Option("无", "1"));

        ArrayList<Option> statusOptions = new ArrayList<>();
        // The list has "done" for 成交 but no "deal"; setlistchangeedit rewrites a server "deal" to
        // "done" so the selected code is one of these.
        statusOptions.add(new Option("正在进行", "doing"));
        statusOptions.add(new Option("即将开始", "todo"));
        statusOptions.add(new Option("成交", "done"));
        statusOptions.add(new Option("流拍", "failure"));
        statusOptions.add(new Option("中止", "break"));
        statusOptions.add(new Option("撤回", "revocation"));
        statusOptions.add(new Option("以物抵债", "debt"));
        statusOptions.add(new Option("暂缓", "pause"));


        //title
        itemTitleBase = new ItemTitleForm(getString(R.string.item_title_base), is_edit);
        itemTitleAccount = new ItemTitleForm(getString(R.string.item_title_acount), is_edit);
        itemTitleAuction = new ItemTitleForm(getString(R.string.item_title_auction), is_edit);

        itemName = new ItemTextForm(getString(R.string.item_name),  is_edit);
        itemSubjectId = new ItemTextForm(getString(R.string.item_subject_id),  is_edit);
        itemPlatform = new ItemTextForm(getString(R.string.item_platform),  is_edit );

        itemCourtAccount_input = new ItemInputEditForm(getString(R.string.item_court_account), is_edit);
        itemCourtAccountBank_input = new ItemInputEditForm(getString(R.string.item_court_account_bank), is_edit);
        itemCourtAccountNum_input = new ItemInputEditForm(getString(R.string.item_court_account_num), is_edit);

        itemAuctionBidTimes = new ItemOptionForm(getString(R.string.item_auction_bid_times), OptionType.TEXT, bidTimesOptions, is_edit);
        itemAuctionType = new ItemOptionForm(getString(R.string.item_auction_type), OptionType.TEXT, typeOptions, is_edit);
        // Built with the two-argument constructor, which takes no option list and no edit flag, so
        // the flag is assigned on the next line.
        itemAuctionTime = new ItemOptionForm(getString(R.string.item_auction_time), OptionType.TIME);
        itemAuctionTime.isedit_itemoptionform=is_edit;
        itemAuctionPriority = new ItemOptionForm(getString(R.string.item_auction_priority), OptionType.TEXT, priorityOptions, is_edit);
        itemAuctionStatus = new ItemOptionForm(getString(R.string.item_auction_status), OptionType.TEXT, statusOptions, is_edit);

        itemAuctionStartPrice = new ItemInputForm(getString(R.string.item_auction_start_price),is_edit);
        itemAuctionDealPrice= new ItemInputForm(getString(R.string.item_auction_deal_price),is_edit);
        itemAuctionAppraisePrice= new ItemInputForm(getString(R.string.item_auction_appraise_price),is_edit);
        itemAuctionMarketPrice= new ItemInputForm(getString(R.string.item_auction_market_price),is_edit);
        itemAuctionPeriod= new ItemInputForm(getString(R.string.item_auction_period),is_edit);
        itemAuctionBondPrice= new ItemInputForm(getString(R.string.item_auction_bond_price),is_edit);
        itemAuctionBidRecords= new ItemInputForm(getString(R.string.item_auction_bid_records),is_edit);
        itemAuctionIncrease= new ItemInputForm(getString(R.string.item_auction_increase),is_edit);

        itemTitleAnnouncement = new ItemTitleForm(getString(R.string.item_auction_announcement), is_edit);
        itemTitleInstructions = new ItemTitleForm(getString(R.string.item_auction_instructions), is_edit);
        itemAnnouncement = new ItemDoc();
        itemInstructions = new ItemDoc();
        //items
        items.add(itemTitleBase);
        items.add(itemName);
        items.add(itemPlatform);
        items.add(itemSubjectId);

        items.add(itemTitleAccount);
        items.add(itemCourtAccount_input);
        items.add(itemCourtAccountBank_input);
        items.add(itemCourtAccountNum_input);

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
        items.add(itemTitleAnnouncement);
        items.add(itemAnnouncement);
        items.add(itemTitleInstructions);
        items.add(itemInstructions);

        // A new adapter per rebuild, this one also binding the court account ItemInputEditForm
        // rows with NewItemTextinputFromViewBinder; setAdapter swaps it in for the previous
        // adapter.
        adapter = new MultiTypeAdapter(items);
        adapter.register(ItemInputForm.class, new NewItemInputFormViewBinder());
        adapter.register(ItemTitleForm.class, new NewItemTitleFormViewBinder());
        adapter.register(ItemOptionForm.class, new NewItemOptionFormViewBinder());
        adapter.register(ItemTextForm.class, new NewItemTextFormViewBinder());
        adapter.register(ItemInputEditForm.class, new NewItemTextinputFromViewBinder());
        adapter.register(ItemDoc.class, new NewItemDocViewBinder());
        auctionItemList.setAdapter(adapter);
    }

    /**
     * 信息接口
     */

    private void remoteAuctionDetail() {
        // A null id leaves the list empty without showing an error.
        if (subjectId == null) return;
        compositeDisposable.add(Retrofits.lpyService().auctionDetailInfo(subjectId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(auctionDetail1 -> {
                    // Stored even when null, replacing any earlier detail; the list is cleared and
                    // rebuilt only for a non-null response.
                    auctionDetail=auctionDetail1;
                    if (auctionDetail1 != null) {
                        // Cleared before the rebuild because setDetail appends rather than
                        // replaces.
                        items.clear();
                        setlistchangeedit(auctionDetail1);
                    }
                }, ErrorHandlers.displayErrorAction(getActivity())));
    }

    /**
     * 展示数据
     */

    private void setlistchangeedit(AuctionDetail data) {
        // Rows are rebuilt first, so every assignment below lands on fresh rows carrying the
        // current is_edit; e.g. setEdit(true) yields editable rows holding the same values.
        setDetail();
        // Any exception in this block skips the remaining assignments and notifyDataSetChanged and
        // is silently dropped. The switches below go through String.valueOf, so a null code matches
        // no case instead of stopping the rest of the fields from being filled.
        // A null data argument does stop them.
        try {
            //基本信息
            itemName.value=data.subjectTitle;
            itemName.is_edit_itemtextform=is_edit;
            itemSubjectId.value=data.subjectId;
            itemSubjectId.is_edit_itemtextform=is_edit;
            // 法院账户信息
            itemCourtAccount_input.value=data.orgAccount;
            itemCourtAccount_input.is_edit_itemtextform=is_edit;
            itemCourtAccountBank_input.value=data.orgBank;
            itemCourtAccountBank_input.is_edit_itemtextform=is_edit;
            itemCourtAccountNum_input.value=data.orgAccountNum;
            itemCourtAccountNum_input.is_edit_itemtextform=is_edit;
            //拍卖信息
            itemAuctionStartPrice.value=data.startPrice;
            itemAuctionStartPrice.is_edit= is_edit;
            itemAuctionDealPrice.value=data.dealPrice;
            itemAuctionDealPrice.is_edit=is_edit;
            itemAuctionAppraisePrice.value=data.appraisePrice;
            itemAuctionAppraisePrice.is_edit=is_edit;
            itemAuctionMarketPrice.value=data.marketPrice;
            itemAuctionMarketPrice.is_edit= is_edit;
            itemAuctionPeriod.value=data.periodBid;
            itemAuctionPeriod.is_edit=is_edit;
            itemAuctionBondPrice.value=data.bondPrice;
            itemAuctionBondPrice.is_edit=is_edit;
            itemAuctionBidRecords.value=data.bidRecords;
            itemAuctionBidRecords.is_edit= is_edit;
            itemAuctionIncrease.value=data.increaseRate;
            itemAuctionIncrease.is_edit=is_edit;
            // optionValue1 gets the raw server code, which auctionDetailSave sends back; the
            // switches below fill value with the label.
            itemAuctionPriority.optionValue1=data.priority;
            itemAuctionPriority.isedit_itemoptionform=is_edit;
            itemAuctionBidTimes.optionValue1=data.bidTimes;
            itemAuctionBidTimes.isedit_itemoptionform=is_edit;
            itemAuctionTime.optionValue1= data.startTime;
            itemAuctionTime.isedit_itemoptionform=is_edit;
            itemAuctionStatus.optionValue1=data.auctionStatus;
            itemAuctionStatus.isedit_itemoptionform=is_edit;
            //开拍时间
            itemAuctionTime.value = data.startTime;
            itemAuctionTime.isedit_itemoptionform=is_edit;
            //平台
            switch (String.valueOf(data.fromWhere)) {
                case "taobao":
                    itemPlatform.value = "淘宝网";
                    break;
                case "jingdong":
                    itemPlatform.value = "京东网";
                    break;
                case "rmfysszcw":
                    itemPlatform.value = "人民法院诉讼资产网";
                    break;
                case "gongpai":
                    itemPlatform.value = "公拍网";
                    break;
                case "zgpmhyxhw":
                    itemPlatform.value = "中国拍卖行业协会网";
                    break;
                case "reg":
                    itemPlatform.value = "融e购";
                    break;
                case "bjcqjys":
                    itemPlatform.value = "北交";
                    break;
            }
            //拍卖信息
            //1.拍卖轮次
            switch (String.valueOf(data.bidTimes)) {
                case "1":
                    itemAuctionBidTimes.value = "一拍";
                    break;
                case "2":
                    itemAuctionBidTimes.value = "二拍";
                    break;
                case "4":
                    itemAuctionBidTimes.value = "重拍";
                    break;
                case "5":
                    itemAuctionBidTimes.value = "变卖";
                    break;
            }
            //2拍卖方式
            switch (String.valueOf(data.bidType)) {
                case "0":
                    itemAuctionType.value = "线上";
                    break;
                case "1":
                    itemAuctionType.value = "线下";
                    break;
            }
            // Set after the switch, so an unknown bidType keeps its code for saving while showing
            // no label.
            itemAuctionType.optionValue1 = data.bidType;
            switch (String.valueOf(data.priority)){
                case "0":
                    itemAuctionPriority.value = "有";
                    break;
                case "1":
                    itemAuctionPriority.value = "无";
                    break;
            }
            // Both "deal" and "done" display 成交; codes not listed, including a null turned into
            // "null", leave value as constructed.
            switch (String.valueOf(data.auctionStatus)){
                case "doing":
                    itemAuctionStatus.value = "正在进行";
                    break;
                case "deal":
                    itemAuctionStatus.value = "成交";
                    break;
                case "break":
                    itemAuctionStatus.value = "中止";
                    break;
                case "failure":
                    itemAuctionStatus.value = "流拍";
                    break;
                case "debt":
                    itemAuctionStatus.value = "以物抵债";
                    break;
                case "pause":
                    itemAuctionStatus.value = "暂缓";
                    break;
                case "todo":
                    itemAuctionStatus.value = "即将开始";
                    break;
                case "revocation":
                    itemAuctionStatus.value = "撤回";
                    break;
                case "done":
                    itemAuctionStatus.value = "成交";
                    break;
            }
            // For "deal" the saved code becomes "done", matching statusOptions. A null
            // auctionStatus makes equals throw; the inner catch prints it, optionValue1 keeps the
            // null set earlier, and the remaining fields are still filled.
            try {
                if(data.auctionStatus.equals("deal")) {
                    itemAuctionStatus.optionValue1 = "done";
                } else {
                    itemAuctionStatus.optionValue1 = data.auctionStatus;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            //公告/描述
            itemAnnouncement.value = data.announcement;
            itemAnnouncement.is_edot_doc=is_edit;
            itemInstructions.value = data.instructions;
            itemInstructions.is_edot_doc=is_edit;

            // 法院账户信息
            itemCourtAccountNum_input.value = data.orgAccountNum;
            itemCourtAccount_input.value = data.orgAccount;
            itemCourtAccountBank_input.value = data.orgBank;

            // Rebinds every row so the values written after setDetail attached the adapter become
            // visible.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Checks required fields in order and stops at the first empty one with a toast; option rows
     * are checked by optionValue1, so a row with a label but no code still fails. Deal, appraise,
     * market and bond prices, bid records and priority are not checked and may enter the map as
     * null or empty.
     */
    private void auctionDetailSave() {
        //验证
        //法院账户
        if (TextUtils.isEmpty(itemCourtAccount_input.value)) {
            ToastUtils.showToast("请输入法院账户");
            return;
        } else if (TextUtils.isEmpty(itemCourtAccountBank_input.value)) {
            ToastUtils.showToast("请输入法院开户行");
            return;
        } else if (TextUtils.isEmpty(itemCourtAccountNum_input.value)) {
            ToastUtils.showToast("请输入法院账号");
            return;
        }
        // 拍卖信息
        if (TextUtils.isEmpty(itemAuctionBidTimes.optionValue1)) {
            ToastUtils.showToast("请选择拍卖轮次");
            return;
        } else if (TextUtils.isEmpty(itemAuctionType.optionValue1)) {
            ToastUtils.showToast("请选择拍卖方式");
            return;
        } else if (TextUtils.isEmpty(itemAuctionTime.optionValue1)) {
            ToastUtils.showToast("请选择开拍时间");
            return;
        } else if (TextUtils.isEmpty(itemAuctionTime.optionValue1)) {
            ToastUtils.showToast("请选择开拍时间");
            return;
        } else if (TextUtils.isEmpty(itemAuctionStatus.optionValue1)) {
            ToastUtils.showToast("请选择拍卖结果");
            return;
        } else if (TextUtils.isEmpty(itemAuctionStartPrice.value)) {
            ToastUtils.showToast("请输入起拍价");
            return;
        }
        else if (TextUtils.isEmpty(itemAuctionPeriod.value)) {
            ToastUtils.showToast("请输入竞价周期");
            return;
        } else if (TextUtils.isEmpty(itemAuctionIncrease.value)) {
            ToastUtils.showToast("请输入增价幅度");
            return;
        }

        // 拍卖信息 build
        HashMap<String, String> body = new HashMap<>();

        // Dereferences the cached detail, so a detail must have been loaded before saving.
        body.put("auction_id", auctionDetail.auction_id);//拍卖ID
        body.put("bid_times", itemAuctionBidTimes.optionValue1);//拍卖轮次
        body.put("start_price", itemAuctionStartPrice.value);//起拍价
        body.put("deal_price", itemAuctionDealPrice.value);//成交价
        body.put("appraise_price", itemAuctionAppraisePrice.value);//评估价
        body.put("market_price", itemAuctionMarketPrice.value);//市场价
        body.put("start_time", itemAuctionTime.optionValue1);//开拍时间
        body.put("bid_period", itemAuctionPeriod.value);//竞拍周期
        body.put("bid_type", itemAuctionType.optionValue1);//拍卖方式
        body.put("bond_price", itemAuctionBondPrice.value);//保证金
        body.put("priority", itemAuctionPriority.optionValue1);//是否有优先购买权
        body.put("bid_records", itemAuctionBidRecords.value);//出价记录
        body.put("increase_rate", itemAuctionIncrease.value);//增加比例
        body.put("auction_status", itemAuctionStatus.optionValue1);//拍卖状态
        // These three values already passed the emptiness checks, so prefixing "" leaves their
        // text unchanged.
        body.put("org_account", "" + itemCourtAccount_input.value);//法院账户
        body.put("org_bank", "" + itemCourtAccountBank_input.value);//法院开户行
        body.put("org_account_num", "" + itemCourtAccountNum_input.value);//法院账号

        // HttpResultNullFunc is used with a success callback that ignores its argument; only
        // success or failure matters here.
        compositeDisposable.add(Retrofits.lpyService().auctionDetailSave(body)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(registerResponseDataOptional -> {
                    Toast.makeText(getActivity(),"保存成功",Toast.LENGTH_SHORT).show();
                    EntrustedObjectBean mEntrustedObjectBean;
                    // Posts EntrustedObjectBean("ent", 0) on the default EventBus for subscribers
                    // elsewhere, then marks the host activity's result as RESULT_OK.
                    EventBus.getDefault().post(mEntrustedObjectBean = new EntrustedObjectBean("ent",0));
                    getActivity().setResult(Activity.RESULT_OK);
                }
                , ErrorHandlers.displayErrorAction(getActivity())));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // clear disposes any pending load or save so its callback does not run after the
            // fragment is destroyed; the container stays usable.
            compositeDisposable.clear();
        }
    }

    /**
     * 设置可编辑
     *
     */
    public void setEdit(Boolean edit) {
        // The argument is unboxed, so it must not be null. True switches to edit mode by
        // rebuilding from the cached detail with no request; if nothing is cached yet, the rows
        // are built but filling stops at the first field and the list stays empty. False saves and
        // leaves is_edit unchanged.
        if (edit) {
            is_edit=true;
            if (items != null){
                items.clear();
            }
            setlistchangeedit(auctionDetail);
        } else {
            auctionDetailSave();
        }
    }

    /**
     * 设置不可编辑
     *
     */
    public void setsaveold(Boolean old) {
        // True leaves edit mode and reloads from the server, dropping unsaved edits; the list
        // stays empty until the response arrives. False does nothing, and a null argument fails on
        // unboxing.
        if (old) {
            is_edit = false;
            if (items != null) {
                items.clear();
            }
            remoteAuctionDetail();

        }
    }
    @OnClick({R.id.item_court_account, R.id.item_court_account_bank, R.id.item_court_account_num, R.id.item_court_account_input, R.id.item_court_account_bank_input, R.id.item_court_account_num_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_court_account:
                break;
            case R.id.item_court_account_bank:
                break;
            case R.id.item_court_account_num:
                break;
        }
    }
}
