/*
 * Shows a plain section title row in a MultiType list. Each holder inflates the title layout once,
 * and each bind writes the ItemTitle's text into its label.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.ItemTitle;

import me.drakeet.multitype.ItemViewBinder;

public class CommonTitleItemViewBinder extends ItemViewBinder<ItemTitle, CommonTitleItemViewBinder.ItemTitleView> {

    @Override
    protected CommonTitleItemViewBinder.ItemTitleView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_common_title, parent, false);
        return new ItemTitleView(root);
    }

    @Override
    protected void onBindViewHolder(CommonTitleItemViewBinder.ItemTitleView holder, ItemTitle item) {
        holder.setTitle(item);
    }

    /**
     * ButterKnife fills tvTitle in the constructor. The field must not be private, or that binding
     * cannot reach it.
     */
    static class ItemTitleView extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        ItemTitleView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are reused, so the title is rewritten on every bind. The holder keeps no other
         * state that would need resetting.
         */
        void setTitle(ItemTitle item) {
            tvTitle.setText(item.title);
        }
    }

}
