/*
 * Renders a person row for a MultiType list and passes taps on its two buttons to the host. The
 * binder inflates the row layout. The holder wires the add and clear buttons once when it is
 * created. Each bind then refreshes only the name and value text, so a recycled row keeps its
 * button handlers while its text is replaced.
 */
package com.taldavan.module_court.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.taldavan.module_court.R
import com.taldavan.module_court.entity.PersonItem

import me.drakeet.multitype.ItemViewBinder

class PersonItemViewBinder(val listener : OnPersonItemClickListener) : ItemViewBinder<PersonItem,PersonItemViewBinder.PersonView>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PersonView {
        val view = inflater.inflate(R.layout.court_view_item_person, parent, false)
        return PersonView(view)
    }

    override fun onBindViewHolder(holder: PersonView, item: PersonItem) {
        holder.bind(item)
    }

    inner class PersonView : RecyclerView.ViewHolder {
        /**
         * The click handlers are set here rather than in bind, so each holder registers them only
         * once. They pass no item or position to the listener.
         */
        constructor (itemview: View) : super(itemview) {
            itemView.findViewById<TextView>(R.id.addPerson).setOnClickListener {
                listener.onAddPerson()
            }
            itemView.findViewById<TextView>(R.id.clearPerson).setOnClickListener {
                listener.onClearPerson()
            }
        }
        fun bind(person: PersonItem) {
            itemView.findViewById<TextView>(R.id.itemName).setText(person.name)
            itemView.findViewById<TextView>(R.id.itemValue).apply {
                text = person.value
            }
        }
    }

     interface OnPersonItemClickListener {
        fun onClearPerson()
        fun onAddPerson()
    }
}
