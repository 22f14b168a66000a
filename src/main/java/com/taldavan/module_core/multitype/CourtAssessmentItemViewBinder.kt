/*
 * Shows one court's assessment figures as a RecyclerView row. onCreateViewHolder inflates the
 * assessment layout into a CourtAssessmentView, and onBindViewHolder casts the item to
 * CourtAssessment and passes it through the overridable bindCourtAssessmentView to the holder. The
 * holder copies seven string fields into seven text views without any formatting.
 */
package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taldavan.module_core.R
import com.taldavan.module_core.entity.CourtAssessment
import me.drakeet.multitype.ItemViewBinder

class CourtAssessmentItemViewBinder : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    protected fun createCourtAssessmentView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CourtAssessmentView {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's params resolve against it.
        return CourtAssessmentView(
            inflater.inflate(
                R.layout.core_view_item_courtassessment, parent,
                false
            )
        );
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, `object`: Any) {
        bindCourtAssessmentView(holder as CourtAssessmentView, `object` as CourtAssessment)
    }

    protected open fun bindCourtAssessmentView(holder: CourtAssessmentView, item: CourtAssessment) {
        holder.bindCourtAssessment(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return createCourtAssessmentView(inflater, parent)
    }

    inner class CourtAssessmentView constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Values go in exactly as supplied, with no "0" or "%" defaults for missing fields, unlike
         * the amount and average binders.
         */
        fun bindCourtAssessment(item: CourtAssessment) {
            itemView.findViewById<TextView>(R.id.itemCourtName).text = item.courtName
            itemView.findViewById<TextView>(R.id.itemShootingRate).text = item.shootrate
            itemView.findViewById<TextView>(R.id.itemTurnoverRate).text = item.transactionRate
            itemView.findViewById<TextView>(R.id.itemPayBackRate).text = item.paybackRate
            itemView.findViewById<TextView>(R.id.itemTrustValue).text = item.entrust
            itemView.findViewById<TextView>(R.id.itemVolumeValue).text = item.volume
            itemView.findViewById<TextView>(R.id.itemPremiumValue).text = item.premium
        }
    }
}
