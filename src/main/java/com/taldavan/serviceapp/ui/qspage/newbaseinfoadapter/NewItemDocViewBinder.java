/*
 * Shows one ItemDoc per RecyclerView row through the MultiType ItemViewBinder contract.
 * onCreateViewHolder inflates the row and wraps it in a holder, and onBindViewHolder passes each
 * item to the holder, which sets whether the value field can take focus and what text it shows.
 */
package com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.ItemDoc;
import com.taldavan.serviceapp.util.Strings;

import me.drakeet.multitype.ItemViewBinder;

public class NewItemDocViewBinder extends ItemViewBinder<ItemDoc, NewItemDocViewBinder.ItemDocView> {

    @Override
    protected ItemDocView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false leaves attaching the row to the RecyclerView, while the parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_view_doc_new, parent, false);
        return new ItemDocView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemDocView holder, @NonNull ItemDoc item) {
        // Holders here stay recyclable, so one holder can be bound to several items over time.
        holder.setItemDoc(item);
    }

    static class ItemDocView extends RecyclerView.ViewHolder {

        private TextView title;
        private EditText value;

        ItemDocView(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            value = itemView.findViewById(R.id.value);
        }

        /**
         * Whether the field takes focus follows is_edot_doc. The value is parsed as HTML. A null
         * or empty value clears the field.
         */
        void setItemDoc(ItemDoc itemDoc) {
            value.setFocusable(itemDoc.is_edot_doc);
            value.setFocusableInTouchMode(itemDoc.is_edot_doc);
            if(!Strings.isEmptyOrNull(itemDoc.value)) {
                value.setText(Html.fromHtml(itemDoc.value));
            } else {
                // Clearing is needed because a reused holder would otherwise keep the previous
                // item's text.
                value.setText("");
            }
        }

    }

}
