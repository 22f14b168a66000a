/*
 * Shows a read-only detail page for one viewing plan. start() passes the plan id as an extra,
 * onCreate reads it back and calls loadDetail, which fetches the record on an IO thread and writes
 * its fields into TextItem rows whose order was fixed at construction. Because the rows already
 * sit in the inherited items list, a fetch only changes their values and asks the adapter to
 * redraw; no rows are added or removed. The subscription is kept in refDisposables and disposed in
 * onDestroy, so a response arriving after the screen closes is not delivered.
 */
package com.taldavan.module_court.ui.subject

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.taldavan.base.Common
import com.taldavan.base.base.BaseListActivity
import com.taldavan.base.entity.SpaceItem
import com.taldavan.base.multitype.SpaceItemViewBinder
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.AuctionLookDetail
import com.taldavan.module_court.entity.TextItem
import com.taldavan.module_court.multitype.TextItemViewBinder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AuctionLookDetailActivity : BaseListActivity() {
    companion object {
        /**
         * The plan id goes under Common.PLAN_Id, the same key onCreate reads, and no other extra
         * is needed.
         */
        fun start(context: Context, planId: String) {
            val intent = Intent(context, AuctionLookDetailActivity::class.java)
            intent.putExtra(Common.PLAN_Id, planId)
            context.startActivity(intent)
        }
    }

    private lateinit var planId: String

    private val tag = AuctionLookDetailActivity::class.java.simpleName
    /**
     * Holds the fetch subscription so onDestroy can cancel it.
     */
    private val refDisposables = CompositeDisposable()

    /**
     * Each row is a field so loadDetail can set its value in place; the label comes from the
     * string resource and the value stays unset until a response arrives.
     */
    private val idItem = TextItem(R.string.court_item_look_id)
    private val nameItem = TextItem(R.string.court_item_look_name)
    private val courtItem = TextItem(R.string.court_item_look_court)
    private val timeItem = TextItem(R.string.court_item_look_time)
    private val typeItem = TextItem(R.string.court_item_look_type)
    private val statusItem = TextItem(R.string.court_item_look_status)
    private val addressItem = TextItem(R.string.court_item_look_address)
    private val realItem = TextItem(R.string.court_item_look_real)
    private val limitItem = TextItem(R.string.court_item_look_limit)
    private val presentItem = TextItem(R.string.court_item_look_present)
    private val reserveItem = TextItem(R.string.court_item_look_reserve)
    private val userItem = TextItem(R.string.court_item_look_user)

    /**
     * Sets the display order: id, name and court, a spacer, type, status and real-name rows, a
     * spacer, then time, address and the count and user rows. This order differs from the field
     * order above, so moving a field does not move its row.
     */
    init {
        items.add(idItem)
        items.add(nameItem)
        items.add(courtItem)
        items.add(SpaceItem())
        items.add(typeItem)
        items.add(statusItem)
        items.add(realItem)
        items.add(SpaceItem())
        items.add(timeItem)
        items.add(addressItem)
        items.add(limitItem)
        items.add(presentItem)
        items.add(reserveItem)
        items.add(userItem)
    }

    /**
     * Turns the viewing-type code into its label, and any code outside 0..2 shows as an empty
     * string, e.g. 5 gives "".
     */
    private fun lookTypeText(status: Int): String {
        return when (status) {
            0 -> "普通看样"
            1 -> "特殊看样"
            2 -> "不安排看样"
            else -> ""
        }
    }

    /**
     * Code 2 has the same label as type code 2 in lookTypeText, and unknown codes give "".
     */
    private fun statusText(status: Int): String {
        return when (status) {
            0 -> "未完成"
            1 -> "已完成"
            2 -> "不安排看样"
            else -> ""
        }
    }

    /**
     * Only 0 and 1 have labels, so any other value renders as an empty row value.
     */
    private fun realText(status: Int): String {
        return when (status) {
            0 -> "不实名制"
            1 -> "实名制"
            else -> ""
        }
    }

    override fun isHomeAsUpEnabled(): Boolean {
        return true
    }

    /**
     * HttpResultFunction unwraps the response before the subscriber sees it. The request runs on
     * Schedulers.io and the result is handled on the main thread, where the adapter may be
     * touched.
     */
    fun loadDetail() {
        val ref = CourtRetrofit.service.loadAuctionLookDetail(planId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The unwrapped value is cast to AuctionLookDetail, and any other type throws
                    // ClassCastException inside this callback.
                    val detail = it as AuctionLookDetail
                    idItem.value = detail.id
                    nameItem.value = detail.title
                    courtItem.value = detail.courtName
                    timeItem.value = detail.lookTime
                    addressItem.value = detail.address
                    limitItem.value = detail.limitCount
                    presentItem.value = detail.presentCount
                    reserveItem.value = detail.reserveCount
                    userItem.value = detail.userName
                    typeItem.value = lookTypeText(detail.type)
                    statusItem.value = statusText(detail.status)
                    realItem.value = realText(detail.real)

                    // The rows were changed in place rather than replaced, so the whole list is
                    // refreshed to show the new values.
                    adapter.notifyDataSetChanged()
                }, {
                    // Failures are only logged, and the rows keep whatever values they had.
                    Log.d(tag, it.message ?: it.toString())
                })
        refDisposables.add(ref)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.court_auction_look_detail)

        adapter.register(TextItem::class.java, TextItemViewBinder())
        adapter.register(SpaceItem::class.java, SpaceItemViewBinder())

        // This must run before loadDetail, because the request reads planId and a lateinit read
        // before assignment throws.
        planId = intent.getStringExtra(Common.PLAN_Id)
        loadDetail()
    }

    override fun onDestroy() {
        if (!refDisposables.isDisposed) {
            refDisposables.dispose()
        }
        super.onDestroy()
    }
}
