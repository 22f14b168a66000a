/*
 * Shows panorama images in a MultiType list, loading each Panorama's url into the row's ImageView
 * with Glide. Tapping an image passes that panorama's id to the Panoraamalinterface given to the
 * constructor.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldavan.api.type.Panorama;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.util.Strings;

import me.drakeet.multitype.ItemViewBinder;

public class PanoramaItemViewBinder extends ItemViewBinder<Panorama, PanoramaItemViewBinder.PanoramaItemView> {
    private Panoraamalinterface panoraamalinterface;

    public PanoramaItemViewBinder(Panoraamalinterface panoraamalinterfac) {
        this.panoraamalinterface = panoraamalinterfac;
    }

    @NonNull
    @Override
    protected PanoramaItemView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_view_panorama, parent, false);
        return new PanoramaItemView(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull PanoramaItemView holder, @NonNull Panorama item) {
        holder.setPanorama(item);
    }

    class PanoramaItemView extends RecyclerView.ViewHolder {

        private ImageView image;

        PanoramaItemView(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
        }

        void setPanorama(Panorama panorama) {
            // Rows without a url cancel any pending Glide request and clear the image, so a
            // recycled view does not keep showing the previous panorama's picture.
            if (!Strings.isEmptyOrNull(panorama.url)) {
                Glide.with(image)
                        .load(panorama.url)
                        .into(image);
            } else {
                Glide.with(image).clear(image);
                image.setImageDrawable(null);
            }
            String id = panorama.id;
            // The lambda captures the panorama just bound, so the id reported is that of the
            // current item. Each bind replaces the listener.
            image.setOnClickListener(view -> panoraamalinterface.delimage(panorama.id));
        }
    }

    public interface Panoraamalinterface {
        void delimage(String id);
    }
}
