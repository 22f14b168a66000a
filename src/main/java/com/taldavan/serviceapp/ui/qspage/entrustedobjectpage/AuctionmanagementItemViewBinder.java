/*
 * Renders auction lot rows in a multi-type RecyclerView list. The binder inflates one row layout
 * per holder and hands each AuctionObjBean to the holder's setCaseItem. That method fills the text
 * views and attaches two click handlers. A click on the lvBianji image reports the row position
 * and auction id to the listener given at construction. A click on the detail text opens
 * AuctiondetailsActivity with that id. Every row this binder creates reads the same listener
 * field.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.type.AuctionObjBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.auctionmanagementpage.AuctiondetailsActivity;

import me.drakeet.multitype.ItemViewBinder;

public class AuctionmanagementItemViewBinder extends ItemViewBinder<AuctionObjBean, AuctionmanagementItemViewBinder.ItemCaseView> {
    /**
     * Held per binder instance, so each binder's rows use the listener it was constructed with.
     */
    public Auctionmanageinterface auctionmanageclick;

    public AuctionmanagementItemViewBinder(Auctionmanageinterface auctionmanageclick) {
        this.auctionmanageclick = auctionmanageclick;
    }

    @Override
    protected ItemCaseView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot leaves adding the row to the RecyclerView itself, while
        // parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_view_auctionmanagement_fragment, parent, false);
        return new ItemCaseView(root);
    }

    @Override
    protected void onBindViewHolder(ItemCaseView holder, AuctionObjBean item) {
        holder.setCaseItem(item);
    }

    /**
     * This is a non-static inner class, so its click lambdas can reach the enclosing binder's
     * auctionmanageclick.
     */
    class ItemCaseView extends RecyclerView.ViewHolder {
        @BindView(R.id.starting)
        TextView starting;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_one)
        LinearLayout llOne;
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
        @BindView(R.id.ll_start_price)
        LinearLayout llStartPrice;
        @BindView(R.id.lv_bianji)
        ImageView lvBianji;
        @BindView(R.id.tv_go_detail)
        TextView tvGoDetail;
        @BindView(R.id.tv_start_price)
        TextView tv_start_price;
        @BindView(R.id.tv_pingtai)
        TextView tv_pingtai;
        private final Context context;
        AuctionObjBean itemCase;

        ItemCaseView(View itemView) {
            super(itemView);
            // Binding must happen here, before any setCaseItem call, because it fills the view
            // fields that setCaseItem writes to.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        /**
         * Runs on every bind, including when a recycled holder receives a new item. Both click
         * listeners are replaced each time, so clicks always use the item currently shown.
         */
        void setCaseItem(AuctionObjBean itemCase) {
            this.itemCase = itemCase;
            tvTime.setText(itemCase.bidTimesText);
            tvCourt.setText(itemCase.auctionStatusText);
            tvTaskType.setText(itemCase.startTime);
            // The currency sign is added by string concatenation, so a startPrice of 100 displays
            // as ¥100.
            tv_start_price.setText("¥"+itemCase.startPrice);
            tv_pingtai.setText(itemCase.fromWhereText);
            lvBianji.setOnClickListener(view -> {
                // The listener can be null if this binder was constructed with null.
                if(auctionmanageclick != null) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it matches the row's current place. It can be RecyclerView.NO_POSITION (-1)
                    // while the row is being removed.
                    auctionmanageclick.auctionclick(getAdapterPosition(), itemCase.auctionId);
                }
            });
            tvGoDetail.setOnClickListener(view -> {
                Intent intent = new Intent(context, AuctiondetailsActivity.class);
                // The detail screen receives the auction id under the key subject_id.
                intent.putExtra("subject_id", itemCase.auctionId);
                context.startActivity(intent);
            });
        }
    }
    /**
     * Callback that receives the clicked row's adapter position and the item's auctionId, passed
     * as lotId.
     */
    public interface Auctionmanageinterface{
        void auctionclick(int position, String lotId);
    }
}
