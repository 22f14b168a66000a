/*
 * Renders one dynamic subject entry per row in a multi-type list. onCreateViewHolder inflates the
 * row, and onBindViewHolder hands the item and its layout position to
 * DepartmentView.setDepartment. That method fills five text fields and decides whether the
 * llUpShowList strip is shown. The binder-wide setnum field ties rows together: only the item at
 * position 0 writes it, and every row reads it. Taps on the strip go to the listener given to the
 * constructor.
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
import com.taldavan.serviceapp.ui.task.TrendItemClickListener;
import com.tencent.mm.opensdk.utils.Log;

import me.drakeet.multitype.ItemViewBinder;

public class LatestsubjectItemViewBinder extends ItemViewBinder<TrendchatBean.DataDTO.ObjectDynamicDTO, LatestsubjectItemViewBinder.DepartmentView> {

    /**
     * Called from each row's strip click with the fixed code "11" and that row's position.
     */
    private TrendItemClickListener listener;

    public LatestsubjectItemViewBinder(TrendItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected DepartmentView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_latest_subject, parent, false);
        return new DepartmentView(root);
    }

    /**
     * Shared by all holders of this binder and written only when position 0 is bound, but read by
     * every row. Rows bound before position 0 therefore use the previous value, which starts at 0
     * and means the strip is shown.
     */
    int setnum = 0;

    @Override
    protected void onBindViewHolder(DepartmentView holder, TrendchatBean.DataDTO.ObjectDynamicDTO item) {
        // The layout position is read at bind time, so the click lambda keeps the position this
        // row had when it was bound.
        holder.setDepartment(item, holder.getLayoutPosition());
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

        DepartmentView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        void setDepartment(TrendchatBean.DataDTO.ObjectDynamicDTO item, int position) {
            Log.i("accompany", "position-----" + position);
            if (position==0){
                setnum = item.setnum;
            }
            if (setnum==0){
                llUpShowList.setVisibility(View.VISIBLE);
            }else {
                llUpShowList.setVisibility(View.GONE);
            }
            tvTagTitleName.setText(item.objectTitle);
            tvStartPrice.setText(item.initialPrice);
            tvStartTime.setText(item.startTime);
            tvArea.setText(item.measureArea);
            tvSuoshu.setText(item.orgName);

            llUpShowList.setOnClickListener(v -> {
                listener.onTrendItem("11", position);
            });

        }
    }
}
