/*
 * Binds an EditItem to an editable row. Each holder registers itself once as the TextWatcher of
 * its EditText, and afterTextChanged copies every change into whichever item the holder is bound
 * to. A row with a values array is not typed into: a tap opens a list dialog and the choice is set
 * as the text, which the watcher then stores.
 */
package com.taldavan.base.multitype

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.taldavan.base.R
import com.taldavan.base.entity.EditItem
import me.drakeet.multitype.ItemViewBinder

/**
 * An editable row: what the user types is kept in the item's value. A row with values is chosen
 * from that list instead; a locked row cannot be changed.
 */
class EditItemViewBinder : ItemViewBinder<EditItem, EditItemViewBinder.EditItemView>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): EditItemView =
        EditItemView(inflater.inflate(R.layout.base_item_edit, parent, false))

    override fun onBindViewHolder(holder: EditItemView, item: EditItem) = holder.bind(item)

    class EditItemView(itemView: View) : RecyclerView.ViewHolder(itemView), TextWatcher {
        private val edit = itemView.findViewById<EditText>(R.id.itemValue)
        private var item: EditItem? = null

        init {
            edit.addTextChangedListener(this)
        }

        fun bind(item: EditItem) {
            // Unbinding first makes the setText below skip the watcher's write; otherwise a
            // recycled holder would copy the new item's value into its previous item.
            this.item = null
            itemView.findViewById<TextView>(R.id.itemName).setText(item.name)
            edit.setText(item.value)
            // The hint is reset to null when the item has none, so a recycled row does not keep an
            // old hint.
            item.hint?.let { edit.setHint(it) } ?: edit.setHint(null)
            val values = item.values
            edit.isEnabled = !item.locked
            // A list row cannot take focus, so a tap reaches the click listener below instead of
            // raising the keyboard.
            edit.isFocusable = !item.locked && values == null
            edit.isFocusableInTouchMode = !item.locked && values == null
            // The list dialog is offered only to unlocked rows with values; which is the index
            // into values of the chosen entry.
            edit.setOnClickListener(if (item.locked || values == null) null else View.OnClickListener {
                AlertDialog.Builder(itemView.context)
                    .setTitle(item.name)
                    .setItems(values) { _, which -> edit.setText(values[which]) }
                    .show()
            })
            // Bound last, so from here on only the user's typing or list choice changes the item's
            // value.
            this.item = item
        }

        override fun afterTextChanged(s: Editable?) {
            item?.value = s?.toString()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
