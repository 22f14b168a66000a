/*
 * Binds a section-title row of a form. onCreateViewHolder inflates the layout, by default or as
 * given to the constructor, and the holder records the root view's id; onBindViewHolder marks the
 * holder non-recyclable and sets the title text. Tapping the title only writes that recorded id to
 * the log.
 */
package com.taldavan.form.viewbinder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.form.Item.ItemTitleForm;
import com.taldavan.form.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 标题行
 */
public class ItemTitleFormViewBinder extends ItemViewBinder<ItemTitleForm, ItemTitleFormViewBinder.ItemTitleFormView> {

    private int layoutRes = R.layout.form_item_view_form_title;

    public ItemTitleFormViewBinder() {
    }

    public ItemTitleFormViewBinder(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @NonNull
    @Override
    protected ItemTitleFormView onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(layoutRes, viewGroup, false);
        ItemTitleFormView itemTitleFormView = new ItemTitleFormView(view);
        return itemTitleFormView;
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemTitleFormView holder, @NonNull ItemTitleForm item) {
        // Keeps RecyclerView from reusing this holder for another position, so each row keeps its
        // own view.
        holder.setIsRecyclable(false);
        holder.setItemTitle(item);
    }

    static class ItemTitleFormView extends RecyclerView.ViewHolder {
        private TextView title;
        /**
         * Root view id read once when the holder is made; View.NO_ID if the layout root has no id.
         */
        private final int id_2;

        ItemTitleFormView(@NonNull View itemView) {
            super(itemView);
            id_2 = itemView.getId();
            title = itemView.findViewById(R.id.tv_title);

        }

        void setItemTitle(ItemTitleForm item) {
            // Layouts without tv_title show nothing and get no click handling.
            if (title != null) {
                // Set as plain text, unlike the other row types, so markup in item.title shows
                // literally.
                title.setText(item.title);

                // A new listener replaces the old one on each bind; its only effect is a log line
                // under the tag "title".
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("title", "id----------" + id_2);

                    }
                });
            }


        }

    }
}
