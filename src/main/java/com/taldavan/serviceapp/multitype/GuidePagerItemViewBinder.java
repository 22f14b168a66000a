/*
 * Renders one guide-pager entry as a single image. The binder inflates the item layout and wraps
 * it in a holder that looks up its ImageView once. On each bind it hands the entry to the holder,
 * which asks Picasso to load the entry's logo into that view.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.GuidePagerItem;
import com.squareup.picasso.Picasso;

import me.drakeet.multitype.ItemViewBinder;

public class GuidePagerItemViewBinder extends ItemViewBinder<GuidePagerItem, GuidePagerItemViewBinder.GuidePagerView> {

    @NonNull
    @Override
    protected GuidePagerView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_item_guide_pager, parent, false);
        return new GuidePagerView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull GuidePagerView holder, @NonNull GuidePagerItem item) {
        holder.setGuideItem(item);
    }

    class GuidePagerView extends RecyclerView.ViewHolder {

        private ImageView ivLogo;

        GuidePagerView(@NonNull View itemView) {
            super(itemView);

            ivLogo = itemView.findViewById(R.id.iv_logo);
        }

        /**
         * Picasso replaces any earlier request on the same ImageView, so a reused holder shows the
         * new logo rather than a late result from its previous item.
         */
        void setGuideItem(GuidePagerItem item) {
            Picasso.get()
                    .load(item.logo)
                    .into(ivLogo);
        }
    }
}
