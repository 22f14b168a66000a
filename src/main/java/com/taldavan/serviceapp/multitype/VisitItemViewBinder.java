/*
 * Renders VisitItem rows in a multitype list and reports taps by task id. onCreateViewHolder
 * inflates item_view_visit into a VisitItemView, whose constructor sets a single click listener.
 * onBindViewHolder passes each item to setVisitItem, which stores it for that listener and writes
 * its texts.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.type.VisitItem;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class VisitItemViewBinder extends ItemViewBinder<VisitItem, VisitItemViewBinder.VisitItemView> {

    /**
     * Shared by every holder; taps call it without a null check.
     */
    private VisitTaskItemClickListener listener;

    public VisitItemViewBinder(VisitTaskItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected VisitItemView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_visit, parent, false);
        return new VisitItemView(root);
    }

    @Override
    protected void onBindViewHolder(VisitItemView holder, VisitItem item) {
        holder.setVisitItem(item);
    }

    /**
     * Implemented by the hosting screen; it receives the taskId of the tapped row's item.
     */
    public interface VisitTaskItemClickListener {
        void onVisitTaskItemClick(String taskId);
    }

    class VisitItemView extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_visitor)
        TextView tvVisitor;
        @BindView(R.id.tv_details)
        TextView tvDetails;

        private VisitItem visitItem;

        VisitItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, it reads visitItem at tap time, so it reports whichever item
            // was bound last. Before the first bind the field is null and taps are ignored.
            itemView.setOnClickListener(v -> {
                if (visitItem != null){
                    listener.onVisitTaskItemClick(visitItem.taskId);
                }
            });
        }

        void setVisitItem(VisitItem visitItem) {
            this.visitItem = visitItem;
            // tvStatus shows bidTimes. tvDetails is bound but never written here, so it keeps its
            // layout text.
            tvStatus.setText(visitItem.bidTimes);
            tvTime.setText(visitItem.visitTime);
            tvVisitor.setText(visitItem.userName);
        }

    }
}
