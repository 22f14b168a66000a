/*
 * Binds AuctionLook rows for a MultiType list: the three text views are filled from the item, and
 * a click launches AuctionLookDetailActivity with the item's id.
 */
package com.taldavan.module_court.multitype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.AuctionLook
import com.taldavan.module_court.ui.subject.AuctionLookDetailActivity
import me.drakeet.multitype.ItemViewBinder

/**
 * A viewing of an object: who leads it, when and where; a tap opens its detail.
 */
class AuctionLookItemViewBinder : ItemViewBinder<AuctionLook, AuctionLookItemViewBinder.AuctionLookItemView>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AuctionLookItemView =
        AuctionLookItemView(inflater.inflate(R.layout.court_view_item_auction_look, parent, false))

    /**
     * The holder caches no views, so findViewById runs on every bind. The click listener is
     * replaced each time, so a recycled row opens the item it now shows.
     */
    override fun onBindViewHolder(holder: AuctionLookItemView, item: AuctionLook) {
        holder.itemView.findViewById<TextView>(R.id.lookUser).text = item.userName
        holder.itemView.findViewById<TextView>(R.id.lookTime).text = item.lookTime
        holder.itemView.findViewById<TextView>(R.id.lookAddress).text = item.address
        holder.itemView.setOnClickListener { AuctionLookDetailActivity.start(it.context, item.id) }
    }

    class AuctionLookItemView(itemView: View) : RecyclerView.ViewHolder(itemView)
}
