/*
 * Shows a name and value row with an optional hint and an optional image, and can report taps by
 * position. The listener is optional: the no-argument constructor leaves it unset, and the click
 * handler checks isInitialized before calling it. Rows built by a binder without a listener
 * therefore ignore taps. Each bind resets the text, hint and image visibility, so recycled rows
 * carry nothing over.
 */
package com.taldavan.module_court.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.taldavan.module_court.R
import com.taldavan.module_court.entity.TextItem

import me.drakeet.multitype.ItemViewBinder

class TextItemViewBinder : ItemViewBinder<TextItem,TextItemViewBinder.TextItemView> {
    /**
     * Uses lateinit rather than a nullable type; whether it has been set is checked with
     * isInitialized at click time.
     */
    private lateinit var listener : OnTextItemClickListener

    constructor ()

    constructor (listener : OnTextItemClickListener) : this() {
        this.listener = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TextItemViewBinder.TextItemView {
        val view = inflater.inflate(R.layout.court_view_item_text, parent, false)
        return TextItemView(view)
    }

    override fun onBindViewHolder(holder: TextItemView, item: TextItem) {
        holder.bind(item)
    }

    inner class TextItemView : RecyclerView.ViewHolder {
        constructor (itemview: View) : super(itemview) {
            //ItemView点击事件
            itemView.setOnClickListener {
                if (this@TextItemViewBinder::listener.isInitialized) {
                    // layoutPosition is the position as currently laid out, which can differ from
                    // the adapter position while updates are pending.
                    listener.onTextItemClick(layoutPosition)
                }
            }
        }

        fun bind(textItem: TextItem) {
            itemView.findViewById<TextView>(R.id.textName).apply {
                setText(textItem.name)
            }
            itemView.findViewById<TextView>(R.id.textValue).apply {
                text = textItem.value
            }
            // The hint is cleared when it is null, because a recycled row could otherwise keep a
            // hint from a previous item.
            if(textItem.hint!=null)
            {
                itemView.findViewById<TextView>(R.id.textValue).setHint(textItem.hint!!)
            } else {
                itemView.findViewById<TextView>(R.id.textValue).hint = null
            }
            // into decides whether the into image shows. GONE, unlike INVISIBLE, also removes its
            // space from the row.
            if(textItem.into) {
                itemView.findViewById<ImageView>(R.id.into).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.into).visibility = View.GONE
            }
        }
    }

    interface OnTextItemClickListener {
        fun onTextItemClick(position: Int)

    }
}
