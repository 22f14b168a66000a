/*
 * Shows one auction record as a list of editable rows and writes the edited record back to the
 * server. onCreate reads the auction id from the intent and calls loadAuctionInfo. That call
 * fetches the record on an IO thread, then copies it into the row items on the main thread,
 * turning server codes into the labels the pickers show. saveChanges goes the other way: it turns
 * labels back into codes in an AuctionInfo and posts it, and it does nothing until a load has
 * succeeded. The buyer rows take the place of the center row when the loaded record names a buyer
 * or when the buyer screen returns a result.
 */
package com.taldavan.module_court.ui.subject

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.taldavan.base.Common
import com.taldavan.base.entity.CenterItem
import com.taldavan.base.entity.DateItem
import com.taldavan.base.entity.EditItem
import com.taldavan.base.entity.MultiEditItem
import com.taldavan.base.entity.TextItem
import com.taldavan.base.multitype.CenterItemViewBinder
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
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Listens for taps on the center row, which open the buyer screen.
 */
class AuctionDetailActicity : ModifyListActivity(), CenterItemViewBinder.OnCenterItemClickListener {

    /**
     * Assigned in onCreate before loadAuctionInfo runs; loadAuctionInfo and saveChanges both read
     * it, so neither may run before that assignment.
     */
    private lateinit var auctionId: String
    /**
     * Used only as the screen title.
     */
    private lateinit var auctionRound: String
    /**
     * Holds both the load and the save subscriptions, so onDestroy can cancel whichever is still
     * running.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set only after a successful load; saveChanges checks it, so a form that was never filled is
     * not posted.
     */
    private var loaded = false
    private val logTag: String = AuctionDetailActicity::class.java.simpleName
    /**
     * Tags the buyer screen request so onActivityResult can pick out its result.
     */
    private val requestCode: Int = 1

    /**
     * Read-only row filled from objectTitle; saveChanges leaves it out of the saved record.
     */
    private val nameItem = TextItem(R.string.court_item_name)
    /**
     * Each options array holds display labels, and index 0 is a placeholder; for this field
     * sourceLabelToCode maps the placeholder to null.
     */
    private val auctionFromItem = EditItem(R.string.court_item_auction_from, R.string.court_item_auction_from_hint, true,
            arrayOf("请选择", "淘宝网", "京东网", "人民法院诉讼资产网", "公拍网", "中国拍卖行业协会网"))
    /**
     * buyerTitle and the three buyer rows start outside the list and are inserted where userItem
     * stands once a buyer is known.
     */
    private val buyerTitle = TitleItem(R.string.court_item_auction_buyer)
    /**
     * Shown until a buyer is known; tapping it calls onCenterItemClick.
     */
    private val userItem = CenterItem(R.string.court_item_auction_user)
    private val buyerNameItem = EditItem(R.string.court_item_auction_buyer_name)
    private val buyerPhoneItem = EditItem(R.string.court_item_auction_buyer_phone)
    private val buyerIdCardItem = EditItem(R.string.court_item_auction_buyer_idcard)
    private val accountName = EditItem(R.string.court_item_auction_account_name, true)
    private val accountBank = EditItem(R.string.court_item_auction_account_bank, true)
    private val accountNumber = EditItem(R.string.court_item_auction_account_number, true)
    private val roundItem = EditItem(R.string.court_item_auction_round, true,
            arrayOf("请选择", "第一次拍卖", "第二次拍卖", "重拍", "变卖"))
    private val startPrice = EditItem(R.string.court_item_auction_start_price, true)
    private val finalPrice = EditItem(R.string.court_item_auction_final_price, true)
    private val evaluationPrice = EditItem(R.string.court_item_auction_evaluation, true)
    private val marketPrice = EditItem(R.string.court_item_auction_market_price, true)
    private val startTime = DateItem(R.string.court_item_auction_time, true)
    /**
     * A loaded cycle value overwrites this default.
     */
    private val cycle = EditItem(R.string.court_item_auction_cycle, "24", true)//默认值 24
    private val routeItem = EditItem(R.string.court_item_auction_route, true, arrayOf("请选择", "线上", "线下"))//线上，线下（0,1）
    private val marginPrice = EditItem(R.string.court_item_auction_margin, true)
    private val reservePrice = EditItem(R.string.court_item_auction_reserve_price, true, arrayOf("请选择", "有", "无"))//有，无（0,1）
    private val priorityItem = EditItem(R.string.court_item_auction_priority, true, arrayOf("请选择", "有", "无"))
    private val bidCount = EditItem(R.string.court_item_auction_count, true)
    private val increasePrice = EditItem(R.string.court_item_auction_increase, true)
    private val auctionResult = EditItem(R.string.court_item_auction_result, true, arrayOf("请选择", "拍卖中", "即将开始", "已结束", "流拍", "中止", "撤回"))
    private val finalDate = DateItem(R.string.court_item_auction_endtime, true)
    private val announcement = MultiEditItem(R.string.court_item_auction_doc_announcement, true)
    private val instructions = MultiEditItem(R.string.court_item_auction_doc_instructions, true)

