/*
 * Binds an ItemImageForm to a row from form_item_view_form_image that holds a nested RecyclerView
 * of image tiles. Each row holder owns its own MultiTypeAdapter, which draws the item's imageForms
 * list with an ImageFormViewBinder. The holder is that inner binder's listener. When the inner
 * upload tile is tapped, the holder passes the outer row's adapter position to the listener given
 * to this binder, so the caller learns which image row asked for an upload.
 */
package com.taldavan.form.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.form.Item.ImageForm;
import com.taldavan.form.Item.ItemImageForm;
import com.taldavan.form.R;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class ItemImageFormViewBinder extends ItemViewBinder<ItemImageForm,ItemImageFormViewBinder.ItemImageFormView>{

    /**
     * This listener receives outer row positions, not positions of tiles inside a row.
     */
    private ImageFormViewBinder.OnImageUploadClickListener listener;

    public ItemImageFormViewBinder(ImageFormViewBinder.OnImageUploadClickListener listener){
        this.listener=listener;
    }

    @NonNull
    @Override
    protected ItemImageFormView onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view=layoutInflater.inflate(R.layout.form_item_view_form_image,viewGroup,false);

        return new ItemImageFormView(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemImageFormView itemImageFormView, @NonNull ItemImageForm itemImageForm) {
        itemImageFormView.setImageList(itemImageForm);
    }

    class ItemImageFormView extends RecyclerView.ViewHolder implements ImageFormViewBinder.OnImageUploadClickListener{


        private RecyclerView imageListView;
        private MultiTypeAdapter adapter;
        ItemImageFormView(@NonNull View itemView) {
            super(itemView);
            imageListView=itemView.findViewById(R.id.rv_list);
            // Each row gets a separate adapter, so rows never share an item list or inner click
            // routing.
            adapter=new MultiTypeAdapter();
            // Passing the holder as the listener routes inner tile taps to imageUpload below,
            // where they are translated to the outer row.
            adapter.register(ImageForm.class,new ImageFormViewBinder(this));
            imageListView.setAdapter(adapter);
        }

        void setImageList(ItemImageForm itemImageForm){
            // A null imageForms list skips the update, so a reused holder keeps showing the
            // previous row's tiles.
            if(itemImageForm.imageForms!=null){
                adapter.setItems(itemImageForm.imageForms);
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void imageUpload(int position) {
            // The inner tile position, which is always 0 from ImageFormViewBinder, is replaced by
            // this row's position. Example: tapping the upload tile in the third image row reports
            // 2.
            listener.imageUpload(getAdapterPosition());
        }
    }
}
