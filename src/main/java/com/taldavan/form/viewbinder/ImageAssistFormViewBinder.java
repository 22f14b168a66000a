/*
 * Binds ImageForm items to single-image tiles inflated from form_item_view_form_image_child, and
 * loads each item's file with Glide when one is set. A tap on a tile reaches the holder's onClick.
 * Only the tile at adapter position 0 forwards the tap to the OnImageAssistUploadClickListener
 * passed to the constructor, so the first slot works as the upload trigger and the other tiles
 * ignore taps.
 */
package com.taldavan.form.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldavan.form.Item.ImageForm;
import com.taldavan.form.R;

import me.drakeet.multitype.ItemViewBinder;

public class ImageAssistFormViewBinder extends ItemViewBinder<ImageForm,ImageAssistFormViewBinder.ImageFormView>{

    /**
     * Every holder this binder creates shares this listener. A tap at position 0 calls it without
     * a null check, so it must be set before that tile can be clicked.
     */
    private OnImageAssistUploadClickListener listener;

    public ImageAssistFormViewBinder(OnImageAssistUploadClickListener listener){
        this.listener=listener;
    }

    @NonNull
    @Override
    protected ImageFormView onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view=layoutInflater.inflate(R.layout.form_item_view_form_image_child,viewGroup,false);

        return new ImageFormView(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageFormView imageFormView, @NonNull ImageForm imageForm) {
        imageFormView.setImageForm(imageForm);
    }

    class ImageFormView extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;

        ImageFormView(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView=itemView.findViewById(R.id.iv_image);
        }


        void setImageForm(ImageForm imageForm){
            // A null file skips loading, so the ImageView keeps whatever it currently shows.
            if(imageForm.file!=null){
                Glide.with(imageView).load(imageForm.file).into(imageView);
            }

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) while the holder is
            // detached or waiting for layout, so that case fails this test. When the test passes,
            // the listener is called with 0.
            if(getAdapterPosition()==0){
                listener.imageAssistUpload(getAdapterPosition());
            }
        }
    }

    public interface OnImageAssistUploadClickListener{
        void imageAssistUpload(int position);
    }
}
