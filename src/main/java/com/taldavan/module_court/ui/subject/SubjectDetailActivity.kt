/*
 * Shows one auction subject in a RecyclerView of section titles, read-only text rows and editable
 * rows. It loads the data from the court service by the id passed in the launch intent, and lets
 * the user unlock the editable rows and save them back. Every row object is a field built once and
 * kept in the shared Items list, so loading only changes row values and then notifies the adapter.
 * The options menu switches between modify, which unlocks the EditItem rows, and save, which sends
 * them through saveDetail. Pending requests are held in a CompositeDisposable that onDestroy
 * clears.
 */
package com.taldavan.module_court.ui.subject

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import com.taldavan.base.base.ToolbarActivity
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.EditItem
import com.taldavan.module_court.entity.SubjectDetail
import com.taldavan.module_court.entity.SubjectParam
import com.taldavan.module_court.entity.TextItem
import com.taldavan.module_court.entity.TitleItem
import com.taldavan.module_court.multitype.EditItemViewBinder
import com.taldavan.module_court.multitype.TextItemViewBinder
import com.taldavan.module_court.multitype.TitleItemViewBinder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class SubjectDetailActivity : ToolbarActivity() {

    private val logTag = SubjectDetailActivity::class.java.simpleName

    companion object {
        /**
         * The extra key "object_id" must match the key onCreate reads back into objectId.
         */
        fun start(context: Context, objectId: String) {
            val intent = Intent(context, SubjectDetailActivity::class.java)
            intent.putExtra("object_id", objectId)
            context.startActivity(intent)
        }
    }

    /**
     * This is the single list the adapter displays; init fixes the row order, and later code only
     * changes values inside these rows.
     */
    private val items = Items()

    private val titleItem = TextItem(R.string.court_item_auction_title)
    private val typeItem = TextItem(R.string.court_item_auction_type)
    private val addressItem = TextItem(R.string.court_item_auction_address)
    private val courtItem = TextItem(R.string.court_item_auction_court)
    private val judgeItem = TextItem(R.string.court_item_auction_judge)
    private val caseNumberItem = TextItem(R.string.court_item_auction_casenumber)

    /**
     * Applicant and buyer rows reuse the same label resources, so only the section title above
     * them tells the two groups apart on screen.
     */
    private val applicantNameItem = EditItem(R.string.court_item_auction_name)
    private val applicantPhoneItem = EditItem(R.string.court_item_auction_phone)
    private val applicantIdCardItem = EditItem(R.string.court_item_auction_idcard)

    private val buyerNameItem = EditItem(R.string.court_item_auction_name)
    private val buyerPhoneItem = EditItem(R.string.court_item_auction_phone)
    private val buyerIdCardItem = EditItem(R.string.court_item_auction_idcard)

    private val adapter = MultiTypeAdapter(items)

    private lateinit var objectId: String
    /**
     * This holds the last successful response from loadDetail; until that response arrives it is
     * null.
     */
    private var detail: SubjectDetail? = null

    /**
     * The order of these calls is the display order: a base section with six text rows, an
     * applicant section with three edit rows, and a buyer section with three, for 15 rows in all.
     */
    init {
        items.add(TitleItem(R.string.court_item_auction_base))
        items.add(titleItem)
        items.add(typeItem)
        items.add(addressItem)
        items.add(courtItem)
        items.add(judgeItem)
        items.add(caseNumberItem)
        items.add(TitleItem(R.string.court_item_auction_info))
        items.add(applicantNameItem)
        items.add(applicantPhoneItem)
        items.add(applicantIdCardItem)
        items.add(TitleItem(R.string.court_item_auction_buyer))
        items.add(buyerNameItem)
        items.add(buyerPhoneItem)
        items.add(buyerIdCardItem)
    }


    /**
     * Maps the response's grabtype code to a display label; any unrecognised code yields an empty
     * string, so the type row shows blank.
     */
    fun getDetailTypeName(type: String): String = when (type) {
        "car_detail" -> "机动车"
        "land_detail" -> "土地"
        "assets_detail" -> "资产"
        "shares_detail" -> "股权"
        "house_detail" -> "房产"
        else -> ""
    }


    private val disposables = CompositeDisposable()

    fun saveDetail() {
        // The arguments are positional, so their order must follow SubjectParam's constructor; the
        // values are whatever the user has typed into the edit rows.
        val param = SubjectParam(
            objectId,
            applicantNameItem.value,
            applicantPhoneItem.value,
            applicantIdCardItem.value,
            buyerNameItem.value,
            buyerIdCardItem.value,
            buyerPhoneItem.value
        )
        // The request runs on the io scheduler and delivers on the main thread, because both
        // callbacks show a Toast and change menu items.
        disposables.add(CourtRetrofit.getService()
            .saveSubject(param)
            .map(HttpResultNullFunction<Any>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
                // By this point onOptionsItemSelected has already shown the modify button, so
                // success only needs to relock the edit rows.
                setEditLocked(true)
            }, {
                Log.d(logTag, it.message ?: it.toString())
                Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show()
                // On failure this undoes the menu swap made before the request, so save is offered
                // again; the edit rows stay unlocked with the user's input.
                modifyMenu.isVisible = false
                saveMenu.isVisible = true
            })
        )
    }

    fun setEditLocked(lock: Boolean) {
        // Only EditItem rows change; re-setting the items and calling notifyDataSetChanged rebinds
        // every row, so the binders pick up the new lock flag.
        items.filterIsInstance<EditItem>().forEach {
            it.lock = lock
        }
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    fun loadDetail() {
        val service = CourtRetrofit.getService()
        disposables.add(service.loadSubjectDetail(objectId)
            .map(HttpResultFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The values are written into the same row instances already in items, so
                // notifyDataSetChanged is enough and no rows are rebuilt; the lock state of edit
                // rows is left as it was.
                detail = it
                titleItem.value = it.objectName
                typeItem.value = getDetailTypeName(it.grabtype)
                addressItem.value = it.objectAddress
                courtItem.value = it.courtName
                judgeItem.value = it.judgeName
                caseNumberItem.value = it.caseNumber

                applicantNameItem.value = it.applicant
                applicantPhoneItem.value = it.applicantPhone
                applicantIdCardItem.value = it.applicantIdCard

                buyerNameItem.value = it.buyerName
                buyerPhoneItem.value = it.buyerPhone
                buyerIdCardItem.value = it.buyerIdCard
                adapter.notifyDataSetChanged()
            }, {
                // Load errors are only logged, so the rows keep whatever values they had before.
                Log.d(logTag, it.message ?: it.toString())
            })
        )
    }

    override fun getLayoutResId(): Int = R.layout.court_activity_auction_detail

    override fun isHomeAsUpEnabled(): Boolean = true

    /**
     * The binders must be registered before the RecyclerView binds any row, and objectId must be
     * set before loadDetail, because loadDetail and saveDetail both read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.register(TitleItem::class.java, TitleItemViewBinder())
        adapter.register(TextItem::class.java, TextItemViewBinder())
        adapter.register(EditItem::class.java, EditItemViewBinder())
        setTitle(R.string.court_auction_detail_title)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.notifyDataSetChanged()
        objectId = intent.getStringExtra("object_id")
        loadDetail()
    }

    /**
     * These are assigned only in onCreateOptionsMenu; the save-failure callback and
     * onOptionsItemSelected both use them.
     */
    private lateinit var modifyMenu: MenuItem
    private lateinit var saveMenu: MenuItem

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.court_modify, menu)
        modifyMenu = menu.findItem(R.id.menu_modify)
        saveMenu = menu.findItem(R.id.menu_save)
        return true
    }

    /**
     * Clearing disposes any pending request, so its callbacks never reach this activity after it
     * is destroyed.
     */
    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        super.onDestroy()
    }

    /**
     * Modify hides itself, shows save and unlocks the rows; save swaps the buttons back before the
     * request is sent, and a failed save swaps them again.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            R.id.menu_modify -> {
                modifyMenu.isVisible = false
                saveMenu.isVisible = true
                setEditLocked(false)
                return true
            }
            R.id.menu_save -> {
                saveMenu.isVisible = false
                modifyMenu.isVisible = true
                saveDetail()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
