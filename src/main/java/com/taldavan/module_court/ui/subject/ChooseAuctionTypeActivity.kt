/*
 * Offers a fixed list of five auction types and returns the one the user taps. The items and their
 * binder are set up in the initializer, during construction. A tap puts the type and its value in
 * the result, sets RESULT_OK and finishes the screen.
 */
package com.taldavan.module_court.ui.subject

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.taldavan.base.base.BaseListActivity
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.TypeItem
import com.taldavan.module_court.multitype.TypeItemViewBinder

class ChooseAuctionTypeActivity : BaseListActivity(), TypeItemViewBinder.OnTypeItemClickListener {
    init {
        // The second argument is the type key handed to the binder, e.g. "house_detail" for the
        // house row.
        items.add(TypeItem(R.string.court_item_auction_type_house, "house_detail"))
        items.add(TypeItem(R.string.court_item_auction_type_car, "car_detail"))
        items.add(TypeItem(R.string.court_item_auction_type_land, "land_detail"))
        items.add(TypeItem(R.string.court_item_auction_type_shares, "shares_detail"))
        items.add(TypeItem(R.string.court_item_auction_type_assets, "assets_detail"))

        adapter.register(TypeItem::class.java, TypeItemViewBinder(this))
    }

    /**
     * The binder supplies type and value, and they return to the caller under "type" and
     * "type_value"; position is not used.
     */
    override fun onTypeClick(position: Int, type: String, value: String) {
        val intent = Intent()
        intent.putExtra("type", type)
        intent.putExtra("type_value", value)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.court_choose_auction_type)
    }
}
