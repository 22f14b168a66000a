/*
 * Lists Product names as tappable labels in a MultiType list, reusing the attribute tab row
 * layout. Each bound holder shows product.name and reports taps by adapter position to the
 * ItemOnclickListener passed to the constructor. No item is highlighted, and every position,
 * including the first, is forwarded.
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

import com.taldavan.api.type.Product;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class OrderProductMenuViewBinder extends ItemViewBinder<Product, OrderProductMenuViewBinder.OrderAttrItemView> {

    private ItemOnclickListener itemOnclickListener;

    public OrderProductMenuViewBinder(ItemOnclickListener itemOn) {
        this.itemOnclickListener = itemOn;
    }

    @NonNull
    @Override
    protected OrderAttrItemView onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_view_order_tab_attr, parent, false);
        return new OrderAttrItemView(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderAttrItemView orderAttrItemView, @NonNull Product product) {
        orderAttrItemView.setProduct(product);
    }

    class OrderAttrItemView extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_attr_info)
        TextView attrInfo;

        public OrderAttrItemView(@NonNull View itemView) {
            super(itemView);

            //注入控件
            ButterKnife.bind(this, itemView);
        }

        public void setProduct(Product product) {
            attrInfo.setText(product.name);
            // The position is read inside the click rather than at bind time, so it stays current
            // after items move. Each bind replaces the listener.
            attrInfo.setOnClickListener(view -> {
                itemOnclickListener.onAttrItemClick(getAdapterPosition());
            });
        }
    }

    public interface ItemOnclickListener {
        void onAttrItemClick(int position);
    }
}
