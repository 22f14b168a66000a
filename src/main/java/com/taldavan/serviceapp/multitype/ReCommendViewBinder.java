/*
 * Shows Promote items as recommendation rows in a MultiType list. Each new holder inflates
 * item_view_recommend_subject and binds its views. Each bind fills the image, title, start time,
 * area, price and court, and wires the row's button. The click listener is not passed to the
 * constructor but set later through setRecommendViewClick; this has to happen before any button is
 * tapped, since the handler calls the stored listener.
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
import com.taldavan.api.type.Promote;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 描述：推荐标的物的Adapter
 */
public class ReCommendViewBinder extends ItemViewBinder<Promote, ReCommendViewBinder.RecommendView> {


    private OnViewItemClickListener listener;

    public ReCommendViewBinder() {
    }

    @Override
    protected RecommendView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_recommend_subject, parent, false);
        return new RecommendView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommendView holder, @NonNull Promote item) {
        holder.setRecommendView(item);
    }

    class RecommendView extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView img;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.tv_area)
        TextView area;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_court)
        TextView court;
        @BindView(R.id.tv_button)
        TextView button;

        public RecommendView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setRecommendView(Promote promote) {
            // If loading fails, Glide shows the detail mipmap instead of leaving the image empty.
            Glide.with(itemView).load(promote.imgUrl).error(R.mipmap.detail).into(img);
            title.setText(promote.objectTitle);
            time.setText(promote.startTime);
            area.setText(promote.areaCode);
            // A price of 120 appears as ¥120万.
            price.setText("¥"+promote.price+"万");
            court.setText("起拍·"+promote.courtName);



            // Only the button reports clicks, not the whole row. The listener is read from the
            // binder at click time, so a listener set after binding still takes effect.
            button.setOnClickListener(v -> listener.positionClick(getAdapterPosition()));

        }

    }

    public void setRecommendViewClick(OnViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewItemClickListener {
        void positionClick(int position);
    }
}
