/*
 * Binds ItemGallery items to gallery cells with the same two kinds as ItemGalleryViewBinder. A
 * placeholder cell shows defaultImg and starts the camera through onTakePhoto, and a photo cell
 * toggles selection. The difference is an optional running count, pgsize. With the default of -1,
 * selection is unlimited. Once a count is supplied, selecting adds one and deselecting removes
 * one, and new selections are refused with a toast once the count reaches 20. All holders of one
 * binder share this count.
 */
package com.taldavan.form.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldavan.form.Item.ItemGallery;
import com.taldavan.form.OnGalleryImageSelectListener;
import com.taldavan.form.R;

import java.io.File;

import me.drakeet.multitype.ItemViewBinder;

public class ItemGalleryViewSelfBinder extends ItemViewBinder<ItemGallery,ItemGalleryViewSelfBinder.ImageItemView> {

    private OnGalleryImageSelectListener listener;
    /**
     * The count belongs to the binder, not to a holder, so every cell in the list adds to the same
     * total. The caller should seed it with the number of items already selected when the binder
     * is created.
     */
    private int pgsize=-1;


    public ItemGalleryViewSelfBinder(OnGalleryImageSelectListener listener){
        this.listener=listener;
    }

    public ItemGalleryViewSelfBinder(OnGalleryImageSelectListener listener,int pgsize){
        this.listener=listener;
        // Pass the current selected count here to turn on the 20-item limit. Example: with 5
        // photos already chosen, 15 more taps on unselected photos can succeed before the limit is
        // reached.
        this.pgsize=pgsize;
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

        private ItemGallery itemGallery;
        private Context context;
        private ImageView imageView,imageStatus;

        ImageItemView(@NonNull View itemView) {
            super(itemView);
            context=itemView.getContext();
            imageView=itemView.findViewById(R.id.iv_image);
            imageStatus=itemView.findViewById(R.id.iv_status);
            itemView.setOnClickListener(this);
        }


        void setImage(ItemGallery itemGallery){

            this.itemGallery=itemGallery;

            if(itemGallery.path==null&&itemGallery.defaultImg!=0){
                imageStatus.setVisibility(View.GONE);
                Glide.with(itemView).load(itemGallery.defaultImg).into(imageView);
            }else{

                // The model's selection is reapplied on each bind so a reused cell shows the
                // correct state for its new item.
                imageStatus.setSelected(itemGallery.isSelected);
                imageStatus.setVisibility(View.VISIBLE);

                Glide.with(itemView)
                        .load(new File(itemGallery.path))
                        .into(imageView);
            }

        }

        @Override
        public void onClick(View view) {

            if(imageStatus.getVisibility()==View.VISIBLE){

                // -1 means no limit was set, so the toggle is not counted.
                if(pgsize==-1){
                    itemGallery.isSelected=!itemGallery.isSelected;
                    imageStatus.setSelected(itemGallery.isSelected);
                }else if(pgsize<20){
                    itemGallery.isSelected=!itemGallery.isSelected;
                    if(!itemGallery.isSelected){
                        pgsize--;
                    }else{
                        pgsize++;
                    }
                    imageStatus.setSelected(itemGallery.isSelected);
                }else if(pgsize>=20){

                    if(itemGallery.isSelected){
                        itemGallery.isSelected=!itemGallery.isSelected;
                        pgsize--;
                        imageStatus.setSelected(itemGallery.isSelected);
                    }else{
                        // A long toast tells the user why the tap was refused. The item's flag and
                        // the count stay as they were.
                        Toast.makeText(context,"最多选择20张图片",Toast.LENGTH_LONG).show();
                    }


                }

            }else{
                // A hidden marker means this is the placeholder cell, so the tap starts the photo
                // capture flow.
                listener.onTakePhoto();
            }

        }
    }
}
