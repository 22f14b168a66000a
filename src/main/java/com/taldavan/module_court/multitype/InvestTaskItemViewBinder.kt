/*
 * Shows an InvestTask as a task row with title, assigned time, a finished or unfinished badge and
 * a picture, and opens a detail screen on click. onCreateViewHolder inflates the shared task
 * layout into a TaskView and onBindViewHolder hands it the item. bind stores the task, which the
 * click listener, set once at creation, reads later. The task's status chooses which of four
 * detail activities starts, each given objectId and assignId.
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
import com.taldavan.module_court.entity.InvestTask
import com.taldavan.module_court.ui.schedule.type.assets.ScheduleAssetsDetailActivity
import com.taldavan.module_court.ui.schedule.type.car.ScheduleCarDetailActivity
import com.taldavan.module_court.ui.schedule.type.house.ScheduleHouseDetailActivity
import com.taldavan.module_court.ui.schedule.type.land.ScheduleLandDetailActivity

import me.drakeet.multitype.ItemViewBinder

class InvestTaskItemViewBinder : ItemViewBinder<InvestTask, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater,
                                    parent: ViewGroup): RecyclerView.ViewHolder {

        return createTaskView(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  item: InvestTask) {

        // The cast holds because this binder's onCreateViewHolder made the holder; another holder
        // type would throw ClassCastException.
        bindTask(holder as TaskView, item)
    }


    protected fun createTaskView(inflater: LayoutInflater, parent: ViewGroup): TaskView {
        return TaskView(inflater.inflate(R.layout.court_view_item_task, parent, false))
    }

    protected fun bindTask(holder: TaskView, item: InvestTask) {
        holder.bind(item)
    }

    inner class TaskView(itemview: View) : RecyclerView.ViewHolder(itemview) {

        /**
         * Set by bind and read by the click listener; being lateinit, it must be bound before the
         * first click.
         */
        lateinit private var task: InvestTask

        init {
            itemView.setOnClickListener {
                // status picks the detail screen: 0 house, 1 car, 2 assets, 3 land. For example,
                // status 2 starts ScheduleAssetsDetailActivity with the task's objectId and
                // assignId. Any other value matches no branch, and the click does nothing.
                when (task.status) {
                    0 -> ScheduleHouseDetailActivity.start(itemView.context, task.objectId, task.assignId)
                    1 -> ScheduleCarDetailActivity.start(itemView.context, task.objectId, task.assignId)
                    2 -> ScheduleAssetsDetailActivity.start(itemView.context, task.objectId, task.assignId)
                    3 -> ScheduleLandDetailActivity.start(itemView.context, task.objectId, task.assignId)
                }
            }
        }

        fun bind(investTask: InvestTask) {
            this.task = investTask
            (itemView.findViewById<TextView>(R.id.taskTitle)).text = investTask.objectTitle
            (itemView.findViewById<TextView>(R.id.taskTime)).text = investTask.assignTime
            // Only done == 1 counts as finished; 0 or any other value shows the unfinished label
            // and background. Both branches set text and background, so a recycled row never keeps
            // the previous item's badge.
            if (investTask.done== 1) {
                itemView.findViewById<TextView>(R.id.taskStatus).text = "已完成"
                itemView.findViewById<TextView>(R.id.taskStatus).setBackgroundResource(R.drawable.court_background_finish)
            } else {
                itemView.findViewById<TextView>(R.id.taskStatus).text = "未完成"
                itemView.findViewById<TextView>(R.id.taskStatus).setBackgroundResource(R.drawable.court_background_doing)
            }
            // A fresh options object on each bind, carrying the default task picture as the
            // placeholder while the image loads.
            val options = RequestOptions()
            options.placeholder(R.drawable.court_ic_task_default)
            Glide.with(itemView).load(investTask.image).apply(options).into(itemView.findViewById<ImageView>(R.id.taskImage))
        }
    }
}
