/*
 * Collects a buyer's name, phone and ID card number through three editable rows and returns them
 * to the caller as intent extras with RESULT_OK.
 */
package com.taldavan.module_court.ui.subject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.widget.Button
import com.taldavan.base.Common
import com.taldavan.base.base.ToolbarActivity
import com.taldavan.base.entity.EditItem
import com.taldavan.base.multitype.EditItemViewBinder
import com.taldavan.module_court.R
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class AddAuctionBuyerActivity : ToolbarActivity() {
    override fun getLayoutResId(): Int = R.layout.court_activity_auction_create
    override fun isHomeAsUpEnabled(): Boolean = true

    private val items = Items()
    private val nameItem =
        EditItem(R.string.court_item_auction_buyer_name, R.string.court_item_auction_buyer_name_hint)
    private val phoneItem =
        EditItem(R.string.court_item_auction_buyer_phone, R.string.court_item_auction_buyer_phone_hint)
    private val idCardItem =
        EditItem(R.string.court_item_auction_buyer_idcard, R.string.court_item_auction_buyer_idcard_hint)

    /**
     * Property initializers and init blocks run in declaration order, so the three rows already
     * exist here and are in `items` before the adapter below wraps the list.
     */
    init {
        items.add(nameItem)
        items.add(phoneItem)
        items.add(idCardItem)
    }

    private val adapter: MultiTypeAdapter = MultiTypeAdapter(items)

    /**
     * This block must follow the adapter's declaration, because registering earlier would touch an
     * uninitialized property.
     */
    init {
        adapter.register(EditItem::class.java, EditItemViewBinder())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.court_auction_buyer_title)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<Button>(R.id.auctionBtn).text ="添加"
        // Values are read when the button is tapped, so whatever is typed at that moment is
        // returned without checks.
        findViewById<Button>(R.id.auctionBtn).setOnClickListener{
            val intent = Intent()
            intent.putExtra(Common.BUYER_NAME, nameItem.value)
            intent.putExtra(Common.BUYER_PHONE, phoneItem.value)
            intent.putExtra(Common.BUYER_ID_CARD, idCardItem.value)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
