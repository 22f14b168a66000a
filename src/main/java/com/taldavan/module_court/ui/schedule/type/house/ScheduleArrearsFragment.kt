/*
 * Edits the arrears record of one object id: water, electricity, property, gas and other amounts,
 * each but the last with a "from" item, using ScheduleBaseFragment's modify/save cycle. The nine
 * EditItems join the shared items list at construction. onViewCreated reads the id and loadArrears
 * fills the items from the server. save, called by the base class, sends the current values and
 * relocks the items once the server accepts them. One CompositeDisposable tracks both requests and
 * onDestroy clears it.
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
import com.taldavan.module_court.entity.ScheduleArrear
import com.taldavan.module_court.multitype.EditItemViewBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ScheduleArrearsFragment : ScheduleBaseFragment() {

    companion object {

        /**
         * The id is stored under "object_id", the key loadObjectId reads back, so the two must
         * change together.
         */
        fun newInstance(objectId: String): Fragment {
            val fragment = ScheduleArrearsFragment()
            val bundle = Bundle()
            bundle.putString("object_id", objectId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val tag: String = ScheduleArrearsFragment::class.java.simpleName

    /**
     * save reads these values and loadArrears writes them in place on the same instances that sit
     * in items.
     */
    private val water = EditItem(R.string.court_item_arrears_water)
    private val waterFrom = EditItem(R.string.court_item_arrears_waterfrom)
    private val elect = EditItem(R.string.court_item_arrears_elect)
    private val electFrom = EditItem(R.string.court_item_arrears_electfrom)
    private val property = EditItem(R.string.court_item_arrears_property)
    private val propertyFrom = EditItem(R.string.court_item_arrears_propertyfrom)
    private val gas = EditItem(R.string.court_item_arrears_gas)
    private val gasFrom = EditItem(R.string.court_item_arrears_gasfrom)
    private val other = EditItem(R.string.court_item_arrears_other)

    // id
    private lateinit var objectId: String

    /**
     * Runs during construction, so the list holds all nine items before any view exists; this
     * order is the order of the items list later handed to the adapter.
     */
    init {
        items.add(water)
        items.add(waterFrom)
        items.add(elect)
        items.add(electFrom)
        items.add(property)
        items.add(propertyFrom)
        items.add(gas)
        items.add(gasFrom)
        items.add(other)
    }

    private var disposables = CompositeDisposable()

    fun loadObjectId(bundle: Bundle) {
        this.objectId = bundle.getString("object_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments come only from newInstance, and the id must be set before loadArrears, which
        // otherwise returns without a request.
        loadObjectId(arguments!!)

        loadArrears()
    }

    override fun save() {
        // Values go to ScheduleArrear by position, so this order must match its constructor.
        val arrear = ScheduleArrear(objectId,
                water.value, waterFrom.value,
                elect.value, electFrom.value,
                property.value, propertyFrom.value,
                gas.value, gasFrom.value,
                other.value)
        // 发送数据
        val d = CourtRetrofit.getInstance().saveScheduleArrear(arrear)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
                            // Relocking happens only on success; an error writes only a debug log
                            // and leaves the items' lock state unchanged.
                            setItemsLocked(true)
                        },
                        Consumer { Log.d(tag, it.message ?: it.toString()) }
                )
        disposables.add(d)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter needs this binder to draw the EditItem rows it receives.
        adapter.register(EditItem::class.java, EditItemViewBinder())

    }

    override fun onDestroy() {
        // clear disposes every pending request, so no result reaches a destroyed fragment.
        if (!disposables.isDisposed) disposables.clear()
        super.onDestroy()
    }

    fun loadArrears() {
        // objectId is set in onViewCreated. If it is not set yet, nothing is requested and the
        // items keep their current values.
        if (!this::objectId.isInitialized) {
            Log.w(tag, "objectId is null, must not null")
            return
        }

        val service = CourtRetrofit.getInstance()
        // The request runs on the io scheduler and the result arrives on the main thread, where
        // the items and adapter are changed.
        val d = service.loadScheduleArrear(objectId)
                .map(HttpResultFunction<ScheduleArrear>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                            // 加载数据
                            water.value = it.water
                            waterFrom.value = it.waterFrom
                            elect.value = it.elect
                            electFrom.value = it.electFrom
                            property.value = it.property
                            propertyFrom.value = it.propertyFrom
                            gas.value = it.gas
                            gasFrom.value = it.gasFrom
                            other.value = it.other

                            // Values changed on existing objects, so the whole list is redrawn to
                            // show them.
                            adapter.notifyDataSetChanged()
                        },
                        Consumer { Log.d(tag, it.message ?: it.toString()) }
                )

        disposables.add(d)
    }
}
