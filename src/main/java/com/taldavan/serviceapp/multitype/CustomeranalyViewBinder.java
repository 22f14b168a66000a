/*
 * Lists CustomerSearchBean search results. onCreateViewHolder inflates a row into a
 * FindsoomItemView, and onBindViewHolder hands each item to setProduct. setProduct shows the name,
 * a masked phone number and the region, and sets a row click handler that copies the item into a
 * CustomerListBean.DataDTO and opens CustomerdetailsActivity with it. FindsoomItemView is an inner
 * class, so each holder keeps a reference to its binder.
 */
package com.taldavan.serviceapp.multitype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.type.CustomerListBean;
import com.taldavan.api.type.CustomerSearchBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.findsomeonebyroom.CustomerdetailsActivity;
import com.taldavan.serviceapp.util.ClickUtil;
import com.taldavan.serviceapp.util.StringUtils;

import me.drakeet.multitype.ItemViewBinder;

public class CustomeranalyViewBinder extends ItemViewBinder<CustomerSearchBean, CustomeranalyViewBinder.FindsoomItemView> {

    @NonNull
    @Override
    protected FindsoomItemView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_custmoeranaly_soom_by_room, parent, false);
        return new FindsoomItemView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull FindsoomItemView holder, @NonNull CustomerSearchBean item) {
        holder.setProduct(item);
    }

    class FindsoomItemView extends RecyclerView.ViewHolder {
        private final Context context;

        @BindView(R.id.tv_tag_name)
        TextView tvTagName;
        @BindView(R.id.tv_courd_name)
        TextView tvCourdName;

        @BindView(R.id.tv_title_yuyue)
        TextView tvTitleYuyue;
        @BindView(R.id.tv_start_price_set)
        TextView tvStartPriceSet;
        @BindView(R.id.tv_go_detail)
        ImageView tvGoDetail;
        @BindView(R.id.rl_cust)
        RelativeLayout rl_cust;

        public FindsoomItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row's Context is kept so the click handler can start the details activity.
            context = itemView.getContext();
        }

        @SuppressLint("SetTextI18n")
        private void setProduct(CustomerSearchBean data) {

            tvTagName.setText(data.name);
            // The phone number is shown only as transformed by StringUtils.hidefourphone, never
            // raw.
            String s = StringUtils.hidefourphone(data.phoneNum);
            tvCourdName.setText(s);
            // With a city, the region reads province/city, e.g. "A/B"; with a null or empty city,
            // only the province is shown.
            if (!TextUtils.isEmpty(data.itemCity)) {
                tvStartPriceSet.setText(data.itemProvince + "/" + data.itemCity);
            } else {
                tvStartPriceSet.setText(data.itemProvince);
            }
            // The listener is replaced on each bind and captures that bind's data, so a recycled
            // row opens the entry it currently shows.
            rl_cust.setOnClickListener(v -> {
                // Taps that ClickUtil.isFastClick flags as too quick return early, so the detail
                // screen is not launched for them.
                if (ClickUtil.isFastClick()) return;
                CustomerListBean.DataDTO dataDTO = new CustomerListBean.DataDTO();
                // Each field is turned into a String by appending "", so a null value arrives as
                // the text "null" and a number as its decimal form.
                dataDTO.itemCounty = data.itemCounty + "";
                dataDTO.itemCity = data.itemCity + "";
                dataDTO.itemProvince = data.itemProvince + "";
                dataDTO.addTime = data.addTime + "";
                dataDTO.id = data.id + "";
                dataDTO.joinTime = data.joinTime + "";
                dataDTO.name = data.name + "";
                dataDTO.phoneNum = data.phoneNum + "";
                dataDTO.sex = data.sex + "";
                Intent intent = new Intent(context, CustomerdetailsActivity.class);
                // putExtra with an object requires DataDTO to be Serializable or Parcelable; the
                // flag customer_tage is sent as the int 1.
                intent.putExtra("kehu", dataDTO);
                intent.putExtra("customer_tage", 1);
                context.startActivity(intent);

            });

        }


    }

    private OnItemClickListener mListener;

    public CustomeranalyViewBinder(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(CustomerSearchBean item);
    }
}
