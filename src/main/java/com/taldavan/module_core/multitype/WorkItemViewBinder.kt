/*
 * Shows a Work as a row with its creator, title and creation time, and opens its detail screen
 * when tapped. onBindViewHolder casts its arguments and goes through bindWork to bindData, which
 * stores the item and fills the text views. The click listener is set once in init and reads the
 * stored work when tapped.
 */
package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.taldavan.module_core.R
import com.taldavan.module_core.entity.Work
import com.taldavan.module_core.ui.mine.work.WorkDetailActivity

import kotlinx.android.synthetic.main.core_view_item_work.view.*

import me.drakeet.multitype.ItemViewBinder

class WorkItemViewBinder : ItemViewBinder<Any, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
            return createWorkView(inflater, group)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        bindWork(holder as WorkView,data as Work)
    }

    protected fun createWorkView(inflater: LayoutInflater, parent: ViewGroup) : WorkView {
        val view = inflater.inflate(R.layout.core_view_item_work, parent, false)
        return WorkView(view)
    }

    protected fun bindWork(holder: WorkView, item: Work) {
        holder.bindData(item)
    }

    inner class WorkView(itemview: View) : RecyclerView.ViewHolder(itemview) {

        /**
         * This is lateinit, so a tap before the first bindData throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var work: Work

        fun bindData(work: Work) {
            // When a holder is recycled, this stored item is what the one click listener opens.
            this.work = work
            itemView.workCreator.text = work.creator
            itemView.workTitle.text = work.toDayWork
            itemView.workCreateTime.text = work.creatTime
        }

        init {
            itemView.setOnClickListener {
                WorkDetailActivity.launch(itemView.context, work)
            }
        }

    }

}
