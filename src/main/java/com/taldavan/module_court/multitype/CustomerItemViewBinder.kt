/*
 * Fills a customer row in a MultiType list from a Customer, with text views for name and phone and
 * a status label chosen from signed.
 */
package com.taldavan.module_court.multitype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.Customer
import me.drakeet.multitype.ItemViewBinder

/**
 * A customer booked for a viewing: name, phone and whether they signed in.
 */
class CustomerItemViewBinder : ItemViewBinder<Customer, CustomerItemViewBinder.CustomerItemView>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CustomerItemView =
        CustomerItemView(inflater.inflate(R.layout.court_view_item_customer, parent, false))

    /**
     * Views are looked up on each bind, and there is no click handling, so rows only display.
     */
    override fun onBindViewHolder(holder: CustomerItemView, item: Customer) {
        holder.itemView.findViewById<TextView>(R.id.customerName).text = item.name
        holder.itemView.findViewById<TextView>(R.id.customerPhone).text = item.phone
        // Only signed == 1 counts as signed; any other value, such as 0 or 2, shows
        // court_unsigned.
        holder.itemView.findViewById<TextView>(R.id.customerSigned)
            .setText(if (item.signed == 1) R.string.court_signed else R.string.court_unsigned)
    }

    class CustomerItemView(itemView: View) : RecyclerView.ViewHolder(itemView)
}
