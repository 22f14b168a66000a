/*
 * Shows and edits the house details of one object as a list of read-only text rows and editable
 * rows held in the inherited items list. The object id comes from the arguments set by
 * newInstance; onViewCreated reads it and then starts loadDetail, which fills the rows from the
 * server. save sends the rows' current values back and locks the rows when the server accepts
 * them. Both requests are added to one CompositeDisposable, which is cleared in onDestroy so no
 * result arrives after the fragment is gone.
 */
package com.taldavan.module_court.ui.schedule.type.house

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.util.Log
import android.view.View
import android.widget.Toast
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.base.net.Optional
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.EditItem
import com.taldavan.module_court.entity.ScheduleHouseInfo
import com.taldavan.module_court.entity.TextItem
import com.taldavan.module_court.multitype.EditItemViewBinder
import com.taldavan.module_court.multitype.TextItemViewBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * onActivityCreated registers the row binders on the inherited adapter, so those binders are in
 * place before any row is drawn.
 */
class ScheduleHouseInfoFragment : ScheduleBaseFragment() {

    private lateinit var objectId: String

    private val TAG = ScheduleHouseInfoFragment::class.java.simpleName
    /**
     * The three TextItem rows are read-only, while fromItem's value is still sent back as
     * powerFrom in save.
     */
    private val idItem = TextItem(R.string.court_item_id)
    private val nameItem = TextItem(R.string.court_item_name)
    private val fromItem = TextItem(R.string.court_item_from)
    private val rentItem = EditItem(R.string.court_item_rent)
    private val houseKeyItem = EditItem(R.string.court_item_house_key)
    private val buildYearItem = EditItem(R.string.court_item_house_year)
    private val houseRoomItem = EditItem(R.string.court_item_house_room)
    private val houseOfficeItem = EditItem(R.string.court_item_house_office)
    private val houseBathItem = EditItem(R.string.court_item_house_bath)
    private val floorTotalItem = EditItem(R.string.court_item_house_total)
    private val houseFloorItem = EditItem(R.string.court_item_house_floor)
    private val housePathItem = EditItem(R.string.court_item_house_path)

    /**
     * The order of adds is the row order: the floor row comes before the total-floors row, which
     * is the reverse of the field declarations.
     */
    init {
        items.add(idItem)
        items.add(nameItem)
        items.add(fromItem)
        items.add(rentItem)
        items.add(houseKeyItem)
        items.add(buildYearItem)
        items.add(houseRoomItem)
        items.add(houseOfficeItem)
        items.add(houseBathItem)
        items.add(houseFloorItem)
        items.add(floorTotalItem)
        items.add(housePathItem)
    }

    /**
     * clear in onDestroy cancels pending requests but leaves this container usable.
     */
    private val disposables = CompositeDisposable()

    companion object {

        fun newInstance(objectId: String): Fragment {
            val f = ScheduleHouseInfoFragment()
            val arguments = Bundle().apply {
                putString("object_id", objectId)
            }
            f.arguments = arguments
            return f;
        }
    }

    /**
     * objectId must already have been read from the arguments, or the lateinit access throws;
     * objectName is always sent as null.
     */
    override fun save() {

        val houseInfo = ScheduleHouseInfo(objectId, objectName = null, buildYear = buildYearItem.value, powerFrom = fromItem.value, keyDesc = houseKeyItem.value, rentDesc = rentItem.value,
                houseRoom = houseRoomItem.value, houseDir = housePathItem.value, houseOffice = houseOfficeItem.value, houseHall = houseBathItem.value, houseFloor = houseFloorItem.value, floorTotal = floorTotalItem.value)
        disposables.add(CourtRetrofit.instance.service.saveScheduleHouseInfo(houseInfo)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Optional<Any>> {
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
                    // Rows are locked only after a successful save.
                    setItemsLocked(true)
                }, Consumer<Throwable> {

                    // Failures are logged and a message is shown. The items stay editable.
                    Log.d(TAG, it.message ?: it.toString())
                    Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()

                }))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Maps each item class to the binder that draws it.
        adapter.register(TextItem::class.java, TextItemViewBinder())
        adapter.register(EditItem::class.java, EditItemViewBinder())
    }

    fun readArguments(bundle: Bundle) {
        // The key matches the one written in newInstance.
        objectId = bundle.getString("object_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are required here; a fragment built without newInstance has none, and the
        // non-null assertion throws.
        readArguments(arguments!!)
        loadDetail()
    }

    override fun onDestroy() {

        if (!disposables.isDisposed)
            disposables.clear()

        super.onDestroy()
    }

    /**
     * Loads the saved house info for objectId and writes each field into its row.
     */
    fun loadDetail() {

        // Without an id there is nothing to ask for, so the load is skipped with only a warning.
        if (!this::objectId.isInitialized) {
            Log.w(TAG, "objectid is null, must not null")
            return
        }

        val service = CourtRetrofit.instance.service
        val s = service.loadScheduleHouseInfo(objectId)
        disposables.add(s.map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ScheduleHouseInfo>{

                    idItem?.value = it?.objectId
                    nameItem?.value = it?.objectName

                    // powerFrom is copied only when present, so a missing value keeps whatever the
                    // row already shows; every other row is overwritten even with null.
                    if(it?.powerFrom != null)
                        fromItem?.value = it?.powerFrom
                    rentItem?.value = it?.rentDesc
                    houseKeyItem?.value = it?.keyDesc
                    buildYearItem?.value = it?.buildYear
                    houseRoomItem?.value = it?.houseRoom
                    houseOfficeItem?.value = it?.houseOffice
                    houseBathItem?.value = it?.houseHall
                    floorTotalItem?.value = it?.floorTotal
                    houseFloorItem?.value = it?.houseFloor
                    housePathItem?.value = it?.houseDir
                    // The items are changed in place, so the adapter must redraw all rows to show
                    // the new values.
                    adapter.notifyDataSetChanged()
                }, Consumer<Throwable> {
                    // On failure the rows keep their earlier values and a Toast is shown.
                    Log.d(TAG, it.message ?: it.toString())
                    Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show()
                }))
    }

    /**
     * Adds nothing beyond the base class; the requests are not cancelled here but only in
     * onDestroy.
     */
    override fun onDestroyView() {

        super.onDestroyView()
    }
}
