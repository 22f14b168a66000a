/*
 * Shows one row that holds a nested list of three fixed entries (message, work, setting) and opens
 * the matching screen when one is tapped. onCreateViewHolder inflates the row and builds a
 * UserModuleView, and that holder's constructor builds and attaches the whole nested list.
 * bindItem leaves the row unchanged, so the bound UserModule has no effect on what is shown.
 */
package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.taldavan.module_core.R
import com.taldavan.module_core.entity.Module
import com.taldavan.module_core.entity.UserModule
import com.taldavan.module_core.ui.mine.MessageActivity
import com.taldavan.module_core.ui.mine.setting.SettingActivity
import com.taldavan.module_core.ui.mine.work.WorkActivity

import kotlinx.android.synthetic.main.core_item_view_usermodule.view.*

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class UserModuleItemViewBinder : ItemViewBinder<Any, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return createItemView(inflater, group)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        // These casts throw ClassCastException if this binder gets data other than a UserModule or
        // a holder built by another binder.
        bindItem(holder as UserModuleView, data as UserModule)
    }

    protected fun createItemView(inflater: LayoutInflater, parent: ViewGroup): UserModuleView {
        val view = inflater.inflate(R.layout.core_item_view_usermodule, parent, false)
        return UserModuleView(view)
    }

    protected fun bindItem(holder: UserModuleView, item: UserModule) {

    }

    inner class UserModuleView(itemView: View) : RecyclerView.ViewHolder(itemView), UserModuleChildItemViewBinder.OnModuleItemListener {
        // Positions follow the order in which the modules are added below.
        override fun onItemClick(position: Int) {
            // Any position other than 0, 1 or 2 matches no branch, and the tap does nothing.
            when (position) {
                0 -> MessageActivity.start(itemView.context)
                1 -> WorkActivity.launch(itemView.context)
                2 -> SettingActivity.start(itemView.context)
            }
        }

        private val items: Items
        private val adapter: MultiTypeAdapter

        /**
         * This runs once per created holder, so each row has its own Items and adapter; if the add
         * order changes, the positions in onItemClick must change with it.
         */
        init {
            items = Items()
            val message = Module(R.string.core_module_message, R.drawable.core_ic_module_message)
            items.add(message)
            val work = Module(R.string.core_module_work, R.drawable.core_ic_module_work)
            items.add(work)
            val setting = Module(R.string.core_module_setting, R.drawable.core_ic_module_setting)
            items.add(setting)
            adapter = MultiTypeAdapter(items)
            // Passing this makes the holder the listener that the child binder reports taps to.
            adapter.register(Module::class.java, UserModuleChildItemViewBinder(this))
            itemView.userModuleList.adapter = adapter
        }

    }

}
