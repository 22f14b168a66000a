/*
 * Renders auction records as rows in a MultiType list. The binder inflates one row layout per
 * holder and passes each item to the holder. The holder fills the texts, loads the image with
 * Glide, styles the visit-status label and installs a tap handler that opens the auction details
 * screen for that auction id. Holders are reused across items, so setSubject first restores the
 * label colours and background captured at construction, and only then does setTextBg apply
 * item-specific styling.
 */
package com.taldavan.serviceapp.multitype;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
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
import com.taldavan.api.type.AuctionlistBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.auctionmanagementpage.AuctiondetailsActivity;
import com.taldavan.serviceapp.util.ClickUtil;

import me.drakeet.multitype.ItemViewBinder;

public class AuctionmanagelistViewBinder extends ItemViewBinder<AuctionlistBean, AuctionmanagelistViewBinder.SubjectView> {

    @Override
    protected SubjectView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_managelistview, parent, false);
        return new SubjectView(root);
    }

    @Override
    protected void onBindViewHolder(SubjectView holder, AuctionlistBean item) {
        holder.setSubject(item);
    }

    /**
     * Sets the label's text colour and background drawable for three known status strings. Any
     * other value leaves the label as it is, which is why callers reset it first. str must not be
     * null, because a switch on a null String throws NullPointerException.
     */
    public static void setTextBg(String str, TextView textView, Context context) {
        switch (str) {
            case "已安排": {
                textView.setText(str);
                textView.setTextColor(context.getResources().getColor(R.color.color_82C138));
                textView.setBackgroundResource(R.drawable.bg_item_enable_service_charge_82c138);
                break;
            }
            case "不安排": {
                textView.setText(str);
                textView.setTextColor(context.getResources().getColor(R.color.color_9EB5C3));
                textView.setBackgroundResource(R.drawable.bg_item_enable_service_charge_gray);
                break;
            }
            case "待安排": {
                textView.setText(str);
                textView.setTextColor(context.getResources().getColor(R.color.color_FF60B2EF));
                textView.setBackgroundResource(R.drawable.bg_item_enable_service_charge_greent);
                break;
            }
        }

    }

    /**
     * Holder for one row. ButterKnife.bind fills its annotated fields in the constructor.
     */
    static class SubjectView extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_subject_type)
        ImageView ivSubjectType;
        @BindView(R.id.tv_shiyong_type)
        TextView tvShiyongType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rvl_layout)
        RelativeLayout rvlLayout;
        @BindView(R.id.tv_subject_title)
        TextView tvSubjectTitle;
        @BindView(R.id.tv_subject_id)
        TextView tvSubjectId;
        @BindView(R.id.tv_subject_line)
        TextView tvSubjectLine;
        @BindView(R.id.tv_subject_court)
        TextView tvSubjectCourt;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_set_time)
        TextView tvSetTime;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.textView)
        TextView textView;
        private Context context;
        /**
         * Captured from the freshly inflated layout, so that each bind can restore the label
         * before restyling it.
         */
        private final ColorStateList defaultTextColors;
        private final Drawable defaultBackground;


        SubjectView(View itemView) {
            super(itemView);
            // Must run before textView is read below, because the annotated fields are null until
            // this call.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            defaultTextColors = textView.getTextColors();
            defaultBackground = textView.getBackground();
        }


        void setSubject(AuctionlistBean item) {
            Log.i("subject", "" + item);
            tvShiyongType.setText(item.secondClassText);
            tvSubjectTitle.setText(item.objectTitle);
            // The id is shown with a PM prefix, so auctionId 1024 is displayed as PM1024.
            tvSubjectId.setText("PM" + item.auctionId);
            tvSubjectCourt.setText(item.courtName);
            tvSetTime.setText(item.startTime);
            tvPrice.setText("¥" + item.startPrice);
            // Loads the row image with a 20 pixel corner radius and bypasses Glide's memory cache.
            // The placeholder shows until the image arrives.
            Glide.with(context)
                    .load(item.imgPath)
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.defart)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(ivSubjectType);
            String str = item.visitStatusText;
            textView.setText(str);
            // Undoes styling left by the item this holder showed before. setTextBg restyles only
            // the three known statuses, so an unknown status would otherwise keep another row's
            // colours.
            textView.setTextColor(defaultTextColors);
            textView.setBackground(defaultBackground);
            setTextBg(str, textView, context);
            // Each bind replaces the previous listener, so the captured item is always the one
            // currently shown. The context is cast to Activity, so the row must be inflated from
            // an Activity context.
            itemView.setOnClickListener(view -> {
                // Taps that ClickUtil.isFastClick() flags return here without starting the details
                // screen.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // For a result with request code 1, so the list reloads when the details close.
                ((Activity) context).startActivityForResult(new Intent(context, AuctiondetailsActivity.class)
                        .putExtra("subject_id", item.auctionId), 1);

            });
            tvTime.setText(item.auctionStatusText);
        }
    }


}
