/*
 * Renders TaskAuctionVisitBean entries as rows in a MultiType RecyclerView list.
 * onCreateViewHolder inflates the row layout, binds its widgets and hands the binder's listener to
 * the new holder. onBindViewHolder passes each item to setCaseItem, which fills the time, name and
 * status text, colours the status by ifDone, and wires two actions. The edit button reports the
 * adapter position and plan id to the listener. The detail text opens ViewingSampleDetailActivity
 * with the visit and plan ids.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.type.TaskAuctionVisitBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage.ViewingSampleDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

public class SampleTaskviewViewBinder extends ItemViewBinder<TaskAuctionVisitBean, SampleTaskviewViewBinder.ItemCaseView> {
    /**
     * Each binder keeps its own listener and hands it to the view holders it creates.
     */
    private final PracticalItemViewListener practicalitem;
    /**
     * Callback for row actions. In this class only EditpositionClick is invoked, and its second
     * argument is the item's plainId, not its visitId.
     */
    public interface PracticalItemViewListener {
        void positionClick(int position,String visitId);
        void EditpositionClick(int position,String visitId);
    }
    public SampleTaskviewViewBinder(PracticalItemViewListener practicalitem) {
        super();
        this.practicalitem =practicalitem;
    }
    @Override
    protected ItemCaseView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_sampleview_task_fragment, parent, false);
        ItemCaseView holder = new ItemCaseView(root);
        // Set after construction but before any bind, so the edit click handler sees the listener
        // on first use.
        holder.practicalitem = practicalitem;
        return holder;
    }

    @Override
    protected void onBindViewHolder(ItemCaseView holder, TaskAuctionVisitBean item) {
        // Runs for every bind, including recycled holders, so setCaseItem must overwrite all state
        // left by the previous item.
        holder.setCaseItem(item);
    }
    static class ItemCaseView extends RecyclerView.ViewHolder {
        private PracticalItemViewListener practicalitem;
        @BindView(R.id.starting)
        TextView starting;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_adve)
        TextView tvAdve;
        @BindView(R.id.tv_court)
        TextView tvCourt;
        @BindView(R.id.layout_shap)
        LinearLayout layoutShap;
        @BindView(R.id.tv_gather_and_watch)
        TextView tvGatherAndWatch;
        @BindView(R.id.tv_task_type)
        TextView tvTaskType;
        @BindView(R.id.layout_onlooker)
        LinearLayout layoutOnlooker;
        @BindView(R.id.lv_bianji)
        ImageButton lvBianji;
        @BindView(R.id.tv_go_detail)
        TextView tvGoDetail;

        TaskAuctionVisitBean itemCase;
        private final Context context;


        ItemCaseView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }


        /**
         * Both click listeners are replaced on each bind. Each lambda captures this call's item,
         * so a recycled row never acts on its old item.
         */
        void setCaseItem(final TaskAuctionVisitBean itemCase) {
            this.itemCase = itemCase;
            tvTime.setText(itemCase.startTime);
            tvCourt.setText(itemCase.userRealName);
            // An ifDone value of 0 selects the color_ED7070 colour. Any other value, negative ones
            // included, selects color_46BCBD. The same ifDoneText is shown in both cases.
            if (itemCase.ifDone == 0) {
                tvTaskType.setText(itemCase.ifDoneText);
                tvTaskType.setTextColor(context.getResources().getColor(R.color.color_ED7070));
                tvTaskType.setText(itemCase.ifDoneText);
            } else {
                tvTaskType.setText(itemCase.ifDoneText);
                tvTaskType.setTextColor(context.getResources().getColor(R.color.color_46BCBD));
            }
            lvBianji.setOnClickListener(view -> {
                // With no listener the edit tap does nothing. getAdapterPosition can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                if (practicalitem!=null){
                    practicalitem.EditpositionClick(getAdapterPosition(),itemCase.plainId);
                }

            });
            tvGoDetail.setOnClickListener(view -> {
                // The detail screen receives visitId under the key "subject_id" and plainId under
                // "plan_id".
                Intent intent = new Intent(context, ViewingSampleDetailActivity.class);
                intent.putExtra("subject_id",itemCase.visitId);
                intent.putExtra("plan_id",itemCase.plainId);
                context.startActivity(intent);
            });
        }
    }
}
