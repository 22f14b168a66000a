/*
 * Renders ItemSpinner entries in a MultiType list. onCreateViewHolder inflates item_spinner and
 * binds its title, value and spinner views into a holder. onBindViewHolder passes each item to
 * setSpinner, which fills the two text views.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.ItemSpinner;

import me.drakeet.multitype.ItemViewBinder;

public class ItemSpinnerViewBinder extends ItemViewBinder<ItemSpinner, ItemSpinnerViewBinder.ItemSpinnerView> {
    @NonNull
    @Override
    protected ItemSpinnerView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_spinner, parent, false);
        return new ItemSpinnerView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemSpinnerView holder, @NonNull ItemSpinner item) {
        holder.setSpinner(item);
    }

    static class ItemSpinnerView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_value)
        TextView tvValue;
        /**
         * This view is bound, but setSpinner never touches it, and no adapter or selection is set
         * on it here.
         */
        @BindView(R.id.spinner)
        AppCompatSpinner spinner;
        ItemSpinnerView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setSpinner(ItemSpinner item) {

            tvTitle.setText(item.title);
            tvValue.setText(item.value);
            // Only the value text view follows the enable flag; the spinner keeps whatever enabled
            // state it already has.
            tvValue.setEnabled(item.enable);
        }
    }

}
