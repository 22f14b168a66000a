/*
 * Binds ItemInputEditForm items to rows with an HTML title, an editable value field and a marker
 * that shows only for editable items. Each bind swaps in a new TextWatcher that copies edits into
 * the item the holder currently holds. Holders here stay recyclable, so this swap keeps edits
 * going to the right item when a holder is bound again.
 */
package com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.form.Item.ItemInputEditForm;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class NewItemTextinputFromViewBinder extends ItemViewBinder<ItemInputEditForm, NewItemTextinputFromViewBinder.ItemTextFormView> {
    private int layoutRes = R.layout.form_item_view_form_text_input_new;

    public NewItemTextinputFromViewBinder() {
    }

    public NewItemTextinputFromViewBinder(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    protected ItemTextFormView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(layoutRes, parent, false);
        return new ItemTextFormView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemTextFormView holder, @NonNull ItemInputEditForm item) {
        holder.setItemText(item);
    }

    static class ItemTextFormView extends RecyclerView.ViewHolder {

        private TextView title;
        private EditText value;
        private View view_point;

        ItemInputEditForm iteminput;
        private TextWatcher watcher;

        ItemTextFormView(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            value = itemView.findViewById(R.id.tv_value);
            view_point = itemView.findViewById(R.id.view_point);
        }

        void setItemText(ItemInputEditForm iteminput) {
            // Must come before setText below, because the watcher added before that call fires on
            // it and writes into this field.
            this.iteminput=iteminput;
            // Passing the same flag to both calls makes the field fully focusable or fully
            // unfocusable for touch and keyboard alike.
            value.setFocusable(iteminput.is_edit_itemtextform);
            value.setFocusableInTouchMode(iteminput.is_edit_itemtextform);
            if(iteminput.is_edit_itemtextform){
                view_point.setVisibility(View.VISIBLE);
            }else {
                view_point.setVisibility(View.GONE);
            }
           // Each bind replaces the previous watcher. The watcher writes into the
           // holder's current iteminput.
           if (watcher != null) {
               value.removeTextChangedListener(watcher);
           }
           watcher=new TextWatcher() {
               @Override
               public void beforeTextChanged(CharSequence s, int start, int count, int after) {

               }

               @Override
               public void onTextChanged(CharSequence s, int start, int before, int count) {

               }

               @Override
               public void afterTextChanged(Editable s) {
                // Reads the holder field when the edit happens, so it uses whatever item was bound
                // most recently.
                ItemTextFormView.this.iteminput.value=s.toString();
               }
           };
           value.addTextChangedListener(watcher);
            title.setText(Html.fromHtml(iteminput.title));
            if (value != null) {
                // Because the watcher is already attached, this call writes the text back into the
                // item; a null value is shown as empty and stored as "".
                value.setText(iteminput.value);
            }
        }

    }
}
