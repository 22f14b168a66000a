/*
 * Binds image entries into a list: each holder caches its ImageView on creation and, when bound,
 * loads the entry's url into it through Glide.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldavan.api.type.Image;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class ImageItemViewBinder extends ItemViewBinder<Image, ImageItemViewBinder.ImageItemView> {


    @NonNull
    @Override
    protected ImageItemView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_image, parent, false);
        return new ImageItemView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageItemView holder, @NonNull Image item) {
        holder.setImage(item);
    }

    static class ImageItemView extends RecyclerView.ViewHolder {

        private ImageView image;

        ImageItemView(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.iv_image);
        }

        void setImage(Image img) {
            // Glide.with(view) ties the request to the lifecycle of the screen holding the view,
            // and loading into the same view cancels its earlier request, which matters when
            // holders are recycled.
            Glide.with(image)
                    .load(img.url)
                    .into(image);
        }
    }
}
