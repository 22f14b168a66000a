/*
 * Shows one inspection record per row. The holder writes a fixed status label, the investigator
 * and the time, and its click listener opens the detail screen for the record it last received.
 * The binder then picks the step icon by position: the row at position 0 gets one drawable and
 * every later row another.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.type.InquestItem;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.subject.inquest.InquestDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

public class InquestItemViewBinder extends ItemViewBinder<InquestItem, InquestItemViewBinder.InquestItemView> {

    @NonNull
    @Override
    protected InquestItemView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_inquest, parent, false);
        return new InquestItemView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull InquestItemView holder, @NonNull InquestItem item) {
        holder.setInquest(item);

        // getPosition returns the holder's adapter position, so the icon depends on where the row
        // sits in the list, not on the record.
        int position = getPosition(holder);
        if (position == 0) {
            holder.ivSteps.setImageResource(R.drawable.ic_steps);
        } else {
            holder.ivSteps.setImageResource(R.drawable.ic_steps_new);
        }
    }

    static class InquestItemView extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_steps)
        ImageView ivSteps;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_investigator)
        TextView tvInvestigator;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_details)
        TextView tvDetails;

        private InquestItem inquestItem;

        InquestItemView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is set once per holder and reads the inquestItem field at click time,
            // so it uses the record from the latest bind.
            itemView.setOnClickListener(v -> InquestDetailActivity.start(v.getContext(), inquestItem.subjectId, inquestItem.taskId));
        }

        void setInquest(InquestItem inquestItem) {
            this.inquestItem = inquestItem;
            String status = "一次勘验";
            tvStatus.setText(status);
            tvInvestigator.setText(inquestItem.investigator);
            tvTime.setText(inquestItem.time);
        }
    }
}
