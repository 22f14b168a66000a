/*
 * Shows each Address in a multitype RecyclerView list as one text row and reports row taps to the
 * listener given to the constructor. onCreateViewHolder inflates the row and builds an
 * AddressView, which attaches its click handler once. onBindViewHolder then calls bind, which
 * records the current Address and fills the text, so a recycled row always reports the item bound
 * to it last.
 */
package com.taldavan.module_court.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.Address
import me.drakeet.multitype.ItemViewBinder

class AddressItemViewBinder(val listener: AddressItemViewBinder.OnAddressItemClickListener) : ItemViewBinder<Address, AddressItemViewBinder.AddressView>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AddressItemViewBinder.AddressView {
        val v = inflater.inflate(R.layout.court_view_item_text, parent, false)
        return AddressView(v)
    }


    override fun onBindViewHolder(holder: AddressItemViewBinder.AddressView, item: Address) {
        holder.bind(item)
    }

    inner class AddressView(itemview: View) : RecyclerView.ViewHolder(itemview) {
        /**
         * Assigned in bind and read by the click handler.
         */
        private lateinit var address: Address

        init {
            itemView.setOnClickListener {
                listener.onAddressItemClick(address)
            }
        }

        fun bind(address: Address) {
            this.address = address
            val textView = itemView.findViewById<TextView>(R.id.textName)
            textView.text = address.value
        }
    }

    interface OnAddressItemClickListener {
        /**
         * 当条目被点击
         */
        fun onAddressItemClick(address: Address)
    }
}
