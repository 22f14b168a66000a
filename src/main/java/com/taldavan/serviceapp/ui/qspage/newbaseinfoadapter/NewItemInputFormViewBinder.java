/*
 * Binds ItemInputForm items to rows with a title and an editable value field. Each holder keeps a
 * reference to the item it last bound. A TextWatcher, attached once when the holder is built,
 * copies every edit back into that item's value, so the form data follows what the user types.
 * Binding sets the title as HTML, the enabled and focus state, the hint, the text, the input type
 * and, for editable items, whether a marker view is shown.
 */
package com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter;

import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.form.Item.ItemInputForm;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class NewItemInputFormViewBinder extends ItemViewBinder<ItemInputForm, NewItemInputFormViewBinder.ItemInputFormView> {

    /**
     * Default row layout; the int constructor replaces it.
     */
    private int layoutRes = R.layout.new_form_item_view_form_input;

    public NewItemInputFormViewBinder() {
    }

    public NewItemInputFormViewBinder(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    protected ItemInputFormView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(layoutRes, parent, false);
        return new ItemInputFormView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemInputFormView holder, @NonNull ItemInputForm item) {
        // With recycling off, RecyclerView does not put this holder back in its pool for reuse, so
        // the shared watcher keeps writing into the item this holder was bound to.
        holder.setIsRecyclable(false);
        holder.setItemInput(item);
    }

    static class ItemInputFormView extends RecyclerView.ViewHolder {

        private TextView title;
        private EditText value;
        private View view_point;

        private ItemInputForm itemInputForm;

        ItemInputFormView(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            value = itemView.findViewById(R.id.et_value);
            view_point = itemView.findViewById(R.id.view_point);
            // The watcher field is set before this constructor body runs, so it is non-null here;
            // it is added once per holder.
            value.addTextChangedListener(watcher);
            title.setTextSize(15);
            title.setTextColor(itemView.getResources().getColor(R.color.form_colorText));
        }

        void setItemInput(ItemInputForm itemInputForm) {
            // This must happen before setText below: setText fires the watcher, which writes into
            // itemInputForm, and on a first bind a null reference there would throw.
            this.itemInputForm = itemInputForm;

            title.setText(Html.fromHtml(itemInputForm.title));
            value.setEnabled(itemInputForm.enable);
            value.setFocusable(itemInputForm.is_edit);
            value.setFocusableInTouchMode(itemInputForm.is_edit);
            // A null hint or value leaves whatever the view already shows, from the layout or an
            // earlier bind.
            if (itemInputForm.hint != null) {
                value.setHint(itemInputForm.hint);
            }
            if (itemInputForm.value != null) {
                value.setText(itemInputForm.value);
            }
            // inputType must not be null, since switching on a null enum throws; other types leave
            // the current input type.
            switch (itemInputForm.inputType) {
                case NUMBER:
                    value.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case TEXT:
                    value.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
            }
            // For items that are not editable, marker visibility is left as the layout or an
            // earlier bind set it.
            if(itemInputForm.is_edit){
                // Matching runs on the raw title before HTML parsing, so two of the four fragments
                // only match when the title carries that exact font tag.
                if(itemInputForm.title.contains("<font color=#e60012> </font>增价幅度")||itemInputForm.title.contains("保证金")||itemInputForm.title.contains("竞价周期")||itemInputForm.title.contains("<font color=#e60012> </font>起拍价格")){
                    view_point.setVisibility(View.VISIBLE);
                }else {
                    view_point.setVisibility(View.GONE);
                }
            }
        }
        TextWatcher watcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the whole current text, not just the changed span.
                itemInputForm.value=s.toString();
            }
        };
    }
}
