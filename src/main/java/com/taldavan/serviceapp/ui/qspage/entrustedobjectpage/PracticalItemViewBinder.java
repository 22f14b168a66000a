/*
 * Turns each InquestInfoBean in a multitype RecyclerView list into a task row. The binder inflates
 * the row layout, creates an ItemCaseView and passes it the listener held by the binder. On each
 * bind, setCaseItem writes the item's time, name and status, and sets the row's click handlers.
 * The edit and detail icons report the adapter position to the listener. The view icon opens a
 * detail screen picked by typeId. Holders are reused, so every bind must reset each visibility,
 * color and icon the previous item may have changed.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldavan.api.type.InquestInfoBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.workpage.AnnouncementdetailsActivity;
import com.taldavan.serviceapp.ui.subject.inquest.InquestDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

public class PracticalItemViewBinder extends ItemViewBinder<InquestInfoBean , PracticalItemViewBinder
        .ItemCaseView> {
    /**
     * Each binder keeps its own listener and hands it to the view holders it creates.
     */
    private final PracticalItemViewListener practicalitem;

    public PracticalItemViewBinder(PracticalItemViewListener practicalitem) {
        this.practicalitem = practicalitem;
    }

    @Override
    protected ItemCaseView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing false lets the parent supply layout params while RecyclerView itself attaches
        // the row.
        View case_item = inflater.inflate(R.layout.item_view_practical_fragment ,parent ,false);
        ItemCaseView holder = new ItemCaseView(case_item);
        // Set after construction, so the edit listener added in the constructor reads this field
        // only when clicked and never sees it null at that point.
        holder.practicalitem = practicalitem;
        return holder;
    }

    @Override
    protected void onBindViewHolder(ItemCaseView holder, InquestInfoBean caseItem) {
        holder.setCaseItem(caseItem);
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
        ImageView lvBianji;
        @BindView(R.id.lv_detail)
        ImageView lvDelail;
        @BindView(R.id.tv_go_detail)
        TextView tvGoDetail;
        @BindView(R.id.view_tq)
        View viewTq;
        @BindView(R.id.lv_xq)
        ImageView lvXq;
        @BindView(R.id.lv_task_type)
        ImageView lv_task_type;

        private final Context context;
        InquestInfoBean itemCase ;
        ItemCaseView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            // Set once per holder, not per bind, because it needs only the current adapter
            // position and sends the fixed text "title_id" instead of item data.
            lvBianji.setOnClickListener(v -> {
                if (practicalitem != null) {
                    practicalitem.EditpositionClick(getAdapterPosition(), "title_id");
                }
            });
        }

        void setCaseItem(final InquestInfoBean item) {
            this.itemCase = item;
            // Reset on every bind because this lambda captures the bound item and must pass that
            // item's assignId, turned into a string by concatenation.
            lvDelail.setOnClickListener(v -> {
                if(practicalitem !=null){
                    practicalitem.positionClick(getAdapterPosition(),item.assignId+"");
                }
            });
            lvXq.setOnClickListener(v -> {
                // Reads itemCase at click time; typeId must be non-null or this throws, and types
                // other than "1" and "5" do nothing.
                if (itemCase.typeId.equals("1")) {
                    InquestDetailActivity.start(context,itemCase.objectId+"",itemCase.assignId+"");
                }else if (itemCase.typeId.equals("5")){
                    AnnouncementdetailsActivity.start(context,itemCase.objectId+"",itemCase.assignId+"");
                }
            });

            tvTime.setText(item.startTime);
            tvCourt.setText(item.userRealName);
            // Both branches set all three visibilities, so a reused holder never keeps the edit,
            // divider or detail icon of a finished item; for example, ifDone 0 shows them in red
            // status and 1 hides them in teal.
            if (item.ifDone == 0){//待办
                tvTaskType.setText(item.ifDoneText);
                tvTaskType.setTextColor(context.getResources().getColor(R.color.color_ED7070));
                tvTaskType.setText(item.ifDoneText);
                lvBianji.setVisibility(View.VISIBLE);
                viewTq.setVisibility(View.VISIBLE);
                lvDelail.setVisibility(View.VISIBLE);
            }else {
                tvTaskType.setText(item.ifDoneText);
                tvTaskType.setTextColor(context.getResources().getColor(R.color.color_46BCBD));
                lvBianji.setVisibility(View.GONE);
                viewTq.setVisibility(View.GONE);
                lvDelail.setVisibility(View.GONE);
            }
            // Only types "1" and "5" load an icon. Other types clear lv_task_type.
            if (item.typeId.equals("1")) {//勘验检查
                Glide.with(context).load(R.mipmap.kan_yan).into(lv_task_type);
            }else if (item.typeId.equals("5")){//公告信息
                Glide.with(context).load(R.mipmap.z_t_g_g).into(lv_task_type);
            }else {
                // Without this clear a recycled row of another type would keep the last icon Glide
                // loaded into it.
                Glide.with(context).clear(lv_task_type);
            }
        }
    }

    /**
     * The activity or fragment that builds the binder implements this to receive row clicks. Rows
     * call positionClick with an assignId and EditpositionClick with a fixed text.
     */
    public interface PracticalItemViewListener {
        void positionClick(int position, String title_id);

        void EditpositionClick(int position, String title_id);

        void DetailpositionClick(int position, String title_id);
    }
}
