/*
 * Supplies the list row for ItemCase entries to a multitype adapter. It inflates the row layout,
 * wraps it in a holder whose views are bound by ButterKnife, and stores the item on the holder
 * when bound. Row clicks either open the detail activity directly or are reported to a listener.
 * That listener lives in a static field set by the constructor, so the listener from the most
 * recently constructed binder serves every holder of every instance.
 */
package com.taldavan.serviceapp.ui.qspage.auctionmanagementpage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.ItemCase;

import me.drakeet.multitype.ItemViewBinder;

public class SampleviewItemViewBinder extends ItemViewBinder<ItemCase, SampleviewItemViewBinder.ItemCaseView> {

    @NonNull
    @Override
    protected ItemCaseView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        View root = inflater.inflate(R.layout.item_view_sampleview_fragment, parent, false);
        return new ItemCaseView(root);
    }

    public SampleviewItemViewBinder(PracticalItemViewListener mpractical) {
        SampleviewItemViewBinder.practicalitem =mpractical;
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemCaseView holder, @NonNull ItemCase item) {

        // Only the item reference is kept on the holder; no view text is set from it here.
        holder.setCaseItem(item);
    }

    static class ItemCaseView extends RecyclerView.ViewHolder {

        private final Context context;

        @BindView(R.id.starting)
        TextView starting;//已开始
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_adve)
        TextView tvAdve;//广告
        @BindView(R.id.tv_court)
        TextView tvCourt;//法院
        @BindView(R.id.layout_shap)
        LinearLayout layoutShap;
        @BindView(R.id.tv_gather_and_watch)
        TextView tvGatherAndWatch;
        @BindView(R.id.tv_task_type)
        TextView tvTaskType;//任务类型
        @BindView(R.id.layout_onlooker)
        LinearLayout layoutOnlooker;
        @BindView(R.id.lv_bianji)
        ImageView lvBianji;
        @BindView(R.id.lv_detail)
        ImageView lvDetail;
        @BindView(R.id.tv_go_detail)
        TextView tvGoDetail;

        ItemCase itemCase;

        void setCaseItem(ItemCase itemCase) {
            this.itemCase = itemCase;
        }

        ItemCaseView(View itemView) {
            super(itemView);
            // Binding must run before the click listeners below are set, because tvGoDetail,
            // lvBianji and lvDetail are null until ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            //跳转详情
            tvGoDetail.setOnClickListener(v ->  {
               Intent intent  = new Intent(context,CreateViewingSampleActivity.class);
               intent.putExtra("tagtype", 1);
               context.startActivity(intent);
            });
            //编辑
            lvBianji.setOnClickListener(view->{
            });
            //回调点击位置
            lvDetail.setOnClickListener(view->{
                // The static listener may be unset, hence the check. getAdapterPosition is read at
                // click time, so the reported position follows later inserts and removals, or is
                // -1 if the holder is no longer in the adapter. The second argument is the same
                // fixed string on every click.
                if(practicalitem!=null){
                    practicalitem.positionClick(getAdapterPosition(),"title_id");
                }
            });
        }
    }

    public static PracticalItemViewListener practicalitem;

     //Interface callback
     public interface PracticalItemViewListener {

        void positionClick(int position, String title_id);
    }

}
