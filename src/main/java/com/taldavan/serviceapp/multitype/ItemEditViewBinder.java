/*
 * Pairs ItemInput items with the ItemEditView holder type for a MultiTypeAdapter. The holder only
 * passes its item view to RecyclerView.ViewHolder and keeps no fields of its own.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.entity.ItemInput;

import me.drakeet.multitype.ItemViewBinder;

public class ItemEditViewBinder extends ItemViewBinder<ItemInput, ItemEditViewBinder.ItemEditView> {

    @Override
    protected ItemEditView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return null;
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemEditView holder, @NonNull ItemInput item) {

    }

    static class ItemEditView extends RecyclerView.ViewHolder {

        ItemEditView(View itemView) {
            super(itemView);
        }
    }
}
