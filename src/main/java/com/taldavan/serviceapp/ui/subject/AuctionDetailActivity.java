/*
 * Shows one auction's details as an editable form and saves the edits back to the server. The
 * auction id comes from the launching intent. remoteAuctionDetail fetches the record, and
 * setlistchangeedit then builds the list through setDetail and copies the response fields into the
 * form items. Server codes become display labels, while each option item keeps the raw code in
 * optionValue1. When the button is pressed, auctionDetailSave validates the required items, posts
 * them as a map, notifies listeners over EventBus and closes the screen. The form item fields, the
 * adapter and compositeDisposable are shared state, and onDestroy clears compositeDisposable.
 */
package com.taldavan.serviceapp.ui.subject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.base.net.Optional;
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
import com.taldavan.serviceapp.util.AuctionDetailData;
import com.taldavan.serviceapp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen that loads one auction, lets the user edit its account and auction fields, and submits
 * them; all rows live in one RecyclerView driven by a MultiTypeAdapter.
 */
public class AuctionDetailActivity extends ToolbarActivity {
    @BindView(R.id.rv_list)
    RecyclerView auctionItemList;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Created in setDetail, so it stays null until the first successful load.
     */
    private MultiTypeAdapter adapter;
    /**
     * Backing list for the adapter; its order is the on-screen row order.
     */
    private Items items;
    /**
     * Holds the load and save subscriptions so onDestroy can drop them together.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Id read from the intent and used only for the detail request.
     */
    private String auctionId;

    /**
     * Id taken from the loaded response; this is the value sent as auction_id on save.
     */
    private String auction_id = "";
    private AuctionDetail auctionDetail;

    /**
     * Edit flag passed to every form item; it is assigned only here, so every row is built
     * editable.
     */
    private Boolean is_edit = true;


    //基本信息
    private ItemTitleForm itemTitleBase;
    //标的名称
    private ItemTextForm itemName;
    //标的id
    private ItemTextForm itemSubjectId;
    //拍卖平台
    private ItemTextForm itemPlatform;

    //账户信息
    private ItemTitleForm itemTitleAccount;
    //法院账户名称
    private ItemInputEditForm itemCourtAccount_input;
    //法院账户开户行
    private ItemInputEditForm itemCourtAccountBank_input;
    //法院账号
    private ItemInputEditForm itemCourtAccountNum_input;

    //法院账户
    private ItemTextForm itemCourtAccount;
    //法院账户开户行
    private ItemTextForm itemCourtAccountBank;
    //法院账号
    private ItemTextForm itemCourtAccountNum;

    //拍卖信息
    private ItemTitleForm itemTitleAuction;
    //拍卖信息  拍卖轮次
    private ItemOptionForm itemAuctionBidTimes;
    //拍卖方式
    private ItemOptionForm itemAuctionType;
    //拍卖状态
    private ItemOptionForm itemAuctionStatus;
    //拍卖时间
    private ItemOptionForm itemAuctionTime;
    //拍卖优先级
    private ItemOptionForm itemAuctionPriority;
    //起拍价
    private ItemInputForm itemAuctionStartPrice;
    //成交价
    private ItemInputForm itemAuctionDealPrice;
    //评估价
    private ItemInputForm itemAuctionAppraisePrice;
    //市场价
    private ItemInputForm itemAuctionMarketPrice;
    //竞拍周期
    private ItemInputForm itemAuctionPeriod;
    //保证金价格
    private ItemInputForm itemAuctionBondPrice;
    //出价记录
    private ItemInputForm itemAuctionBidRecords;
    //增价幅度
    private ItemInputForm itemAuctionIncrease;

    //拍卖公告
    private ItemTitleForm itemTitleAnnouncement;
    //拍卖公告内容
    private ItemDoc itemAnnouncement;

    //竞拍须知
    private ItemTitleForm itemTitleInstructions;
    //竞拍须知内容
    private ItemDoc itemInstructions;



    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_auction_detail_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; button and auctionItemList are used only after this call.
        ButterKnife.bind(this);

        setToolbarTitle(R.string.title_auction_detail);

