/*
 * Displays NewKR.DataBean.AuctionBean items in a MultiType list. onCreateViewHolder inflates the
 * auction-data row into a DataAuctionView, whose constructor binds nine views through ButterKnife.
 * onBindViewHolder passes each item to setAuction, which writes the title and six labelled
 * figures. Nothing is kept between binds except the bound views.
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

import com.taldavan.api.type.NewKR;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class DataAuctionItemViewBinder extends ItemViewBinder<NewKR.DataBean.AuctionBean, DataAuctionItemViewBinder.DataAuctionView> {

    @NonNull
    @Override
    protected DataAuctionItemViewBinder.DataAuctionView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_view_auction_data, parent, false);
        return new DataAuctionItemViewBinder.DataAuctionView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull DataAuctionView holder, @NonNull NewKR.DataBean.AuctionBean item) {
        // All of the row's text is written by setAuction.
        holder.setAuction(item);

    }

    static class DataAuctionView extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_left)
        ImageView ivLeft;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        @BindView(R.id.tv_auction_shoon)
        TextView tvShoon;
        @BindView(R.id.tv_auction_order)
        TextView tvOrder;
        @BindView(R.id.tv_auction_shonon_rate)
        TextView tvShoonRate;
        @BindView(R.id.tv_auction_order_rate)
        TextView tvOrderRate;
        @BindView(R.id.tv_auction_shonon_premium)
        TextView tvShoonPremium;
        @BindView(R.id.tv_auction_order_premium)
        TextView tvOrderPremium;
        @BindView(R.id.tv_auction_title)
        TextView tvAuctionTitle;


        DataAuctionView(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView; setAuction relies on that having
            // happened.
            ButterKnife.bind(this, itemView);
        }

        void setAuction(NewKR.DataBean.AuctionBean item) {

            // Each figure follows its label through string concatenation, e.g. an auctionNum of 12
            // gives 上拍量：12, and a null field shows as null. Every text view is rewritten on each
            // bind, so a recycled row keeps nothing from its last item.
            tvAuctionTitle.setText(item.title);
            tvShoon.setText("上拍量：" + item.auctionNum);
            tvShoonRate.setText("上拍成交率：" + item.upRate);
            tvShoonPremium.setText("上拍溢价率：" + item.upPrerate);
            tvOrder.setText("上拍委托量：" + item.entrustNum);
            tvOrderRate.setText("委托成交率：" + item.prinRate);
            tvOrderPremium.setText("委托溢价率：" + item.comRate);
            ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
