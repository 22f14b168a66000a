/*
 * Shows one module tile, with an icon and a name, and reports taps by position. It uses its own
 * layout and listener interface. The click listener is set once per holder. Binding casts the item
 * to Module and writes its icon resource and title into the row.
 */
package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.taldavan.module_core.R
import com.taldavan.module_core.entity.Module

import me.drakeet.multitype.ItemViewBinder

class UserModuleChildItemViewBinder(
        val listener: OnModuleItemListener
) : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    interface OnModuleItemListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return createModuleChildView(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // The item must be a Module, because the binder is declared over Any and an item of
        // another type fails here with ClassCastException.
        bindModuleChildItem(holder as ModuleChildView, item as Module)
    }

    protected fun createModuleChildView(inflater: LayoutInflater, parent: ViewGroup): ModuleChildView {
        val itemView = inflater.inflate(R.layout.core_view_item_usermodule_child, parent, false)
        return ModuleChildView(itemView)
    }

    protected fun bindModuleChildItem(holder: ModuleChildView, item: Module) {
        holder.bindModule(item)
    }

    inner class ModuleChildView(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // layoutPosition is the row's position as last laid out. While adapter updates
                    // are pending it can differ from the item's index in the data list.
                    listener.onItemClick(layoutPosition)
                }
            })
        }

        fun bindModule(module: Module) {
            itemView.findViewById<ImageView>(R.id.userModuleImage).setImageResource(module.icon)
            itemView.findViewById<TextView>(R.id.userModuleName).setText(module.title)
        }
    }
}
