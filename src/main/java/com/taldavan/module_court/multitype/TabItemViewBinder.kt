/*
 * Renders tab labels and tracks one selected tab, shared by all rows through the binder's
 * selectedPosition. Each bind compares the row's adapter position with that shared value to choose
 * the selected state and the accent or plain text colour. A click records the row's position as
 * selected before telling the listener that position and the tab's type. Other rows change colour
 * only when they are bound again.
 */
package com.taldavan.module_court.multitype

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.taldavan.module_court.R
import com.taldavan.module_court.entity.TabItem
import com.taldavan.module_court.ui.schedule.InfoAttr

import me.drakeet.multitype.ItemViewBinder

class TabItemViewBinder(val listener : OnIndicatorTabClickListener) : ItemViewBinder<TabItem,TabItemViewBinder.TabItemView>() {
    /**
     * Shared by every holder of this binder. It starts at 0, so the first tab is drawn selected
     * until another is clicked.
     */
    private var selectedPosition = 0 //默认选中标签

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TabItemView {
        val view = inflater.inflate(R.layout.court_view_item_tab, parent, false)
        return TabItemView(view)
    }

    override fun onBindViewHolder(holder: TabItemView, item: TabItem) {
        holder.bind(item)
    }

    inner class TabItemView : RecyclerView.ViewHolder, View.OnClickListener {
        lateinit var item: TabItem

        constructor (itemview: View) : super(itemview) {
            itemView.setOnClickListener(this)
        }

        fun bind(tabItem: TabItem) {
            item = tabItem
            // Example: with selectedPosition 2, the row at adapter position 2 gets the accent
            // colour and the selected state, while rows 0, 1 and 3 get the plain text colour. Both
            // branches set the state, so a recycled row drops its old highlight.
            if (selectedPosition == adapterPosition) {
                itemView.setSelected(true)
                itemView.findViewById<TextView>(R.id.tabTitle).
                    setTextColor(ContextCompat.getColor(itemView.context,R.color.colorAccent))
            } else {
                itemView.setSelected(false)
                itemView.findViewById<TextView>(R.id.tabTitle).
                    setTextColor(ContextCompat.getColor(itemView.context,R.color.colorText))
            }
            itemView.findViewById<TextView>(R.id.tabTitle).setText(tabItem.name)
        }

        override fun onClick(v: View) {
            // Stored before the listener is called, so any rebind the listener triggers already
            // sees the new selection.
            selectedPosition = this.adapterPosition
            listener.onTabClick(this.adapterPosition,item.type)
        }
    }

    interface OnIndicatorTabClickListener {
        fun onTabClick(position: Int,type: Enum<InfoAttr>)
    }
}
