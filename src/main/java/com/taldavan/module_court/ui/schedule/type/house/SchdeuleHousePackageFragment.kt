/*
 * Edits seven notes about what surrounds a house object (schools, traffic, market, hospital,
 * remark) and stores them on the server. It follows the same life cycle as the car form. Arguments
 * give the object id, `loadData` fills the `EditItem` rows, `save` posts them, and `disposables`
 * is cleared on destroy. After a successful save it also calls the base class
 * `setItemsLocked(true)`. Here each item is built with the label resource alone.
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
import com.taldavan.module_court.entity.SchedulePackage
import com.taldavan.module_court.multitype.EditItemViewBinder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SchdeuleHousePackageFragment : ScheduleBaseFragment() {

    /**
     * Set from the `object_id` argument in `onViewCreated`. An uninitialized id makes `loadData`
     * log a warning and return, while `save` would throw.
     */
    private lateinit var objectId: String
    private val tag = SchdeuleHousePackageFragment::class.java.simpleName

    private val nurseryItem = EditItem(R.string.court_item_package_nursery)
    private val primaryItem = EditItem(R.string.court_item_package_primary)
    private val middleItem = EditItem(R.string.court_item_package_middle)
    private val trafficItem = EditItem(R.string.court_item_package_traffic)
    private val marketItem = EditItem(R.string.court_item_package_market)
    private val hospitalItem = EditItem(R.string.court_item_package_hospial)
    private val remarkItem = EditItem(R.string.court_item_package_remark)

    private val disposables = CompositeDisposable()

    /**
     * Each row is appended once, and the order here is the display order. Removing an addition
     * hides that field but still sends its value in `save`.
     */
    init {
        items += nurseryItem
        items += primaryItem
        items += middleItem
        items += trafficItem
        items += marketItem
        items += hospitalItem
        items += remarkItem
    }

    fun readObjectId(bundle: Bundle) {
        objectId = bundle.getString("object_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if no arguments were set. Reading the id before `loadData` is what lets the
        // request be sent.
        readObjectId(arguments!!)
        loadData()
    }

    override fun save() {
        // The constructor arguments are positional, so their order must match `SchedulePackage`'s
        // parameter order exactly.
        val sp = SchedulePackage(
                objectId,
                nurseryItem.value,
                middleItem.value,
                primaryItem.value,
                trafficItem.value,
                marketItem.value,
                hospitalItem.value,
                remarkItem.value
        )
        // Subscribes on io and observes on the main thread, so the success callback can touch
        // views and show a `Toast`.
        disposables.add(CourtRetrofit.service
                .saveSchedulePackage(sp)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(this.requireActivity(), "保存成功", Toast.LENGTH_SHORT).show()
                    // Runs only after the server accepts the data; a failure leaves the lock state
                    // unchanged.
                    setItemsLocked(true)
                }, {
                    // A failed save is only written to the log.
                    Log.d(tag, it.message ?: it.toString())
                }))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The `EditItem` rows need this binder before the adapter can show them.
        adapter.register(EditItem::class.java, EditItemViewBinder())
    }

    override fun onDestroy() {
        // Clearing cancels an outstanding load or save, so its callback can't call
        // `requireActivity` on a destroyed fragment.
        if (!disposables.isDisposed)
            disposables.clear()
        super.onDestroy()
    }

    fun loadData() {
        if (!this::objectId.isInitialized) {
            Log.w(tag, "objectId is null, must not null.")
        }
        else
            disposables.add(CourtRetrofit.service
                    .loadSchedulePackage(objectId)
                    .map(HttpResultFunction())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Copies each response field into its row, then a full refresh is forced
                        // below, since the list itself never changed size.
                        nurseryItem.value = it.nurserySchool
                        primaryItem.value = it.primarySchool
                        middleItem.value = it.middleSchool
                        trafficItem.value = it.traffic
                        marketItem.value = it.market
                        hospitalItem.value = it.hospital
                        remarkItem.value = it.remark
                        adapter.notifyDataSetChanged()
                    }, {
                        Log.d(tag, it.message ?: it.toString())
                    }))
    }

    companion object {
        /**
         * The only shown way to supply `object_id`. The same key string is read back in
         * `readObjectId`.
         */
        fun newInstance(objectId: String): Fragment {
            val fragment = SchdeuleHousePackageFragment()
            val args = Bundle()
            args.putString("object_id", objectId)
            fragment.arguments = args
            return fragment
        }
    }
}
