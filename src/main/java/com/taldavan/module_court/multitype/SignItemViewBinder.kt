/*
 * Draws a sign-in row whose only behaviour is forwarding a tap on its image view to the host
 * listener. The holder attaches that tap handler once, when it is created. Binding reads nothing
 * from the item, so every row looks as the layout defines it.
 */
package com.taldavan.module_court.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.taldavan.base.weight.CapriceImageView
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.SignItem

import me.drakeet.multitype.ItemViewBinder

class SignItemViewBinder(val listener : OnTaskSignListener) : ItemViewBinder<SignItem,SignItemViewBinder.SignItemView>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SignItemView {
        val view = inflater.inflate(R.layout.court_view_item_sign, parent, false)
        return SignItemView(view)
    }

    override fun onBindViewHolder(holder: SignItemView, item: SignItem) {
        holder.bind(item)
    }

    inner class SignItemView : RecyclerView.ViewHolder {
        constructor (itemview: View) : super(itemview) {
            itemView.findViewById<CapriceImageView>(R.id.signView)
                .setOnClickListener {
                listener.onTaskSign()
            }
        }
        /**
         * Nothing is read from signItem, so rows of this type do not vary with their data.
         */
        fun bind(signItem: SignItem) {

        }
    }

     interface OnTaskSignListener {
         fun onTaskSign()
     }
}
