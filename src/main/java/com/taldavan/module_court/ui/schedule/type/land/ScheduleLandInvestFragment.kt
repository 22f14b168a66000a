/*
 * Shows and saves the land investment survey for one object id as a list of rows. Construction
 * adds two TextItem rows and ten EditItem rows to the inherited items list, and onActivityCreated
 * registers a binder for each item class with the inherited adapter. onViewCreated reads the id
 * from the arguments, then loadInvest fetches the record and copies each field into its row.
 * save() builds a ScheduleLandInvest from the ten editable rows and posts it, locking the rows on
 * success. Both requests run on the io scheduler, deliver on the main thread, and are kept in one
 * CompositeDisposable that onDestroy clears.
 */
package com.taldavan.module_court.ui.schedule.type.land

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
import com.taldavan.module_court.entity.ScheduleLandInvest
import com.taldavan.module_court.entity.TextItem
import com.taldavan.module_court.multitype.EditItemViewBinder
import com.taldavan.module_court.multitype.TextItemViewBinder
import com.taldavan.module_court.ui.schedule.type.house.ScheduleBaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 土地投资考察
 */
class ScheduleLandInvestFragment : ScheduleBaseFragment() {

    /**
     * Log tag shared by the error handlers of the load and the save.
     */
    private val tag = ScheduleLandInvestFragment::class.java.simpleName

    /**
     * Holds the load and save subscriptions so that onDestroy can cancel any still running.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set only by readArguments; loadInvest checks isInitialized first, but save reads it
     * directly, so save needs onViewCreated to have run.
     */
    private lateinit var objectId: String

    /**
     * idItem and nameItem are filled from the loaded record, but save reads neither of them: it
     * sends objectId from the arguments and objectName as null.
     */
    private val idItem = TextItem(R.string.court_item_id)

    private val nameItem = TextItem(R.string.court_item_name)

    private val aroundItem = EditItem(R.string.court_item_around)

    private val landAreaItem = EditItem(R.string.court_item_land_area)

    private val landPropertyItem = EditItem(R.string.court_item_land_property)

    private val landUsageItem = EditItem(R.string.court_item_land_usage)

    private val buildAreaItem = EditItem(R.string.court_item_build_area)

    private val houseUsageItem = EditItem(R.string.court_item_house_usage)

    private val rentDescItem = EditItem(R.string.court_item_rent_desc)

    private val toolDescItem = EditItem(R.string.court_item_tool_desc)

    private val manageDescItem = EditItem(R.string.court_item_manage_desc)

    private val feeDescItem = EditItem(R.string.court_item_fee_desc)

    /**
     * Runs at construction, before any view exists; the order of the add calls is the order of the
     * rows on screen.
     */
    init {
        items.apply {
            add(idItem)
            add(nameItem)
            add(aroundItem)
            add(landAreaItem)
            add(landPropertyItem)
            add(landUsageItem)
            add(buildAreaItem)
            add(houseUsageItem)
            add(rentDescItem)
            add(toolDescItem)
            add(manageDescItem)
            add(feeDescItem)
        }
    }

    companion object {

        /**
         * 初始化
         *
         * @param objectId
         */
        fun newInstance(objectId: String): Fragment {
            // Stores the id under "object_id", the same key readArguments reads back.
            val instance = ScheduleLandInvestFragment()
            val args = Bundle()
            args.putString("object_id", objectId)
            instance.arguments = args
            return instance
        }
    }

    /**
     * 读出参数
     *
     * @param arguments
     */
    fun readArguments(arguments: Bundle) {
        objectId = arguments.getString("object_id")
    }

    /**
     * View 创建后调用
     *
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments!! throws if the fragment was built without newInstance; readArguments must
        // come before loadInvest, or the load stops at its isInitialized guard.
        readArguments(arguments!!)
        loadInvest()
    }

    /**
     * 保存
     *
     */
    override fun save() {
        // Each editable row's current value goes into the matching field; buildAreaItem maps to
        // floorArea and aroundItem to aroundDesc.
        val investResult = ScheduleLandInvest(
                objectId = objectId,
                aroundDesc = aroundItem.value,
                landArea = landAreaItem.value,
                landProperty = landPropertyItem.value,
                landUsage = landUsageItem.value,
                floorArea = buildAreaItem.value,
                houseUsage = houseUsageItem.value,
                rentDesc = rentDescItem.value,
                toolDesc = toolDescItem.value,
                manageDesc = manageDescItem.value,
                feeDesc = feeDescItem.value,
                objectName = null
        )

        // subscribeOn moves the request to the io scheduler and observeOn brings the result back
        // to the main thread, where the Toast and setItemsLocked can run.
        val disposable = CourtRetrofit.service.saveScheduleLandInvest(investResult)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
                    // Only a successful save locks the rows; on error the message is just logged
                    // and the rows stay editable.
                    setItemsLocked(true)
                }, { error ->
                    Log.d(tag, error.message ?: error.toString())
                })
        disposables.add(disposable)
    }

    /**
     * 读取参数并注册列表项类型
     *
     * @param savedInstanceState
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Maps each row class to its binder so the adapter can draw the mixed items list.
        adapter.register(TextItem::class.java, TextItemViewBinder())
        adapter.register(EditItem::class.java, EditItemViewBinder())

    }

    /**
     * 清理订阅
     *
     */
    override fun onDestroy() {
        // clear() cancels the current subscriptions but leaves the container usable; isDisposed
        // stays false because dispose() is never called.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        super.onDestroy()
    }

    /**
     * 销毁VIew
     *
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 加载考察报告
     *
     */
    fun loadInvest() {
        // Without an id there is nothing to load, so it logs a warning and returns instead of
        // throwing.
        if (!this::objectId.isInitialized) {
            Log.w(tag, "objectId is null, must not null.")
            return
        }
        val disposable = CourtRetrofit.service.loadScheduleLandInvest(objectId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    idItem.value = result.objectId
                    // The record's fields are copied one by one into the row objects the adapter
                    // already holds.
                    nameItem.value = result.objectName
                    aroundItem.value = result.aroundDesc
                    landAreaItem.value = result.landArea
                    landPropertyItem.value = result.landProperty
                    landUsageItem.value = result.landUsage
                    buildAreaItem.value = result.floorArea
                    houseUsageItem.value = result.houseUsage
                    rentDescItem.value = result.rentDesc
                    toolDescItem.value = result.toolDesc
                    manageDescItem.value = result.manageDesc
                    feeDescItem.value = result.feeDesc
                    // Called once, after every value is set, so the list redraws a single time
                    // with the loaded data.
                    adapter.notifyDataSetChanged()
                }, { error ->
                    Log.d(tag, error.message ?: error.toString())
                })
        disposables.add(disposable)

    }
}
