/*
 * Shows ten EditItem rows in the base class's list, fills them from a server load once the view
 * exists, and sends their values back when save is called. objectId is read from the arguments in
 * onCreate, which runs before onViewCreated starts the load. Both requests run on the io scheduler
 * and report back on the main thread. Their subscriptions share one CompositeDisposable that
 * onDestroy releases. A successful save locks the rows through setItemsLocked(true).
 */
package com.taldavan.module_court.ui.schedule.type.house

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.util.Log
import android.view.View
import android.widget.Toast

import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.EditItem
import com.taldavan.module_court.entity.ScheduleSupport
import com.taldavan.module_court.multitype.EditItemViewBinder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ScheduleHouseSupportFragment : ScheduleBaseFragment() {

    private val tag = ScheduleHouseSupportFragment::class.java.simpleName
    /**
     * Set in onCreate from the "object_id" argument; loadSupport checks isInitialized before using
     * it.
     */
    private lateinit var objectId: String
    private val waterItem = EditItem(R.string.court_item_support_water)
    private val electItem = EditItem(R.string.court_item_support_elect)
    private val elevaItem = EditItem(R.string.court_item_support_eleva)
    private val gasItem = EditItem(R.string.court_item_support_gas)
    private val developItem = EditItem(R.string.court_item_support_develop)
    private val propertyItem = EditItem(R.string.court_item_support_property)
    private val propertyTelItem = EditItem(R.string.court_item_support_propertytel)
    private val propertyFeeItem = EditItem(R.string.court_item_support_propertyfee)
    private val parkingItem = EditItem(R.string.court_item_support_parking)
    private val introItem = EditItem(R.string.court_item_support_intor)
    /**
     * Holds every load and save subscription so onDestroy can cancel them together.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // Stores the id under "object_id", the same key readObjectId reads back in onCreate.
        fun newInstance(objectId: String): Fragment {
            val fragment = ScheduleHouseSupportFragment()
            val bundle = Bundle()
            bundle.putString("object_id", objectId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The order of these adds is the order the rows appear in the list.
     */
    init {
        items.add(waterItem)
        items.add(electItem)
        items.add(elevaItem)
        items.add(gasItem)
        items.add(developItem)
        items.add(propertyItem)
        items.add(propertyTelItem)
        items.add(propertyFeeItem)
        items.add(parkingItem)
        items.add(introItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadSupport()
    }

    override fun save() {
        // The values are passed by position, so their order must follow ScheduleSupport's
        // constructor parameters, not the display order of the rows.
        val support = ScheduleSupport(objectId,
                waterItem.value,
                electItem.value,
                elevaItem.value,
                gasItem.value,
                developItem.value,
                propertyItem.value,
                propertyTelItem.value,
                propertyFeeItem.value,
                parkingItem.value,
                introItem.value)
        // Each call adds a new subscription, so repeated saves send one request each.
        disposables.add(CourtRetrofit.service
                .saveScheduleSupport(support)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
                    // Rows are locked only after a successful save; on failure they stay editable.
                    setItemsLocked(true)
                },
                        Consumer {
                            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
                            Log.d(tag, it.message ?: it.toString())
                        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.register(EditItem::class.java, EditItemViewBinder())
        // Throws if the fragment was created without the argument bundle that newInstance sets.
        val bundle = arguments!!
        readObjectId(bundle)
    }

    override fun onDestroy() {
        // Cancels pending requests so no success or error callback runs after the fragment is
        // destroyed.
        if (!disposables.isDisposed) disposables.dispose()
        super.onDestroy()
    }

    fun readObjectId(bundle: Bundle) {
        // Runs from onCreate, so objectId is set before onViewCreated calls loadSupport.
        objectId = bundle.getString("object_id")
    }

    fun loadSupport() {
        // Without this guard, reading an unset lateinit would throw; here the load is just skipped
        // with a warning.
        if (!this@ScheduleHouseSupportFragment::objectId.isInitialized) {
            Log.w(tag, "objectId is null, must not null.")
            return
        }
        disposables.add(CourtRetrofit.service
                .loadScheduleSupport(objectId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    waterItem.value = it.water
                    electItem.value = it.elect
                    elevaItem.value = it.eleva
                    gasItem.value = it.gas
                    propertyItem.value = it.property
                    propertyTelItem.value = it.propertyTel
                    propertyFeeItem.value = it.propertyFee
                    developItem.value = it.develop
                    parkingItem.value = it.parking
                    introItem.value = it.intor
                    // The item values were changed in place, so the whole list is redrawn to show
                    // them.
                    adapter.notifyDataSetChanged()
                },
                        Consumer {
                            // A failed load is logged and shown, and the fields stay as they were.
                            Log.d(tag, it.message ?: it.toString())
                            Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show()
                        }))
    }
}
