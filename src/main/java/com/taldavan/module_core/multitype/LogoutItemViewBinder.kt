/*
 * Shows a single logout row whose title comes from a LogoutItem and whose taps are reported to the
 * OnLogoutItemViewClickLisener given to the constructor. The listener is stored once on the
 * binder, and each LogoutView reaches it through the outer instance, so every row this binder
 * creates reports to that same listener.
 */
package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taldavan.module_core.R
import com.taldavan.module_core.entity.LogoutItem
import me.drakeet.multitype.ItemViewBinder

class LogoutItemViewBinder(onLogoutItemViewClickLisener: OnLogoutItemViewClickLisener) :
    ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    private val mClickListener: OnLogoutItemViewClickLisener;

    init {
        mClickListener = onLogoutItemViewClickLisener;
    }

    /**
     * Callers implement this to react to a tap anywhere on the logout row; the callback carries no
     * item data.
     */
    interface OnLogoutItemViewClickLisener {
        fun onLogoutClicked();
    }

    protected fun createLogoutView(inflater: LayoutInflater, parent: ViewGroup): LogoutView {
        return LogoutView(inflater.inflate(R.layout.core_view_item_logout, parent, false));
    }

    public fun getClickListener(): OnLogoutItemViewClickLisener {
        return mClickListener;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, `object`: Any) {
        bindLogoutItemView(holder as LogoutView, `object` as LogoutItem)
    }

    protected open fun bindLogoutItemView(holder: LogoutView, item: LogoutItem) {
        holder.bindLogoutItem(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return createLogoutView(inflater, parent)
    }

    inner class LogoutView constructor(itemview: View) :
        RecyclerView.ViewHolder(itemview) {

        init {
            // Registered once per holder in init rather than on every bind, so a recycled row
            // keeps a single click handler.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    getClickListener().onLogoutClicked();
                }
            });
        }

        fun bindLogoutItem(logoutItem: LogoutItem) {
            itemView.findViewById<TextView>(R.id.title).setText(logoutItem.title);
        }

    }

}
