/*
 * Renders customer entries as list rows for a MultiType adapter. onCreateViewHolder inflates
 * item_find_soom_by_room into a FindsoomItemView, and onBindViewHolder hands each item to
 * setProduct. setProduct fills in the name, the phone number after StringUtils.hidefourphone and
 * the join time. Tapping the row's tv_go_detail text opens CustomerdetailsActivity with the tapped
 * entry attached.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.type.CustomerListBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.findsomeonebyroom.CustomerdetailsActivity;
import com.taldavan.serviceapp.util.StringUtils;

import me.drakeet.multitype.ItemViewBinder;

public class FindsoombyroomViewBinder
        extends ItemViewBinder<CustomerListBean.DataDTO, FindsoombyroomViewBinder.FindsoomItemView> {

    private OnItemClickListener mListener;

    public FindsoombyroomViewBinder(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Callback type taken by the constructor; it receives the tapped customer entry.
     */
    public interface OnItemClickListener {
        void onItemClick(CustomerListBean.DataDTO item);
    }

    @NonNull
    @Override
    protected FindsoomItemView onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_find_soom_by_room, parent, false);
        return new FindsoomItemView(root);


    }

    @Override
    protected void onBindViewHolder(@NonNull FindsoomItemView holder,
                                    @NonNull CustomerListBean.DataDTO item) {

        holder.setProduct(item);
    }

    class FindsoomItemView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag_name)
        TextView tvTagName;

        @BindView(R.id.tv_courd_name)
        TextView tvCourdName;

        @BindView(R.id.tv_title_yuyue)
        TextView tvTitleYuyue;

        @BindView(R.id.tv_start_price_set)
        TextView tvStartPriceSet;

        @BindView(R.id.tv_go_detail)
        TextView tvGoDetail;

        /**
         * Taken from the item view and used to build and start the detail Intent.
         */
        private final Context context;

        public FindsoomItemView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        private void setProduct(CustomerListBean.DataDTO item) {


            tvTagName.setText(item.name);

            String hidefourphone = StringUtils.hidefourphone(item.phoneNum);
            tvCourdName.setText(hidefourphone);

            // tvTitleYuyue is not written here, so it keeps the content the layout gives it.
            tvStartPriceSet.setText(item.joinTime);
            // Set again on every bind so the click sends the entry now shown, not the one a
            // recycled row held before.
            tvGoDetail.setOnClickListener(v -> {
                Intent intent = new Intent(context, CustomerdetailsActivity.class);
                // The entry travels as the extra "kehu"; this putExtra call compiles only because
                // DataDTO is Serializable or Parcelable.
                intent.putExtra("kehu", item);
                context.startActivity(intent);
            });

        }
    }
}
