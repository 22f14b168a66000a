/*
 * Shows a Judge as a one-line text row with the judge's name, and reports a click with that
 * judge's id and name. onCreateViewHolder inflates the text layout into a JudgeView and
 * onBindViewHolder passes the item on. bind keeps the item for the click listener that was set
 * once when the holder was made.
 */
package com.taldavan.module_court.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.taldavan.module_court.R
import com.taldavan.module_court.entity.Judge

import me.drakeet.multitype.ItemViewBinder

class JudgeItemViewBinder(val listener: OnJudgeItemClickListener) : ItemViewBinder<Judge, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater,
                                    parent: ViewGroup): RecyclerView.ViewHolder {

        return createJudgeView(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  item: Judge) {

        // The cast holds because this binder's onCreateViewHolder created the holder.
        bindJudge(holder as JudgeView, item)
    }


    protected fun createJudgeView(inflater: LayoutInflater, parent: ViewGroup): JudgeView {
        return JudgeView(inflater.inflate(R.layout.court_view_item_text, parent, false))
    }

    protected fun bindJudge(holder: JudgeView, item: Judge) {
        holder.bind(item)
    }

    inner class JudgeView(itemview: View) : RecyclerView.ViewHolder(itemview) {


        /**
         * Written by bind and read on click; lateinit, so a row must be bound before its first
         * click.
         */
        lateinit private var judge: Judge

        init {
            // Reads the judge from the latest bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener { listener.onItemClick(judge.id,judge.name) }
        }

        fun bind(judge: Judge) {
            this.judge = judge
            (itemView.findViewById<TextView>(R.id.textName)).text = judge.name
        }
    }

    interface OnJudgeItemClickListener{
        fun onItemClick(id:String, name :String)
    }
}
