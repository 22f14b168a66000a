/*
 * Builds MultiType rows for Practicalductbean tasks and routes row clicks to the
 * TaskItemClickListener given at construction. onCreateViewHolder inflates
 * item_view_task_inquest_practical into a DepartmentView, whose constructor binds its views and
 * keeps the row's Context for colours and Glide. onBindViewHolder calls setDepartment, which fills
 * status, time, ids, names and two images and attaches the click handler. Because holders are
 * recycled, setDepartment resets the title, the type image and the tv_task_zipai visibility before
 * setting them for each item.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.text.TextUtils;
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
import com.taldavan.api.type.Practicalductbean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.task.TaskItemClickListener;
import com.taldavan.serviceapp.util.Times;

import me.drakeet.multitype.ItemViewBinder;

public class PracticalInquestItemViewBinder extends ItemViewBinder<Practicalductbean, PracticalInquestItemViewBinder.DepartmentView> {
    /**
     * Every row's click handler reaches this through the outer instance.
     */
    private TaskItemClickListener listener;
    public PracticalInquestItemViewBinder(TaskItemClickListener listener){
        this.listener=listener;
    }

    @Override
    protected DepartmentView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_task_inquest_practical, parent, false);
        return new DepartmentView(root);
    }

    @Override
    protected void onBindViewHolder(DepartmentView holder, Practicalductbean item) {
        holder.setDepartment(item);
    }
    class DepartmentView extends RecyclerView.ViewHolder {

        /**
         * Taken from the root view, so colour lookups and Glide requests use the row's own
         * context.
         */
        private final Context context;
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
        @BindView(R.id.lv_type_image)
        ImageView lv_type_image;

        DepartmentView(View root) {
            super(root);
            ButterKnife.bind(this, root);
            context = root.getContext();
        }

        void setDepartment(Practicalductbean department) {
            // When ifDone is 0, ifDoneText is shown in color_ED7070; any other value shows it in
            // color_46BCBD.
            if (department.ifDone==0){
                tvPreviewMySuccess.setText(department.ifDoneText);
                tvPreviewMySuccess.setTextColor(context.getResources().getColor(R.color.color_ED7070));
            }else {
                tvPreviewMySuccess.setText(department.ifDoneText);
                tvPreviewMySuccess.setTextColor(context.getResources().getColor(R.color.color_46BCBD));
            }
            final String minute = Times.getMinute(department.startTime);
            tvPreviewMyTime.setText(""+minute);
            tvPreviewMyWt.setText("WT"+department.objectId);
            tvPreviewMyFayuang.setText(department.courtName);
            tv_waiqing.setText("外勤："+department.userRealName);
            // Rounds the avatar's corners with a 16 px radius and shows shikan_deatil when
            // userImgUrl fails to load.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
            Glide.with(context).load(department.userImgUrl).error(R.mipmap.shikan_deatil).apply(options).into(lv_detail);
            // Passes objectId, assignId, the position at click time and typeId to the listener.
            // The lambda captures this item, so the handler is replaced on every bind.
            itemView.setOnClickListener(v -> PracticalInquestItemViewBinder.this.listener.onInquestTaskItemClick(department.objectId,department.assignId,getAdapterPosition(),department.typeId) );
            // These resets clear what a recycled row showed for its previous item. Clearing
            // lv_type_image also cancels any earlier Glide load into it, so that load cannot land
            // after the new one.
            tv_task_zipai.setVisibility(View.GONE);
            tvPreviewMyTitle.setText("");
            Glide.with(context).clear(lv_type_image);
            // Only typeId "1" or "5" sets a type icon and a prefixed title. For example, typeId
            // "1", assignId 12 and objectTitle "A" give "(SK12)A". Any other or empty typeId
            // leaves the title empty and no type image.
            if (!TextUtils.isEmpty(department.typeId)){
                if (department.typeId.equals("1")){
                    Glide.with(context).load(R.mipmap.kan_yan).error(R.mipmap.kan_yan).into(lv_type_image);
                    tvPreviewMyTitle.setText("(SK"+department.assignId+")"+department.objectTitle);
                }else if (department.typeId.equals("5")){
                    Glide.with(context).load(R.mipmap.z_t_g_g).into(lv_type_image);
                    tvPreviewMyTitle.setText("(ZT"+department.assignId+")"+department.objectTitle);
                }
            }

        }

    }
}
