/*
 * Renders Gallery entries as rows with a title and an image and reports row taps to an
 * OnGalleryItemClickListener. onCreateViewHolder inflates item_view_gallery into a
 * GalleryItemView, which finds its views and registers itself as the row's click handler once.
 * onBindViewHolder hands each item to setGallery, which stores it and loads its image with
 * Picasso. Because onClick reads the stored gallery, a recycled row reports the item it last
 * showed.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.api.type.Gallery;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.util.Strings;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import me.drakeet.multitype.ItemViewBinder;

public class GalleryItemViewBinder extends ItemViewBinder<Gallery, GalleryItemViewBinder.GalleryItemView> {
    private OnGalleryItemClickListener listener;

    public GalleryItemViewBinder(OnGalleryItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected GalleryItemView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_gallery, parent, false);
        return new GalleryItemView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull GalleryItemView holder, @NonNull Gallery item) {
        holder.setGallery(item);
    }


    class GalleryItemView extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView title;
        private ImageView image;
        private Gallery gallery;

        GalleryItemView(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            image = itemView.findViewById(R.id.iv_upload);
            itemView.setOnClickListener(this);
        }

        void setGallery(Gallery gallery) {
            this.gallery = gallery;
            title.setText(gallery.title);
            String url = gallery.imageUrl;
            // Picasso rejects an empty path, so a missing URL is replaced by a non-empty string.
            // Because placeholder and error use the same icon, the row shows the add icon whether
            // the load is pending or fails.
            if (Strings.isEmptyOrNull(gallery.imageUrl)) {
                url = "hhtp://www";
            }
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.icon_cir_add)
                    .error(R.drawable.icon_cir_add)
                    .centerCrop()
                    .fit()
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(image);
        }

        @Override
        public void onClick(View v) {
            // Only the three-argument callback is called, with the stored item's id, title and
            // object_id.
            listener.onGalleryItemClick(gallery.id, gallery.title, gallery.object_id);
        }
    }

    /**
     * Implementers must provide both overloads, although this binder calls only the one that takes
     * object_id.
     */
    public interface OnGalleryItemClickListener {
        public void onGalleryItemClick(String id, String title, String object_id);
        public void onGalleryItemClick(String id, String title);

    }
}
