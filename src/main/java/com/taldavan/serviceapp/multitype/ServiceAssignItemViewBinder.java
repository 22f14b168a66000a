/*
 * Binds Service records into rows of a MultiTypeAdapter list built from item_service_assign. Each
 * ServiceView is an inner class, so its clicks reach the binder's listener directly. It stores the
 * bound record's id so the modify and finish buttons report the record currently shown. The row
 * switches between two label sets by userType.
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

public class ServiceAssignItemViewBinder extends ItemViewBinder<Service, ServiceAssignItemViewBinder.ServiceView> {
    private OnServiceItemClickListener listener;

    public ServiceAssignItemViewBinder(OnServiceItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ServiceView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_service_assign, parent, false);
        return new ServiceView(view);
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
        @BindView(R.id.serviceUser)
        TextView serviceUser;
        @BindView(R.id.timeTitle)
        TextView timeTitle;
        @BindView(R.id.timeView)
        TextView timeView;
        @BindView(R.id.modifyButton)
        TextView modifyButton;
        @BindView(R.id.finishButton)
        TextView finishButton;
        @BindView(R.id.tv_info_number)
        TextView tVinfoNumber;
        private int id;
        private RequestOptions requestOptions;
        private CharSequence timeTitleText;

        ServiceView(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Caches the layout's original time title text. Rows whose userType isn't 3 overwrite
            // that title, and a reused row must get it back when it shows a userType 3 record.
            timeTitleText = timeTitle.getText();
            // Built once per holder; Glide shows ic_default_empty when the image fails to load.
            requestOptions = new RequestOptions().error(R.drawable.ic_default_empty);
            finishButton.setOnClickListener(this);
            modifyButton.setOnClickListener(this);
        }

        void setService(Service item) {
            id = item.id;
            titleView.setText(item.title);
            Glide.with(imageView).applyDefaultRequestOptions(requestOptions).load(item.imgUrl).into(imageView);
            // userType 3 shows a labelled userName, the cached title, startTime and the modify
            // button. Any other type shows labelled start time, user name and phone, and hides the
            // modify button.
            if (item.userType == 3) {
                serviceUser.setText("服务顾问：" + item.userName);
                timeTitle.setText(timeTitleText);
                timeView.setText(item.startTime);
                modifyButton.setVisibility(View.VISIBLE);
            } else {
                serviceUser.setText("开始时间：" + item.startTime);
                timeTitle.setText("用户名称：" + item.nikeName);
                timeView.setText("用户电话：" + item.nikePhone);
                modifyButton.setVisibility(View.GONE);
            }
            // now_order "1" hides tVinfoNumber and "2" shows it; any other value leaves the
            // visibility from the row's previous use.
            if (item.now_order.equals("1")){
                tVinfoNumber.setVisibility(View.GONE);
            }else if (item.now_order.equals("2")){
                tVinfoNumber.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // Both buttons share this handler and are told apart by view id; the reported id is
            // the one stored by the last setService.
            switch (view.getId()) {
                case R.id.modifyButton:
                    listener.onServiceAssignItemClick(id);
                    break;
                case R.id.finishButton:
                    listener.onServiceFinishItemClick(id);
                    break;
            }
        }
    }
}
