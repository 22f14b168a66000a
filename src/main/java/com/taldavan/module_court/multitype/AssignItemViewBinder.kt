/*
 * Shows each Assign in a multitype RecyclerView list as a text row of its name and reports taps to
 * the listener. onCreateViewHolder inflates the row and builds an AssignView whose click handler
 * is attached once. bind, called from onBindViewHolder, swaps in the current Assign, so the
 * handler always reads the item bound last.
 */
package com.taldavan.module_court.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.Assign
import me.drakeet.multitype.ItemViewBinder

class AssignItemViewBinder(val listener: AssignItemViewBinder.OnAssignItemClickListener) : ItemViewBinder<Assign, AssignItemViewBinder.AssignView>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AssignView {
        val v = inflater.inflate(R.layout.court_view_item_text, parent, false)
        return AssignView(v)
    }


    override fun onBindViewHolder(holder: AssignItemViewBinder.AssignView, item: Assign) {
        holder.bind(item)
    }

    inner class AssignView(itemview: View) : RecyclerView.ViewHolder(itemview) {
        private lateinit var assign: Assign

        init {
            itemView.setOnClickListener {
                // Forwards the group and user ids, which the listener accepts as null, plus the
                // displayed name.
                listener.onAssignClick(assign.groupId, assign.userId, assign.name)
            }
        }

        fun bind(assign: Assign) {
            this.assign = assign
            val textView = itemView.findViewById<TextView>(R.id.textName)
            textView.text = assign.name
        }
    }

    interface OnAssignItemClickListener {
        /**
         * 当条目被点击
         */
        fun onAssignClick(groupId: String?,userId:String?,name:String)
    }
}
