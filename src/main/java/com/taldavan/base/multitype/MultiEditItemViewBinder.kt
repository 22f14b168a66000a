/*
 * Binds a MultiEditItem to a multi-line edit row. Each holder is its own TextWatcher, registered
 * once in init, and afterTextChanged writes the text into the item currently bound, so the item
 * holds what the user typed. Unlike EditItemViewBinder this row has no hint and no list of values;
 * locking only disables the field.
 */
package com.taldavan.base.multitype

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldavan.base.R
import com.taldavan.base.entity.MultiEditItem
import me.drakeet.multitype.ItemViewBinder

/**
 * A row for longer text over several lines, kept in the item's value.
 */
class MultiEditItemViewBinder : ItemViewBinder<MultiEditItem, MultiEditItemViewBinder.MultiEditItemView>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MultiEditItemView =
        MultiEditItemView(inflater.inflate(R.layout.base_item_multi_edit, parent, false))

    override fun onBindViewHolder(holder: MultiEditItemView, item: MultiEditItem) = holder.bind(item)

    class MultiEditItemView(itemView: View) : RecyclerView.ViewHolder(itemView), TextWatcher {
        private val edit = itemView.findViewById<EditText>(R.id.itemValue)
        private var item: MultiEditItem? = null

        init {
            edit.addTextChangedListener(this)
        }

        fun bind(item: MultiEditItem) {
            // With the item cleared, the setText below does not reach the watcher's write, so a
            // recycled holder does not overwrite its previous item with this item's value.
            this.item = null
            itemView.findViewById<TextView>(R.id.itemName).setText(item.name)
            edit.setText(item.value)
            edit.isEnabled = !item.locked
            // Bound only after the text is set, so later changes come from the user.
            this.item = item
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable stores null in the value.
            item?.value = s?.toString()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
