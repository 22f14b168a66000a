/*
 * Shows a labelled input row in a MultiType list. One ItemInput per row supplies the title, the
 * value and whether the value can be edited.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.ItemInput;

import me.drakeet.multitype.ItemViewBinder;

public class CommonInputItemViewBinder extends ItemViewBinder<ItemInput, CommonInputItemViewBinder.InputView> {

    @Override
    protected CommonInputItemViewBinder.InputView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_common_input, parent, false);
        return new InputView(root);
    }

    @Override
    protected void onBindViewHolder(CommonInputItemViewBinder.InputView holder, ItemInput item) {
        holder.setInput(item);
    }

    static class InputView extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ed_value)
        EditText edValue;

        InputView(View itemView) {
            super(itemView);
            // Fills the annotated fields, which are null before this call.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every field is set on each bind because holders are reused. The EditText text is
         * replaced by item.value, so text typed into a reused row does not carry over to the next
         * item.
         */
        void setInput(ItemInput item) {
            edValue.setEnabled(item.enable);
            tvTitle.setText(item.title);
            edValue.setText(item.value);
        }
    }

}
