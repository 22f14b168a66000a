/*
 * Edits a vehicle's external condition as twelve EditItem rows. It loads the current values from
 * the server and can send them back. init fills the inherited items list, onActivityCreated
 * registers the row binder, and onViewCreated reads objectId from the arguments set by newInstance
 * before loadData fetches a ScheduleExternal. loadData copies each field into its matching row,
 * and save builds a ScheduleExternal from the row values and posts it. Both requests run on the io
 * scheduler and deliver on the main thread. They are held in disposables, which onDestroy
 * disposes.
 */
package com.taldavan.module_court.ui.schedule.type.car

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
import com.taldavan.module_court.entity.ScheduleExternal
import com.taldavan.module_court.multitype.EditItemViewBinder
import com.taldavan.module_court.ui.schedule.type.house.ScheduleBaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ScheduleCarExternalFragment : ScheduleBaseFragment() {

    companion object {
        fun newInstance(objectId: String): Fragment {
            val fragment = ScheduleCarExternalFragment()
            val bundle = Bundle()
            bundle.putString("object_id", objectId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var objectId : String
    /**
     * Tag for the log lines written by both error handlers and by loadData's guard.
     */
    private val TAG = ScheduleCarExternalFragment::class.java.simpleName

    /**
     * Each row's value is what save sends and what loadData overwrites; the twelve fields are
     * listed in ScheduleExternal's constructor order.
     */
    private val engineItem = EditItem(R.string.court_item_external_engine, null, true, null, arrayOf("", "正常", "能启动有异响", "无法启动(电瓶无电)", "无法启动"))
    private val tireItem = EditItem(R.string.court_item_external_tires, null, true, null, arrayOf("", "正常","严重损坏", "无气", "报废"))
    private val wiperItem = EditItem(R.string.court_item_external_wiper, null, true, null, arrayOf("", "正常", "无法使用"))
    private val skyItem = EditItem(R.string.court_item_external_sky, null, true, null, arrayOf("", "无天窗", "正常", "无法启动", "破损"))
    private val fogItem = EditItem(R.string.court_item_external_fog, null, true, null, arrayOf("", "正常", "无法使用"))
    private val lowItem = EditItem(R.string.court_item_external_low, null, true, null, arrayOf("", "正常", "无法使用"))
    private val highItem = EditItem(R.string.court_item_external_high, null, true, null, arrayOf("", "正常", "无法使用"))
    private val brakeItem = EditItem(R.string.court_item_external_break, null, true, null, arrayOf("", "正常", "无法使用"))
    private val turnItem = EditItem(R.string.court_item_external_turn, null, true, null, arrayOf("", "正常", "无法使用"))
    private val doubleItem = EditItem(R.string.court_item_external_double, null, true, null, arrayOf("", "正常", "无法使用"))
    private val autoItem = EditItem(R.string.court_item_external_auto, null, true, null, arrayOf("", "正常", "无法使用"))
    private val centerLockItem = EditItem(R.string.court_item_external_centerlock, null, true, null, arrayOf("", "正常", "无法使用"))

    /**
     * Holds both request subscriptions so onDestroy can cancel any still running before their
     * callbacks touch the context or adapter.
     */
    private val disposables = CompositeDisposable()

    /**
     * Row order is this add order, not declaration order: fogItem comes before skyItem here.
     */
    init {
        items.add(engineItem)
        items.add(tireItem)
        items.add(wiperItem)
        items.add(fogItem)
        items.add(skyItem)
        items.add(lowItem)
        items.add(highItem)
        items.add(brakeItem)
        items.add(turnItem)
        items.add(doubleItem)
        items.add(autoItem)
        items.add(centerLockItem)
    }

    fun readObjectId(bundle: Bundle) {
        objectId = bundle.getString("object_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments is set only by newInstance; a fragment built another way would throw here.
        readObjectId(arguments!!)
        loadData()
    }

    /**
     * Arguments are positional, so they must follow ScheduleExternal's parameter order; skyItem
     * goes before fogItem here even though the rows show fog first.
     */
    override fun save() {
        val scheduleExternal = ScheduleExternal(
                objectId, engineItem.value, tireItem.value, wiperItem.value,
                skyItem.value, fogItem.value, lowItem.value, highItem.value,
                brakeItem.value, turnItem.value, doubleItem.value, autoItem.value,
                centerLockItem.value)
        disposables.add(CourtRetrofit.service.saveScheduleExternal(scheduleExternal)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    //保存成功
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
                }, {
                    // A failed save is only logged; the user sees no toast, and the row values
                    // stay as edited.
                    Log.d(TAG, it.message ?: it.toString())
                }))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers the binder for EditItem; the adapter cannot bind rows of a type it has not
        // registered.
        adapter.register(EditItem::class.java, EditItemViewBinder())
    }

    override fun onDestroy() {
        // After dispose, a CompositeDisposable disposes anything later added to it, so a request
        // started after this would never deliver.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    fun loadData() {
        // objectId is set in onViewCreated; a call before that requests nothing.
        if (!::objectId.isInitialized) {
            Log.w(TAG, "objectId is null, must not null.")
            return
        }

        // HttpResultFunction turns the response into a ScheduleExternal before it reaches the
        // main-thread callback, which writes to rows and the adapter.
        disposables.add(CourtRetrofit.service.loadScheduleExternal(objectId)
                .map(HttpResultFunction<ScheduleExternal>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Copies each server field into its row, a one-to-one mapping that must stay
                    // aligned with save's constructor call.
                    engineItem.value = it.engine
                    tireItem.value = it.tire
                    wiperItem.value = it.wiper
                    skyItem.value = it.skyWindow
                    fogItem.value = it.fogLight
                    lowItem.value = it.lowLight
                    highItem.value = it.highLight
                    brakeItem.value = it.brakeLight
                    turnItem.value = it.turnLignt
                    doubleItem.value = it.doubleLight
                    autoItem.value = it.autoWindow
                    centerLockItem.value = it.centerLock
                    // One full refresh after all twelve values are set, rather than one per row.
                    adapter.notifyDataSetChanged()
                }, {
                    // On failure the rows keep their earlier values, empty on a first load.
                    Log.d(TAG, it.message ?: it.toString())
                }))
    }
}
