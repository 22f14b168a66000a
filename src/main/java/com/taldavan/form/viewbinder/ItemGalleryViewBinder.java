/*
 * Binds ItemGallery items to gallery cells from form_item_view_form_gallery. Each cell is one of
 * two kinds. An item with no path and a non-zero defaultImg becomes a placeholder cell that shows
 * the default image with the status marker hidden. Otherwise the cell loads the photo from its
 * file path and shows a selection marker. A tap toggles the item's isSelected flag on photo cells,
 * and calls the listener's onTakePhoto on the placeholder. The visibility of the marker is what
 * tells the two kinds apart.
 */
package com.taldavan.form.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldavan.form.Item.ItemGallery;
import com.taldavan.form.OnGalleryImageSelectListener;
import com.taldavan.form.R;

import java.io.File;

import me.drakeet.multitype.ItemViewBinder;

public class ItemGalleryViewBinder extends ItemViewBinder<ItemGallery,ItemGalleryViewBinder.ImageItemView> {

    private OnGalleryImageSelectListener listener;


    public ItemGalleryViewBinder(OnGalleryImageSelectListener listener){
        this.listener=listener;
    }

    @NonNull
    @Override
    protected ImageItemView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view=inflater.inflate(R.layout.form_item_view_form_gallery,parent,false);

        return new ImageItemView(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageItemView holder, @NonNull ItemGallery item) {
        holder.setImage(item);
    }


    class ImageItemView extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Holds the last bound item so onClick can flip its isSelected flag directly. The change
         * is stored in the model itself, not only in the view.
         */
        private ItemGallery itemGallery;
        private Context context;
        private ImageView imageView,imageStatus;

        ImageItemView(@NonNull View itemView) {
            super(itemView);
            // context is captured here but is not read by any code in this class.
            context=itemView.getContext();
            imageView=itemView.findViewById(R.id.iv_image);
            imageStatus=itemView.findViewById(R.id.iv_status);
            itemView.setOnClickListener(this);
        }


        void setImage(ItemGallery itemGallery){
            this.itemGallery=itemGallery;
            // A placeholder needs both conditions. Example: path null and defaultImg set selects
            // this branch, while a non-null path always goes to the photo branch.
            if(itemGallery.path==null&&itemGallery.defaultImg!=0){
                imageStatus.setVisibility(View.GONE);
                Glide.with(itemView).load(itemGallery.defaultImg).into(imageView);
            }else{
                imageStatus.setVisibility(View.VISIBLE);
                // The marker's selected state is restored from the model on every bind, so a
                // recycled cell does not carry over the previous item's selection.
                imageStatus.setSelected(itemGallery.isSelected);
                Glide.with(itemView)
                        .load(new File(itemGallery.path))
                        .into(imageView);
            }

        }

        @Override
        public void onClick(View view) {

            // Marker visibility stands in for the cell type: a visible marker means a photo cell,
            // and a hidden one means the placeholder set up in setImage.
            if(imageStatus.getVisibility()==View.VISIBLE){
                // The toggle is unbounded here. Any number of photos can be selected, and the
                // selected count is not tracked.
                itemGallery.isSelected=!itemGallery.isSelected;
                imageStatus.setSelected(itemGallery.isSelected);
            }else{
                listener.onTakePhoto();
            }

        }
    }
}
