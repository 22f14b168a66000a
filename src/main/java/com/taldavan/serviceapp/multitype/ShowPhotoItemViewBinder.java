/*
 * Shows ImageForm photos in a list, loading each file into the row's ImageView through Glide. Row
 * clicks go to the holder itself, and only a click on the first row is passed to the listener as
 * an upload request.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldavan.form.Item.ImageForm;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class ShowPhotoItemViewBinder extends ItemViewBinder<ImageForm, ShowPhotoItemViewBinder.ImageFormView> {
    private OnImageUploadClickListener listener;

    public ShowPhotoItemViewBinder(OnImageUploadClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected ImageFormView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_show_photo, parent, false);
        return new ImageFormView(root);
    }

    @Override
    protected void onBindViewHolder(ImageFormView imageView, ImageForm imageForm) {
        imageView.setImageForm(imageForm);
    }

    public interface OnImageUploadClickListener {
        void imageUpload(int position);
    }

    /**
     * Inner rather than static, so onClick can reach the binder's listener.
     */
    class ImageFormView extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;

        ImageFormView(View itemView) {
            super(itemView);
            // Set once per holder; the position is read at click time.
            itemView.setOnClickListener(this);

            imageView = itemView.findViewById(R.id.iv_image);
        }

        void setImageForm(ImageForm imageForm) {
            // With a null file no load starts. Any pending load is cleared and the view is
            // emptied, so no image from a previously bound item remains.
            if (imageForm.file != null) {
                Glide.with(imageView).load(imageForm.file).into(imageView);
            } else {
                Glide.with(imageView).clear(imageView);
                imageView.setImageDrawable(null);
            }
        }

        @Override
        public void onClick(View v) {
            // Rows at other positions, and a holder with no position (-1), ignore the click, so
            // the listener only ever receives 0.
            if (getAdapterPosition() == 0) {
                listener.imageUpload(getAdapterPosition());
            }
        }
    }
}