        // Both must exist before the request starts: the request is added to compositeDisposable,
        // and setDetail appends rows to items.
        items = new Items();
        compositeDisposable = new CompositeDisposable();
        parseIntent();
        remoteAuctionDetail();

    }


    private void parseIntent() {
        // Without an auction_id extra this stays null, and remoteAuctionDetail then returns
        // without loading anything.
        auctionId = getIntent().getStringExtra("auction_id");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The switch has no cases, so every menu item, including the inflated save item, goes to
        // the superclass handler.
        switch (item.getItemId()) {

        }

        return super.onOptionsItemSelected(item);
    }

    private void remoteAuctionDetail() {
        // With no id the screen stays empty: no adapter is created and the button gets no
        // listener.
        if (auctionId == null) {
            return;
        }
        // The response is mapped through HttpResultFunc and delivered on the main thread, because
        // the success handler touches views. Any error is shown through ErrorHandlers.
        compositeDisposable.add(Retrofits.lpyService()
                .auctionDetailInfo(auctionId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(auctionDetail -> {
                    // A null detail is ignored, and the list is then never built.
                    if (auctionDetail != null) {
                        this.auctionDetail = auctionDetail;
                        auction_id = auctionDetail.auction_id;
                        setlistchangeedit();

                    }
                }, ErrorHandlers.displayErrorAction(this)));
    }

    //填充数据
    private void setlistchangeedit() {
        // The listener is attached only after data arrives, so saving is impossible before the
        // form items exist.
        button.setOnClickListener(view -> auctionDetailSave());
        // Must run first, because it creates every item object that the assignments below write
        // into.
        setDetail();
        // ItemTextForm and ItemInputEditForm use is_edit_itemtextform, ItemInputForm uses is_edit,
        // and ItemOptionForm uses isedit_itemoptionform. Each assignment must use the flag of its
        // own item type.
        itemName.value = auctionDetail.subjectTitle;
        itemName.is_edit_itemtextform = is_edit;

        itemSubjectId.value = auctionDetail.subjectId;
        itemSubjectId.is_edit_itemtextform = is_edit;

        itemCourtAccount_input.value = auctionDetail.orgAccount;
        itemCourtAccount_input.is_edit_itemtextform = is_edit;
        itemCourtAccountBank_input.value = auctionDetail.orgBank;
        itemCourtAccountBank_input.is_edit_itemtextform = is_edit;
        itemCourtAccountNum_input.value = auctionDetail.orgAccountNum;
        itemCourtAccountNum_input.is_edit_itemtextform = is_edit;

        itemAuctionStartPrice.value = auctionDetail.startPrice;
        itemAuctionStartPrice.is_edit = is_edit;

        itemAuctionDealPrice.value = auctionDetail.dealPrice;
        itemAuctionDealPrice.is_edit = is_edit;

        itemAuctionAppraisePrice.value = auctionDetail.appraisePrice;
        itemAuctionAppraisePrice.is_edit = is_edit;

        itemAuctionMarketPrice.value = auctionDetail.marketPrice;
        itemAuctionMarketPrice.is_edit = is_edit;

        itemAuctionPeriod.value = auctionDetail.periodBid;
        itemAuctionPeriod.is_edit = is_edit;

        itemAuctionBondPrice.value = auctionDetail.bondPrice;
        itemAuctionBondPrice.is_edit = is_edit;

        itemAuctionBidRecords.value = auctionDetail.bidRecords;
        itemAuctionBidRecords.is_edit = is_edit;

        itemAuctionIncrease.value = auctionDetail.increaseRate;
        itemAuctionIncrease.is_edit = is_edit;

        // For option items, optionValue1 holds the raw code that is submitted. The value field
        // holds the label chosen by the switches below.
        itemAuctionPriority.optionValue1 = auctionDetail.priority;
        itemAuctionPriority.isedit_itemoptionform = is_edit;

        itemAuctionBidTimes.optionValue1 = auctionDetail.bidTimes;
        itemAuctionBidTimes.isedit_itemoptionform = is_edit;

        itemAuctionTime.optionValue1 = auctionDetail.startTime;
        itemAuctionTime.isedit_itemoptionform = is_edit;

        itemAuctionStatus.optionValue1 = auctionDetail.auctionStatus;
        itemAuctionStatus.isedit_itemoptionform = is_edit;

        // The time picker shows the same startTime it submits; value is the displayed text and
        // optionValue1 is the value sent as start_time.
        itemAuctionTime.value = auctionDetail.startTime;
        itemAuctionTime.isedit_itemoptionform = is_edit;


        // Maps the source code to a platform name, for example "jingdong" becomes 京东网. A code not
        // listed here leaves itemPlatform.value unassigned.
        switch (auctionDetail.fromWhere) {
            case "taobao": {
                itemPlatform.value = "淘宝网";
                break;
            }
            case "jingdong": {
                itemPlatform.value = "京东网";
                break;
            }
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

        // Only codes 1, 2, 4 and 5 get a label, so "2" shows 二拍. The raw code set above is still
        // what is sent as bid_times.
        switch (auctionDetail.bidTimes) {
            case "1": {
                itemAuctionBidTimes.value = "一拍";
                break;
            }
            case "2": {
                itemAuctionBidTimes.value = "二拍";
                break;
            }
            case "4": {
                itemAuctionBidTimes.value = "重拍";
                break;
            }
            case "5": {
                itemAuctionBidTimes.value = "变卖";
                break;
            }
        }

        // "0" shows 线上 and "1" shows 线下. The raw bidType is then stored as the submitted code.
        switch (auctionDetail.bidType) {
            case "0": {
                itemAuctionType.value = "线上";
                break;
            }
            case "1": {
                itemAuctionType.value = "线下";
                break;
            }
        }
        itemAuctionType.optionValue1 = auctionDetail.bidType;

        // A null priority is switched as "", which matches no case and leaves the label unset.
        switch (auctionDetail.priority == null ? "" : auctionDetail.priority) {
            case "0": {
                itemAuctionPriority.value = "有";
                break;
            }
            case "1": {
                itemAuctionPriority.value = "无";
                break;
            }
        }

        // Both "done" and "deal" display as 成交.
        switch (auctionDetail.auctionStatus) {
            case "doing":
                itemAuctionStatus.value = "正在进行";
                break;
            case "todo":
                itemAuctionStatus.value = "即将开始";
                break;
            case "done":
                itemAuctionStatus.value = "成交";
                break;
            case "failure":
                itemAuctionStatus.value = "流拍";
                break;
            case "pause":
                itemAuctionStatus.value = "暂缓";
                break;
            case "revocation":
                itemAuctionStatus.value = "撤回";
                break;
            case "debt":
                itemAuctionStatus.value = "以物抵债";
                break;
            case "break":
                itemAuctionStatus.value = "中止";
                break;
            case "deal":
                itemAuctionStatus.value = "成交";
                break;
        }
        // The status code "deal" is stored as "done", so saving sends auction_status=done; every
        // other status code passes through unchanged.
        try {
            if (auctionDetail.auctionStatus.equals("deal")){
                itemAuctionStatus.optionValue1 = "done";
            }else {
                itemAuctionStatus.optionValue1 = auctionDetail.auctionStatus;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ItemDoc rows use is_edot_doc as their edit flag.
        itemAnnouncement.value = auctionDetail.announcement;
        itemAnnouncement.is_edot_doc = is_edit;

        itemInstructions.value = auctionDetail.instructions;
        itemInstructions.is_edot_doc = is_edit;

        itemCourtAccountNum_input.value = auctionDetail.orgAccountNum;
        itemCourtAccount_input.value = auctionDetail.orgAccount;
        itemCourtAccountBank_input.value = auctionDetail.orgBank;


        // The values were written after setDetail attached the adapter, so the rows are rebound
        // here to show them.
        adapter.notifyDataSetChanged();
    }


    //数据展示
    public void setDetail() {

        // Option lists offered by the pickers; the type list needs this Context, while the other
        // three do not.
        ArrayList<Option> typelist = AuctionDetailData.lineupordowm(this);
        ArrayList<Option> bidTimes = AuctionDetailData.auctionBidTimes();
        ArrayList<Option> priority = AuctionDetailData.auctionPriority();
        ArrayList<Option> status = AuctionDetailData.auctionStatus();

        // Each item gets its label from a string resource plus the shared edit flag.
        itemTitleBase = new ItemTitleForm(getString(R.string.item_title_base), is_edit);
        itemName = new ItemTextForm(getString(R.string.item_name), is_edit);
        itemSubjectId = new ItemTextForm(getString(R.string.item_subject_id), is_edit);
        itemPlatform = new ItemTextForm(getString(R.string.item_platform), is_edit);

        itemTitleAccount = new ItemTitleForm(getString(R.string.item_title_acount), is_edit);

        itemCourtAccount_input = new ItemInputEditForm(getString(R.string.item_court_account), is_edit);
        itemCourtAccountBank_input = new ItemInputEditForm(getString(R.string.item_court_account_bank), is_edit);
        itemCourtAccountNum_input = new ItemInputEditForm(getString(R.string.item_court_account_num), is_edit);

        itemTitleAuction = new ItemTitleForm(getString(R.string.item_title_auction), is_edit);
        itemAuctionBidTimes = new ItemOptionForm(getString(R.string.item_auction_bid_times), OptionType.TEXT, bidTimes, is_edit);
        itemAuctionType = new ItemOptionForm(getString(R.string.item_auction_type), OptionType.TEXT, typelist, is_edit);
        // The time item is built without an option list or edit flag, so the flag is set on the
        // next line.
        itemAuctionTime = new ItemOptionForm(getString(R.string.item_auction_time), OptionType.TIME);
        itemAuctionTime.isedit_itemoptionform = is_edit;
        itemAuctionPriority = new ItemOptionForm(getString(R.string.item_auction_priority), OptionType.TEXT, priority, is_edit);
        itemAuctionStatus = new ItemOptionForm(getString(R.string.item_auction_status), OptionType.TEXT, status, is_edit);

        itemAuctionStartPrice = new ItemInputForm(getString(R.string.item_auction_start_price), is_edit);
        itemAuctionDealPrice = new ItemInputForm(getString(R.string.item_auction_deal_price), is_edit);
        itemAuctionAppraisePrice = new ItemInputForm(getString(R.string.item_auction_appraise_price), is_edit);
        itemAuctionMarketPrice = new ItemInputForm(getString(R.string.item_auction_market_price), is_edit);
        itemAuctionPeriod = new ItemInputForm(getString(R.string.item_auction_period), is_edit);
        itemAuctionBondPrice = new ItemInputForm(getString(R.string.item_auction_bond_price), is_edit);
        itemAuctionBidRecords = new ItemInputForm(getString(R.string.item_auction_bid_records), is_edit);
        itemAuctionIncrease = new ItemInputForm(getString(R.string.item_auction_increase), is_edit);


        itemTitleAnnouncement = new ItemTitleForm(getString(R.string.item_auction_announcement), is_edit);
        itemTitleInstructions = new ItemTitleForm(getString(R.string.item_auction_instructions), is_edit);

        // The document rows start empty; setlistchangeedit fills their text and edit flag.
        itemAnnouncement = new ItemDoc();
        itemInstructions = new ItemDoc();


        // Row order on screen follows these adds, so the platform row appears before the subject
        // id even though the fields are declared the other way round.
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

        // MultiTypeAdapter chooses a binder by the item's class. Every class added to items above
        // needs a register call here, or its row cannot be bound.
        adapter = new MultiTypeAdapter(items);
        adapter.register(ItemInputForm.class, new NewItemInputFormViewBinder());
        adapter.register(ItemTitleForm.class, new NewItemTitleFormViewBinder());
        adapter.register(ItemOptionForm.class, new NewItemOptionFormViewBinder());
        adapter.register(ItemTextForm.class, new NewItemTextFormViewBinder());
        adapter.register(ItemInputEditForm.class, new NewItemTextinputFromViewBinder());
        adapter.register(ItemDoc.class, new NewItemDocViewBinder());

        auctionItemList.setAdapter(adapter);

    }

    //保存数据
    private void auctionDetailSave() {


        // Refreshes the id from the loaded record. The + "" turns the field into a String.
        if (auctionDetail != null) {
            auction_id = auctionDetail.auction_id+"";

        }

        // Checks run in this order, and the first empty field shows its toast and stops the save,
        // so only one message appears per tap. TextUtils.isEmpty treats both null and "" as empty.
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


        // Keys are the snake_case names the save call receives. Option rows send their code, and
        // input rows send the typed text. Deal, appraise, market and bond prices, bid records and
        // priority are not checked above, so they are sent as they stand.
        HashMap<String, String> params = new HashMap<>();
        params.put("auction_id", auction_id);
        params.put("bid_times", itemAuctionBidTimes.optionValue1);
        params.put("start_price", itemAuctionStartPrice.value);
        params.put("deal_price", itemAuctionDealPrice.value);
        params.put("appraise_price", itemAuctionAppraisePrice.value);
        params.put("market_price", itemAuctionMarketPrice.value);
        params.put("start_time", itemAuctionTime.optionValue1);
        params.put("bid_period", itemAuctionPeriod.value);
        params.put("bid_type", itemAuctionType.optionValue1);
        params.put("bond_price", itemAuctionBondPrice.value);
        params.put("priority", itemAuctionPriority.optionValue1);
        params.put("bid_records", itemAuctionBidRecords.value);
        params.put("increase_rate", itemAuctionIncrease.value);
        params.put("auction_status", itemAuctionStatus.optionValue1);
        // These three were checked non-empty above; the + "" gives a String for the map.
        params.put("org_account", itemCourtAccount_input.value + "");
        params.put("org_bank", itemCourtAccountBank_input.value + "");
        params.put("org_account_num", itemCourtAccountNum_input.value + "");


        // The save result is mapped through HttpResultNullFunc, and the success handler receives
        // an Optional rather than a typed body.
        compositeDisposable.add(Retrofits.lpyService()
                .auctionDetailSave(params)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Optional optional) -> {
                    Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                    // Broadcasts a marker event, with a page label and the number 3, to any
                    // EventBus subscriber before this screen closes.
                    EntrustedObjectBean bean = new EntrustedObjectBean("实勘信息页面", 3);
                    EventBus.getDefault().post(bean);

                    // The screen closes only on success. After an error the form stays open with
                    // the user's edits.
                    finish();
                }, ErrorHandlers.displayErrorAction(this)));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes any pending load or save, so their callbacks do not run against a
        // destroyed activity.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
