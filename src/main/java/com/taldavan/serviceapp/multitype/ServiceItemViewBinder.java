/*
 * Shows Service records in rows inflated from item_service_assign. A tap anywhere on a row reports
 * the record's id to this binder's own nested OnServiceItemClickListener. onCreateViewHolder
 * builds a ServiceView, and onBindViewHolder passes each Service to its setService. setService
 * fills the title, status label, image and three value lines by the same branches as
 * ServiceDetailItemViewBinder, but it has no buttons and no tVinfoNumber view.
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

import me.drakeet.multitype.ItemViewBinder;

public class ServiceItemViewBinder extends ItemViewBinder<Service, ServiceItemViewBinder.ServiceView> {

    private OnServiceItemClickListener listener;

    public ServiceItemViewBinder(OnServiceItemClickListener l) {
        listener = l;
    }

    @NonNull
    @Override
    protected ServiceView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false keeps the row detached; the list attaches it, while the parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.item_service_assign, parent, false);
        return new ServiceView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServiceView holder, @NonNull Service item) {
        holder.setService(item);
    }

    /**
     * Callers of this binder implement this nested interface, which gets only the id of the tapped
     * row.
     */
    public interface OnServiceItemClickListener {
        void onServiceItemClick(int id);
    }

    class ServiceView extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.titleView)
        TextView titleView;
        @BindView(R.id.statusView)
        TextView statusView;
        @BindView(R.id.value1View)
        TextView value1View;
        @BindView(R.id.value2View)
        TextView value2View;
        @BindView(R.id.value3View)
        TextView value3View;
        private int id;
        private RequestOptions requestOptions;

        ServiceView(View root) {
            super(root);
            ButterKnife.bind(this, root);
            // When an image fails to load, the row shows ic_default_empty instead.
            requestOptions = new RequestOptions().error(R.drawable.ic_default_empty);
            // The whole row root is the click target. The holder can register itself here because
            // ButterKnife.bind has already run.
            root.setOnClickListener(this);
        }

        void setService(Service item) {
            // The id is kept so that onClick reports the item bound to this recycled holder right
            // now.
            id = item.id;
            titleView.setText(item.title);
            // A status outside 1 to 3 leaves statusView with its previous text.
            if (item.status == 1) {
                statusView.setText("未指派");
            } else if (item.status == 2) {
                statusView.setText("进行中");
            } else if (item.status == 3) {
                statusView.setText("已完成");
            }
            // A new load into the same ImageView replaces the recycled row's earlier request.
            Glide.with(imageView).applyDefaultRequestOptions(requestOptions).load(item.imgUrl).into(imageView);
            if (item.userType == 3) {
                // For userType 3 with status 2, for example, value1View shows userName after a
                // label and the next lines pair a label with startTime. Status 1 instead clears
                // value1View and uses bindTime.
                value1View.setText(item.status == 1 ? null : "服务顾问：" + item.userName);
                if (item.status == 1) {
                    value2View.setText("用户开启时间：");
                    value3View.setText(item.bindTime);
                } else if (item.status == 2) {
                    value2View.setText("服务开始时间：");
                    value3View.setText(item.startTime);
                } else {
                    value2View.setText("服务完成时间：");
                    value3View.setText(item.endTime);
                }
            } else {
                // For other userTypes, status 2 shows startTime and every other status, including
                // 1, shows endTime. nikeName and nikePhone follow on the next two lines.
                value1View.setText(item.status == 2 ? "开始时间：" + item.startTime : "完成时间：" + item.endTime);
                value2View.setText("用户姓名：" + item.nikeName);
                value3View.setText("用户手机：" + item.nikePhone);
            }
        }

        @Override
        public void onClick(View v) {
            listener.onServiceItemClick(id);
        }

    }

}
