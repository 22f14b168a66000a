/*
 * Binds a list of Schedule entries into timeline-style rows. onCreateViewHolder inflates
 * court_view_item_schedule, and onBindViewHolder sets the connector lines by position and hands
 * the entry to ScheduleItemView.bind. Each holder keeps the last bound Schedule in a lateinit
 * field, which both its row click and its itemMenu click read, so a click acts on whatever bind
 * stored most recently. Row clicks open one of four detail activities chosen by status, and menu
 * clicks pass the assignId to the OnAssignTaskListener given by the owner.
 */
package com.taldavan.module_court.ui.schedule

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taldavan.base.DateTime
import com.taldavan.base.swipe.Extension
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.Schedule
import com.taldavan.module_court.ui.schedule.type.assets.ScheduleAssetsDetailActivity
import com.taldavan.module_court.ui.schedule.type.car.ScheduleCarDetailActivity
import com.taldavan.module_court.ui.schedule.type.house.ScheduleHouseDetailActivity
import com.taldavan.module_court.ui.schedule.type.land.ScheduleLandDetailActivity

class ScheduleItemAdapter(var schedules: List<Schedule>, val listener: OnAssignTaskListener) : RecyclerView.Adapter<ScheduleItemAdapter.ScheduleItemView>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleItemAdapter.ScheduleItemView {
        return ScheduleItemView(LayoutInflater
                .from(parent.context)
                .inflate(R.layout.court_view_item_schedule, parent, false))
    }

    /**
     * Only the first row shows the top line, and only the last row hides the bottom line. With
     * three items, position 0 shows scheduleTopLine, positions 0 and 1 show scheduleLine, and
     * position 2 hides it. Both are set on every bind because holders are recycled and would
     * otherwise keep an earlier row's visibility.
     */
    override fun onBindViewHolder(holder: ScheduleItemView, position: Int) {
        holder.itemView.findViewById<View>(R.id.scheduleTopLine).visibility = if(position == 0) View.VISIBLE else View.INVISIBLE
        holder.itemView.findViewById<View>(R.id.scheduleLine).visibility = if(position == schedules.size - 1) View.INVISIBLE else View.VISIBLE
        holder.bind(schedules[position])
    }

    interface OnAssignTaskListener {
        fun onAssignTaskClick(assignId: String)
    }

    override fun getItemCount() = schedules.size

    inner class ScheduleItemView(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener, Extension {
        private lateinit var schedule: Schedule
        init {
            itemView.setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.itemMenu).setOnClickListener { _ ->
                listener.onAssignTaskClick(schedule.assignId)
            }
        }

        fun bind(schedule: Schedule) {
            this.schedule = schedule
            itemView.findViewById<TextView>(R.id.scheduleStatus).text = if(schedule.done == 1) "完成" else "未完成"
            itemView.findViewById<TextView>(R.id.scheduleTitle).text = schedule.objectTitle
            itemView.findViewById<TextView>(R.id.scheduleUser).text = "勘验人：" + schedule.inquester
            itemView.findViewById<TextView>(R.id.scheduleTime).text = "时间：" + DateTime.formatTimeWithPeriod(schedule.time)
        }

        override fun getView(): View = itemView.findViewById<ConstraintLayout>(R.id.itemMain)

        override fun getFactor(): Float = itemView.findViewById<TextView>(R.id.itemMenu).width.toFloat()

        /**
         * Status values 0 to 3 choose the house, car, assets or land detail screen, each started
         * with objectId and assignId. Any other status leaves the row click doing nothing.
         */
        override fun onClick(view: View?) {
            when(this.schedule.status) {
                0 -> ScheduleHouseDetailActivity.start(view!!.context, schedule.objectId, schedule.assignId)
                1 -> ScheduleCarDetailActivity.start(view!!.context, schedule.objectId, schedule.assignId)
                2 -> ScheduleAssetsDetailActivity.start(view!!.context, schedule.objectId, schedule.assignId)
                3 -> ScheduleLandDetailActivity.start(view!!.context, schedule.objectId, schedule.assignId)
            }
        }
    }
}
