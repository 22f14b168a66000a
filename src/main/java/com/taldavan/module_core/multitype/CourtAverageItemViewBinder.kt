/*
 * Shows a user's averages as a RecyclerView row: three CricleProgressView rings for shoot,
 * turnover and payback rates, plus text for entrust, volume and premium. Each ring gets the
 * formatted actual rate, the item's target rate and a progress angle that percentToDegrees derives
 * from the raw rate string.
 */
package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taldavan.base.weight.CricleProgressView
import com.taldavan.module_core.R
import com.taldavan.module_core.entity.CourtAverage
import me.drakeet.multitype.ItemViewBinder

class CourtAverageItemViewBinder : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    protected fun createCourtAverageView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CourtAverageView {
        return CourtAverageView(inflater.inflate(R.layout.core_view_item_useraverage, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, `object`: Any) {
        bindCourtAverageView(holder as CourtAverageView, `object` as CourtAverage);
    }

    protected open fun bindCourtAverageView(holder: CourtAverageView, item: CourtAverage) {
        holder.bindCourtAverage(item);
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return createCourtAverageView(inflater, parent);
    }

    inner class CourtAverageView constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Null, empty or the bare "0" become "0%" so a missing rate still reads as a percentage;
         * anything else, such as "45%", passes through unchanged.
         */
        fun formatRate(value: String?): String? {
            return if (TextUtils.isEmpty(value) || "0" == value) "0%" else value
        }

        fun bindCourtAverage(item: CourtAverage) {
            itemView.findViewById<CricleProgressView>(R.id.userAverageShootRate)
                .setActualTextValue(formatRate(item.shootrate))
            // All three rings show the same item.targetrate as their target text.
            itemView.findViewById<CricleProgressView>(R.id.userAverageShootRate).setTargetTextValue(
                item.targetrate
            )
            // Progress uses the raw rate, not the formatted text, so "0" displays "0%" yet takes
            // the no-% branch and yields 0 degrees.
            itemView.findViewById<CricleProgressView>(R.id.userAverageShootRate)
                .setProgress(percentToDegrees(item.shootrate))

            itemView.findViewById<CricleProgressView>(R.id.userAverageTurnOverRate)
                .setActualTextValue(formatRate(item.turnoverrate))
            itemView.findViewById<CricleProgressView>(R.id.userAverageTurnOverRate)
                .setTargetTextValue(item.targetrate)
            itemView.findViewById<CricleProgressView>(R.id.userAverageTurnOverRate)
                .setProgress(percentToDegrees(item.turnoverrate))

            itemView.findViewById<CricleProgressView>(R.id.userAveragePayBackRate)
                .setActualTextValue(formatRate(item.paybackrate))
            itemView.findViewById<CricleProgressView>(R.id.userAveragePayBackRate).setTargetTextValue(
                item.targetrate
            )
            itemView.findViewById<CricleProgressView>(R.id.userAveragePayBackRate)
                .setProgress(percentToDegrees(item.paybackrate))

            itemView.findViewById<TextView>(R.id.userAverageEntrust).text =
                textOrZero(item.entrust)
            itemView.findViewById<TextView>(R.id.userAverageVolume).text = textOrZero(item.volume)
            // Premium is formatted as a rate, so a missing value reads "0%" while entrust and
            // volume fall back to a plain "0".
            itemView.findViewById<TextView>(R.id.userAveragePremium).text =
                formatRate(item.premium)
        }

        fun textOrZero(value: String?): String? {
            return if (TextUtils.isEmpty(value)) "0" else value
        }

        /**
         * Converts a percentage to degrees of a full circle: "25%" gives 25 * 0.01 * 360 = 90, and
         * "33%" gives 118.8, truncated to 118. Null or a value without "%" gives 0; the text
         * before "%" must be a whole number, or toInt throws NumberFormatException.
         */
        fun percentToDegrees(value: String?): Int {
            if (null != value && value.contains("%")) {
                return (value.replace("%", "")
                    .toInt() * 0.01 * 360).toInt()
            }
            return 0
        }
    }

}
