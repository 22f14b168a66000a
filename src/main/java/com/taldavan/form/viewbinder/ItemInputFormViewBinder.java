/*
 * Binds ItemInputForm items to rows that pair a title with an editable field, by default from
 * form_item_view_form_input. The model and the view stay in sync both ways. On bind, the model's
 * title, hint, value, enabled state and input type are pushed into the views. After that, every
 * edit is written back to the model's value by a TextWatcher that the holder attaches once.
 * Holders are made non-recyclable on bind, so each holder stays tied to the first item it was
 * bound to.
 */
package com.taldavan.form.viewbinder;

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
import com.taldavan.form.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemInputFormViewBinder extends ItemViewBinder<ItemInputForm, ItemInputFormViewBinder.ItemInputFormView>{

    /**
     * A replacement layout must provide tv_title and et_value, because the holder looks up both
     * ids and uses them without null checks.
     */
    private int layoutRes= R.layout.form_item_view_form_input;


    public ItemInputFormViewBinder(){

    }

    public ItemInputFormViewBinder(int layoutRes){
        this.layoutRes=layoutRes;
    }

    @NonNull
    @Override
    protected ItemInputFormView onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {

        View view=layoutInflater.inflate(layoutRes,viewGroup,false);

        return new ItemInputFormView(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemInputFormView itemInputForm, @NonNull ItemInputForm itemInput) {

        // The watcher writes into whichever item the holder was last given. Stopping recycling
        // keeps text typed in one row from being written into a different item's model when views
        // are reused. The cost is that every input row keeps its own view.
        itemInputForm.setIsRecyclable(false);

        itemInputForm.setItemInput(itemInput);

    }

   static class ItemInputFormView extends RecyclerView.ViewHolder{

        private TextView title;
        private EditText value;
        private ItemInputForm itemInputForm;
        /**
         * A single watcher per holder handles all edits, and it reads the itemInputForm field at
         * the moment of each edit rather than capturing an item.
         */
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit overwrites the model, so reading value after the user types returns
                // the current text with no extra save step.
                itemInputForm.value=editable.toString();
            }
        };


       ItemInputFormView(@NonNull View itemView) {
            super(itemView);

            title=itemView.findViewById(R.id.tv_title);
            value=itemView.findViewById(R.id.et_value);
            // The watcher is attached once here instead of on each bind, so repeated binds do not
            // stack several watchers on the same field.
            value.addTextChangedListener(watcher);
           title.setTextSize(15);
           title.setTextColor(itemView.getResources().getColor(R.color.form_colorText));

        }


        void setItemInput(ItemInputForm itemInputForm){

            // The item must be assigned before setText below. setText fires the watcher, which
            // would otherwise write this item's value into the previous item.
            this.itemInputForm=itemInputForm;
           // The title is parsed as HTML, so markup in it is rendered as styling rather than shown
           // as literal tags.
           title.setText(Html.fromHtml(itemInputForm.title));

           value.setEnabled(itemInputForm.enable);

           // Only the text color differs between the two states; disabling the field is handled by
           // setEnabled above.
           if(itemInputForm.enable){
               value.setTextColor(itemView.getContext().getResources().getColor(R.color.color_6B6B6B));
           }else{
               value.setTextColor(itemView.getContext().getResources().getColor(R.color.color_999999));
           }


            // A null hint leaves the field's current hint in place.
            if(itemInputForm.hint!=null){
                value.setHint(itemInputForm.hint);
            }

            // A null value leaves the field's text untouched instead of clearing it.
            if(itemInputForm.value!=null){
                value.setText(itemInputForm.value);
            }

           // Only TEXT and NUMBER change the keyboard. Any other inputType constant keeps whatever
           // input type the layout or an earlier bind set.
           switch (itemInputForm.inputType){
               case TEXT:
                   value.setInputType(InputType.TYPE_CLASS_TEXT);
                   break;
               case NUMBER:
                   value.setInputType(InputType.TYPE_CLASS_NUMBER);
                   break;
           }

        }
    }
}
