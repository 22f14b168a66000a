/*
 * Shows WorkLog entries as list rows for a multi-type RecyclerView adapter. onCreateViewHolder
 * inflates item_work_log into a holder whose fields ButterKnife fills. onBindViewHolder copies the
 * entry's header, name, job and date into the holder and hides the divider under the final row.
 * Each row click is passed on as its adapter position to the listener given at construction.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.WorkLog;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class WorkLogItemViewBinder extends ItemViewBinder<WorkLog, WorkLogItemViewBinder.WorkLogItemView> {

    /**
     * Must be non-null, since every row click calls it without a check.
     */
    private OnViewItemListener listener;

    public WorkLogItemViewBinder(OnViewItemListener listener) {
        this.listener = listener;
    }

    public interface OnViewItemListener {
        void positionClick(int position);
    }

    @NonNull
    @Override
    protected WorkLogItemView onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_work_log, viewGroup, false);
        return new WorkLogItemView(root);
    }

    @Override
    protected void onBindViewHolder(WorkLogItemView workLogItemView, WorkLog s) {
        // Hides the divider only under the last row: with 5 items, position 4 equals 5 - 1 and
        // gets GONE. The else branch matters because holders are recycled, and a holder last used
        // for the final row would otherwise keep its hidden divider.
        if (getPosition(workLogItemView) == getAdapter().getItemCount() - 1) {
            workLogItemView.line.setVisibility(View.GONE);
        } else {
            workLogItemView.line.setVisibility(View.VISIBLE);
        }
        workLogItemView.setWorkLog(s);
    }

    final class WorkLogItemView extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_work_log_layout)
        RelativeLayout relativeLayout;
        @BindView(R.id.iv_header)
        CircleImageView header;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_job)
        TextView job;
        @BindView(R.id.tv_date)
        TextView date;
        @BindView(R.id.line)
        View line;

        private WorkLogItemView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            setOnclick(itemView);
        }

        private void setWorkLog(WorkLog log){
            // log.header goes to setImageResource, so it must be a drawable resource id.
            header.setImageResource(log.header);
            name.setText(log.name);
            job.setText(log.job);
            date.setText(log.date);
        }

        private void setOnclick(@NonNull View itemView){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while adapter
                    // updates are pending, so the listener may receive -1.
                    listener.positionClick(getAdapterPosition());
                }
            });
        }
    }
}
