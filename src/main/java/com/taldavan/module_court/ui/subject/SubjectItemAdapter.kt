/*
 * Shows a list of Subject rows. Each row's main area opens the subject's detail screen, and its
 * look, auction and invest buttons report taps to a listener. The adapter only inflates rows and
 * passes the item at each position to the inner holder. The holder keeps the last bound Subject,
 * so its single click handler reads the ids and counts of whichever row it shows now. Holders also
 * implement the swipe Extension, giving it the main view and the menu width.
 */
package com.taldavan.module_court.ui.subject

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.taldavan.base.swipe.Extension
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.Subject

/**
 * subjects is read on every count and bind, so any change to the list or the property needs a
 * notify call on the adapter before rows update.
 */
class SubjectItemAdapter(var subjects: ArrayList<Subject>,
                         val listener: OnSwipeMenuClickListener) : RecyclerView.Adapter<SubjectItemAdapter.AuctionView>() {

    /**
     * 标的物按钮点击事件
     */
    interface OnSwipeMenuClickListener {
        /**
         * 勘验
         */
        fun onInvest(investCount: Int, objectId: String, taskId: String, type: String)

        /**
         * 拍卖
         */
        fun onAuction(objectId: String)

        /**
         * 看样
         */
        fun onLook(objectId: String)
    }

    override fun getItemCount(): Int {
        return subjects.size
    }

    override fun onBindViewHolder(holder: AuctionView, position: Int) {
        holder.bindSubject(subjects[position])
    }

    /**
     * Passing parent with attachToRoot false applies the layout's params without adding the row,
     * because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuctionView {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.court_view_item_subject, parent, false)
        return AuctionView(itemView)
    }

    /**
     * The holder is inner so onClick can reach the adapter's listener. It registers itself once in
     * init for all four clickable views and tells them apart by id.
     */
    inner class AuctionView(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener,
        Extension {

        /**
         * Set by bindSubject. A click before the first bind would throw
         * UninitializedPropertyAccessException, so rows must be bound before they are shown.
         */
        private lateinit var subject: Subject
        /**
         * Each format has one %s slot. For example, objectId "123" gives "编号 WT123", and a
         * lookCount of 3 gives "看样(3)".
         */
        private val numberFormat = "编号 WT%s"
        private val lookFormat = "看样(%s)"
        private val auctionFormat = "拍卖(%s)"
        private val investFormat = "勘验(%s)"

        init {
            itemView.findViewById<ConstraintLayout>(R.id.itemMain).setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.menuLook).setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.menuAuction).setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.menuInvest).setOnClickListener(this)
        }

        /**
         * Returns the same itemMain view that opens the detail screen on click.
         */
        override fun getView(): View = itemView.findViewById<ConstraintLayout>(R.id.itemMain)

        @SuppressLint("SetTextI18n")
        fun bindSubject(subject: Subject) {
            this.subject = subject
            itemView.findViewById<TextView>(R.id.auctionTitle).text = subject.objectTitle
            itemView.findViewById<TextView>(R.id.auctionCourt).text = subject.courtName
            itemView.findViewById<TextView>(R.id.auctionNumber).text =
                String.format(numberFormat, subject.objectId)
            itemView.findViewById<TextView>(R.id.menuLook).text =
                String.format(lookFormat, subject.lookCount)
            itemView.findViewById<TextView>(R.id.menuAuction).text =
                String.format(auctionFormat, subject.auctionCount)
            itemView.findViewById<TextView>(R.id.menuInvest).text =
                String.format(investFormat, subject.investCount)
            // Only these five grabtype keys set a label; any other value clears auctionType.
            when (subject.grabtype) {
                "shares_detail" -> itemView.findViewById<TextView>(R.id.auctionType).text = "股权"
                "land_detail" -> itemView.findViewById<TextView>(R.id.auctionType).text = "土地"
                "car_detail" -> itemView.findViewById<TextView>(R.id.auctionType).text = "机动车"
                "house_detail" -> itemView.findViewById<TextView>(R.id.auctionType).text = "房产"
                "assets_detail" -> itemView.findViewById<TextView>(R.id.auctionType).text = "资产"
                else -> itemView.findViewById<TextView>(R.id.auctionType).text = ""
            }
        }

        /**
         * Reports the menu's width to the swipe Extension. It reads 0 until the row has been laid
         * out.
         */
        override fun getFactor(): Float {
            return itemView.findViewById<LinearLayout>(R.id.itemMenu).width.toFloat()
        }

        /**
         * Ids other than these four do nothing. The invest button also passes grabtype, which the
         * listener uses to pick a schedule screen.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.itemMain -> SubjectDetailActivity.start(v.context, subject.objectId)
                R.id.menuLook -> listener.onLook(subject.objectId)
                R.id.menuAuction -> listener.onAuction(subject.objectId)
                R.id.menuInvest -> listener.onInvest(
                    subject.investCount,
                    subject.objectId,
                    subject.taskId,
                    subject.grabtype
                )
            }
        }
    }
}
