/*
 * Shows Customer items in a MultiType list. onCreateViewHolder inflates a row and wraps it in a
 * CustomerItemView, whose constructor binds its views through ButterKnife and reads two stored
 * preference strings. onBindViewHolder then sets the divider's visibility from the row's position
 * and passes the Customer to setCustomer. setCustomer fills in the name, sign-in status, phone and
 * ID card text.
 */
package com.taldavan.serviceapp.multitype;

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
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.util.PrefUtils;

import java.util.Objects;

import me.drakeet.multitype.ItemViewBinder;

public class CustomerItemViewBinder extends ItemViewBinder<Customer, CustomerItemViewBinder.CustomerItemView> {

    @NonNull
    @Override
    protected CustomerItemView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_view_customer_new, parent, false);
        return new CustomerItemView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull CustomerItemView holder, @NonNull Customer item) {
        // getPosition gives this holder's position in the adapter, and the last row hides its
        // bottom divider. With 5 items, position 4 equals count - 1, so the line turns INVISIBLE,
        // which unlike GONE keeps its space in the layout.
        int position = this.getPosition(holder);
        int count = this.getAdapter().getItemCount();
        if (count - 1 == position) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            // Set explicitly because a recycled holder may have been the last row before.
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.setCustomer(item);

    }

    static class CustomerItemView extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_sign_icon)
        ImageView signIconView;

        @BindView(R.id.tv_name)
        TextView tvNameView;
        @BindView(R.id.tv_status)
        TextView statusView;
        @BindView(R.id.tv_tel)
        TextView telView;
        @BindView(R.id.tv_id_card)
        TextView idCardView;
        @BindView(R.id.line)
        View line;
        String phone;
        private final String assetTypeaar;
        String assetType;
        Context context;

        CustomerItemView(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields, so it has to run before telView is
            // touched below.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            // Both preference values are read once, when the holder is created, not on each bind.
            assetType = PrefUtils.getString(context, "asset_type");
            assetTypeaar = PrefUtils.getString(context, "asset_type_aar");
            // A mask of 0 turns off auto-linking, so the phone number stays plain text.
            telView.setAutoLinkMask(0);
        }

        public static int dip2px(Context context, float dipValue) {
            // Converts dp to pixels with rounding: at density 2.0, 10 dp gives 10 × 2.0 + 0.5 =
            // 20.5, which the cast truncates to 20.
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dipValue * scale + 0.5f);
        }

        void setCustomer(Customer customer) {
            this.phone = customer.phone;
            tvNameView.setText(customer.name);
            // Only signed == 0 counts as not signed in; any other value, negatives included, shows
            // the sign icon and 已签到. Both branches set the same color, padding and background, so
            // a reused row keeps no earlier styling.
            if (customer.signed == 0) {
                signIconView.setVisibility(View.INVISIBLE);
                statusView.setText("未签到");
                statusView.setTextColor(itemView.getResources().getColor(R.color.colorAccent));
                statusView.setPadding(0, 0, 0, 0);
                statusView.setBackground(null);
            } else {
                signIconView.setVisibility(View.VISIBLE);
                statusView.setText("已签到");
                statusView.setPadding(0, 0, 0, 0);
                statusView.setTextColor(itemView.getResources().getColor(R.color.colorAccent));
                statusView.setBackground(null);
            }
            // A null or empty phone leaves just the 手机 label; otherwise the number follows after a
            // space.
            if (customer.phone == null || customer.phone.isEmpty()) {

                telView.setText("手机");
            } else {
                telView.setText("手机 " + customer.phone);
            }

            if (customer.idCard == null || customer.idCard.isEmpty()) {
                idCardView.setText("身份证 无");
            } else {
                idCardView.setText("身份证 " + customer.idCard);
            }
        }

        void setItemOnclick(View itemView, Customer customer) {
            itemView.setOnClickListener(v -> {

            });
        }

        public boolean getIsHouse(String item) {
            // Objects.equals makes a null item return false; only these eight exact strings return
            // true.
            return Objects.equals(item, "residence") ||
                    Objects.equals(item, "commercial") ||
                    Objects.equals(item, "industrial") ||
                    Objects.equals(item, "otherhouse") ||
                    Objects.equals(item, "buildland") ||
                    Objects.equals(item, "otherland") ||
                    Objects.equals(item, "contractland") ||
                    Objects.equals(item, "homestead");
        }
    }
}
