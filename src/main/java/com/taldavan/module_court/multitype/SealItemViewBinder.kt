/*
 * Shows one seal record per row and reports a tap on the whole row, together with the record it
 * shows. Binding stores the record in the holder and copies five of its fields into text views.
 * The click handler, set once at creation, reads that stored record, so a tap reports the item
 * most recently bound to that recycled row.
 */
package com.taldavan.module_court.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.taldavan.module_court.R
import com.taldavan.module_court.entity.Seal

import me.drakeet.multitype.ItemViewBinder

class SealItemViewBinder(val listener : OnSealItemClickListener): ItemViewBinder<Seal,SealItemViewBinder.SealView>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SealView {
        val view = inflater.inflate(R.layout.court_view_item_seal, parent, false)
        return SealView(view)
    }

    override fun onBindViewHolder(holder: SealView, item: Seal) {
        holder.bindSeal(item)
    }

    inner class SealView : RecyclerView.ViewHolder {
        /**
         * Holds the item last bound, so the constructor's click handler, which outlives any single
         * bind, can hand it to the listener.
         */
        private lateinit var seal :Seal
        constructor (itemview: View) : super(itemview) {
            itemView.setOnClickListener {
                listener.onSealClick(seal)
            }
        }
        fun bindSeal(seal: Seal) {
            this.seal = seal
            itemView.findViewById<TextView>(R.id.sealTitle).text = seal.title
            itemView.findViewById<TextView>(R.id.sealCourt).text = seal.courtName
            itemView.findViewById<TextView>(R.id.sealCaseNumber).text = seal.award
            itemView.findViewById<TextView>(R.id.sealTime).text = seal.seizureTime
            itemView.findViewById<TextView>(R.id.sealTimeLimit).text = seal.seizureYear
        }
    }

    interface OnSealItemClickListener {
        fun onSealClick(seal: Seal)
    }
}
