/*
 * Shows AssignedObject entries as list rows for the multitype adapter and opens follow-up screens
 * from them. onCreateViewHolder inflates the row and builds a SubjectView. onBindViewHolder hands
 * each item to setSubject, which writes the item's texts, loads its image with Glide and sets two
 * click handlers. One handler starts FindsomeonebyroomActivity and the other starts
 * TrendchartActivity. Each passes item fields as Intent extras and ignores the tap when
 * ClickUtil.isFastClick reports a rapid repeat.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.taldavan.api.config.AssignedObject;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.findsomeonebyroom.FindsomeonebyroomActivity;
import com.taldavan.serviceapp.ui.qspage.findsomeonebyroom.TrendchartActivity;
import com.taldavan.serviceapp.util.ClickUtil;

import me.drakeet.multitype.ItemViewBinder;

public class PrecismatchinItemViewBinder extends ItemViewBinder<AssignedObject, PrecismatchinItemViewBinder.SubjectView> {


  public PrecismatchinItemViewBinder() {
  }

  @NonNull
  @Override
  protected SubjectView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // attachToRoot is false, so parent only lends its layout params and the RecyclerView attaches
    // the row itself.
    View root = inflater.inflate(R.layout.item_precis_matchin_item_list, parent, false);

    return new SubjectView(root);
  }

  @Override
  protected void onBindViewHolder(@NonNull PrecismatchinItemViewBinder.SubjectView holder, @NonNull AssignedObject subject) {
    holder.setSubject(subject);
  }

  /**
   * A static nested holder that needs nothing from the binder. It keeps its own context for Glide
   * and for starting activities.
   */
  static class SubjectView extends RecyclerView.ViewHolder {
    Context context;
    @BindView(R.id.iv_map)
    ImageView ivMap;//图标
    @BindView(R.id.tv_shiyong_type)
    TextView tvShiyongType;//房产,二手
    @BindView(R.id.tv_time)
    TextView tvTime;//时间
    @BindView(R.id.tv_name)
    TextView tvName;//名称
    @BindView(R.id.tv_pm)
    TextView tvPm;//编号PM
    @BindView(R.id.tv_pm_number)
    TextView tvPmNumber;//法院
    @BindView(R.id.ll_pm)
    LinearLayout llPm;//编号
    @BindView(R.id.tv_price)
    TextView tvPrice;//起拍价
    @BindView(R.id.tv_days)
    TextView tvDays;//省市区
    @BindView(R.id.ll_price_days)
    LinearLayout llPriceDays;//价格
    @BindView(R.id.tv_piaoju_type)
    TextView tvPiaojuType;//状态
    @BindView(R.id.tv_zhaoren)
    TextView tvZhaoren;//跟进人
    @BindView(R.id.tv_qushitu)
    TextView tvQushitu;//趋势图
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;

    SubjectView(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      this.context = itemView.getContext();
    }

    void setSubject(AssignedObject subject) {
      Log.i("subject", subject + "");
        tvName.setText(subject.objectTitle);
        tvShiyongType.setText(subject.secondClassText);
        tvPmNumber.setText(subject.courtName);
        // Values are concatenated as they are. For example, id 1024 gives "PM1024", and a
        // startPrice of 50000 gives "¥50000(起拍价)".
        tvPm.setText("PM" +subject.id);
        tvPrice.setText("¥" + subject.startPrice+"(起拍价)");
        // Joins province, city and area with hyphens, such as "A-B-C". The hyphens are written
        // even when a part is empty.
        tvDays.setText(subject.provinceText+"-"+subject.cityText+"-"+subject.areaText);
        tvPiaojuType.setText(subject.auctionStatusText);
        tvTime.setText(subject.startTime);

      // RoundedCorners(20) rounds the loaded image with a 20-pixel corner radius.
      Glide.with(context).load(subject.imgPath)
          .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
          .into(ivMap);

      //查询跟进人
      tvZhaoren.setOnClickListener(v -> {

        // Returning early drops a tap that ClickUtil reports as too soon after the last one, so a
        // double tap opens the screen once.
        if (ClickUtil.isFastClick()) {// 控制点击速度
          return;
        }

        Intent intent= new Intent(context, FindsomeonebyroomActivity.class);

       // The key strings must match, spelling included, the keys the receiving activity uses to
       // read these extras. Change both together.
       intent.putExtra("findsome",subject.id);
       intent.putExtra("tag_name",subject.objectTitle);
       intent.putExtra("courd_name",subject.courtName);
       intent.putExtra("start_price",subject.startPrice);//底价
       intent.putExtra("bid_times",subject.bidTimesText);//次数
       context.startActivity(intent);
      });

      //趋势图
      tvQushitu.setOnClickListener(v -> {
        if (ClickUtil.isFastClick()) {// 控制点击速度
          return;
        }

        Intent intent= new Intent(context, TrendchartActivity.class);
        // The trend screen gets the id, the title and the area and class codes, not the display
        // texts shown in the row.
        intent.putExtra("trendid",subject.id);
        intent.putExtra("title",subject.objectTitle);
        intent.putExtra("area_code",subject.area_code);
        intent.putExtra("second_class",subject.second_class);
        context.startActivity(intent);
      });

}

  }

}
