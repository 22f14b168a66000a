/*
 * Walks the user through a three-level address pick. The first load lists the top level. Tapping a
 * type-0 entry loads its children by parentId, tapping a type-1 entry loads the next level by
 * regionId, and a type-2 entry ends the pick. The label and the codes build up in fields across
 * taps, so the taps must come in the order 0, 1, 2. The last tap returns everything to the caller
 * as result extras and finishes.
 */
package com.taldavan.module_court.ui.subject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.taldavan.base.base.BaseListActivity
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.Address
import com.taldavan.module_court.multitype.AddressItemViewBinder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChooseAddressActivity : BaseListActivity(), AddressItemViewBinder.OnAddressItemClickListener {

    private val tag = ChooseAddressActivity::class.java.simpleName
    private val refDisposables = CompositeDisposable()
    /**
     * Built across taps as the three values joined by spaces; tapping "A", then "B", then "C"
     * yields "A B C".
     */
    private var addressText: String? = null

    /**
     * All three are read at the type-2 tap, so the type-0 and type-1 taps must already have set
     * the first two.
     */
    private lateinit var provinceId: String
    private lateinit var cityId: String
    private lateinit var areaId: String

    /**
     * With both arguments null, the top level is requested. Each load replaces the list rather
     * than appending to it.
     */
    fun loadAddresses(parentId: String? = null, regionId: String? = null) {
        CourtRetrofit.service.listAddresses(parentId, regionId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    items.clear()
                    items.addAll(it as List<Address>)
                    adapter.setItems(items)
                    adapter.notifyDataSetChanged()
                }, {
                    Log.d(tag, it.message ?: it.toString())
                })
                .let { refDisposables.add(it) }
    }

    override fun onAddressItemClick(address: Address) {
        when (address.type) {
            0 -> {
                loadAddresses(address.id)
                // Assigning rather than appending restarts the label whenever a top-level entry is
                // tapped.
                addressText = "${address.value} "
                provinceId = address.code
            }
            1 -> {
                loadAddresses(regionId = address.id)
                addressText += "${address.value} "
                cityId = address.code
            }
            2 -> {
                addressText += address.value
                areaId = address.code
                // The caller gets the joined label and each level's code; the ids were only used
                // to load the next level.
                val intent = Intent()
                intent.putExtra("address", addressText)
                intent.putExtra("province_id", provinceId)
                intent.putExtra("city_id", cityId)
                intent.putExtra("area_id", areaId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter.register(Address::class.java, AddressItemViewBinder(this))

        setTitle(R.string.court_choose_auction_address)
        loadAddresses()
    }

    override fun onDestroy() {
        if (!refDisposables.isDisposed) {
            refDisposables.dispose()
        }
        super.onDestroy()
    }
}
