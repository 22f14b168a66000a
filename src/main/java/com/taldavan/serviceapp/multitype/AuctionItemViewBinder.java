/*
 * Renders Auction entries as timeline-style rows showing the platform, bid time, prices and a
 * nested label list. onBindViewHolder fills the holder through setAuction and then styles the
 * first row apart from the rest. Each holder owns a MultiTypeAdapter for its Label items and
 * attaches its click handlers once. Those handlers read the auction field set by the latest
 * setAuction call, so a row must be bound before it is tapped. Tapping the buyer text opens
 * AuctionBuyerActivity; tapping elsewhere on the row opens AuctionDetailActivity. Both get the
 * auction's auctionId.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import com.taldavan.api.type.Auction;
import com.taldavan.api.type.Label;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.subject.AuctionBuyerActivity;
import com.taldavan.serviceapp.ui.subject.AuctionDetailActivity;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * @Describe 拍卖ItemView
 */
public class AuctionItemViewBinder extends ItemViewBinder<Auction, AuctionItemViewBinder.AuctionItemView> {



    @Override
    protected AuctionItemView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_auction, parent, false);
        return new AuctionItemView(root);
    }

    @Override
    protected void onBindViewHolder(AuctionItemView holder, Auction item) {
        holder.setAuction(item);
        int position = getPosition(holder);
        // Position 0 gets ic_steps and a bold status. Every other position gets ic_steps_new and
        // the default typeface, which also resets recycled holders.
        if(position == 0) {
            holder.ivSteps.setImageResource(R.drawable.ic_steps);
            holder.tvStatus.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.ivSteps.setImageResource(R.drawable.ic_steps_new);
            holder.tvStatus.setTypeface(Typeface.DEFAULT);
        }
    }


    class AuctionItemView extends RecyclerView.ViewHolder {
        private TextView tvStatus;
        private TextView tvBuyer;  // 买家的信息
        private TextView tvPlatForm; //平台
        //价格
        private TextView tvFinialPrice; //--- 竞拍结束的话显示开拍时间
        private TextView tvStartPrice;

        /**
         * Set in setAuction and read by both click handlers at tap time.
         */
        private Auction auction;
        private ImageView ivPlatForm; //平台 --京东拍卖 or 阿里拍卖
        private ImageView ivSteps;
        private RecyclerView labelListView;
        private MultiTypeAdapter adapter;
        private StringBuffer startPrice; //起拍价格
        private StringBuffer finialPrice; // 成交价格
        private StringBuffer startTime; // 开拍时间

        AuctionItemView(View view) {
            super(view);
            ivPlatForm = view.findViewById(R.id.iv_platform);
            ivSteps = view.findViewById(R.id.iv_steps);
            tvStatus = view.findViewById(R.id.tv_status);
            tvBuyer = view.findViewById(R.id.tv_buyer);
            tvPlatForm = view.findViewById(R.id.tv_platform);
            //价格
            tvFinialPrice = view.findViewById(R.id.tv_finial_price);
            tvStartPrice = view.findViewById(R.id.tv_start_price);

            labelListView = view.findViewById(R.id.rv_label);
            tvBuyer.setOnClickListener(v -> {
                AuctionBuyerActivity.start(v.getContext(), auction.auctionId);
            });

            // Created once per holder and reused, so setAuction only swaps its items.
            adapter = new MultiTypeAdapter();
            adapter.register(Label.class, new LabelItemViewBinder());
            labelListView.setAdapter(adapter);

            view.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), AuctionDetailActivity.class);
                intent.putExtra("auction_id", auction.auctionId);
                v.getContext().startActivity(intent);

            });

        }


        void setAuction(Auction auction) {

            // Fresh buffers on each bind keep appends from a recycled holder's earlier bind from
            // piling up. Binding twice still yields "起拍价格 " followed by a single price.
            startTime = new StringBuffer("开拍时间 ");
            finialPrice = new StringBuffer("成交价格 ");
            startPrice = new StringBuffer("起拍价格 ");
            this.auction = auction;
            // Only 京东拍卖 and 淘宝拍卖 set an icon, and other names clear the icon. A null
            // platform clears both the icon and the text.
            if (auction.platform != null) {
                switch (auction.platform) {
                    case "京东拍卖":
                        ivPlatForm.setImageResource(R.drawable.ic_auction_jd);
                        break;
                    case "淘宝拍卖":
                        ivPlatForm.setImageResource(R.drawable.ic_auction_ali);
                        break;
                    default:
                        ivPlatForm.setImageDrawable(null);
                        break;
                }
                tvPlatForm.setText(auction.platform);
            } else {
                ivPlatForm.setImageDrawable(null);
                tvPlatForm.setText(null);
            }



            tvStatus.setText(auction.bidTime);

            //判断是已结果还是在竞拍
            if(auction.status.equals("done")){
                //结束了 tvFinialPrice 变了开始时间
                tvFinialPrice.setText(startTime.append(auction.startTime));
                // Reached only with a non-null status equal to "done". The start time then takes
                // the place of the final price in tvFinialPrice, and the buyer link appears.
                tvBuyer.setVisibility(View.VISIBLE);
            }else {
                //没结束的话
                tvFinialPrice.setText(finialPrice.append(auction.finalPrice));
                // INVISIBLE rather than GONE keeps the buyer text's space in the layout.
                tvBuyer.setVisibility(View.INVISIBLE);
            }

            // A null price is appended as the text "null".
            tvStartPrice.setText(startPrice.append(auction.startPrice));

            // Null or empty labels clear the nested list.
            if (auction.labels != null && auction.labels.size() > 0) {
                // notifyDataSetChanged after setItems makes the nested list redraw with the new
                // labels.
                adapter.setItems(auction.labels);
                adapter.notifyDataSetChanged();
            } else {
                // An empty list, not null, so a recycled holder drops the previous auction's
                // labels.
                adapter.setItems(Collections.emptyList());
                adapter.notifyDataSetChanged();
            }

        }
    }


}
