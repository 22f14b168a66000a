/*
 * Shows Look entries as timeline rows with connecting line segments and a swipe-revealed menu, and
 * passes taps to the OnAssignTaskListener given at construction. onCreateViewHolder and
 * onBindViewHolder only delegate to createItemView and bindItemView. Those set the line segments
 * by position and let each holder fill its texts. A row tap reports the whole Look, while the menu
 * tap reports only its id.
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
import com.taldavan.module_court.entity.Look

class LookItemAdapter(private var looks: List<Look>,
                      private val listener: OnAssignTaskListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun createItemView(parent: ViewGroup, viewType: Int): LookItemView {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.court_view_item_schedule, parent, false)
        return LookItemView(view)
    }

    fun getListener(): OnAssignTaskListener {
        return listener
    }

    fun bindItemView(holder: LookItemView, position: Int) {
        // The top segment shows only on the first row and the lower one is hidden on the last.
        // With three items, rows 0 and 1 keep the lower line and row 2 drops it. A single item
        // shows the top segment and no lower line.
        holder.itemView.findViewById<View>(R.id.scheduleTopLine).visibility =
                if (position == 0) View.VISIBLE else View.INVISIBLE
        holder.itemView.findViewById<View>(R.id.scheduleLine).visibility =
                if (position != looks.size - 1) View.VISIBLE else View.INVISIBLE
        holder.bind(looks[position])
    }

    fun setLooks(looks: List<Look>) {
        // Only the reference is swapped; rows change once the caller notifies the adapter.
        this.looks = looks
    }

    override fun getItemCount(): Int = looks.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemView(holder as LookItemView, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemView(parent, viewType)
    }

    inner class LookItemView(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener, Extension {
        init {
            itemView.setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.itemMenu).setOnClickListener {
                listener.onAssignTask(look.id)
            }
        }

        /**
         * Set by bind before the row is shown; both click handlers read it, so they report the
         * item last bound to this holder.
         */
        private lateinit var look: Look

        override fun getView(): View = itemView.findViewById(R.id.itemMain) as ConstraintLayout

        fun bind(look: Look) {
            this.look = look

            itemView.findViewById<TextView>(R.id.scheduleStatus).text =
                    when (look.isEnd) {
                        1 -> "完成"
                        else -> "未完成"
                    }
            itemView.findViewById<TextView>(R.id.scheduleTitle).text = look.objectTitle
            itemView.findViewById<TextView>(R.id.scheduleUser).text = "看样人：${look.looker}"
            itemView.findViewById<TextView>(R.id.scheduleTime).text = "时间：${DateTime.formatTimeWithPeriod(look.visitTime)}"
        }

        override fun getFactor(): Float {
            // The menu's width in pixels, which stays 0 until the menu has been laid out.
            return itemView.findViewById<TextView>(R.id.itemMenu)
                    .width.toFloat()
        }

        override fun onClick(v: View?) {
            listener.onLookClick(look)
        }
    }

    interface OnAssignTaskListener {
        fun onLookClick(look: Look)
        fun onAssignTask(id: String)
    }
}
