/*
 * Shows a form of seven in-car equipment checks for one object, fills it from the server and sends
 * it back when saving. `items` and `adapter` come from `ScheduleBaseFragment`; the `init` block
 * adds the `EditItem` rows, and `onActivityCreated` registers the binder that draws them.
 * `newInstance` stores the object id in the arguments, and `onViewCreated` reads it before
 * `loadData` runs. Both the load request and the save request work on the io scheduler and deliver
 * their results on the main thread. Both requests are held in `disposables`, which `onDestroy`
 * clears.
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
import com.taldavan.module_court.entity.ScheduleInternal
import com.taldavan.module_court.multitype.EditItemViewBinder
import com.taldavan.module_court.ui.schedule.type.house.ScheduleBaseFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ScheduleCarInternalFragment : ScheduleBaseFragment() {

    /**
     * Assigned only by `readObjectId`. `loadData` checks `isInitialized` first, but `save` reads
     * the id directly and would throw if it were never set.
     */
    private lateinit var objectId: String
    private val tag = ScheduleCarInternalFragment::class.java.simpleName
    /**
     * The first four items take a three-entry option array; the spare tire, fire extinguisher and
     * tool items take four entries each.
     */
    private val airConditionItem = EditItem(R.string.court_item_internal_air, null, true, null, arrayOf("", "正常", "无法使用"))
    private val soundItem = EditItem(R.string.court_item_internal_sound, null, true, null, arrayOf("", "正常", "无法使用"))
    private val radarItem = EditItem(R.string.court_item_internal_radar, null, true, null, arrayOf("", "正常", "无法使用"))
    private val seatItem = EditItem(R.string.court_item_internal_seat, null, true, null, arrayOf("", "正常", "无法使用"))
    private val spareTireItem = EditItem(R.string.court_item_internal_tire, null, true, null, arrayOf("", "无", "正常", "无法使用"))
    private val fireExtItem = EditItem(R.string.court_item_internal_fire, null, true, null, arrayOf("", "无", "正常", "无法使用"))
    private val toolItem = EditItem(R.string.court_item_internal_tool, null, true, null, arrayOf("", "无", "正常", "无法使用"))

    private val disposables = CompositeDisposable()

    /**
     * Runs after the property initializers above, because Kotlin runs initializers and `init`
     * blocks in declaration order, so every item already exists here. The order of the additions
     * sets the row order in the list.
     */
    init {
        items += airConditionItem
        items += soundItem
        items += radarItem
        items += seatItem
        items += spareTireItem
        items += fireExtItem
        items += toolItem
    }

    /**
     * The key must match the one written by `newInstance`.
     */
    fun readObjectId(bundle: Bundle) {
        objectId = bundle.getString("object_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `arguments!!` throws if the fragment was built without arguments. The id must be read
        // before `loadData`, or the load is skipped with only a warning.
        readObjectId(arguments!!)
        loadData()
    }

    /**
     * Reads whatever each item holds at call time, including values the server sent in `loadData`.
     */
    override fun save() {
        val internal = ScheduleInternal(
                objectId = objectId,
                airCond = airConditionItem.value,
                sound = soundItem.value,
                radar = radarItem.value,
                seat = seatItem.value,
                spareTire = spareTireItem.value,
                fireExt = fireExtItem.value,
                tool = toolItem.value
        )
        // The network call runs on the io scheduler, and the callbacks are switched to the main
        // thread, where the `Toast` must be shown.
        disposables.add(CourtRetrofit.service
                .saveScheduleInternal(internal)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // `requireActivity` throws if the fragment is detached; clearing `disposables`
                    // in `onDestroy` drops callbacks that have not run yet.
                    Toast.makeText(this.requireActivity(), "保存成功", Toast.LENGTH_SHORT).show()
                }, {
                    // A failed save is only logged, so the user sees no message.
                    Log.d(tag, it.message ?: it.toString())
                }))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this registration the adapter has no binder for the `EditItem` rows that the
        // `init` block added.
        adapter.register(EditItem::class.java, EditItemViewBinder())
    }

    override fun onDestroy() {
        // `clear` disposes every pending request, so no callback runs after destruction.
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
                    .loadScheduleInternal(objectId)
                    .map(HttpResultFunction())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The items are changed in place, so the adapter is not told which rows
                        // changed. `notifyDataSetChanged` makes it redraw all seven rows.
                        airConditionItem.value = it.airCond
                        soundItem.value = it.sound
                        radarItem.value = it.radar
                        seatItem.value = it.seat
                        spareTireItem.value = it.spareTire
                        fireExtItem.value = it.fireExt
                        toolItem.value = it.tool
                        adapter.notifyDataSetChanged()
                    }, {
                        Log.d(tag, it.message ?: it.toString())
                    }))
    }

    companion object {
        /**
         * Builds the fragment with `object_id` in its arguments. This is what lets `onViewCreated`
         * find the id.
         */
        fun newInstance(objectId: String): Fragment {
            val fragment = ScheduleCarInternalFragment()
            val args = Bundle()
            args.putString("object_id", objectId)
            fragment.arguments = args
            return fragment
        }
    }
}
