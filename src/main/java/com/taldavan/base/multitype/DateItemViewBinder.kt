/*
 * Shows a DateItem as a name and value row; a tap on an unlocked row opens the platform's time or
 * date dialog, and the chosen text is written both into the item and into the shown value. The
 * holder keeps a reference to its value view and rebinds name, value and click handling on every
 * bind.
 */
package com.taldavan.base.multitype

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldavan.base.R
import com.taldavan.base.entity.DateItem
import com.taldavan.base.entity.DateType
import me.drakeet.multitype.ItemViewBinder
import java.util.Calendar

/**
 * A date (yyyy-MM-dd) or time (HH:mm) row, picked in the platform's dialog and kept in the value.
 */
class DateItemViewBinder : ItemViewBinder<DateItem, DateItemViewBinder.DateItemView>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DateItemView =
        DateItemView(inflater.inflate(R.layout.base_item_text, parent, false))

    override fun onBindViewHolder(holder: DateItemView, item: DateItem) = holder.bind(item)

    class DateItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val value = itemView.findViewById<TextView>(R.id.itemValue)

        fun bind(item: DateItem) {
            itemView.findViewById<TextView>(R.id.itemName).setText(item.name)
            value.text = item.value
            // Passing null clears the listener a recycled holder may still carry from an unlocked
            // item, so a locked row opens no dialog.
            itemView.setOnClickListener(if (item.locked) null else View.OnClickListener { pick(item) })
        }

        private fun pick(item: DateItem) {
            // Both dialogs start at the current time, not at the value already in the item.
            val now = Calendar.getInstance()
            if (item.type == DateType.TIME) {
                // The last argument true makes the time dialog use 24-hour mode, matching the
                // HH:mm text.
                TimePickerDialog(itemView.context, { _, hour, minute ->
                    show(item, String.format("%02d:%02d", hour, minute))
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
            } else {
                // The dialog reports a zero-based month, hence month + 1: month 2 and day 5 become
                // "-03-05" after the year.
                DatePickerDialog(itemView.context, { _, year, month, day ->
                    show(item, String.format("%d-%02d-%02d", year, month + 1, day))
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
            }
        }

        // Writing to the item as well as the view keeps the pick when the row is scrolled away and
        // bound again.
        private fun show(item: DateItem, text: String) {
            item.value = text
            value.text = text
        }
    }
}
