/*
 * Binds a CenterItem to the base_item_center row for the multitype adapter: onCreateViewHolder
 * inflates the row without attaching it, onBindViewHolder writes the item's title, and each holder
 * sets its click handler once, when it is created.
 */
package com.taldavan.base.multitype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldavan.base.R
import com.taldavan.base.entity.CenterItem
import me.drakeet.multitype.ItemViewBinder

/**
 * A centred action row; a tap is reported to the listener.
 */
class CenterItemViewBinder(private val listener: OnCenterItemClickListener) :
    ItemViewBinder<CenterItem, CenterItemViewBinder.CenterItemView>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CenterItemView =
        CenterItemView(inflater.inflate(R.layout.base_item_center, parent, false))

    override fun onBindViewHolder(holder: CenterItemView, item: CenterItem) {
        holder.itemView.findViewById<TextView>(R.id.itemName).setText(item.title)
    }

    /**
     * Inner class so the holder can reach the binder's listener; the callback passes neither item
     * nor position, so the listener cannot tell which centred row was tapped.
     */
    inner class CenterItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener { listener.onCenterItemClick() }
        }
    }

    interface OnCenterItemClickListener {
        fun onCenterItemClick()
    }
}