    /**
     * Builds the row list in display order, then gives the adapter a binder for each of the six
     * row types it will hold, including the buyer rows that are added later.
     */
    init {
        items.add(TitleItem(R.string.court_item_auction_base))
        items.add(nameItem)
        items.add(auctionFromItem)
        items.add(userItem)

        items.add(TitleItem(R.string.court_item_auction_account))
        items.add(accountName)
        items.add(accountBank)
        items.add(accountNumber)

        items.add(TitleItem(R.string.court_item_auction_infomation))
        items.add(roundItem)
        items.add(startPrice)
        items.add(finalPrice)
        items.add(evaluationPrice)
        items.add(marketPrice)
        items.add(startTime)
        items.add(cycle)
        items.add(routeItem)
        items.add(marginPrice)
        items.add(reservePrice)
        items.add(priorityItem)
        items.add(bidCount)
        items.add(increasePrice)
        items.add(auctionResult)
        items.add(finalDate)

        items.add(TitleItem(R.string.court_item_auction_doc))
        items.add(announcement)
        items.add(instructions)

        adapter.register(TitleItem::class.java, TitleItemViewBinder())
        adapter.register(TextItem::class.java, TextItemViewBinder())
        adapter.register(CenterItem::class.java, CenterItemViewBinder(this))
        adapter.register(EditItem::class.java, EditItemViewBinder())
        adapter.register(DateItem::class.java, DateItemViewBinder())
        adapter.register(MultiEditItem::class.java, MultiEditItemViewBinder())
    }

    /**
     * Maps a round label back to its code, the reverse of roundCodeToLabel; the placeholder or any
     * unknown text gives null, so rounds is sent empty.
     */
    private fun parseRound(s: String?): Int? {
        return when (s) {
            "第一次拍卖" -> 1
            "第二次拍卖" -> 2
            "重拍" -> 4
            "变卖" -> 5
            else -> null
        }
    }

    /**
     * A code with no label, such as 3 or null, gives an empty string, so the round row shows
     * nothing.
     */
    private fun roundCodeToLabel(integer: Int?): String {
        return when (integer) {
            1 -> "第一次拍卖"
            2 -> "第二次拍卖"
            4 -> "重拍"
            5 -> "变卖"
            else -> ""
        }
    }

    /**
     * Priority only round-trips for "0" and the first option label: any other code, null included,
     * loads as the second label, and priorityLabelToCode saves any other label, the placeholder
     * included, as "1".
     */
    private fun priorityCodeToLabel(s: String?): String {
        return if (s == "0") "有" else "无"
    }

    private fun priorityLabelToCode(s: String?): String {
        return if (s == "有") "0" else "1"
    }

    /**
     * An unknown or null status code loads as an empty label; resultLabelToCode turns the
     * placeholder or any other label into null.
     */
    private fun resultCodeToLabel(s: String?): String {
        return when (s) {
            "todo" -> "即将开始"
            "doing" -> "拍卖中"
            "done" -> "已结束"
            "break" -> "中止"
            "failure" -> "流拍"
            "revocation" -> "撤回"
            else -> ""
        }
    }

    /**
     * Codes other than "0" and "1", null included, pass through unchanged, and reserveLabelToCode
     * does the same for other labels, so unmatched text is shown and saved as it stands.
     */
    private fun reserveCodeToLabel(s: String?): String? {
        return when (s) {
            "0" -> "有"
            "1" -> "无"
            else -> s
        }
    }

    private fun reserveLabelToCode(s: String?): String? {
        return when (s) {
            "有" -> "0"
            "无" -> "1"
            else -> s
        }
    }

