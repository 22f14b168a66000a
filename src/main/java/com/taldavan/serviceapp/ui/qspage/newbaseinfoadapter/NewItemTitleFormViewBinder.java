/*
 * Binds ItemTitleForm items to heading rows: the title text is set as plain text, not parsed as
 * HTML, and tapping it logs the id of the row's root view.
 */
package com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.form.Item.ItemTitleForm;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class NewItemTitleFormViewBinder extends ItemViewBinder<ItemTitleForm, NewItemTitleFormViewBinder.ItemTitleFormView> {
    private int layoutRes = R.layout.form_item_view_form_title_new;

    public NewItemTitleFormViewBinder() {
    }

    public NewItemTitleFormViewBinder(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    protected ItemTitleFormView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(layoutRes, parent, false);
        return new ItemTitleFormView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemTitleFormView holder, @NonNull ItemTitleForm item) {
        // Recycling is off, so each heading holder stays with its item.
        holder.setIsRecyclable(false);
        holder.setItemTitle(item);
    }

    static class ItemTitleFormView extends RecyclerView.ViewHolder {

        private TextView title;
        /**
         * Read once from the inflated root view; it is View.NO_ID when the layout root has no id.
         */
        private final int id;
        private TextView tv_expcol;

        ItemTitleFormView(View itemView) {
            super(itemView);
            id = itemView.getId();
            title = itemView.findViewById(R.id.tv_title);
        }

        void setItemTitle(ItemTitleForm itemTitle) {
            // If the layout has no tv_title view, binding does nothing.
            if (title != null) {
                title.setText(itemTitle.title);
                // setOnClickListener replaces the old listener, so rebinding does not stack
                // listeners.
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("title", "id----------" + id);
                    }
                });
            }

        }
    }
}
