/*
 * Supplies the row for ItemInput entries in a MultiType list. onCreateViewHolder inflates
 * item_input into an ItemInputView, whose constructor binds tvTitle and etValue through
 * ButterKnife. onBindViewHolder then copies the item's title, value and enable flag into those
 * views.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.ItemInput;

import me.drakeet.multitype.ItemViewBinder;

public class ItemInputViewBinder extends ItemViewBinder<ItemInput, ItemInputViewBinder.ItemInputView> {

    @NonNull
    @Override
    protected ItemInputView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With attachToRoot false the RecyclerView attaches the row itself, while passing parent
        // still gives the row layout params from that parent.
        View root = inflater.inflate(R.layout.item_input, parent, false);
        return new ItemInputView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemInputView holder, @NonNull ItemInput item) {
        holder.setInputItem(item);
    }

    static class ItemInputView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.et_value)
        EditText etValue;

        ItemInputView(View itemView) {
            super(itemView);
            // Must run before setInputItem, since tvTitle and etValue stay null until it has.
            ButterKnife.bind(this, itemView);
        }

        void setInputItem(ItemInput item) {
            tvTitle.setText(item.title);
            etValue.setText(item.value);
            // A disabled field still shows item.value but takes no typing.
            etValue.setEnabled(item.enable);
        }
    }
}
