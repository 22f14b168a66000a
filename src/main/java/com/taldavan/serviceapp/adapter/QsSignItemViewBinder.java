/*
 * Displays one SignItem per row using the item_view_sign_qs layout. onCreateViewHolder inflates it
 * and binds its views into a SignItemView. onBindViewHolder passes each item to setSign, which
 * writes the address, the time and the task type text. The view and llOne fields are bound but not
 * written here.
 */
package com.taldavan.serviceapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.type.SignItem;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class QsSignItemViewBinder extends ItemViewBinder<SignItem, QsSignItemViewBinder.SignItemView> {

    @Override
    protected SignItemView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_sign_qs, parent, false);
        return new QsSignItemViewBinder.SignItemView(root);
    }

    @Override
    protected void onBindViewHolder(SignItemView holder, SignItem item) {
        holder.setSign(item);
    }


    /**
     * Static, so it holds no reference to the binder and depends only on its bound views.
     */
    static class SignItemView extends RecyclerView.ViewHolder {

        @BindView(R.id.view)
        View view;
        @BindView(R.id.ll_one)
        LinearLayout llOne;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_kanyang_type)
        TextView tvKanyangType;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        SignItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setSign(SignItem item) {
            tvAddress.setText(item.address);
            tvTime.setText(item.time);
            int taskType = item.task_type;
            // Concatenating with "" turns task_type_text into a String, and a null value appears
            // as the text "null".
            tvKanyangType.setText("" + item.task_type_text);
        }
    }
}
