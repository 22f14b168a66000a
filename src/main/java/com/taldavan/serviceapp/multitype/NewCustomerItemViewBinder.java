/*
 * Renders a NewCustomer as a list row through MultiType. The row shows the name, a sign-in icon
 * and status label, phone and ID-card lines, and a divider that is hidden on the last row.
 * ButterKnife fills the holder's view fields in its constructor. The constructor also reads two
 * PrefUtils strings once per holder. onBindViewHolder sets the divider's visibility first and then
 * passes the customer to setCustomer.
 */
package com.taldavan.serviceapp.multitype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.type.Customer;
import com.taldavan.api.type.NewCustomer;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.util.PrefUtils;

import java.util.Objects;

import me.drakeet.multitype.ItemViewBinder;

public class NewCustomerItemViewBinder extends ItemViewBinder<NewCustomer, NewCustomerItemViewBinder.CustomerItemView> {

    @NonNull
    @Override
    protected CustomerItemView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        @SuppressLint("InflateParams") View root = inflater.inflate(R.layout.item_view_customer_new, parent, false);
        return new CustomerItemView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull CustomerItemView holder, @NonNull NewCustomer customer) {
        // With 5 items, position 4 is last and gets INVISIBLE, which keeps its space in the
        // layout. The else branch is needed because holders are recycled and may arrive with the
        // divider hidden.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.setCustomer(customer);
    }

    static class CustomerItemView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvNameView;
        @BindView(R.id.iv_sign_icon)
        ImageView signIconView;
        @BindView(R.id.tv_status)
        TextView statusView;
        @BindView(R.id.tv_tel)
        TextView telView;
        @BindView(R.id.tv_id_card)
        TextView idCardView;
        /**
         * Copied from the customer most recently bound to this holder.
         */
        String phone;
        @BindView(R.id.line)
        View line;
        private final String assetTypeaar;
        Context context;
        String assetType;


        CustomerItemView(View root) {
            super(root);
            // Must run before the next lines, which use telView.
            ButterKnife.bind(this, root);
            context = root.getContext();
            // Read once when the holder is created, so a later change to the preference does not
            // reach holders that already exist.
            assetType = PrefUtils.getString(context,"asset_type");
            assetTypeaar = PrefUtils.getString(context,"asset_type_aar");
            // A mask of 0 turns off auto-linking, so the displayed phone number is not made
            // clickable.
            telView.setAutoLinkMask(0);

        }

        void setCustomer(NewCustomer customer) {
            this.phone = customer.phone;
            this.tvNameView.setText(customer.name);
            // Only 0 takes this branch; any other value counts as signed. Both branches reset
            // padding and background so a recycled row keeps no earlier styling.
            if (customer.signed == 0) {
                this.signIconView.setVisibility(View.INVISIBLE);
                this.statusView.setText("未签到");
                this.statusView.setTextColor(this.itemView.getResources().getColor(R.color.color_ED7070));
                this.statusView.setPadding(0, 0, 0, 0);
                this.statusView.setBackground(null);
            } else {
                this.signIconView.setVisibility(View.VISIBLE);
                this.statusView.setText("已签到");
                this.statusView.setPadding(0, 0, 0, 0);

                this.statusView.setTextColor(this.itemView.getResources().getColor(R.color.color_46BCBD));
                this.statusView.setBackground(null);
            }

            // A null or empty phone shows just the label. Otherwise the label, a space and the
            // number are shown. The ID card below follows the same pattern but shows a placeholder
            // text instead.
            if (customer.phone == null || customer.phone.isEmpty()) {
                this.telView.setText("手机");
            } else {
                this.telView.setText("手机 " + customer.phone);
            }
            if (customer.idCard == null || customer.idCard.isEmpty()) {
                this.idCardView.setText("身份证 无");
            } else {
                this.idCardView.setText("身份证 " + customer.idCard);
            }

        }

        void setItemOnclick(View view, final Customer customer) {
            view.setOnClickListener(v -> {

            });
        }

        /**
         * Multiplies by screen density and adds 0.5 before truncating, which rounds positive
         * values to the nearest pixel. For example, 15dp at density 1.5 gives 22.5 + 0.5 = 23.
         */
        public static int dip2px(Context context, float dipValue) {
            float m = context.getResources().getDisplayMetrics().density;
            return (int) (dipValue * m + 0.5f);
        }

        /**
         * Returns true for exactly these eight strings. Objects.equals makes a null argument
         * return false instead of throwing.
         */
        public boolean getIsHouse(String itemtype) {
            return Objects.equals(itemtype, "residence") || Objects.equals(itemtype, "commercial") ||
                    Objects.equals(itemtype, "industrial") ||
                    Objects.equals(itemtype, "otherhouse") ||
                    Objects.equals(itemtype, "buildland") ||
                    Objects.equals(itemtype, "otherland") ||
                    Objects.equals(itemtype, "contractland") ||
                    Objects.equals(itemtype, "homestead");
        }
    }
}
