/*
 * Binds auction entries to rows of a multitype list, filling in title, start price, end time, area
 * and organization. Whether the ll_up_show_list area is shown depends on setnumtwo, a field shared
 * by every row this binder creates. It is read from the item at layout position 0 and reused for
 * each later bind. Taps on that area go to the listener given to the constructor.
 */
package com.taldavan.serviceapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.multitype.TrendchatBean;
import com.taldavan.serviceapp.ui.task.TrendItemrightClickListener;
import com.tencent.mm.opensdk.utils.Log;

import me.drakeet.multitype.ItemViewBinder;

public class LatestItemViewBinder extends ItemViewBinder<TrendchatBean.DataDTO.AuctionDynamicDTO, LatestItemViewBinder.DepartmentView> {
    /**
     * Shared across all rows; 0 shows the list area, and any other value hides it.
     */
    private  int setnumtwo;
    public LatestItemViewBinder(TrendItemrightClickListener listener) {
        this.listener = listener;
    }
    private TrendItemrightClickListener listener;
    @Override
    protected DepartmentView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_latest_subject_new, parent, false);
        return new DepartmentView(root);
    }

    @Override
    protected void onBindViewHolder(DepartmentView holder, TrendchatBean.DataDTO.AuctionDynamicDTO item) {
        // The layout position, not the item's index in the data, decides whether setnumtwo is
        // refreshed.
        holder.setDepartment(item,holder.getLayoutPosition());

    }

    class DepartmentView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag_title_name)
        TextView tvTagTitleName;
        @BindView(R.id.tv_start_price)
        TextView tvStartPrice;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.tv_suoshu)
        TextView tvSuoshu;

        @BindView(R.id.ll_up_show_list)
        LinearLayout llUpShowList;
        private final Context context;


        DepartmentView(View root) {
            super(root);
            ButterKnife.bind(this, root);
            context = root.getContext();
        }

        void setDepartment(TrendchatBean.DataDTO.AuctionDynamicDTO department,int position) {
            Log.i("accompany","position-----"+position);
            // Rows after the first keep whatever value was last read at position 0, so they match
            // the first row only once it has been bound.
            if(position==0){
                setnumtwo=department.getSetnumtwo();
            }
            if(setnumtwo==0){
                llUpShowList.setVisibility(View.VISIBLE);
            }
            else {
                llUpShowList.setVisibility(View.GONE);
            }
            tvTagTitleName.setText(department.objectTitle);
            tvStartPrice.setText(department.initialPrice);
            tvStartTime.setText(department.endTime);
            tvArea.setText(department.measureArea);
            tvSuoshu.setText(department.orgName);
            // The listener is called without a null check, so the constructor needs a non-null
            // one; the position passed is the one captured at bind time.
            llUpShowList.setOnClickListener(v -> {
                listener.onTrendItem("11",position);
            });
        }
    }
}
