/*
 * Shows Service records in rows inflated from item_service_reverse, where each row carries an
 * assign, a reverse and a detail button. The holder's constructor attaches the views and registers
 * itself on all three buttons. setService stores the id and fills the title and image. For
 * userType 3 it also picks which buttons show and sets the bind time. onClick then calls
 * onServiceAssignItemClick, onServiceReverseItemClick or onServiceItemClick with the stored id,
 * depending on the ID of the tapped view.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taldavan.api.type.Service;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.OnServiceItemClickListener;

import me.drakeet.multitype.ItemViewBinder;

public class ServiceReverseItemViewBinder extends ItemViewBinder<Service, ServiceReverseItemViewBinder.ServiceView> {

    private OnServiceItemClickListener listener;

    public ServiceReverseItemViewBinder(OnServiceItemClickListener l) {
        listener = l;
    }

    @NonNull
    @Override
    protected ServiceView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false keeps the row detached; the list attaches it, while the parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.item_service_reverse, parent, false);
        return new ServiceView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServiceView holder, @NonNull Service item) {
        holder.setService(item);
    }

    class ServiceView extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.titleView)
        TextView titleView;
        @BindView(R.id.statusView)
        TextView statusView;
        @BindView(R.id.timeView)
        TextView timeView;
        @BindView(R.id.assignButton)
        TextView assignButton;
        @BindView(R.id.reverseButton)
        TextView reverseButton;
        @BindView(R.id.detailButton)
        TextView detailButton;
        @BindView(R.id.tv_info_number)
        TextView tVinfoNumber;
        private int id;
        private RequestOptions requestOptions;

        ServiceView(View root) {
            super(root);
            ButterKnife.bind(this, root);
            // When an image fails to load, the row shows ic_default_empty instead.
            requestOptions = new RequestOptions().error(R.drawable.ic_default_empty);
            // All three buttons share this holder as their listener, so onClick tells them apart
            // by view ID. These calls need the fields that ButterKnife.bind has set.
            reverseButton.setOnClickListener(this);
            assignButton.setOnClickListener(this);
            detailButton.setOnClickListener(this);
        }

        void setService(Service item) {
            // The id is kept so that every button reports the item bound to this recycled holder
            // right now.
            id = item.id;
            titleView.setText(item.title);
            Glide.with(imageView).applyDefaultRequestOptions(requestOptions).load(item.imgUrl).into(imageView);
            // For other userTypes, the buttons and timeView keep the visibility and text the
            // recycled row already had.
            if (item.userType == 3) {
                // companyId must be non-null. The checks run in order. With companyId,
                // reverseCompanyID and userCompanyID of A, A, B, the row shows reverse and assign.
                // A, B, B shows only assign. A, B, C shows only detail.
                if (item.companyId.equals(item.reverseCompanyID)) {
                    detailButton.setVisibility(View.GONE);
                    reverseButton.setVisibility(View.VISIBLE);
                    assignButton.setVisibility(View.VISIBLE);
                } else if (item.reverseCompanyID.equals(item.userCompanyID)) {
                    detailButton.setVisibility(View.GONE);
                    reverseButton.setVisibility(View.GONE);
                    assignButton.setVisibility(View.VISIBLE);
                } else {
                    reverseButton.setVisibility(View.GONE);
                    assignButton.setVisibility(View.GONE);
                    detailButton.setVisibility(View.VISIBLE);
                }
                timeView.setText(item.bindTime);
            }
            // now_order must be non-null here. Values other than "1" and "2" keep tVinfoNumber's
            // previous visibility.
            if (item.now_order.equals("1")) {
                tVinfoNumber.setVisibility(View.GONE);
            } else if (item.now_order.equals("2")) {
                tVinfoNumber.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // A view ID that matches none of the three buttons falls through, and no listener
            // method is called.
            switch (v.getId()) {
                case R.id.assignButton:
                    listener.onServiceAssignItemClick(id);
                    break;
                case R.id.reverseButton:
                    listener.onServiceReverseItemClick(id);
                    break;
                case R.id.detailButton:
                    listener.onServiceItemClick(id);
                    break;
            }
        }

    }

}
