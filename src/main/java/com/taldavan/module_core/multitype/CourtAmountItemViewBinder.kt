/*
 * Renders a court's total amount as one RecyclerView row. The holder from onCreateViewHolder
 * receives the CourtAmount cast in onBindViewHolder and writes the total, rescaled to units of ten
 * thousand, into one text view.
 */
package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taldavan.module_core.R
import com.taldavan.module_core.entity.CourtAmount
import me.drakeet.multitype.ItemViewBinder

class CourtAmountItemViewBinder : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    protected fun createCourtTotalView(inflater: LayoutInflater, parent: ViewGroup): CourtTotalView {
        return CourtTotalView(
            inflater.inflate(
                R.layout.core_view_item_courttotal,
                parent,
                false
            )
        );
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, `object`: Any) {
        bindCourtTotalView(holder as CourtTotalView, `object` as CourtAmount)
    }

    protected open fun bindCourtTotalView(holder: CourtTotalView, item: CourtAmount) {
        holder.bindCourtAmount(item);
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return createCourtTotalView(inflater, parent)
    }

    inner class CourtTotalView constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * TextUtils.isEmpty treats null and "" alike, so either becomes "0" and the float parse
         * below never sees them.
         */
        private fun valueOrZero(value: String?): String? {
            return if (!TextUtils.isEmpty(value)) value else "0"
        }

        fun bindCourtAmount(item: CourtAmount) {
            val textView = itemView.findViewById<TextView>(R.id.totalAmount);
            // Example: "123456" parses to 123456.0 and divides to 12.3456; text that is not a
            // number makes toFloat throw NumberFormatException.
            var value: Float = valueOrZero(item.totalAmount)!!.toFloat() / 10000
            // Rounds to two decimals, so 12.3456 shows as "12.35" followed by the
            // ten-thousand-yuan suffix.
            var text = String.format("%.2f万元", value)
            textView.text = text
        }

    }

}
