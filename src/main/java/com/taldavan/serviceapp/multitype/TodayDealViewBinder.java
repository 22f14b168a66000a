/*
 * Shows TodayDeal items as list rows that open a detail screen. onCreateViewHolder inflates
 * item_today_deal_view into a TodayDealItemView, which sets one click listener up front.
 * onBindViewHolder sets the divider visibility and stores the deal in the holder, and the click
 * listener reads that stored deal. A tap starts TodayDealDetailActivity with the auction id under
 * the key auction_id.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldavan.api.type.TodayDeal;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.TodayDealDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

public class TodayDealViewBinder extends ItemViewBinder<TodayDeal, TodayDealViewBinder.TodayDealItemView> {

    @Override
    protected TodayDealViewBinder.TodayDealItemView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_today_deal_view,parent,false);
        return new TodayDealViewBinder.TodayDealItemView(root);
    }

    @Override
    protected void onBindViewHolder(TodayDealViewBinder.TodayDealItemView holder, TodayDeal todayDeal) {
        // The last adapter position hides its divider but keeps its space (INVISIBLE, not GONE);
        // with 5 items, only position 4 hides it. Both branches set visibility because a recycled
        // holder may carry the other state.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.setTodayDeal(todayDeal);
    }

    final class TodayDealItemView extends RecyclerView.ViewHolder{

        @BindView(R.id.image)
        ImageView image ;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.tv_judge)
        TextView judge;

        @BindView(R.id.tv_price)
        TextView price;

        @BindView(R.id.line)
        View line;

        private TodayDeal todayDeal;

        private TodayDealItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once per holder, it reads the todayDeal field at tap time, so it follows
            // whichever deal was bound last. A null or empty auctionId makes the tap do nothing.
            itemView.setOnClickListener(v ->{
                if (todayDeal.auctionId != null && !todayDeal.auctionId.isEmpty()){
                    Intent intent = new Intent(itemView.getContext(), TodayDealDetailActivity.class);
                    intent.putExtra("auction_id",todayDeal.auctionId);
                    itemView.getContext().startActivity(intent);
                }
            });
        }

        private void setTodayDeal(TodayDeal todayDeal){
            this.todayDeal = todayDeal;
            // With a null image URL no request is made, so the ImageView keeps whatever it showed
            // before.
            if (todayDeal.auctionImg != null){
                Glide.with(image).load(todayDeal.auctionImg).into(image);
            }

            title.setText(todayDeal.objectTitle);
            judge.setText(todayDeal.courtName);
            // Price is shown as the yuan sign, the raw dealPrice, then 万, so 120 shows as ¥120万.
            price.setText("¥"+todayDeal.dealPrice+"万");
        }

    }
}
