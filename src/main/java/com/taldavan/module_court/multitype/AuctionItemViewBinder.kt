/*
 * Shows each Auction in a multitype RecyclerView list as a card with a round label, time, status
 * and three prices, and reports taps to the listener. onCreateViewHolder inflates the card and
 * builds an AuctionView that attaches one click handler. onBindViewHolder calls bind, which stores
 * the current Auction and rewrites the card's fields.
 */
package com.taldavan.module_court.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.Auction
import me.drakeet.multitype.ItemViewBinder

class AuctionItemViewBinder(val listener: OnAuctionItemListener) : ItemViewBinder<Auction, AuctionItemViewBinder.AuctionView>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AuctionView {
        val v = inflater.inflate(R.layout.court_view_item_auction, parent, false)
        return AuctionView(v)
    }


    override
    fun onBindViewHolder(holder: AuctionView, item: Auction) {
        holder.bind(item)
    }

    inner class AuctionView(itemview: View) : RecyclerView.ViewHolder(itemview) {
        private lateinit var auction: Auction
        /**
         * Prefixes the currency sign, so a price of 5000 reads "¥ 5000".
         */
        private val priceFormat = "¥ %s"

        init {
            itemView.setOnClickListener {
                // Sends the round label as currently displayed, not the rounds number, together
                // with the auction id.
                listener.onAuctionItemClick(itemView.findViewById<TextView>(R.id.auctionRounds).text.toString(), auction.id)
            }
        }

        fun bind(auction: Auction) {
            this.auction = auction
            // Only rounds 1, 2, 4 and 5 set a label; any other value, such as 3, leaves whatever
            // text the view already held.
            when (auction.rounds) {
                1 -> itemView.findViewById<TextView>(R.id.auctionRounds).text = "第一次拍卖"
                2 -> itemView.findViewById<TextView>(R.id.auctionRounds).text = "第二次拍卖"
                4 -> itemView.findViewById<TextView>(R.id.auctionRounds).text = "重拍"
                5 -> itemView.findViewById<TextView>(R.id.auctionRounds).text = "变卖"
            }
            // Only a status exactly equal to the first literal picks the doing background; every
            // other status gets the finish one.
            itemView.findViewById<TextView>(R.id.auctionStatus).setBackgroundResource(
                    if ("即将开拍" == auction.status) {
                        R.drawable.court_background_doing
                    } else {
                        R.drawable.court_background_finish
                    })
            itemView.findViewById<TextView>(R.id.auctionTime).text = auction.time
            itemView.findViewById<TextView>(R.id.auctionStatus).text = auction.status
            itemView.findViewById<TextView>(R.id.auctionPrice).text = String.format(priceFormat, auction.bondPrice)
            itemView.findViewById<TextView>(R.id.auctionIncrease).text = String.format(priceFormat, auction.increase)
            itemView.findViewById<TextView>(R.id.auctionStartPrice).text = String.format(priceFormat, auction.startPrice)
        }
    }

    interface OnAuctionItemListener {
        /**
         * 当条目被点击
         */
        fun onAuctionItemClick(rounds: String, auctionId: String)
    }
}
