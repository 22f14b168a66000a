/*
 * Draws one viewing-sample record per RecyclerView row and forwards row taps to a
 * TaskItemClickListener. MultiTypeAdapter calls onCreateViewHolder to inflate a row and wrap it in
 * a DepartmentView. It then calls onBindViewHolder for each record, which hands the record to
 * setDepartment. setDepartment writes every text and image on the row and sets its click handler,
 * so a recycled row is fully overwritten on each bind.
 */
package com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taldavan.api.type.ViewingSampleBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.task.TaskItemClickListener;
import com.taldavan.serviceapp.util.Times;

import me.drakeet.multitype.ItemViewBinder;

public class MyViewingSampleItemViewBinder extends ItemViewBinder<ViewingSampleBean, MyViewingSampleItemViewBinder.DepartmentView> {

    /**
     * Receives planId and objectId for each tapped row; the fragment passes itself in.
     */
    private TaskItemClickListener listener;

    public MyViewingSampleItemViewBinder(TaskItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected DepartmentView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View root = inflater.inflate(R.layout.item_view_task_viewing_sample, parent, false);
        return new DepartmentView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull DepartmentView holder, @NonNull ViewingSampleBean department) {
        holder.setDepartment(department);
    }

     /**
      * An inner class so that each row can reach the binder's listener.
      */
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
        @BindView(R.id.lv_detail)
        ImageView lvDetail;
        @BindView(R.id.tv_waiqing)
        TextView tvWaiqing;

        /**
         * Taken once from the item view and used for color resources and Glide.
         */
        private final Context context;

        DepartmentView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = itemView.getContext();
        }

        @SuppressLint("SetTextI18n")
        void setDepartment(ViewingSampleBean department) {
            // An ifDone of 0 gets one status color and any other value gets another; the text
            // comes from ifDoneText in both cases.
            if (department.ifDone==0){
                tvPreviewMySuccess.setText(department.ifDoneText);
                tvPreviewMySuccess.setTextColor(context.getResources().getColor(R.color.color_ED7070));
            }else{
                tvPreviewMySuccess.setText(department.ifDoneText);
                tvPreviewMySuccess.setTextColor(context.getResources().getColor(R.color.color_46BCBD));
            }
            String minute = Times.getMinute(department.startTime);//显示时间
            tvPreviewMyTime.setText(minute);
            // For example, objectId 57 shows as WT57.
            tvPreviewMyWt.setText("WT"+department.objectId);//填充标的编号
            tvPreviewMyFayuang.setText(department.courtName);
            tvWaiqing.setText("外勤："+department.userRealName);
            // Corners are rounded with a radius of 16 pixels. If the image fails to load, the
            // shikan_deatil mipmap is shown instead.
            RequestOptions octagonOptions = RequestOptions.bitmapTransform(new RoundedCorners(16));
            Glide.with(context).load(department.userImgUrl).error(R.mipmap.shikan_deatil).apply(octagonOptions).into(lvDetail);
            // The lambda captures this bind's record and each bind replaces the listener, so a
            // recycled row reports the record it currently shows.
            itemView.setOnClickListener(v -> listener.onInquestTaskItemClick(department.planId,department.objectId));
            // For example, planId 12 and objectTitle A show as (KY12)A.
            tvPreviewMyTitle.setText("(KY"+department.planId+")"+department.objectTitle);//标的题目
        }
    }
}
