/*
 * Draws one VisitTask as a card in the same item_view_task_inquest layout used for inquest tasks.
 * It fills in name, visit time from Times.getMinute, title, the object id prefixed with "WT", and
 * court. ifEnd chooses between showing the assign button and showing the status icon, and
 * isEntrust toggles the entrust label. Card and assign taps report the task id to the
 * TaskItemClickListener.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.api.type.VisitTask;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.task.TaskItemClickListener;
import com.taldavan.serviceapp.util.Times;

import me.drakeet.multitype.ItemViewBinder;

public class TaskVisitItemViewBinder extends ItemViewBinder<VisitTask, TaskVisitItemViewBinder.TaskVisitView> {

    private TaskItemClickListener listener;

    public TaskVisitItemViewBinder(TaskItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected TaskVisitView onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Reuses the inquest card layout. view_user is not looked up here, so the card background
        // stays as the layout defines it.
        View itemView = inflater.inflate(R.layout.item_view_task_inquest, parent, false);
        return new TaskVisitView(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull TaskVisitView holder, @NonNull VisitTask item) {
        holder.setTaskVisit(item);
    }

    class TaskVisitView extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView time;
        private TextView title;
        private TextView id;
        private TextView court;
        private ImageView status;
        private TextView assign;
        private TextView entrust;

        /**
         * The bound task, read by both click listeners at tap time, so a recycled holder reports
         * the task of its latest bind.
         */
        private VisitTask visitTask;

        TaskVisitView(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.tv_time);
            title = itemView.findViewById(R.id.tv_title);
            id = itemView.findViewById(R.id.tv_id);
            court = itemView.findViewById(R.id.tv_court);
            status = itemView.findViewById(R.id.iv_status);
            assign = itemView.findViewById(R.id.tv_assign);
            entrust = itemView.findViewById(R.id.tv_entrust);

            // Card and assign taps both send only the task id, unlike the inquest card, which also
            // sends objectId.
            itemView.setOnClickListener(v -> listener.onVisitTaskItemClick(visitTask.id));

            assign.setOnClickListener(v -> listener.onVisitAssignTaskClick(visitTask.id));
        }

        void setTaskVisit(VisitTask visitTask) {
            this.visitTask = visitTask;

            name.setText(visitTask.userName);
            time.setText(Times.getMinute(visitTask.visitTime));
            title.setText(visitTask.objectTitle);
            id.setText("WT" + visitTask.objectId);
            court.setText(visitTask.courtName);
            // A nonzero ifEnd counts as ended: the status icon is shown and assign is hidden. Both
            // branches set both views, so a recycled card loses its earlier state.
            if (visitTask.ifEnd == 0) {
                status.setVisibility(View.GONE);
                assign.setVisibility(View.VISIBLE);
            } else {
                status.setVisibility(View.VISIBLE);
                assign.setVisibility(View.GONE);
            }
            // Any nonzero isEntrust shows the entrust label.
            if (visitTask.isEntrust == 0) {
                entrust.setVisibility(View.GONE);
            } else {
                entrust.setVisibility(View.VISIBLE);
            }
        }
    }
}
