/*
 * Renders a document row by parsing an ItemDoc's value as HTML and showing the result in an
 * EditText. The title view is looked up, but binding sets only the value field.
 */
package com.taldavan.serviceapp.multitype;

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

public class ItemDocViewBinder extends ItemViewBinder<ItemDoc, ItemDocViewBinder.ItemDocView> {

    @Override
    protected ItemDocView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_doc, parent, false);
        return new ItemDocView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemDocView holder, @NonNull ItemDoc item) {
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

        void setItemDoc(ItemDoc itemDoc) {
            // An empty or null value clears the field.
            if (!Strings.isEmptyOrNull(itemDoc.value)) {
                // Html.fromHtml turns the markup into styled text, so tags appear as formatting
                // instead of as literal characters.
                value.setText(Html.fromHtml(itemDoc.value));
            } else {
                value.setText("");
            }
        }
    }

}
