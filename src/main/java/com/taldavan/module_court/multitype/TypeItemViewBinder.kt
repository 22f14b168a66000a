/*
 * Lists type choices and reports which one was tapped, with its position, displayed label and
 * stored value. The binder requires a listener. Each holder keeps the item from its last bind. The
 * click handler, set at creation, reads the label back from the text view and the value from that
 * stored item.
 */
package com.taldavan.module_court.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.taldavan.module_court.R
import com.taldavan.module_court.entity.TypeItem

import me.drakeet.multitype.ItemViewBinder

class TypeItemViewBinder : ItemViewBinder<TypeItem,TypeItemViewBinder.TypeView> {
    val listener : OnTypeItemClickListener

    constructor (listener : OnTypeItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TypeItemViewBinder.TypeView {
        val view = inflater.inflate(R.layout.court_view_item_subject_type, parent, false)
        return TypeView(view)
    }

    override fun onBindViewHolder(holder: TypeView, item: TypeItem) {
        holder.bindType(item)
    }

    inner class TypeView : RecyclerView.ViewHolder {
        /**
         * Kept so the click handler can read value, which is not shown on screen.
         */
        private lateinit var typeItem : TypeItem

        constructor (itemview: View) : super(itemview) {
            itemView.setOnClickListener {
                val position = layoutPosition
                // The label is taken from the view's current text, which bindType set from
                // item.type, rather than from the stored item.
                val type = itemView.findViewById<TextView>(R.id.type).text.toString()
                listener.onTypeClick(position,type,typeItem.value)
            }
        }
        fun bindType(item: TypeItem) {
            typeItem = item
            itemView.findViewById<TextView>(R.id.type).setText(item.type)
        }
    }

     interface OnTypeItemClickListener {
        fun onTypeClick(position: Int,type: String,value: String)
    }
}
