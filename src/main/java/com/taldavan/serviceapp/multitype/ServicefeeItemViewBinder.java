/*
 * Shows ServiceBean records as service fee rows for a MultiTypeAdapter list. onCreateViewHolder
 * inflates the row layout and hands the new SubjectView the binder's listener. onBindViewHolder
 * passes each record to setSubject, which fills the texts, loads the picture through Glide and
 * styles the status label with the static setText. A row click reports the record's receiptId and
 * statusCode to that listener, so the screen that owns the list decides what happens next.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taldavan.api.config.ServiceBean;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class ServicefeeItemViewBinder extends ItemViewBinder<ServiceBean, ServicefeeItemViewBinder.SubjectView> {
    /**
     * The listener given to this binder; each holder keeps the listener of the binder that
     * created it.
     */
    public ServiceFeelInteface servicefeel;
    public ServicefeeItemViewBinder(ServiceFeelInteface feelInteface) {
        servicefeel=feelInteface;
    }
    @Override
    protected SubjectView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        View root = inflater.inflate(R.layout.item_view_service_fee_list, parent, false);
        SubjectView holder = new SubjectView(root);
        holder.servicefeel = servicefeel;
        return holder;
    }

    @Override
    protected void onBindViewHolder(SubjectView holder,ServiceBean serviceBean) {
        holder.setSubject(serviceBean);
    }

    static class SubjectView extends RecyclerView.ViewHolder  {
        /**
         * Taken from the item view once and used for the Glide request and for the colour lookups
         * in setText.
         */
        Context context;
        private MultiTypeAdapter adapter;
        private ServiceBean subject;
        ServiceFeelInteface servicefeel;

        @BindView(R.id.iv_map)
        ImageView ivMap;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_pm)
        TextView tvPm;
        @BindView(R.id.tv_pm_number)
        TextView tvPmNumber;
        @BindView(R.id.ll_pm)
        LinearLayout llPm;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_days)
        TextView tvDays;
        @BindView(R.id.ll_price_days)
        LinearLayout llPriceDays;
        @BindView(R.id.lv_xiangqing)
        ImageView lvXiangqing;
        @BindView(R.id.tv_piaoju_type)
        TextView tvPiaojuType;
        @BindView(R.id.tv_piaoju_zhaungtai)
        TextView tvPiaojuZhaungtai;
        @BindView(R.id.rl_two)
        RelativeLayout rlTwo;

        SubjectView(View itemView) {
            super(itemView);
            // Fills the annotated fields. It must run before setSubject, which dereferences them.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        /**
         * Runs on every bind, including for recycled holders, so every label and the click
         * listener are rewritten from the new record.
         */
        void setSubject(final ServiceBean subject) {
            this.subject = subject;
            tvName.setText(subject.objectTitle);
            // The PM prefix is joined with no separator: an auctionId that prints as 1024 shows as
            // PM1024.
            tvPm.setText("PM"+subject.auctionId);
            tvPmNumber.setText(subject.courtName);
            tvPrice.setText("¥"+subject.dealPrice);
            tvDays.setText(subject.days);
            tvPiaojuType.setText(subject.templateIdText);

            // The same mipmap drawable shows while the load runs and if it fails. Corners are
            // rounded with a 20 pixel radius before the image is set into ivMap.
            Glide.with(context)
                    .load(subject.imgPath)
                    .placeholder(R.mipmap.xiangqing_image)
                    .error(R.mipmap.xiangqing_image)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(ivMap);

            setText(subject.receiptStatus, subject.receiptStatusText, tvPiaojuZhaungtai, context, lvXiangqing);
            tvTime.setText(subject.dealTime);

            // The lambda captures this bind's record, so after recycling a click reports the item
            // now shown, not the earlier one.
            itemView.setOnClickListener(view -> {
                servicefeel.RefeshPage(subject.receiptId,subject.statusCode);
            });

            // This second call runs last, so statusCode decides the colour, background and icon
            // visibility the row keeps. Both calls use receiptStatusText as the label.
            setText(subject.statusCode, subject.receiptStatusText, tvPiaojuZhaungtai, context, lvXiangqing);
            tvTime.setText(subject.dealTime);

        }
    }


    /**
     * Styles a status label by code, and the text is always statusText. Code 1 gives gray text and
     * background and is the only case that shows imageView. Codes 2, 3 and 13 each use their own
     * colour and background. Code 5 and any other value fall back to gray with the image hidden.
     * Every branch sets all four properties, so a recycled row never keeps styling from its
     * previous item. For example, status 7 reaches default and gets gray with imageView gone.
     */
    public static void setText(int status,String statusText,TextView textView,Context context,ImageView imageView){
        switch (status) {
            case 1:
                textView.setText(statusText);
                textView.setTextColor(context.getResources().getColor(R.color.color_9EB5C3));
                textView.setBackgroundResource(R.drawable.bg_item_enable_service_charge_gray);
                imageView.setVisibility(View.VISIBLE);
                break;

            case 2:
                textView.setText(statusText);
                textView.setTextColor(context.getResources().getColor(R.color.color_FCAD3E));
                textView.setBackgroundResource(R.drawable.bg_item_enable_service_charge_fcad3e);
                imageView.setVisibility(View.GONE);
                break;

            case 3:
                textView.setText(statusText);
                textView.setTextColor(context.getResources().getColor(R.color.color_46BCBD));
                textView.setBackgroundResource(R.drawable.bg_item_enable_service_charge_46bcbd);
                imageView.setVisibility(View.GONE);
                break;

            case 5:
                textView.setText(statusText);
                textView.setTextColor(context.getResources().getColor(R.color.color_9EB5C3));
                textView.setBackgroundResource(R.drawable.bg_item_enable_service_charge_gray);
                imageView.setVisibility(View.GONE);
                break;

            case 13:
                textView.setText(statusText);
                textView.setTextColor(context.getResources().getColor(R.color.color_0FEEC0));
                textView.setBackgroundResource(R.drawable.bg_item_enable_service_charge_0feec0);
                imageView.setVisibility(View.GONE);
                break;

            default:
                textView.setText(statusText);
                textView.setTextColor(context.getResources().getColor(R.color.color_9EB5C3));
                textView.setBackgroundResource(R.drawable.bg_item_enable_service_charge_gray);
                imageView.setVisibility(View.GONE);
        }
    }
    /**
     * Row click callback: SubjectView passes a record's receiptId as recordId and its statusCode
     * as status.
     */
    public interface ServiceFeelInteface {

        void RefeshPage(int recordId, int status);
    }
}