    /**
     * Unknown codes become null, which leaves the source row empty; sourceLabelToCode likewise
     * turns the placeholder or any other label into null.
     */
    private fun sourceCodeToLabel(s: String?): String? {
        return when (s) {
            "taobao" -> "淘宝网"
            "jingdong" -> "京东网"
            "rmfysszcw" -> "人民法院诉讼资产网"
            "gongpai" -> "公拍网"
            "zgpmhyxhw" -> "中国拍卖行业协会网"
            else -> null
        }
    }

    private fun sourceLabelToCode(s: String?): String? {
        return when (s) {
            "淘宝网" -> "taobao"
            "京东网" -> "jingdong"
            "人民法院诉讼资产网" -> "rmfysszcw"
            "公拍网" -> "gongpai"
            "中国拍卖行业协会网" -> "zgpmhyxhw"
            else -> null
        }
    }

    /**
     * Like the reserve maps, the route maps pass any other text through unchanged in both
     * directions.
     */
    private fun routeCodeToLabel(s: String?): String? {
        return when (s) {
            "0" -> "线上"
            "1" -> "线下"
            else -> s
        }
    }

    private fun routeLabelToCode(s: String?): String? {
        return when (s) {
            "线上" -> "0"
            "线下" -> "1"
            else -> s
        }
    }

    private fun resultLabelToCode(s: String?): String? {
        return when (s) {
            "即将开始" -> "todo"
            "拍卖中" -> "doing"
            "已结束" -> "done"
            "中止" -> "break"
            "流拍" -> "failure"
            "撤回" -> "revocation"
            else -> null
        }
    }

    override fun isHomeAsUpEnabled(): Boolean = true

