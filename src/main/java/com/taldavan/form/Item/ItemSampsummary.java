/*
 * Binds ItemInputForm rows into a RecyclerView through the multitype ItemViewBinder.
 * onCreateViewHolder inflates the layout, form_item_view_form_input by default, and
 * onBindViewHolder hands the form to the holder. The holder renders the title as HTML and applies
 * enable, hint and value to an EditText. A TextWatcher then writes every edit back into the bound
 * form's value, so the form object, not the view, holds the latest text.
 */
package com.taldavan.form.Item;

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

import com.taldavan.form.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemSampsummary extends ItemViewBinder<ItemInputForm, ItemSampsummary.ItemInputFormView> {

    private int layoutRes = R.layout.form_item_view_form_input;

    public ItemSampsummary() {
    }

    public ItemSampsummary(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    protected ItemInputFormView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(layoutRes, parent, false);
        return new ItemInputFormView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemInputFormView holder, @NonNull ItemInputForm item) {
        // With recycling off, each holder is bound only once, so text typed for one row never
        // lingers in an EditText that setItemInput would leave untouched when the next form's
        // value is null.
        holder.setIsRecyclable(false);
        holder.setItemInput(item);
    }

    static class ItemInputFormView extends RecyclerView.ViewHolder {

        private TextView title;
        private EditText value;

        private ItemInputForm itemInputForm;

        ItemInputFormView(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            value = itemView.findViewById(R.id.et_value);
            value.addTextChangedListener(watcher);
        }

        void setItemInput(ItemInputForm itemInputForm) {
            this.itemInputForm = itemInputForm;

            // The title is parsed as HTML, so markup in it is rendered rather than shown as
            // literal tags.
            title.setText(Html.fromHtml(itemInputForm.title));

            value.setEnabled(itemInputForm.enable);

            if (itemInputForm.hint != null) {
                value.setHint(itemInputForm.hint);
            }

            if (itemInputForm.value != null) {
                // setText fires the watcher, which writes the same string back into the form, so
                // binding leaves the value unchanged.
                value.setText(itemInputForm.value);
            }
        }

        /**
         * One watcher per holder is attached in the constructor, and it always writes to whichever
         * form setItemInput last stored.
         */
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole current text on each change, so after typing "ab" the form's
                // value is "ab", not just the last character.
                itemInputForm.value = s.toString();
            }
        };
    }
}
