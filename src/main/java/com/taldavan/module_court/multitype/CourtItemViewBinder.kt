/*
 * Renders Court rows for a MultiType list in the court_view_item_name layout; every row's click
 * reaches the one listener fixed at construction.
 */
package com.taldavan.module_court.multitype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.Court
import me.drakeet.multitype.ItemViewBinder

/**
 * A court of the picker list; a tap hands back its id and name.
 */
class CourtItemViewBinder(private val listener: OnCourtItemClickListener) :
    ItemViewBinder<Court, CourtItemViewBinder.CourtItemView>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CourtItemView =
        CourtItemView(inflater.inflate(R.layout.court_view_item_name, parent, false))

    override fun onBindViewHolder(holder: CourtItemView, item: Court) {
        holder.itemView.findViewById<TextView>(R.id.itemName).text = item.name
        // A new listener is set on each bind and captures this item, so a recycled row reports the
        // court it currently shows.
        holder.itemView.setOnClickListener { listener.onItemClick(item.id, item.name) }
    }

    class CourtItemView(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnCourtItemClickListener {
        fun onItemClick(courtId: String, courtName: String)
    }
}
