/*
 * Shows a row that holds its own nested RecyclerView of modules. Each ModuleListView builds a
 * private MultiTypeAdapter in which Module items go through a ModuleItemViewBinder that shares
 * this binder's listener. Binding a ModuleList replaces the nested items and rebinds them all.
 * Click positions therefore index the nested list, not the outer one.
 */
package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.taldavan.module_core.R
import com.taldavan.module_core.entity.Module
import com.taldavan.module_core.entity.ModuleList

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class ModuleListItemViewBinder(
        val listener: ModuleItemViewBinder.OnModuleItemClickListener
) : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return createModuleListView(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        bindModuleList(holder as ModuleListView, item as ModuleList)
    }

    protected fun createModuleListView(inflater: LayoutInflater, parent: ViewGroup): ModuleListView {
        val itemView = inflater.inflate(R.layout.core_view_item_module_list, parent, false)
        return ModuleListView(itemView)
    }

    protected fun bindModuleList(holder: ModuleListView, item: ModuleList) {
        holder.setModuleList(item.moduleList)
    }

    inner class ModuleListView(itemview: View) : RecyclerView.ViewHolder(itemview) {
        /**
         * There is one adapter per holder, created once, so a recycled holder keeps it and only
         * its items change on rebind.
         */
        private val adapter = MultiTypeAdapter()

        init {
            adapter.register(Module::class.java, ModuleItemViewBinder(listener))

            val moduleListView = itemview.findViewById<RecyclerView>(R.id.moduleListView)
            moduleListView.adapter = adapter
        }

        fun setModuleList(moduleList: ArrayList<Module>) {
            adapter.setItems(moduleList)
            // Every nested row is rebound, because the new ModuleList can differ in length and
            // content from the one last shown by this recycled holder.
            adapter.notifyDataSetChanged()
        }
    }
}
