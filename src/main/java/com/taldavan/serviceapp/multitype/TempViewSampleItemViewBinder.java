/*
 * Binds ViewingSampleBean items into rows of a multitype list. onCreateViewHolder inflates the row
 * layout and wraps it in a DepartmentView, whose constructor wires the views through ButterKnife.
 * onBindViewHolder then hands each bean to setDepartment, which fills text, color, avatar and
 * click handlers. The TaskItemClickListener given to the constructor is shared by every holder and
 * receives both row taps and taps on tv_task_zipai.
 */
package com.taldavan.serviceapp.multitype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taldavan.api.type.ViewingSampleBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.task.TaskItemClickListener;
import com.taldavan.serviceapp.util.Times;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 看样任务
 * */
public class TempViewSampleItemViewBinder extends ItemViewBinder<ViewingSampleBean, TempViewSampleItemViewBinder.DepartmentView> {
    /**
     * Must be non-null, since the click lambdas call it without a check.
     */
    private TaskItemClickListener listener;

    public TempViewSampleItemViewBinder(TaskItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected DepartmentView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot false lets the RecyclerView attach the row itself while still applying the
        // parent's layout params.
        View root = inflater.inflate(R.layout.item_view_task_inquest_practical, parent, false);
        return new DepartmentView(root);
    }

    @Override
    protected void onBindViewHolder(DepartmentView holder, ViewingSampleBean department) {
        holder.setDepartment(department);
    }

    class DepartmentView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_preview_my_time)
        TextView tvPreviewMyTime;
        @BindView(R.id.tv_preview_my_success)
        TextView tvPreviewMySuccess;
        @BindView(R.id.tv_preview_my_title)
        TextView tvPreviewMyTitle;
        @BindView(R.id.tv_preview_my_wt)
        TextView tvPreviewMyWt;
        @BindView(R.id.view_)
        View view;
        @BindView(R.id.tv_preview_my_fayuang)
        TextView tvPreviewMyFayuang;
        @BindView(R.id.tv_waiqing)
        TextView tv_waiqing;
        @BindView(R.id.lv_detail)
        ImageView lv_detail;
        @BindView(R.id.tv_task_zipai)
        TextView tv_task_zipai;

        /**
         * Taken from the row view once and used both for color resources and as the owner of Glide
         * requests.
         */
        private final Context context;

        DepartmentView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = itemView.getContext();
        }

        /**
         * Rewrites every view and both click listeners on each bind, so a recycled holder shows
         * nothing from its previous bean. ifDone 0 gives color_ED7070 status text and shows
         * tv_task_zipai; any other value, for example 1, gives color_46BCBD and hides it.
         */
        @SuppressLint("SetTextI18n")
        void setDepartment(ViewingSampleBean department) {
            String s = Times.getMinute(department.startTime);
            if (department.ifDone == 0){
                tvPreviewMySuccess.setText(department.ifDoneText);
                tvPreviewMySuccess.setTextColor(context.getResources().getColor(R.color.color_ED7070));
                tv_task_zipai.setVisibility(View.VISIBLE);
            }else {
                tvPreviewMySuccess.setText(department.ifDoneText);
                tvPreviewMySuccess.setTextColor(context.getResources().getColor(R.color.color_46BCBD));
                tv_task_zipai.setVisibility(View.GONE);
            }
            tvPreviewMyTime.setText(s);
            // The object id gets a WT prefix, so 305 shows as WT305.
            tvPreviewMyWt.setText("WT"+department.objectId);
            tvPreviewMyFayuang.setText(department.courtName);
            tv_waiqing.setText("外勤："+department.userRealName);
            // Avatar corners are rounded with a 16-pixel radius. If the URL fails to load, the
            // shikan_deatil mipmap is shown instead.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(16));
            Glide.with(context).load(department.userImgUrl).error(R.mipmap.shikan_deatil).apply(requestOptions).into(lv_detail);

            // The lambdas capture this call's bean, so replacing them on each bind keeps taps
            // matched to the current row's data.
            itemView.setOnClickListener(v -> listener.onInquestTaskItemClick(department.objectId,department.planId));
            // Plan id and object title are combined, so planId 12 with title X shows as (KY12)X.
            tvPreviewMyTitle.setText("(KY"+department.planId+")"+department.objectTitle);

            tv_task_zipai.setOnClickListener(v -> {
                listener.onVisitTaskItemClick(department.planId);
            });
        }

    }
}
