/*
 * Lists message summaries in a RecyclerView and opens MessageDetailActivity for the tapped one.
 * The holder installs its click listener once in init and keeps the last bound Message in a field;
 * bindMessage updates that field along with the name, title and time text views, so a tap opens
 * the message currently shown in that row.
 */
package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taldavan.module_core.R
import com.taldavan.module_core.entity.Message
import com.taldavan.module_core.ui.mine.MessageDetailActivity
import me.drakeet.multitype.ItemViewBinder

class MessageItemViewBinder : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    protected fun createMessageView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MessageView {
        return MessageView(
            inflater.inflate(
                R.layout.core_view_item_message,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, `object`: Any) {
        bindMessageView(holder as MessageView, `object` as Message);
    }

    protected open fun bindMessageView(holder: MessageView, item: Message) {
        holder.bindMessage(item);
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return createMessageView(inflater, parent);
    }

    inner class MessageView constructor(itemview: View) : RecyclerView.ViewHolder(
        itemview
    ) {

        /**
         * Set only by bindMessage; a tap before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var message: Message;

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Reads the field at click time instead of capturing a message, which keeps
                    // recycled rows pointing at their current item.
                    MessageDetailActivity.start(itemView.context, message.id);
                }
            })
        }

        fun bindMessage(message: Message) {
            this.message = message;
            itemView.findViewById<TextView>(R.id.messageName).text = message.creater
            itemView.findViewById<TextView>(R.id.messageTitle).text = message.title
            itemView.findViewById<TextView>(R.id.messageTime).text = message.time
        }
    }

}
