/*
 * Renders a title row in a MultiType list. onCreateViewHolder inflates the title layout into a
 * TitleView, and onBindViewHolder casts the item to MineTitleItem and passes it to the holder,
 * which writes the title and an optional update-time line.
 */
package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.taldavan.module_core.R
import com.taldavan.module_core.entity.MineTitleItem

import me.drakeet.multitype.ItemViewBinder

class MineTitleItemViewBinder : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return createTitleView(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // The binder is declared over Any, so both casts depend on the adapter registering this
        // binder only for MineTitleItem; any other item type throws ClassCastException here.
        bindMineTitleItem(holder as TitleView, item as MineTitleItem)
    }

    protected fun createTitleView(inflater: LayoutInflater, parent: ViewGroup): TitleView {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        val itemView = inflater.inflate(R.layout.core_item_view_title, parent, false)
        return TitleView(itemView)
    }

    protected fun bindMineTitleItem(holder: TitleView, item: MineTitleItem) {
        holder.bindTitle(item)
    }

    inner class TitleView(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindTitle(mineTitle: MineTitleItem) {
            val itemTitle = itemView.findViewById<TextView>(R.id.itemTitle)
            itemTitle.setText(mineTitle.title)

            // The title is always written; the time line shows the update time when time is
            // non-null and is cleared otherwise.
            val itemTime = itemView.findViewById<TextView>(R.id.itemTime)
            itemTime.text = mineTitle.time?.let { "更新至 $it" } ?: ""
        }
    }
}
