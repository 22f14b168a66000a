/*
 * Shows each product order as one RecyclerView row in a MultiType list. onCreateViewHolder
 * inflates the row layout and wraps it in an inner holder, whose constructor binds its child
 * views. onBindViewHolder then hands the order data to the holder, which fills the text, loads the
 * image with Glide and installs a click handler. Clicks are reported to the listener given at
 * construction, as the row's current adapter position.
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

import com.bumptech.glide.Glide;
import com.taldavan.api.type.ProductOrder;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 描述：商铺订单recycleView的adapter
 */
public class ProductOrderListViewBinder extends ItemViewBinder<ProductOrder.Data, ProductOrderListViewBinder.ProductOrderListItemView> {

    /**
     * Shared by all holders, which can reach it because the holder class is an inner, non-static
     * class.
     */
    private OnViewItemListener mListener;

    public ProductOrderListViewBinder(OnViewItemListener listener) {
        this.mListener = listener;
    }


    @Override
    protected ProductOrderListItemView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_new_order_record, parent, false);
        return new ProductOrderListItemView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ProductOrderListItemView holder, @NonNull ProductOrder.Data item) {
        holder.setOrderList(item);


    }

    /**
     * 点击回调接口
     */
    public interface OnViewItemListener {
        void productOrderClick(int position);
    }


    final class ProductOrderListItemView extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_commodity_title)
        TextView commodityName;
        @BindView(R.id.tv_pay_status)
        TextView payStatus;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_phone)
        TextView phone;
        @BindView(R.id.tv_date)
        TextView date;
        @BindView(R.id.tv_count_money)
        TextView countMoney;
        @BindView(R.id.tv_count)
        TextView count;

        public ProductOrderListItemView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setOrderList(ProductOrder.Data data) {
            Glide.with(itemView).load(data.imgUrl).into(image);
            commodityName.setText(data.name);
            payStatus.setText(data.tradeStatus);
            price.setText("¥"+data.price);
            phone.setText(data.phone);
            date.setText(data.orderTime);
            // With goodsNum 2 and factPrice 30 this reads 共计2商品 合计：¥30, and the line below shows
            // ×2.
            countMoney.setText("共计"+data.goodsNum+"商品 合计：¥"+data.factPrice);
            count.setText("×"+data.goodsNum);

            // Set again on every bind, replacing the earlier handler. The position is read when
            // the row is clicked, not when it is bound, so it reflects inserts and removals made
            // since then.
            itemView.setOnClickListener(v -> mListener.productOrderClick(getAdapterPosition()));
        }

    }
}
