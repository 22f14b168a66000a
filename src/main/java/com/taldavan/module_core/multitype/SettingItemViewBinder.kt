/*
 * Draws one settings row and reports taps by position. The click listener is set once when the
 * holder is created. Each bind then sets the divider, the leading icon, the title, the trailing
 * into image and the value text from a Setting. Every field is written on both its set and unset
 * paths, because a recycled holder still shows whatever Setting it last displayed.
 */
package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.taldavan.module_core.R
import com.taldavan.module_core.entity.Setting

import me.drakeet.multitype.ItemViewBinder

class SettingItemViewBinder(
        val listener: OnSettingItemClickListener
) : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    interface OnSettingItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return createSettingView(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // The item is typed Any, so it is cast to Setting here. If this binder is registered for
        // another type, this line fails with ClassCastException.
        bindSettingItem(holder as SettingView, item as Setting)
    }

    protected fun createSettingView(inflater: LayoutInflater, parent: ViewGroup): SettingView {
        val itemView = inflater.inflate(R.layout.core_view_item_setting, parent, false)
        return SettingView(itemView)
    }

    protected fun bindSettingItem(holder: SettingView, item: Setting) {
        holder.bindSetting(item)
    }

    inner class SettingView(itemview: View) : RecyclerView.ViewHolder(itemview) {

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // layoutPosition is the position as last laid out. While an adapter update is
                    // pending it can differ from the item's index in the data list, so the
                    // listener receives the index the user saw on screen.
                    listener.onItemClick(layoutPosition)
                }
            })
        }

        fun bindSetting(setting: Setting) {
            // When underline is false, the divider is hidden with INVISIBLE, so its height stays
            // in the row. Otherwise it is set back to visible.
            if (!setting.underline) {
                val line = itemView.findViewById<View>(R.id.settingLine)
                line.visibility = View.INVISIBLE
            } else {
                itemView.findViewById<View>(R.id.settingLine).visibility = View.VISIBLE
            }

            // The icon is hidden with INVISIBLE rather than GONE, so rows without an icon keep the
            // icon's space. The previous image resource stays on the hidden view until a later
            // bind replaces it.
            if (setting.icon != null) {
                itemView.findViewById<ImageView>(R.id.settingIcon).setImageResource(setting.icon!!)
                itemView.findViewById<ImageView>(R.id.settingIcon).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.settingIcon).visibility = View.INVISIBLE
            }

            itemView.findViewById<TextView>(R.id.settingTitle).setText(setting.title)

            // into and value are written only when they are non-null; otherwise their views are
            // cleared by this bind.
            if (setting.into != null) {
                itemView.findViewById<ImageView>(R.id.settingInto).setImageResource(setting.into!!)
            } else {
                itemView.findViewById<ImageView>(R.id.settingInto).setImageDrawable(null)
            }

            if (setting.value != null) {
                itemView.findViewById<TextView>(R.id.settingValue).text = setting.value
            } else {
                itemView.findViewById<TextView>(R.id.settingValue).text = null
            }
        }
    }
}
