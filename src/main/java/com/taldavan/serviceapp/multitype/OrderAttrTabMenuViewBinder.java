/*
 * Renders a row of attribute tab labels in a MultiType list, one String per item, with the first
 * item drawn as the selected tab. Each holder binds its TextView through ButterKnife and remembers
 * the view's original background, so recycled holders can drop the highlight. Taps on any item
 * except the first go to the ItemOnclickListener with the item's adapter position.
 */
package com.taldavan.serviceapp.multitype;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class OrderAttrTabMenuViewBinder extends ItemViewBinder<String, OrderAttrTabMenuViewBinder.OrderAttrItemView> {

    private ItemOnclickListener itemOnclickListener;

    public OrderAttrTabMenuViewBinder(ItemOnclickListener itemOn) {
        this.itemOnclickListener = itemOn;
    }

    @NonNull
    @Override
    protected OrderAttrItemView onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_view_order_tab_attr, parent, false);
        return new OrderAttrItemView(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderAttrItemView orderAttrItemView, @NonNull String s) {
        orderAttrItemView.setProduct(s);
    }


    class OrderAttrItemView extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_attr_info)
        TextView attrInfo;

        private Drawable defaultBackground;

        public OrderAttrItemView(@NonNull View itemView) {
            super(itemView);

            //注入控件
            ButterKnife.bind(this, itemView);
            // Captured once, right after binding and before any highlight is applied, so it holds
            // the layout's own background.
            defaultBackground = attrInfo.getBackground();
        }

        public void setProduct(String product) {
            attrInfo.setText(product);

            //设置第一个为选中状态
            if (getAdapterPosition() == 0) {
                attrInfo.setBackgroundResource(R.color.colorBackground);
            } else {
                attrInfo.setBackground(defaultBackground);
            }

            // Each bind replaces the previous listener. Position 0 counts as already selected, so
            // tapping it does nothing.
            attrInfo.setOnClickListener(view -> {
                if (getAdapterPosition() != 0) {
                    itemOnclickListener.onAttrItemClick(getAdapterPosition());
                }
            });
        }
    }

    public interface ItemOnclickListener {
        void onAttrItemClick(int position);
    }
}
