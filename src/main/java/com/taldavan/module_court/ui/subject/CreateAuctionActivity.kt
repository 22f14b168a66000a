/*
 * Shows a form for recording a court auction of an object, first loading the object's title and
 * then importing the lot's details from an auction platform before submitting them. The form is a
 * MultiTypeAdapter over one mutable Items list, and each row holds an item whose value the binders
 * show and edit. The one button runs a two-step flow chosen by its current text. Its first press
 * fetches the lot page chosen by the platform and ID rows, appends the remaining sections and
 * fills them from the parsed AuctionInfo. Its second press copies every row value back into that
 * same AuctionInfo, converts the labels shown in selects into codes, and posts it.
 */
package com.taldavan.module_court.ui.subject

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast

import com.taldavan.base.Common
import com.taldavan.base.base.ToolbarActivity
import com.taldavan.base.entity.DateItem
import com.taldavan.base.entity.EditItem
import com.taldavan.base.entity.MultiEditItem
import com.taldavan.base.entity.TextItem
import com.taldavan.base.multitype.DateItemViewBinder
import com.taldavan.base.multitype.EditItemViewBinder
import com.taldavan.base.multitype.MultiEditItemViewBinder
import com.taldavan.base.multitype.TextItemViewBinder
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.AuctionInfo
import com.taldavan.module_court.entity.TitleItem
import com.taldavan.module_court.multitype.TitleItemViewBinder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class CreateAuctionActivity:ToolbarActivity() ,View.OnClickListener{

    /**
     * Read from the launching intent in initViews; it is used for the title request and written
     * into the submitted AuctionInfo.
     */
    private lateinit var objectId:String
    /**
     * Set only by bindAuctionInfo after a successful fetch, so submitAuction must not run before
     * that.
     */
    private lateinit var auctionInfo:AuctionInfo
    private val simpleName = CreateAuctionActivity::class.java.simpleName
    private val disposables = CompositeDisposable()

    /**
     * Row order in this list is the on-screen order; rows are appended in init and in
     * bindAuctionInfo, and the adapter is told to refresh after values change.
     */
    private val items = Items()
    private val adapter = MultiTypeAdapter(items)

    //标的信息
    private val nameItem = TextItem(R.string.court_item_name)

    //司法拍卖信息
    private val auctionIdItem = EditItem(R.string.court_item_auction_id,R.string.court_item_auction_id_hint)
    /**
     * The array gives select options with a placeholder first; getSourceCode and fetchAuctionInfo
     * both match on these exact labels, so a changed label must be changed in all three places.
     */
    private val fromItem = EditItem(R.string.court_item_auction_from,R.string.court_item_auction_from_hint,
            arrayOf(
                    "请选择",
                    "淘宝网",
                    "京东网",
                    "人民法院诉讼资产网",
                    "公拍网",
                    "中国拍卖行业协会网"
            )
    )
    private val accountNameItem = EditItem(R.string.court_item_auction_account_name)
    private val accountBankItem = EditItem(R.string.court_item_auction_account_bank)
    private val accountNumberItem = EditItem(R.string.court_item_auction_account_number)
    private val roundsItem = EditItem(R.string.court_item_auction_round,
            arrayOf(
                    "请选择",
                    "第一次拍卖",
                    "第二次拍卖",
                    "重拍",
                    "变卖"
            )
    )
    private val startPriceItem = EditItem(R.string.court_item_auction_start_price)
    private val finalPriceItem = EditItem(R.string.court_item_auction_final_price)
    private val evaluationItem = EditItem(R.string.court_item_auction_evaluation)
    private val marketPriceItem = EditItem(R.string.court_item_auction_market_price)
    private val startTimeItem = DateItem(R.string.court_item_auction_time)
    /**
     * The second argument seeds the cycle row; bindAuctionInfo does not overwrite it, so it is
     * what submitAuction sends unless the user edits it.
     */
    private val cycleItem = EditItem(R.string.court_item_auction_cycle,"24")
    private val routeItem = EditItem(R.string.court_item_auction_route,
            arrayOf(
                    "请选择",
                    "线上",
                    "线下"
            )
    )
    private val marginItem = EditItem(R.string.court_item_auction_margin)
    private val reservePriceItem = EditItem(R.string.court_item_auction_reserve_price,
            arrayOf(
                    "请选择",
                    "有",
                    "无"
            )
    )
    private val priorityItem = EditItem(R.string.court_item_auction_priority,
            arrayOf(
                    "请选择",
                    "有",
                    "无"
            )
    )
    private val bidCountItem = EditItem(R.string.court_item_auction_count)
    private val increaseItem = EditItem(R.string.court_item_auction_increase)
    private val resultItem = EditItem(R.string.court_item_auction_result,
            arrayOf(
                    "请选择",
                    "拍卖中",
                    "即将开始",
                    "已结束",
                    "流拍",
                    "中止",
                    "撤回"
            )
    )
    private val endTimeItem = DateItem(R.string.court_item_auction_endtime)

    private val announcementItem = MultiEditItem(R.string.court_item_auction_doc_announcement)
    private val instructionsItem = MultiEditItem(R.string.court_item_auction_doc_instructions)

    /**
     * Only the first section is shown at first; the lot's ID and platform must be entered before
     * any other section exists.
     */
    init {
        items.add(TitleItem(R.string.court_item_auction_base))
        items.add(nameItem)
        items.add(fromItem)
        items.add(auctionIdItem)
    }

    /**
     * Maps a platform label to the code sent as AuctionInfo.from; the placeholder or any unknown
     * label gives null.
     */
    private fun getSourceCode(source: String?): String? {
        return when(source){
            "淘宝网" -> "taobao"
            "京东网" -> "jingdong"
            "人民法院诉讼资产网" -> "rmfysszcw"
            "公拍网" -> "gongpai"
            "中国拍卖行业协会网" -> "zgpmhyxhw"
            else -> null
        }
    }

    /**
     * Server priority "0" shows as the "has priority" label; any other value, including null,
     * shows as the "none" label.
     */
    private fun priorityToText(priority:String?):String {
        return if(priority == "0") "有" else "无"
    }

    /**
     * The inverse of priorityToText, but anything other than the "has" label, including the
     * unselected placeholder, becomes "1".
     */
    private fun priorityToCode(priority: String?):String {
        return if(priority == "有") "0" else "1"
    }

    /**
     * Rounds use codes 1, 2, 4 and 5; a value of 3, null or anything else gives an empty string,
     * which matches no select option.
     */
    private fun roundsToText(rounds: Int?):String {
        return when(rounds){
            1 -> {"第一次拍卖"}
            2 -> {"第二次拍卖"}
            4 -> {"重拍"}
            5 -> {"变卖"}
            else -> {""}
        }
    }

    /**
     * For example, the re-auction label gives 4; the placeholder gives null, so rounds is sent as
     * null.
     */
    private fun roundToInteger(rounds:String?):Int? {
        return when(rounds){
            "第一次拍卖" -> 1
            "第二次拍卖" -> 2
            "重拍" -> 4
            "变卖" -> 5
            else -> null
        }
    }

    /**
     * Unmatched labels pass through unchanged, so an unselected route sends the placeholder text
     * itself rather than null.
     */
    private fun routeToCode(route:String?):String? {
        return when (route) {
            "线上" -> "0"
            "线下" -> "1"
            else -> route
        }
    }

    /**
     * The null branch and the else branch both return the input unchanged; only the two known
     * labels become "0" or "1".
     */
    private fun reserveToCode(reserve:String?):String? {
        return when(reserve){
            null -> reserve
            "有" -> "0"
            "无" -> "1"
            else -> reserve
        }
    }

    /**
     * Turns the server's result keyword into its display label; an unknown keyword gives an empty
     * string.
     */
    private fun resultToText(type:String?):String {
        return when(type){
            "todo" -> "即将开始"
            "failure" -> "流拍"
            "doing" -> "拍卖中"
            "revocation" ->  "撤回"
            "break" -> "中止"
            "done" -> "已结束"
            else -> ""
        }
    }

    /**
     * The inverse of resultToText; the placeholder or any unknown label gives null.
     */
    private fun resultToCode(result:String?):String? {
        return when(result){
            "即将开始" -> "todo"
            "流拍" -> "failure"
            "拍卖中" -> "doing"
            "中止" -> "break"
            "已结束" -> "done"
            "撤回" -> "revocation"
            else -> null
        }
    }

    override fun getLayoutResId(): Int = R.layout.court_activity_auction_create

    override fun isHomeAsUpEnabled(): Boolean = true

    /**
     * Each item class needs a registered binder before the adapter binds a row of that type.
     */
    fun initViews() {
        adapter.register(TitleItem::class.java,TitleItemViewBinder())
        adapter.register(TextItem::class.java,TextItemViewBinder())
        adapter.register(EditItem::class.java,EditItemViewBinder())
        adapter.register(DateItem::class.java,DateItemViewBinder())
        adapter.register(MultiEditItem::class.java,MultiEditItemViewBinder())
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<Button>(R.id.auctionBtn).setOnClickListener(this)
        objectId = intent.getStringExtra(Common.OBJECT_ID)
    }

    /**
     * Fills the read-only name row with the object's title; a failure is only logged, and the row
     * stays empty.
     */
    fun loadObjectTitle() {
        disposables.add(CourtRetrofit.getService()
                .loadAuctionInfo(objectId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {o ->
                            nameItem.value = o.objectTitle
                            // The whole list is refreshed because nameItem is changed in place
                            // rather than replaced.
                            adapter.notifyDataSetChanged()
                        },
                        {
                            e -> Log.d(simpleName, e.message ?: e.toString())
                        }
                ))
    }

    /**
     * The ID is placed into a URL template chosen by the selected platform label, so an ID of 123
     * appears at the template's slot. With no platform chosen, url is null and is still passed to
     * parseObjectUrl.
     */
    fun fetchAuctionInfo(id:String?) {
        // Builds the lot page URL of the selected auction platform
        val url = fromItem.value?.let {
            when(it){
                "中国拍卖行业协会网" -> "https://sf.caa123.org.cn/lot/$id.html"
                "京东网" -> "https://paimai.jd.com/$id"
                "公拍网" -> "http://www.gpai.net/sf/item2.do?Web_Item_Id=$id"
                "淘宝网" -> "https://sf.taobao.com/sf_item/$id.html"
                "人民法院诉讼资产网" -> "http://www.rmfysszc.gov.cn/statichtml/rm_obj/$id.shtml"
                else -> null
            }
        }
        // No result-mapping step is applied here, unlike the other two requests, so the parsed
        // AuctionInfo goes straight to bindAuctionInfo.
        disposables.add(CourtRetrofit.getService()
                .parseObjectUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            auctionInfo ->
                            bindAuctionInfo(auctionInfo)
                            // Changing the label moves onClick to its submit branch on the next
                            // press.
                            findViewById<Button>(R.id.auctionBtn).setText(R.string.court_submit)
                            findViewById<Button>(R.id.auctionBtn).isEnabled = true
                        },
                        {
                            e ->
                            Log.d(simpleName,e.message ?: e.toString())
                            Toast.makeText(this,"获取数据失败",Toast.LENGTH_SHORT).show()
                            // The button is re-enabled with its text unchanged, so pressing it
                            // again retries the fetch.
                            findViewById<Button>(R.id.auctionBtn).isEnabled = true
                        }
                ))
    }

    /**
     * Appends the account, auction and document sections after the first section, then fills them
     * from the parsed data.
     */
    fun bindAuctionInfo(auctionInfo: AuctionInfo) {
        this.auctionInfo = auctionInfo

        items.add(TitleItem(R.string.court_item_auction_account))
        items.add(accountNameItem)
        items.add(accountBankItem)
        items.add(accountNumberItem)

        items.add(TitleItem(R.string.court_item_auction_infomation))
        items.add(roundsItem)
        items.add(startPriceItem)
        items.add(finalPriceItem)
        items.add(evaluationItem)
        items.add(marketPriceItem)
        items.add(startTimeItem)
        items.add(cycleItem)
        items.add(routeItem)
        items.add(marginItem)
        items.add(reservePriceItem)
        items.add(priorityItem)
        items.add(bidCountItem)
        items.add(increaseItem)
        items.add(resultItem)
        items.add(endTimeItem)

        items.add(TitleItem(R.string.court_item_auction_doc))
        items.add(announcementItem)
        items.add(instructionsItem)

        accountNameItem.value = auctionInfo.accountName
        accountBankItem.value = auctionInfo.accountBank
        accountNumberItem.value = auctionInfo.accountNumber
        startPriceItem.value = auctionInfo.startPrice
        finalPriceItem.value = auctionInfo.finalPrice
        evaluationItem.value = auctionInfo.evaluationPrice
        marketPriceItem.value = auctionInfo.marketPrice
        startTimeItem.value = auctionInfo.startTime
        marginItem.value = auctionInfo.marginPrice
        increaseItem.value = auctionInfo.increasePrice
        announcementItem.value = auctionInfo.announcement
        instructionsItem.value = auctionInfo.instructions
        // These three rows show labels derived from codes; rows such as route, reserve price, bid
        // count and end time are not filled here.
        roundsItem.value = roundsToText(auctionInfo.rounds)
        priorityItem.value = priorityToText(auctionInfo.priority)
        resultItem.value = resultToText(auctionInfo.auctionResult)

        // One full refresh covers both the new rows and the new values.
        adapter.notifyDataSetChanged()
    }

    /**
     * Writes the form back into the fetched AuctionInfo, so any field not set below keeps the
     * value parsed from the lot page.
     */
    fun submitAuction() {
        auctionInfo.apply {
            objectId = this@CreateAuctionActivity.objectId
            accountName = accountNameItem.value
            accountBank = accountBankItem.value
            accountBank = accountBankItem.value
            accountNumber = accountNumberItem.value
            startPrice = startPriceItem.value
            finalPrice = finalPriceItem.value
            evaluationPrice = evaluationItem.value
            marketPrice = marketPriceItem.value
            startTime = startTimeItem.value
            cycle = cycleItem.value
            marginPrice = marginItem.value
            bidRecords = bidCountItem.value
            increasePrice = increaseItem.value
            finalDate = endTimeItem.value
            announcement = announcementItem.value
            instructions = instructionsItem.value
            // Select rows are stored as display labels and converted to codes here; see the
            // mapping helpers above for what the placeholder produces.
            from = getSourceCode(fromItem.value)
            rounds = roundToInteger(roundsItem.value)
            type = routeToCode(routeItem.value)
            reserve = reserveToCode(reservePriceItem.value)
            priority = priorityToCode(priorityItem.value)
            auctionResult = resultToCode(resultItem.value)
        }

        // On success the screen closes; on failure the button is re-enabled with the submit label,
        // so the user can edit and press it again.
        disposables.add(CourtRetrofit.getService()
                .createAuction(auctionInfo)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            Toast.makeText(this,"创建成功",Toast.LENGTH_SHORT).show()
                            // Tells the calling screen that an auction was created before the
                            // activity finishes.
                            setResult(Activity.RESULT_OK)
                            finish()
                        },
                        {
                            e -> Log.d(simpleName,e.message ?: e.toString())
                            Toast.makeText(this,"创建失败",Toast.LENGTH_SHORT).show()
                            findViewById<Button>(R.id.auctionBtn).isEnabled = true
                        }
                ))
    }

    /**
     * The action is chosen by comparing the button's visible text with fixed strings. A label that
     * matches neither one does nothing.
     */
    override fun onClick(v: View?) {
        val text = findViewById<Button>(R.id.auctionBtn).text
        // The button is disabled before each request so a second press cannot start a duplicate
        // call; each error path enables it again.
        if (text == "获取数据") {
            findViewById<Button>(R.id.auctionBtn).isEnabled = false
            fetchAuctionInfo(auctionIdItem.value)
        } else if (text == "提交") {
            findViewById<Button>(R.id.auctionBtn).isEnabled = false
            submitAuction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.court_auction_create_auction)
        initViews()
        // initViews must come first, because it sets objectId, which this request reads.
        loadObjectTitle()
    }

    /**
     * Disposing cancels pending requests so their callbacks cannot touch views or finish the
     * activity after destruction; anything added later is disposed at once.
     */
    override fun onDestroy() {
        if(!disposables.isDisposed){
            disposables.dispose()
        }
        super.onDestroy()
    }
}
