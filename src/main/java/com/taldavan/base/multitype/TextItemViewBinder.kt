/*
 * Binds a TextItem to a read-only row of name, value and optional arrow. Each holder sets its
 * click handler once in init and reports its position to the binder's listener, if one was given;
 * bind rewrites every view so recycled rows show no leftovers.
 */
package com.taldavan.base.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.taldavan.base.R
import com.taldavan.base.entity.TextItem
import me.drakeet.multitype.ItemViewBinder

/**
 * A read-only row: title and value (or hint); with a listener, a tap reports the row.
 */
class TextItemViewBinder(private val listener: OnTextItemClickListener? = null) :
    ItemViewBinder<TextItem, TextItemViewBinder.TextItemView>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TextItemView =
        TextItemView(inflater.inflate(R.layout.base_item_text, parent, false))

    override fun onBindViewHolder(holder: TextItemView, item: TextItem) = holder.bind(item)

    inner class TextItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // layoutPosition is read at tap time, so it reflects the row's current place; with no
            // listener the tap does nothing.
            itemView.setOnClickListener { listener?.onTextItemClick(layoutPosition) }
        }

        fun bind(item: TextItem) {
            itemView.findViewById<TextView>(R.id.itemName).setText(item.name)
            val value = itemView.findViewById<TextView>(R.id.itemValue)
            value.text = item.value
            // Cleared before the item's hint is applied, so a recycled row without a hint shows
            // none.
            value.hint = null
            item.hint?.let { value.setHint(it) }
            // The arrow shows only for items marked into; GONE also frees its space.
            itemView.findViewById<ImageView>(R.id.itemArrow).visibility = if (item.into) View.VISIBLE else View.GONE
        }
    }

    interface OnTextItemClickListener {
        fun onTextItemClick(position: Int)
    }
}
