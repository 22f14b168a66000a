/*
 * Renders a section heading row that shows a single title and has no click handling. The binder
 * inflates the title layout. Each bind writes item.title into the text view, replacing any text
 * from a previous item on a recycled row.
 */
package com.taldavan.module_court.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.taldavan.module_court.R
import com.taldavan.module_court.entity.TitleItem

import me.drakeet.multitype.ItemViewBinder

class TitleItemViewBinder : ItemViewBinder<TitleItem,TitleItemViewBinder.TitleView>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TitleView {
        val view = inflater.inflate(R.layout.court_view_item_title, parent, false)
        return TitleView(view)
    }

    override fun onBindViewHolder(holder: TitleView, item: TitleItem) {
        holder.bind(item)
    }

    inner class TitleView : RecyclerView.ViewHolder {
        constructor (itemview: View) : super(itemview) {

        }
        fun bind(item: TitleItem) {
            // No other view is touched, so everything about the row besides its text comes from
            // the layout.
            itemView.findViewById<TextView>(R.id.title).apply {
                setText(item.title)
            }
        }
    }
}
