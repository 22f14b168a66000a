/*
 * Binds Practicalductbean items to list rows for the multitype adapter. onCreateViewHolder
 * inflates the row layout and wraps it in a DepartmentView. onBindViewHolder passes each item to
 * setDepartment, which fills the texts, loads images with Glide and installs the click handlers.
 * The TaskTempItemClickListener given to the constructor is shared by every row. It receives the
 * item's ids and the row's adapter position when a row or its 资拍 label is tapped.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.text.TextUtils;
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
import com.taldavan.api.type.Practicalductbean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.task.TaskTempItemClickListener;
import com.taldavan.serviceapp.util.Times;

import me.drakeet.multitype.ItemViewBinder;

public class PracticalTemItemViewBinder extends ItemViewBinder<Practicalductbean, PracticalTemItemViewBinder.DepartmentView> {



  /**
   * Kept for the binder's whole life and read by the click handlers that each row installs in
   * setDepartment.
   */
  private TaskTempItemClickListener listener;

  public PracticalTemItemViewBinder(TaskTempItemClickListener listener) {
    this.listener = listener;}

  @Override protected DepartmentView onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false, so parent only supplies the layout params and the RecyclerView
    // attaches the row itself.
    View root = inflater.inflate(R.layout.item_view_task_temp_inquest_practical, parent, false);
    return new DepartmentView(root);
  }

  @Override protected void onBindViewHolder(@NonNull DepartmentView holder,
      @NonNull Practicalductbean department) {
    holder.setDepartment(department);
  }

  /**
   * Declared as an inner class rather than a static one, so its click handlers can reach the
   * binder's listener.
   */
  class DepartmentView extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_preview_my_time)
    TextView tvPreviewMyTime;
    @BindView(R.id.tv_preview_my_success) TextView tvPreviewMySuccess;
    @BindView(R.id.tv_preview_my_title) TextView tvPreviewMyTitle;
    @BindView(R.id.tv_preview_my_wt) TextView tvPreviewMyWt;
    @BindView(R.id.view_) View view;
    @BindView(R.id.tv_preview_my_fayuang) TextView tvPreviewMyFayuang;
    @BindView(R.id.tv_waiqing) TextView tv_waiqing;
    @BindView(R.id.lv_detail) ImageView lv_detail;
    @BindView(R.id.type_image) ImageView type_image_zt_ky;// 资拍 看样图标
    @BindView(R.id.tv_task_zipai) TextView tv_task_zipai;// 资拍

    private final Context context;


    DepartmentView(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // The row's context is kept for the color lookups and Glide requests in setDepartment.
      context = itemView.getContext();
      int size = getAdapter().getItemCount();
    }

    void setDepartment(Practicalductbean department) {
      // An ifDone of 0 uses color_ED7070 and shows the 资拍 label. Any other value uses color_46BCBD
      // and hides the label with INVISIBLE, so the label still takes its space in the layout.
      if (department.ifDone==0) {
        tvPreviewMySuccess.setText(department.ifDoneText);
        tvPreviewMySuccess.setTextColor(context.getResources().getColor(R.color.color_ED7070));
        tv_task_zipai.setVisibility(View.VISIBLE);
      }else{
        tvPreviewMySuccess.setText(department.ifDoneText);
        tvPreviewMySuccess.setTextColor(context.getResources().getColor(R.color.color_46BCBD));
        tv_task_zipai.setVisibility(View.INVISIBLE);
      }

      String minute = Times.getMinute(department.startTime);
      tvPreviewMyTime.setText(minute);
      tvPreviewMyWt.setText("WT"+department.objectId);
      tvPreviewMyFayuang.setText(department.courtName);
        tv_waiqing.setText("外勤：" + department.userRealName);


      // RoundedCorners(16) rounds the corners with a 16-pixel radius. If userImgUrl fails to load,
      // the shikan_deatil image is shown instead.
      RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16));
      Glide.with(context).load(department.userImgUrl).error(R.mipmap.shikan_deatil).apply(options).into(lv_detail);

      // This is the default SK title. It is set before the typeId check so that rows without a
      // typeId of "1" or "5" still get it.
      tvPreviewMyTitle.setText("(SK"+department.assignId+")" +department.objectTitle);

     //资拍
      tv_task_zipai.setOnClickListener(v -> {
        if (listener != null) {
            // getAdapterPosition is read when the tap happens, not when the row is bound, so it
            // reflects any moves since binding.
            listener.zipaiTaskItemClick(getAdapterPosition(),department.assignId);
        }
      });
      // A null or empty typeId, or a value other than "1" or "5", keeps the SK title and leaves
      // type_image_zt_ky cleared.
      Glide.with(context).clear(type_image_zt_ky);
      // The clear just above matters because holders are recycled. Without it, a row whose typeId
      // is not "1" or "5" would keep the icon of an earlier item.
      if (!TextUtils.isEmpty(department.typeId)){
      if (department.typeId.equals("1")) {//看样
        Glide.with(context).load(R.mipmap.kan_yan).into(type_image_zt_ky);
        tvPreviewMyTitle.setText("(SK"+department.assignId+")" +department.objectTitle);
      } else if (department.typeId.equals("5")) {//资拍
        Glide.with(context).load(R.mipmap.z_t_g_g).into(type_image_zt_ky);
        // A typeId of "5" replaces the SK title with a ZT one. For example, assignId 12 gives
        // "(ZT12)" followed by objectTitle.
        tvPreviewMyTitle.setText("(ZT"+department.assignId+")" +department.objectTitle);
      } }
      // Setting the handler on every bind replaces the previous item's handler, so the captured
      // department always matches the item now shown.
      itemView.setOnClickListener(v -> {
        listener.onInquestTaskItemClick(department.objectId,department.assignId,getAdapterPosition(),department.typeId);
      });




    }
  }

}
