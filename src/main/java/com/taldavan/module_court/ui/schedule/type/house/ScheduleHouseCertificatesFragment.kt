/*
 * Edits the land certificate and house certificate data of one object id: number, date, and land
 * type or house use, using ScheduleBaseFragment's modify/save cycle. Six EditItems enter the
 * shared items list at construction. onViewCreated takes the id from the arguments, and
 * loadCertificate fills the items from the server and refreshes the adapter. save sends the
 * current values when the base class asks and relocks the items once the server accepts them. One
 * CompositeDisposable tracks both requests and onDestroy clears it.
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
import com.taldavan.module_court.entity.ScheduleCertificate
import com.taldavan.module_court.multitype.EditItemViewBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ScheduleHouseCertificatesFragment : ScheduleBaseFragment() {

    companion object {
        /**
         * Writes the id under "object_id", the key loadObjectId reads back.
         */
        fun newInstance(objectId: String): Fragment {
            val fragment = ScheduleHouseCertificatesFragment()
            val bundle = Bundle()
            bundle.putString("object_id", objectId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val tag = ScheduleHouseCertificatesFragment::class.java.simpleName

    // 土地证
    private val landNumber = EditItem(R.string.court_item_certificates_land_number)
    private val landDay = EditItem(R.string.court_item_certificates_land_day)
    /**
     * Unlike the number and date items, the type and use items are built with a fixed list of
     * choices passed to EditItem.
     */
    private val landType = EditItem(R.string.court_item_certificates_land_type, null, true, null,
            arrayOf("", "集体住宅", "出让", "划拨"))

    // 房产证
    private val houseNumber = EditItem(R.string.court_item_certificates_house_number)
    private val houseDay = EditItem(R.string.court_item_certificates_house_day)
    private val houseUse = EditItem(R.string.court_item_certificates_house_use, null, true, null,
            arrayOf("", "住宅", "商业", "办公", "工业", "综合"))

    // id
    private lateinit var objectId: String

    // disposable
    private val disposables = CompositeDisposable()

    /**
     * This is the order of the items list later passed to the adapter: land data first, then house
     * data.
     */
    init {
        items.add(landNumber)
        items.add(landDay)
        items.add(landType)
        items.add(houseNumber)
        items.add(houseDay)
        items.add(houseUse)
    }

    fun loadObjectId(bundle: Bundle) {
        this.objectId = bundle.getString("object_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id must be set before loadCertificate, which otherwise skips the request.
        loadObjectId(arguments!!)

        // 加载数据
        loadCertificate()
    }


    /**
     * Values go to ScheduleCertificate by position, so their order must match its constructor.
     */
    override fun save() {
        // 获取设置项
        val certificate = ScheduleCertificate(
                objectId,
                landNumber.value, landDay.value, landType.value,
                houseNumber.value, houseDay.value, houseUse.value
        )

        // 发送数据
        val d = CourtRetrofit.getInstance().saveScheduleCertificate(certificate)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
                            // Relocking happens only on success; errors are only logged and leave
                            // the items' lock state unchanged.
                            setItemsLocked(true)
                        },
                        Consumer { Log.d(tag, it.message ?: it.toString()) }
                )
        disposables.add(d)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registers how EditItem rows are drawn so the adapter can render this list.
        adapter.register(EditItem::class.java, EditItemViewBinder())

    }

    override fun onDestroy() {
        // clear disposes every pending request so no result reaches a destroyed fragment.
        if (!disposables.isDisposed) disposables.clear()
        super.onDestroy()
    }

    /**
     * 加载土地证房产证信息
     */
    fun loadCertificate() {
        // 判断objectId
        if (!this::objectId.isInitialized) {
            // objectId comes from onViewCreated. Without it nothing is requested and the items keep
            // their current values.
            Log.w(tag, "objectId is null, must not null.")
            return
        }

        // 获取数据
        val service = CourtRetrofit.getInstance()
        // The request runs on the io scheduler; the callback runs on the main thread, where item
        // values and the adapter are changed.
        val d = service.loadScheduleCertificate(objectId)
                .map(HttpResultFunction<ScheduleCertificate>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                            // 设置筛选项数据
                            landNumber.value = it.landNumber
                            landDay.value = it.landDay
                            landType.value = it.landType
                            houseNumber.value = it.houseNumber
                            houseDay.value = it.houseDay
                            // The response's houseType field fills the house use item, which save
                            // sends back in the last position.
                            houseUse.value = it.houseType

                            // 获取完成，刷新筛选
                            adapter.notifyDataSetChanged()
                        },
                        Consumer { Log.d(tag, it.message ?: it.toString()) }
                )
        disposables.add(d)
    }
}
