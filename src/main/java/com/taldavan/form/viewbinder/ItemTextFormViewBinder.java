/*
 * Binds a read-only form row that shows a title and, when the layout has one, a value text.
 * onCreateViewHolder inflates the layout, by default or as given to the constructor, and
 * onBindViewHolder hands the item to the holder, which copies both strings into the views.
 */
package com.taldavan.form.viewbinder;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.form.Item.ItemTextForm;
import com.taldavan.form.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 文本行
 */
public class ItemTextFormViewBinder extends ItemViewBinder<ItemTextForm, ItemTextFormViewBinder.ItemTextFormView> {

    /**
     * Must contain tv_title; tv_value may be left out.
     */
    private int layoutRes = R.layout.form_item_view_form_text;

    public ItemTextFormViewBinder() {
    }

    public ItemTextFormViewBinder(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @NonNull
    @Override
    protected ItemTextFormView onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(layoutRes, viewGroup, false);
        ItemTextFormView itemTextFormView = new ItemTextFormView(view);
        return itemTextFormView;
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemTextFormView holder, @NonNull ItemTextForm item) {
        holder.setItemText(item);
    }

    /**
     * Static because the holder needs nothing from the binder.
     */
    static class ItemTextFormView extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView value;

        ItemTextFormView(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            value = itemView.findViewById(R.id.tv_value);
        }

        void setItemText(ItemTextForm item) {
            // Title text is parsed as HTML, so markup is rendered.
            title.setText(Html.fromHtml(item.title));
            // Guards layouts without tv_value, which then show only the title.
            if (value != null) {
                value.setText(item.value);
            }
        }
    }
}
