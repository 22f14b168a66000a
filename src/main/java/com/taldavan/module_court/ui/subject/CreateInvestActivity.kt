/*
 * Builds a form for creating an investigation record for one auction object, given that object's
 * id in the launching Intent. onCreate reads the id and starts loadInvestInfo. The loaded
 * AuctionInvestInfo fills the read-only rows and is kept as the record that gets submitted.
 * Tapping a text row opens InvestAssignTaskActivity, and its result writes the chosen user and
 * group into that record. The submit button copies the edited rows into the record and posts it.
 * Every request goes into one CompositeDisposable, which is cleared in onDestroy.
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
import com.taldavan.base.entity.EditItem
import com.taldavan.base.entity.SpaceItem
import com.taldavan.base.entity.TextItem
import com.taldavan.base.multitype.DateItemViewBinder
import com.taldavan.base.multitype.EditItemViewBinder
import com.taldavan.base.multitype.SpaceItemViewBinder
import com.taldavan.base.multitype.TextItemViewBinder
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.AuctionInvestInfo
import com.taldavan.module_court.ui.schedule.invest.InvestAssignTaskActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Acts as its own submit-button listener and text-row listener, so both callbacks come back into
 * this activity.
 */
class CreateInvestActivity : ToolbarActivity(), View.OnClickListener, TextItemViewBinder.OnTextItemClickListener {

	private val tag = CreateInvestActivity::class.java.simpleName
	private val disposables = CompositeDisposable()
	/**
	 * The adapter reads this list directly, so the add order in init fixes each row's on-screen
	 * position.
	 */
	private val items = Items()
	private val adapter = MultiTypeAdapter(items)
	private val idItem = TextItem(R.string.court_item_id)
	private val nameItem = TextItem(R.string.court_item_name)
	private val courtItem = TextItem(R.string.court_item_court)
	private val dateItem = DateItem(R.string.court_item_invest_date)
	private val timeItem = DateItem(R.string.court_item_invest_time, DateType.TIME)
	/**
	 * The first option is the placeholder; parseStatus turns it, or any text it does not list,
	 * into a null ifDone.
	 */
	private val statusItem = EditItem(R.string.court_item_invest_status, R.string.court_item_invest_hint_status, arrayOf("请选择", "未完成", "已完成"))
	private val addressItem = EditItem(R.string.court_item_invest_address, R.string.court_item_invest_hint_address)
	private val normItem = EditItem(R.string.court_item_invest_norm, R.string.court_item_invest_hint_norm)
	private val userItem = TextItem(R.string.court_item_invest_user, R.string.court_item_invest_hint_user)
	/**
	 * Set only by a successful load. submitInvest and onActivityResult check isInitialized, so
	 * they do nothing useful until the load has finished.
	 */
	private lateinit var auctionInvestInfo: AuctionInvestInfo
	private lateinit var objectId: String
	/**
	 * Stays 0. It is used both to launch the assign screen and to recognise its result.
	 */
	private var requestCode = 0

	/**
	 * Runs at construction, before onCreate, so the rows and binders are ready by the time
	 * initView attaches the adapter.
	 */
	init {
		items.add(idItem)
		items.add(nameItem)
		items.add(courtItem)
		items.add(SpaceItem())
		items.add(dateItem)
		items.add(timeItem)
		items.add(addressItem)
		items.add(normItem)
		items.add(statusItem)
		items.add(userItem)

		// Passing this makes every TextItem row report its clicks to onTextItemClick.
		adapter.register(TextItem::class.java, TextItemViewBinder(this))
		adapter.register(EditItem::class.java, EditItemViewBinder())
		adapter.register(DateItem::class.java, DateItemViewBinder())
		adapter.register(SpaceItem::class.java, SpaceItemViewBinder())
	}

	override fun getLayoutResId(): Int {
		return R.layout.court_activity_auction_create
	}

	override fun isHomeAsUpEnabled(): Boolean {
		return true
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initView()
		loadInvestInfo()
	}

	private fun initView() {
		setTitle(R.string.court_auction_create_invest)
		// Must be read before loadInvestInfo runs, because it is the key for the load request.
		objectId = intent.getStringExtra(Common.OBJECT_ID)
		val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
		recyclerView.adapter = adapter

		findViewById<Button>(R.id.auctionBtn).text = "提交"
		findViewById<Button>(R.id.auctionBtn).setOnClickListener(this)
	}

	/**
	 * Runs the request on the io scheduler and delivers the result on the main thread, so the row
	 * updates and the Toast run on the UI thread.
	 */
	private fun loadInvestInfo() {
		disposables.add(CourtRetrofit.service.loadAuctionInvestInfo(objectId)
				.map(HttpResultFunction())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(Consumer { data ->
					auctionInvestInfo = data
					// Only the id, title and court name are shown from the loaded data; the
					// editable rows start empty.
					idItem.value = data.objectId
					nameItem.value = data.objectTitle
					courtItem.value = data.courtName
					// The row objects are changed in place, so the list must be redrawn by hand.
					adapter.notifyDataSetChanged()
				}, Consumer { t ->
					Log.d(tag, t.message ?: t.toString())
					Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show()
				}))
	}

	private fun submitInvest() {
		// Covers submitting before the load succeeded or after it failed; the same load-failure
		// message is shown.
		if (!::auctionInvestInfo.isInitialized) {
			Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show()
			return
		}
		auctionInvestInfo.address = addressItem.value
		auctionInvestInfo.assignDay = dateItem.value
		auctionInvestInfo.assignTime = timeItem.value
		auctionInvestInfo.standard = normItem.value
		// Holds null when the placeholder status is still selected.
		auctionInvestInfo.ifDone = parseStatus(statusItem.value)

		disposables.add(CourtRetrofit.service.addAuctionInvest(auctionInvestInfo)
				.map(HttpResultFunction())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(Consumer {
					Toast.makeText(this, "创建成功", Toast.LENGTH_SHORT).show()
					// Reports success to the screen that started this one, then closes.
					setResult(Activity.RESULT_OK)
					finish()
				}, Consumer { t ->
					Log.d(tag, t.message ?: t.toString())
					Toast.makeText(this, "创建失败", Toast.LENGTH_SHORT).show()
				}))
	}

	override fun onClick(v: View?) {
		submitInvest()
	}

	/**
	 * The position is ignored, so a tap on any TextItem row, including the id, name and court
	 * rows, opens the assign screen.
	 */
	override fun onTextItemClick(position: Int) {
		startActivityForResult(Intent(this, InvestAssignTaskActivity::class.java), requestCode)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// The result is dropped unless the load has finished, because the user and group ids are
		// stored on the loaded record.
		if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null && ::auctionInvestInfo.isInitialized) {
			auctionInvestInfo.userId = data.getStringExtra(Common.USER_ID)
			auctionInvestInfo.groupId = data.getStringExtra(Common.GROUP_ID)
			userItem.value = data.getStringExtra(Common.USER_NAME)
			adapter.notifyDataSetChanged()
		}
	}

	/**
	 * Example: "已完成" gives 1 and "请选择" gives null.
	 */
	private fun parseStatus(status: String?): Int? = when (status) {
		"未完成" -> 0
		"已完成" -> 1
		else -> null
	}

	override fun onDestroy() {
		if (!disposables.isDisposed) {
			// clear() disposes any request still running, so its callbacks cannot touch the
			// destroyed activity.
			disposables.clear()
		}
		super.onDestroy()
	}

	companion object
}
