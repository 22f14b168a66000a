/*
 * Lists sign-in records as read-only rows showing each record's time and address. The binder
 * inflates the row and passes each item to the holder, which writes the two strings into its text
 * views. No click handling is attached, so rows do not react to taps.
 */
package com.taldavan.module_court.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.taldavan.module_court.R
import com.taldavan.module_court.entity.SignIn

import me.drakeet.multitype.ItemViewBinder

class SignRecoadItemViewBinder : ItemViewBinder<SignIn,SignRecoadItemViewBinder.SignRecoadView>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SignRecoadView {
        val view = inflater.inflate(R.layout.court_view_item_sign_recoad, parent, false)
        return SignRecoadView(view)
    }

    override fun onBindViewHolder(holder: SignRecoadView, item: SignIn) {
        holder.bind(item)
    }

    inner class SignRecoadView : RecyclerView.ViewHolder {
        constructor (itemview: View) : super(itemview) {

        }
        /**
         * Each bind overwrites both text views, so a recycled row never shows values from an
         * earlier record.
         */
        fun bind(signIn: SignIn) {
            itemView.findViewById<TextView>(R.id.recoadTime)
                .text = signIn.time
            itemView.findViewById<TextView>(R.id.recoadAddr)
                .text = signIn.address
        }
    }
}
