/*
 * Shows a user's order records in a MultiType list, one UserOrder.Data per row inflated from
 * item_order_record. onBindViewHolder first decides whether the row's divider is shown, then fills
 * the text fields with labelled values from the order. ButterKnife injects the views into the
 * holder in its constructor.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.type.UserOrder;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class OrderListViewBinder extends ItemViewBinder<UserOrder.Data, OrderListViewBinder.OrderListItemView> {

    @NonNull
    @Override
    protected OrderListItemView onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_order_record, parent, false);
        return new OrderListItemView(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderListItemView orderListItemView, @NonNull UserOrder.Data data) {
        //根据ViewBinder条目的位置，设置分割线是否显示
        if (getPosition(orderListItemView) == getAdapter().getItemCount() - 1) {
            orderListItemView.line.setVisibility(View.GONE);
        } else {
            orderListItemView.line.setVisibility(View.VISIBLE);
        }
        orderListItemView.setOrderList(data);

    }


    final class OrderListItemView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView title;

        @BindView(R.id.tv_share_person)
        TextView sharePerson;

        @BindView(R.id.tv_order_time)
        TextView orderTime;

        @BindView(R.id.tv_order_sum)
        TextView orderSum;

        @BindView(R.id.tv_order_num)
        TextView orderNum;

        @BindView(R.id.tv_share_object_id)
        TextView objectId;

        @BindView(R.id.line)
        View line;

        public OrderListItemView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 赋值给当前ViewBinder条目
         *
         * @param data
         */
        private void setOrderList(UserOrder.Data data) {
            title.setText(data.objectTitle);
            // Labels are prefixed in code. A null field appears as the text "null" because of
            // string concatenation.
            sharePerson.setText("购买人: " + data.phone);
            objectId.setText("标的物ID:" + data.objectId);
            orderTime.setText("下单时间: " + data.orderTime);
            orderSum.setText("订单金额: ¥" + data.price);
            orderNum.setText("订单号: " + data.orderNum);
        }
    }
}
