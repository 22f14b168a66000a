/*
 * Displays one message in full as a RecyclerView row. onCreateViewHolder inflates the message
 * detail layout into a MessageDetailView, and onBindViewHolder casts the item to MessageDetail and
 * routes it through the overridable bindMessageDetailView to the holder.
 */
package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taldavan.module_core.R
import com.taldavan.module_core.entity.MessageDetail
import me.drakeet.multitype.ItemViewBinder

class MessageDetailItemViewBinder : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    protected fun createMessageDetailView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MessageDetailView {
        return MessageDetailView(
            inflater.inflate(
                R.layout.core_view_item_message_detail,
                parent, false
            )
        )
    }

    /**
     * An item or holder of any other type makes these casts throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, `object`: Any) {
        bindMessageDetailView(holder as MessageDetailView, `object` as MessageDetail);
    }

    protected open fun bindMessageDetailView(holder: MessageDetailView, item: MessageDetail) {
        holder.bindMessageDetail(item);
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return createMessageDetailView(inflater, parent);
    }

    inner class MessageDetailView constructor(itemview: View) : RecyclerView.ViewHolder(
        itemview
    ) {
        /**
         * Copies creation time, creator, title and content into their text views as given; every
         * bind overwrites all four, so a recycled row keeps nothing from its previous message.
         */
        fun bindMessageDetail(messageDetail: MessageDetail) {
            itemView.findViewById<TextView>(R.id.messageTime).text = messageDetail.createTime
            itemView.findViewById<TextView>(R.id.messageName).text = messageDetail.creater
            itemView.findViewById<TextView>(R.id.messageTitle).text = messageDetail.title
            itemView.findViewById<TextView>(R.id.messageContent).text = messageDetail.content
        }
    }

}
