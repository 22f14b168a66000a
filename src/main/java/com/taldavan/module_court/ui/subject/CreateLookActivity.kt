/*
 * Builds a form for creating a viewing arrangement for one auction object, using the same load,
 * edit and submit flow as the investigation form. onCreate registers the binders, reads the object
 * id and calls loadLookInfo. The loaded AuctionLookInfo fills three read-only rows and becomes the
 * record that submitLook fills from the rows and posts. The assignee row at list position 14 opens
 * LookAssignTaskActivity, and onActivityResult stores the chosen user on the record. A failed load
 * is only logged, and a later submit then returns with no message.
 */
package com.taldavan.module_court.ui.subject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast

import com.taldavan.base.Common
import com.taldavan.base.base.ToolbarActivity
import com.taldavan.base.entity.DateItem
import com.taldavan.base.entity.DateType
import com.taldavan.base.entity.SpaceItem
import com.taldavan.base.multitype.DateItemViewBinder
import com.taldavan.base.multitype.SpaceItemViewBinder
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.base.net.Optional
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.AuctionLookInfo
import com.taldavan.module_court.entity.EditItem
import com.taldavan.module_court.entity.TextItem
import com.taldavan.module_court.multitype.EditItemViewBinder
import com.taldavan.module_court.multitype.TextItemViewBinder
import com.taldavan.module_court.ui.schedule.look.LookAssignTaskActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class CreateLookActivity : ToolbarActivity(), View.OnClickListener, TextItemViewBinder.OnTextItemClickListener {
	private val tag = CreateLookActivity::class.java.simpleName
	private val disposables = CompositeDisposable()
	private val items = Items()
	private val adapter = MultiTypeAdapter(items)
	private val idItem = TextItem(R.string.court_item_look_id)
	private val nameItem = TextItem(R.string.court_item_look_name)
	private val courtItem = TextItem(R.string.court_item_look_court)
	private val dateItem = DateItem(R.string.court_item_look_date)
	private val timeItem = DateItem(R.string.court_item_look_time, DateType.TIME)
	/**
	 * The empty first choice stands for "nothing selected"; parseType maps it to null.
	 */
	private val typeItem = EditItem(R.string.court_item_look_type, R.string.court_item_look_type_hint, false, null,
			arrayOf("", "普通看样", "特殊看样", "不安排看样"))
	private val statusItem = EditItem(R.string.court_item_look_status, R.string.court_item_look_status_hint, false, null,
			arrayOf("", "未完成", "已完成"))
	/**
	 * Only "是" counts as yes; parseReal maps "否", the empty choice and null all to 0.
	 */
	private val realItem = EditItem(R.string.court_item_look_real, R.string.court_item_look_real_hint, false, null,
			arrayOf("", "是", "否"))
	private val addressItem = EditItem(R.string.court_item_look_address, R.string.court_item_look_address_hint, false)
	private val limitItem = EditItem(R.string.court_item_look_limit, R.string.court_item_look_limit_hint, false)
	private val presentItem = EditItem(R.string.court_item_look_present, R.string.court_item_look_present_hint, false)
	private val reserveItem = EditItem(R.string.court_item_look_reserve, R.string.court_item_look_reserve_hint, false)
	private val userItem = TextItem(R.string.court_item_look_user)

	private var requestCode = 0
	private lateinit var auctionLookInfo: AuctionLookInfo
	private lateinit var objectId: String

	/**
	 * Positions follow the add order: id 0, name 1, court 2, spacer 3, type 4, status 5, real 6,
	 * spacer 7, date 8, time 9, address 10, limit 11, present 12, reserve 13, user 14.
	 * onTextItemClick relies on these numbers.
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
		items.add(dateItem)
		items.add(timeItem)
		items.add(addressItem)
		items.add(limitItem)
		items.add(presentItem)
		items.add(reserveItem)
		items.add(userItem)
	}

	override fun getLayoutResId(): Int {
		return R.layout.court_activity_auction_create
	}

	override fun isHomeAsUpEnabled(): Boolean {
		return true
	}

	/**
	 * Subscribes on io and observes on the main thread. A failure only logs, so auctionLookInfo
	 * stays uninitialized and submitLook returns at once.
	 */
	fun loadLookInfo() {
		disposables.add(CourtRetrofit.service.loadAuctionLookInfo(objectId)
				.map(HttpResultFunction())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(Consumer {
					// Keeps the server record so the fields submitLook does not overwrite are sent
					// back as loaded.
					auctionLookInfo = it
					idItem.value = it.id
					nameItem.value = it.title
					courtItem.value = it.courtName
					adapter.notifyDataSetChanged()
				}, Consumer { t -> Log.d(tag, t.message ?: t.toString()) }))
	}

	fun submitLook() {
		// Returns with no message when the load has not succeeded.
		if (!::auctionLookInfo.isInitialized) {
			return
		}
		// Set again from the Intent value rather than taken from the loaded record.
		auctionLookInfo.objectId = objectId
		auctionLookInfo.real = parseReal(realItem.value)
		auctionLookInfo.type = parseType(typeItem.value)
		auctionLookInfo.ifEnd = parseStatus(statusItem.value)
		// Date and time are joined with one space. Under Kotlin's String? plus rules, an unset
		// value shows up as the text "null".
		auctionLookInfo.lookDate = dateItem.value + " " + timeItem.value
		auctionLookInfo.address = addressItem.value
		// The three count fields are copied as the row values, with no parsing.
		auctionLookInfo.limitCount = limitItem.value
		auctionLookInfo.reserveCount = reserveItem.value
		auctionLookInfo.presentCount = presentItem.value
		// Uses the Optional-wrapping function because this call can succeed with no payload. The
		// success consumer ignores its value.
		disposables.add(CourtRetrofit.service.addAuctionLook(auctionLookInfo)
				.map(HttpResultNullFunction())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(Consumer<Optional<Any>> {
					Toast.makeText(this, "创建成功", Toast.LENGTH_SHORT).show()
					setResult(Activity.RESULT_OK)
					finish()
				}, Consumer { t ->
					Log.d(tag, t.message ?: t.toString())
					Toast.makeText(this, "创建失败", Toast.LENGTH_SHORT).show()
				}))
	}

	override fun onClick(v: View?) {
		submitLook()
	}

	override fun onTextItemClick(position: Int) {
		// 14 is userItem's index in the init order; any change to that order must keep this number
		// in step.
		if (position == 14) {
			startActivityForResult(Intent(this, LookAssignTaskActivity::class.java), requestCode)
		}
	}

	private fun parseReal(real: String?): Int = if (real == "是") {
		1
	} else {
		0
	}

	/**
	 * Example: "特殊看样" gives 1, and the empty first choice gives null.
	 */
	private fun parseType(type: String?): Int? = when (type) {
		"普通看样" -> 0
		"特殊看样" -> 1
		"不安排看样" -> 2
		else -> null
	}

	private fun parseStatus(status: String?): Int? = when (status) {
		"未完成" -> 0
		"已完成" -> 1
		"不安排看样" -> 2
		else -> null
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setTitle(R.string.court_auction_create_look)
		// The binders must be registered before the adapter is attached, or the rows have no view
		// type to draw with.
		adapter.register(EditItem::class.java, EditItemViewBinder())
		adapter.register(TextItem::class.java, TextItemViewBinder(this))
		adapter.register(SpaceItem::class.java, SpaceItemViewBinder())
		adapter.register(DateItem::class.java, DateItemViewBinder())

		val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
		recyclerView.adapter = adapter

		// Read before loadLookInfo, which uses it as the request key.
		objectId = intent.getStringExtra(Common.OBJECT_ID)
		findViewById<Button>(R.id.auctionBtn).text = "提交"
		findViewById<Button>(R.id.auctionBtn).setOnClickListener(this)

		loadLookInfo()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Ignored until the record has loaded, since the chosen user is stored on it.
		if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null && ::auctionLookInfo.isInitialized) {
			auctionLookInfo.userId = data.getStringExtra(Common.USER_ID)
			auctionLookInfo.groupId = data.getStringExtra(Common.GROUP_ID)
			auctionLookInfo.looker = data.getStringExtra(Common.USER_NAME)
			// The row shows the same name that is stored in looker, so the screen and the
			// submitted record agree.
			userItem.value = auctionLookInfo.looker
			adapter.notifyDataSetChanged()
		}
	}

	override fun onDestroy() {
		if (!disposables.isDisposed) {
			// Disposes any load or submit still in flight, so no callback runs after the activity
			// is destroyed.
			disposables.clear()
		}
		super.onDestroy()
	}

	companion object
}