    /**
     * Fills every row from the fetched record, then shows the buyer rows if the record names a
     * buyer; it is called from onCreate once auctionId is set.
     */
    fun loadAuctionInfo() {
        disposables.add(CourtRetrofit.instance.service.loadAuctionDetail(auctionId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Plain fields are copied as they come; the coded fields further down go
                    // through the code-to-label maps so the pickers show a label.
                    nameItem.value = it.objectTitle
                    accountName.value = it.accountName
                    accountBank.value = it.accountBank
                    accountNumber.value = it.accountNumber
                    startPrice.value = it.startPrice
                    finalPrice.value = it.finalPrice
                    evaluationPrice.value = it.evaluationPrice
                    marketPrice.value = it.marketPrice
                    startTime.value = it.startTime
                    marginPrice.value = it.marginPrice
                    increasePrice.value = it.increasePrice
                    cycle.value = it.cycle
                    announcement.value = it.announcement
                    instructions.value = it.instructions
                    bidCount.value = it.bidRecords
                    finalDate.value = it.finalDate
                    routeItem.value = this@AuctionDetailActicity.routeCodeToLabel(it.type)
                    reservePrice.value = this@AuctionDetailActicity.reserveCodeToLabel(it.reserve)
                    auctionFromItem.value = this@AuctionDetailActicity.sourceCodeToLabel(it.from)
                    roundItem.value = this@AuctionDetailActicity.roundCodeToLabel(it.rounds)
                    priorityItem.value = this@AuctionDetailActicity.priorityCodeToLabel(it.priority)
                    auctionResult.value = this@AuctionDetailActicity.resultCodeToLabel(it.auctionResult)

                    // A null or empty buyer name both count as no buyer, so the center row stays
                    // in place.
                    if (it.buyerName != null && it.buyerName != "") {
                        buyerNameItem.value = it.buyerName
                        buyerPhoneItem.value = it.buyerPhone
                        buyerIdCardItem.value = it.buyerIdCard
                        // Each insert lands at userItem's current index, which pushes userItem
                        // down by one, so the four rows end up in order just above it. Example:
                        // with userItem at 3, buyerTitle goes to 3, buyerNameItem to 4,
                        // buyerPhoneItem to 5 and buyerIdCardItem to 6, and then userItem, now at
                        // 7, is removed.
                        items.add(items.indexOf(userItem), buyerTitle)
                        items.add(items.indexOf(userItem), buyerNameItem)
                        items.add(items.indexOf(userItem), buyerPhoneItem)
                        items.add(items.indexOf(userItem), buyerIdCardItem)
                        items.remove(userItem)
                    }
                    // Set only here, after every row has been filled, which unlocks saveChanges.
                    loaded = true
                    // A single full refresh covers both the changed values and any inserted rows.
                    adapter.notifyDataSetChanged()
                }, Consumer {
                    // A failed load is logged and shown, and the list keeps the values it had.
                    Log.d(logTag, it.message ?: it.toString())
                    Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show()
                })
        )
    }

    /**
     * The buyer screen's result comes back through onActivityResult under requestCode.
     */
    override fun onCenterItemClick() {
        val intent = Intent(this, AddAuctionBuyerActivity::class.java)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Builds an AuctionInfo from the current row values, turning each picker label back into its
     * code, and posts it. On success it locks the rows and closes the screen with RESULT_OK.
     */
    override fun saveChanges() {
        if (!loaded) {
            Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show()
            return
        }
        val auction = AuctionInfo()
        // nameItem is display-only and is not sent.
        auction.auctionId = auctionId
        auction.accountName = accountName.value
        auction.accountBank = accountBank.value
        auction.accountNumber = accountNumber.value
        auction.startPrice = startPrice.value
        auction.finalPrice = finalPrice.value
        auction.evaluationPrice = evaluationPrice.value
        auction.marketPrice = marketPrice.value
        auction.startTime = startTime.value
        auction.cycle = cycle.value
        auction.marginPrice = marginPrice.value
        auction.bidRecords = bidCount.value
        auction.increasePrice = increasePrice.value
        auction.finalDate = finalDate.value
        auction.announcement = announcement.value
        auction.instructions = instructions.value
        // Buyer fields are read even while the buyer rows are hidden, so they carry whatever those
        // items hold at that moment.
        auction.buyerName = buyerNameItem.value
        auction.buyerPhone = buyerPhoneItem.value
        auction.buyerIdCard = buyerIdCardItem.value
        auction.from = sourceLabelToCode(auctionFromItem.value)
        // For example, the last round label gives 5, while the placeholder gives null.
        auction.rounds = parseRound(roundItem.value)
        auction.type = routeLabelToCode(routeItem.value)
        auction.reserve = reserveLabelToCode(reservePrice.value)
        auction.priority = priorityLabelToCode(priorityItem.value)
        auction.auctionResult = resultLabelToCode(auctionResult.value)

        // The reply carries no record to read; only whether the save succeeded or failed matters
        // here.
        disposables.add(CourtRetrofit.instance.service.saveAuction(auction)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
                    setItemsLocked(true)
                    // RESULT_OK tells the calling screen that the record was saved.
                    setResult(RESULT_OK)
                    finish()
                }, Consumer {
                    // A failed save is only logged; the screen stays open with the edits still in
                    // the rows.
                    Log.d(logTag, it.message ?: it.toString())
                })
        )
    }

    /**
     * Takes the buyer picked on the buyer screen and shows it in the buyer rows.
     */
    override fun onActivityResult(request: Int, result: Int, data: Intent?) {
        super.onActivityResult(request, result, data)
        // Any other request code, a cancelled result or a missing intent leaves the rows as they
        // were.
        if (request == requestCode && result == RESULT_OK && data != null) {
            buyerNameItem.value = data.getStringExtra(Common.BUYER_NAME)
            buyerPhoneItem.value = data.getStringExtra(Common.BUYER_PHONE)
            buyerIdCardItem.value = data.getStringExtra(Common.BUYER_ID_CARD)
            // This is the same swap as in loadAuctionInfo, done only while userItem is still in
            // the list.
            if (items.contains(userItem)) {
                items.add(items.indexOf(userItem), buyerTitle)
                items.add(items.indexOf(userItem), buyerNameItem)
                items.add(items.indexOf(userItem), buyerPhoneItem)
                items.add(items.indexOf(userItem), buyerIdCardItem)
                items.remove(userItem)
            }
            // The refresh runs even when the buyer rows were already shown, so replaced buyer
            // values appear.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Reads the intent extras before loading, because loadAuctionInfo uses auctionId straight
     * away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        auctionId = intent.getStringExtra(Common.AUCTION_ID)
        auctionRound = intent.getStringExtra(Common.AUCTION_ROUND)
        // The round passed in the intent becomes the title.
        setTitle(auctionRound)
        loadAuctionInfo()
    }

    /**
     * Clearing before super cancels pending requests, so their callbacks do not touch the finished
     * screen.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
