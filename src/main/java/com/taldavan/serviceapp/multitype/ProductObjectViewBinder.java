/*
 * Renders ProductObject items as rows for the multitype adapter and reports taps by position.
 * onCreateViewHolder inflates the row and builds a ProductObjectItemView, whose constructor binds
 * the views and sets the row's click handler once. onBindViewHolder hides the divider on the last
 * row, then setProductObject fills in the title, id, time, type and image. A tap sends the
 * holder's adapter position to the OnViewItemClickListener given to the constructor.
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

import com.taldavan.api.type.ProductObject;
import com.taldavan.serviceapp.R;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import me.drakeet.multitype.ItemViewBinder;

public class ProductObjectViewBinder
        extends ItemViewBinder<ProductObject, ProductObjectViewBinder.ProductObjectItemView> {
    /**
     * Callback that receives the adapter position of a tapped row, read at the moment of the tap.
     */
    public interface OnViewItemClickListener {
        void positionClick(int position);
    }

    private OnViewItemClickListener listener;

    public ProductObjectViewBinder(OnViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected ProductObjectItemView onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_assess, parent, false);
        return new ProductObjectItemView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ProductObjectItemView holder,
                                    @NonNull ProductObject department) {
        // Comparing with getItemCount() - 1 hides only the last row's divider. For example, with 5
        // items, position 4 gets GONE. The else branch is needed because a recycled holder may
        // still be GONE from an earlier last row.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.setProductObject(department);
    }

    class ProductObjectItemView extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView assessImage;

        @BindView(R.id.tv_type)
        TextView assessType;

        @BindView(R.id.tv_assess_title)
        TextView title;

        @BindView(R.id.tv_assess_id)
        TextView assessId;

        @BindView(R.id.tv_assess_time)
        TextView assessTime;

        @BindView(R.id.tv_share)
        TextView share;

        @BindView(R.id.line)
        View line;

        public ProductObjectItemView(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The handler is set once per holder, not on every bind. It reads the position at tap
            // time, so it stays correct after the holder is rebound.
            setOnclick(view);
        }

        public void setProductObject(ProductObject data) {
            String round = getRound(data.bidTime);
            String name = data.objectTitle;

            // For example, bidTime "2" and title X give "【二拍】X". A bidTime that getRound does not
            // know gives empty brackets, "【】X".
            title.setText("【" + round + "】" + name);
            assessId.setText("WT" + data.objectId);
            assessTime.setText(data.startTime);
            assessType.setText(data.secondName);

            // An empty URL is changed to null, and this is also written back into the item.
            // Picasso throws on an empty path, while a null path only shows the placeholder.
            if (data.imgUrl != null && data.imgUrl.equals("")) {
                data.imgUrl = null;
            }
            // NetworkPolicy.NO_CACHE skips the disk cache, so each bind fetches the image over the
            // network. White is shown while loading and on error.
            Picasso.
                    get().
                    load(data.imgUrl).
                    placeholder(R.color.colorWhite).
                    error(R.color.colorWhite).
                    centerCrop().
                    fit().
                    networkPolicy(NetworkPolicy.NO_CACHE).
                    into(assessImage);
        }

        private void setOnclick(View view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.positionClick(getAdapterPosition());
                }
            });
        }

        /**
         * Maps bidTime codes to round labels. A null value and any code other than "1", "2", "4",
         * "5" or "6" give an empty string, and "3" has no case.
         */
        public String getRound(String s) {
            if (s != null) {
                switch (s) {
                    case "1":
                        return "一拍";
                    case "2":
                        return "二拍";
                    case "4":
                        return "重拍";
                    case "5":
                        return "变卖";
                    case "6":
                        return "破产";
                    default:
                        return "";
                }
            }
            return "";
        }
    }
}
