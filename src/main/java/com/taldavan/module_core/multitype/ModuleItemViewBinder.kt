/*
 * Shows one module tile, with an icon and a title, and reports taps by position. Each ModuleView
 * registers itself as its row's click listener when it is created. Binding casts the item to
 * Module and writes its icon resource and title. The listener given to the constructor is shared
 * by every holder this binder creates.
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

class ModuleItemViewBinder(
        val listener: OnModuleItemClickListener
) : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    interface OnModuleItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return createModuleView(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        bindModuleItem(holder as ModuleView, item as Module)
    }

    protected fun createModuleView(inflater: LayoutInflater, parent: ViewGroup): ModuleView {
        val itemView = inflater.inflate(R.layout.core_view_item_module, parent, false)
        return ModuleView(itemView)
    }

    protected fun bindModuleItem(holder: ModuleView, item: Module) {
        holder.bindModule(item)
    }

    inner class ModuleView(itemview: View) : RecyclerView.ViewHolder(itemview), View.OnClickListener {

        init {
            itemview.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // adapterPosition is the row's index in this adapter's data. It is
            // RecyclerView.NO_POSITION (-1) once the holder is no longer tied to an item, so the
            // listener can receive -1.
            listener.onItemClick(adapterPosition)
        }

        fun bindModule(module: Module) {
            itemView.findViewById<ImageView>(R.id.moudleIcon).setImageResource(module.icon)
            itemView.findViewById<TextView>(R.id.moduleText).setText(module.title);
        }
    }
}
