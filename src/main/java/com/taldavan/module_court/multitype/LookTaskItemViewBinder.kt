/*
 * Shows a LookTask in the shared task row layout, with title, visit time, a finished badge and a
 * picture, and opens LookDetailActivity when tapped. onCreateViewHolder inflates the row into a
 * TaskView and onBindViewHolder passes the item on. bind stores the item, so the click listener,
 * set once at creation, can read the current task's objectId and planId.
 */
package com.taldavan.module_court.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.LookTask
import com.taldavan.module_court.ui.schedule.look.LookDetailActivity

import me.drakeet.multitype.ItemViewBinder

class LookTaskItemViewBinder : ItemViewBinder<LookTask, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater,
                                    parent: ViewGroup): RecyclerView.ViewHolder {

        return createTaskView(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  item: LookTask) {

        // The cast holds because the holder came from this binder's onCreateViewHolder.
        bindTask(holder as TaskView, item)
    }


    protected fun createTaskView(inflater: LayoutInflater, parent: ViewGroup): TaskView {
        return TaskView(inflater.inflate(R.layout.court_view_item_task, parent, false))
    }

    protected fun bindTask(holder: TaskView, item: LookTask) {
        holder.bind(item)
    }

    inner class TaskView(itemview: View) : RecyclerView.ViewHolder(itemview) {

        /**
         * Set by bind and read by the click listener; lateinit, so it must be bound before the
         * first click.
         */
        lateinit private var task: LookTask

        init {
            // Every LookTask opens the same screen, with no status check, started from the row's
            // own context.
            itemView.setOnClickListener { LookDetailActivity.start(itemView.context, task.objectId, task.planId,task.planId) }
        }

        fun bind(lookTask: LookTask) {
            this.task = lookTask
            (itemView.findViewById<TextView>(R.id.taskTitle)).text = lookTask.objectTitle
            (itemView.findViewById<TextView>(R.id.taskTime)).text = lookTask.visitTime
            // ifEnd == 1 marks the visit as ended; for example, ifEnd 0 or 2 shows the unfinished
            // label. Both branches set text and background, which resets recycled rows.
            if (lookTask.ifEnd == 1) {
                itemView.findViewById<TextView>(R.id.taskStatus).text = "已完成"
                itemView.findViewById<TextView>(R.id.taskStatus).setBackgroundResource(R.drawable.court_background_finish)
            } else {
                itemView.findViewById<TextView>(R.id.taskStatus).text = "未完成"
                itemView.findViewById<TextView>(R.id.taskStatus).setBackgroundResource(R.drawable.court_background_doing)
            }
            // New options on each bind, with the default task picture as the placeholder during
            // loading.
            val options = RequestOptions()
            options.placeholder(R.drawable.court_ic_task_default)
            Glide.with(itemView).load(lookTask.image).apply(options)
                    .into(itemView.findViewById<ImageView>(R.id.taskImage))

        }
    }
}
