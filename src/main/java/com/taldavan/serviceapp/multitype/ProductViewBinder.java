/*
 * Renders Product items as RecyclerView rows for a MultiType list. The binder inflates
 * item_product_service for each new holder, and each bind passes the product to the holder, which
 * shows its image, name and price. A row click hands the bound Product object itself, not a
 * position, to the listener supplied to the constructor.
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
import com.taldavan.api.type.Product;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class ProductViewBinder extends ItemViewBinder<Product, ProductViewBinder.ProductItemView> {

    private OnItemClickListener mListener;

    public ProductViewBinder(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected ProductItemView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_product_service, parent, false);
        return new ProductItemView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ProductItemView holder, @NonNull Product item) {
        holder.setProduct(item);

    }


    public interface OnItemClickListener {
        void onItemClick(Product product);
    }

    /**
     * Inner rather than static, so its click handler can reach the outer binder's listener.
     */
    class ProductItemView extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView img;
        @BindView(R.id.tv_product_name)
        TextView productName;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.subject_recommend_button)
        ImageView button;

        public ProductItemView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setProduct(Product product) {
            Glide.with(img).load(product.imgUrl).into(img);
            productName.setText(product.name);
            // The price is prefixed with the yuan sign, so a price of 25 shows as ¥25.
            price.setText("¥"+product.price);
            // The lambda captures this bind's product, and rebinding replaces the handler, so a
            // recycled row reports the item it now shows.
            itemView.setOnClickListener(v -> mListener.onItemClick(product));
        }
    }
}
