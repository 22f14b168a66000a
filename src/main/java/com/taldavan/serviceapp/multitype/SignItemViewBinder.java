/*
 * Shows SignItem records as list rows with a time, an address and task type text.
 * onCreateViewHolder inflates item_view_sign into a holder whose constructor binds its views.
 * onBindViewHolder then hands each record to setSign, which copies the three text values into
 * their views. The bound view and llOne fields are not changed here.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.type.SignItem;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class SignItemViewBinder extends ItemViewBinder<SignItem, SignItemViewBinder.SignItemView> {

    @Override
    @NonNull
    protected SignItemView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_sign, parent, false);
        return new SignItemView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SignItemView holder, @NonNull SignItem sign) {
        holder.setSign(sign);
    }

    /**
     * Static nested holder: it holds no reference to the binder, because it uses nothing from it.
     */
    static class SignItemView extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_kanyang_type)
        TextView tvKanyangType;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.ll_one)
        LinearLayout llOne;
        SignItemView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        void setSign(SignItem sign) {
            // Every value is written again on each bind, so a recycled row keeps nothing from its
            // previous record.
            tvAddress.setText(sign.address);
            tvTime.setText(sign.time);
            int task_type = sign.task_type;
            // Concatenating with an empty string turns task_type_text into a String, whatever its
            // declared type.
            tvKanyangType.setText(""+sign.task_type_text);
        }
    }
}
