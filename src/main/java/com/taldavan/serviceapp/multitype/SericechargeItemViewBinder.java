/*
 * Binds ServiceBean records into rows of a MultiTypeAdapter list, each built from
 * item_view_service_charge_list. The binder's single click listener is handed to every holder it
 * creates. onBindViewHolder passes each record to SubjectView.setSubject, which fills the texts,
 * loads the image and sets up two click targets. The static setText styles the status label by
 * status code and decides whether the detail icon shows.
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

import androidx.annotation.NonNull;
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

public class SericechargeItemViewBinder extends ItemViewBinder<ServiceBean, SericechargeItemViewBinder.SubjectView> {
    /**
     * Each binder keeps its own listener and hands it to the view holders it creates.
     */
    private final IServiceItemClickListener listener;

    /**
     * The listener may be null; both click handlers check it before calling.
     */
    public SericechargeItemViewBinder(IServiceItemClickListener mlistener) {
        listener = mlistener;
    }

    @NonNull
    @Override
    protected SubjectView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_view_service_charge_list, parent, false);
        SubjectView holder = new SubjectView(view);
        // Every holder made by this binder shares the same listener, read from the holder's own
        // field on each click.
        holder.listener = listener;
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull SubjectView holder, @NonNull ServiceBean subject) {
        holder.setSubject(subject);
    }

    /**
     * Static nested holder, so it holds no reference to the binder and gets the listener only
     * through its own field.
     */
    static class SubjectView extends RecyclerView.ViewHolder {
        Context context;
        private ServiceBean subject;
        private MultiTypeAdapter adapter;
        private IServiceItemClickListener listener;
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

        SubjectView(View view) {
            super(view);
            // Fills the @BindView fields from this view; it must run before setSubject touches any
            // of them.
            ButterKnife.bind(this, view);
            context = view.getContext();
        }

        void setSubject(final ServiceBean subject) {
            this.subject = subject;
            // auctionId gets a PM prefix and dealPrice a ¥ prefix; the other fields go in as
            // given.
            tvName.setText(subject.objectTitle);
            tvPm.setText("PM"+subject.auctionId);
            tvPmNumber.setText(subject.courtName);
            tvPrice.setText("¥" + subject.dealPrice);
            tvDays.setText(subject.days);
            tvPiaojuType.setText(subject.templateIdText);
            // Glide shows the placeholder while loading and draws the image with 20-pixel rounded
            // corners.
            Glide.with(context).load(subject.imgPath).placeholder(R.mipmap.xiangqing_image).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ivMap);
            // The detail icon reports receiptId as a string, with the holder's adapter position
            // read at click time rather than bind time.
            lvXiangqing.setOnClickListener(v -> {
                if (listener!=null)
                    listener.onServiceItemClick(subject.receiptId+"",getAdapterPosition());
            });

            // A tap anywhere else on the row reports receiptId and statusCode.
            itemView.setOnClickListener(v -> {
                if (listener!=null)
                    listener.onServiceJumpItemClick(subject.receiptId,subject.statusCode);
            });

            // Status styling runs on every bind, so a reused row never keeps the previous record's
            // colors or icon visibility.
            setText(subject.statusCode, subject.receiptStatusText, tvPiaojuZhaungtai, context, lvXiangqing);
            tvTime.setText(subject.dealTime);
        }

    }

    /**
     * Every branch shows title unchanged; the status only picks the text color, background and
     * icon visibility. Only status 1 shows the detail icon. Statuses 1, 5 and any unlisted code
     * share the gray style, while 2, 3 and 13 each have their own color and background; e.g.
     * status 2 gives color_FCAD3E and hides the icon. context supplies the color resources.
     */
    public static void setText(int status, String title, TextView tvPiaojuZhaungtai, Context context, ImageView lvXiangqing) {
        switch (status) {
            case 1:
                tvPiaojuZhaungtai.setText(title);
                tvPiaojuZhaungtai.setTextColor(context.getResources().getColor(R.color.color_9EB5C3));
                tvPiaojuZhaungtai.setBackgroundResource(R.drawable.bg_item_enable_service_charge_gray);
                lvXiangqing.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvPiaojuZhaungtai.setText(title);
                tvPiaojuZhaungtai.setTextColor(context.getResources().getColor(R.color.color_FCAD3E));
                tvPiaojuZhaungtai.setBackgroundResource(R.drawable.bg_item_enable_service_charge_fcad3e);
                lvXiangqing.setVisibility(View.GONE);
                break;
            case 3:
                tvPiaojuZhaungtai.setText(title);
                tvPiaojuZhaungtai.setTextColor(context.getResources().getColor(R.color.color_46BCBD));
                tvPiaojuZhaungtai.setBackgroundResource(R.drawable.bg_item_enable_service_charge_46bcbd);
                lvXiangqing.setVisibility(View.GONE);
                break;
            case 5:
                tvPiaojuZhaungtai.setText(title);
                tvPiaojuZhaungtai.setTextColor(context.getResources().getColor(R.color.color_9EB5C3));
                tvPiaojuZhaungtai.setBackgroundResource(R.drawable.bg_item_enable_service_charge_gray);
                lvXiangqing.setVisibility(View.GONE);
                break;
            case 13:
                tvPiaojuZhaungtai.setText(title);
                tvPiaojuZhaungtai.setTextColor(context.getResources().getColor(R.color.color_0FEEC0));
                tvPiaojuZhaungtai.setBackgroundResource(R.drawable.bg_item_enable_service_charge_0feec0);
                lvXiangqing.setVisibility(View.GONE);
                break;
            default:
                tvPiaojuZhaungtai.setText(title);
                tvPiaojuZhaungtai.setTextColor(context.getResources().getColor(R.color.color_9EB5C3));
                tvPiaojuZhaungtai.setBackgroundResource(R.drawable.bg_item_enable_service_charge_gray);
                lvXiangqing.setVisibility(View.GONE);
                break;
        }
    }
}
