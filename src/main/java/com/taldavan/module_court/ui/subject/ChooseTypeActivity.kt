/*
 * Offers two fixed auction types and returns the tapped one with RESULT_OK under the "type" and
 * "type_value" keys.
 */
package com.taldavan.module_court.ui.subject

import android.content.Intent
import android.os.Bundle
import com.taldavan.base.base.BaseListActivity
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.TypeItem
import com.taldavan.module_court.multitype.TypeItemViewBinder

class ChooseTypeActivity : BaseListActivity(), TypeItemViewBinder.OnTypeItemClickListener {

    /**
     * Runs during construction, before onCreate, so both rows and the binder are in place without
     * any loading. The rows carry the values "0" and "1".
     */
    init {
        items.add(TypeItem(R.string.court_item_auction_type_property, "0"))
        items.add(TypeItem(R.string.court_item_auction_type_unproperty, "1"))
        adapter.register(TypeItem::class.java, TypeItemViewBinder(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.court_choose_auction_type)
    }

    override fun onTypeClick(position: Int, type: String, value: String) {
        val intent = Intent()
        intent.putExtra("type", type)
        intent.putExtra("type_value", value)
        setResult(RESULT_OK, intent)
        finish()
    }
}
