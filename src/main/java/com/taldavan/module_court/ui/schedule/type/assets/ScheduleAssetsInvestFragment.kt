/*
 * Loads one asset's investigation record by its object id, fills a fixed list of rows with it, and
 * sends the edited values back when the base class calls save. The rows go into the base class's
 * items list at construction. Reading the id and starting the load happen in onViewCreated, and
 * the row binders are registered in onActivityCreated. Load and save results arrive on the main
 * thread, and their subscriptions are collected so onDestroy can cancel them.
 */
package com.taldavan.module_court.ui.schedule.type.assets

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
import com.taldavan.module_court.entity.ScheduleAssetsInvest
import com.taldavan.module_court.entity.TextItem
import com.taldavan.module_court.multitype.EditItemViewBinder
import com.taldavan.module_court.multitype.TextItemViewBinder
import com.taldavan.module_court.ui.schedule.type.house.ScheduleBaseFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ScheduleAssetsInvestFragment : ScheduleBaseFragment() {
    private val tag = ScheduleAssetsInvestFragment::class.java.simpleName
    /**
     * Holds the load and save subscriptions so that onDestroy can cancel them together.
     */
    private val disposables = CompositeDisposable()

    private lateinit var objectId: String

    /**
     * The id and name rows are filled by the load, but save does not read them.
     */
    private val idItem = TextItem(R.string.court_item_id)
    private val nameItem = TextItem(R.string.court_item_name)
    /**
     * save reads the values of these editable rows.
     */
    private val managerItem = EditItem(R.string.court_item_manager)
    private val brandItem = EditItem(R.string.court_item_brand)
    private val modelItem = EditItem(R.string.court_item_model)
    private val factoryItem = EditItem(R.string.court_item_factory)
    private val producetimeItem = EditItem(R.string.court_item_producetime)
    private val numberItem = EditItem(R.string.court_item_number)
    private val statusItem = EditItem(R.string.court_item_status)


    /**
     * The rows are appended in the order they are declared.
     */
    init {
        items.add(idItem)
        items.add(nameItem)
        items.add(managerItem)
        items.add(brandItem)
        items.add(modelItem)
        items.add(factoryItem)
        items.add(producetimeItem)
        items.add(numberItem)
        items.add(statusItem)
    }

    /**
     * The key has to match the one newInstance writes.
     */
    fun readObjectId(bundle: Bundle) {
        objectId = bundle.getString("object_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was created without the bundle that newInstance sets.
        readObjectId(arguments!!)
        loadInvest()
    }

    /**
     * Builds the request from objectId, then null, then the seven editable values in row order.
     */
    override fun save() {
        val invest = ScheduleAssetsInvest(
                objectId, null, managerItem.value, brandItem.value,
                modelItem.value, factoryItem.value, producetimeItem.value,
                numberItem.value, statusItem.value
        )

        // On success the rows are locked against further edits. On failure a message is
        // shown, and the rows stay editable.
        disposables.add(CourtRetrofit.service
                .saveScheduleAssetsInvest(invest)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
                    setItemsLocked(true)
                }, {
                    Log.d(tag, it.message ?: it.toString())
                    Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
                }))
    }

    /**
     * Both row types must be registered before the adapter binds them. The load result arrives
     * asynchronously on the main thread.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        adapter.register(TextItem::class.java, TextItemViewBinder())
        adapter.register(EditItem::class.java, EditItemViewBinder())
    }

    override fun onDestroy() {
        // clear disposes every pending subscription, so load and save callbacks no longer reach
        // this fragment after it is destroyed; unlike dispose, clear leaves the container usable.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        super.onDestroy()
    }

    fun loadInvest() {
        // onViewCreated sets objectId before calling this, so the guard only matters for other
        // callers.
        if (!this::objectId.isInitialized) {
            Log.w(tag, "objectId is null, must not null.")
            return
        }

        val service = CourtRetrofit.service
        // Network work runs on the io scheduler. HttpResultFunction turns the response into the
        // record, and the callbacks then run on the main thread.
        disposables.add(service.loadScheduleAssetsInvest(objectId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each record field is copied into its row, and notifyDataSetChanged then
                    // redraws every row.
                    idItem.value = it.objectId
                    nameItem.value = it.objectName
                    managerItem.value = it.manager
                    brandItem.value = it.brand
                    modelItem.value = it.model
                    factoryItem.value = it.factory
                    producetimeItem.value = it.time
                    numberItem.value = it.number
                    statusItem.value = it.status
                    adapter.notifyDataSetChanged()
                }, {
                    Log.d(tag, it.message ?: it.toString())
                    // On failure the rows keep the values they had before.
                    Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show()
                }))
    }

    companion object {
        /**
         * The id is stored under the key readObjectId reads, so fragments should be created
         * through this factory and not the bare constructor.
         */
        fun newInstance(objectId: String): Fragment {
            val fragment = ScheduleAssetsInvestFragment()
            val bundle = Bundle()
            bundle.putString("object_id", objectId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
