/*
 * Draws one InquestTask as a task card: assignee name, assign time formatted by Times.getMinute,
 * title, the object id prefixed with "WT", and court name. The ifDone flag switches the card
 * between an in-progress look (doing background, assign button shown, status icon hidden) and a
 * finished look. isEntrust toggles the entrust label. Card and assign-button taps go to the
 * TaskItemClickListener passed to the constructor.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.api.type.InquestTask;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.task.TaskItemClickListener;
import com.taldavan.serviceapp.util.Times;

import me.drakeet.multitype.ItemViewBinder;

public class TaskInquestItemViewBinder extends ItemViewBinder<InquestTask, TaskInquestItemViewBinder.TaskInquestView> {

    private TaskItemClickListener listener;

    public TaskInquestItemViewBinder(TaskItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected TaskInquestView onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_view_task_inquest, parent, false);
        return new TaskInquestView(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull TaskInquestView holder, @NonNull InquestTask item) {
        holder.setTaskInquest(item);
    }

    class TaskInquestView extends RecyclerView.ViewHolder {
        private ConstraintLayout view;
        private TextView name;
        private TextView time;
        private TextView title;
        private TextView id;
        private TextView court;
        private ImageView status;
        private TextView assign;
        private TextView entrust;

        /**
         * Set on each bind and read by the click listeners when a tap happens, so taps act on the
         * task this holder currently shows.
         */
        private InquestTask inquestTask;

        TaskInquestView(View itemView) {
            super(itemView);

            view = itemView.findViewById(R.id.view_user);
            name = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.tv_time);
            title = itemView.findViewById(R.id.tv_title);
            id = itemView.findViewById(R.id.tv_id);
            court = itemView.findViewById(R.id.tv_court);
            status = itemView.findViewById(R.id.iv_status);
            assign = itemView.findViewById(R.id.tv_assign);
            entrust = itemView.findViewById(R.id.tv_entrust);

            // The listeners are attached once per holder. Card taps send both objectId and id,
            // while the assign button sends only id.
            itemView.setOnClickListener(v -> listener.onInquestTaskItemClick(inquestTask.objectId, inquestTask.id));

            assign.setOnClickListener(v -> listener.onInquestAssignTaskClick(inquestTask.id));
        }

        void setTaskInquest(InquestTask inquestTask) {
            this.inquestTask = inquestTask;

            name.setText(inquestTask.userName);
            time.setText(Times.getMinute(inquestTask.assignTime));
            title.setText(inquestTask.objectTitle);
            id.setText("WT" + inquestTask.objectId);
            court.setText(inquestTask.courtName);
            // Any ifDone value other than 0 counts as done. Both branches set the background,
            // status and assign views, so a recycled card drops the previous task's look.
            if (inquestTask.ifDone == 0) {
                view.setBackgroundResource(R.drawable.bg_task_item_doing);
                status.setVisibility(View.GONE);
                assign.setVisibility(View.VISIBLE);
            } else {
                view.setBackgroundResource(R.drawable.bg_task_item_finish);
                status.setVisibility(View.VISIBLE);
                assign.setVisibility(View.GONE);
            }
            // Likewise, any nonzero isEntrust shows the entrust label.
            if (inquestTask.isEntrust == 0) {
                entrust.setVisibility(View.GONE);
            } else {
                entrust.setVisibility(View.VISIBLE);
            }
        }
    }
}
