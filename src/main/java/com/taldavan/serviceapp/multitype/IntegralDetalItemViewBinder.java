/*
 * Shows one month of score details per row. Each score category has a text view and a container,
 * and the holder writes each category's value with a leading plus sign. Any container whose value
 * is "0" is hidden. A month label shows the current-month text when the record's year and month
 * match the values from Times, and otherwise shows the month number with the month character.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.config.ScoreBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.util.Times;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 积分
 */
public class IntegralDetalItemViewBinder extends ItemViewBinder<ScoreBean, IntegralDetalItemViewBinder.SubjectView> {

    @NonNull
    @Override
    protected SubjectView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_precismat_item_list, parent, false);
        return new SubjectView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SubjectView holder, @NonNull ScoreBean item) {
        holder.setSubject(item);
    }

    static class SubjectView extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_now_month)
        TextView tv_now_month;
        //标的基本信息积分
        @BindView(R.id.starting)
        TextView starting;
        @BindView(R.id.tv_base_info)
        TextView tvBaseInfo;
        @BindView(R.id.rl_base_info)
        RelativeLayout rlBaseInfo;
        //完善标的信息
        @BindView(R.id.tv_tag_info)
        TextView tvTagInfo;
        @BindView(R.id.tv_adve)
        TextView tvAdve;
        @BindView(R.id.layout_shap)
        RelativeLayout layoutShap;
        //围观者
        @BindView(R.id.tv_gather_and_watch)
        TextView tvGatherAndWatch;
        @BindView(R.id.tv_look_viewsample_type)
        TextView tvLookViewsampleType;
        @BindView(R.id.layout_onlooker)
        RelativeLayout layoutOnlooker;
        //勘验信息和图片
        @BindView(R.id.tv_kanyan_info_number)
        TextView tvKanyanInfoNumber;
        @BindView(R.id.rl_kanyan_info)
        RelativeLayout rlKanyanInfo;
        @BindView(R.id.tv_kanyan_tupian_number)
        TextView tvKanyanTupianNumber;
        @BindView(R.id.rl_kanyan)
        RelativeLayout rlKanyan;
        //附加积分
        @BindView(R.id.tv_scrole_number)
        TextView tvScroleNumber;
        @BindView(R.id.rlayout_scorec)
        RelativeLayout rlayoutScorec;
        @BindView(R.id.lv_bianji)
        ImageView lvBianji;
        @BindView(R.id.tv_go_detail)
        TextView tvGoDetail;

        /**
         * Taken from the row view once, at holder creation.
         */
        Context context;

        SubjectView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            context = itemView.getContext();
        }

        /**
         * Scores are compared and concatenated as text; for objBaseScore "5" the view shows "+5".
         */
        void setSubject(ScoreBean ran) {

            tvBaseInfo.setText("+"+ran.objBaseScore);//标的基本信息积分
            tvTagInfo.setText("+"+ran.objInfoScore);//标的标签信息积分
            // The monthly total uses a label prefix instead of the plus sign.
            tvGoDetail.setText("本月积分：" + ran.scoreSum);//本月积分总计
            tvLookViewsampleType.setText("+"+ran.visitInfoScore);//围观者积分
            tvScroleNumber.setText("+"+ran.additionalScore);//附加积分
            tvKanyanInfoNumber.setText("+"+ran.inqustInfoScore);//查验信息积分
            tvKanyanTupianNumber.setText("+"+ran.inqustImgScore);//查验图片积分

            // 月积分时间
            int nowYear = Times.getTimeYear();
            int nowMonth = Times.getTimeMONTH();
            // Both year and month must match, so the same month number in another year falls
            // through to the else branch; for createMonth 3 that shows 3 followed by the month
            // character.
            if (ran.createYear == nowYear && ran.createMonth == nowMonth) {
                tv_now_month.setText("本月");
            } else {
                tv_now_month.setText(ran.createMonth + "月");
            }

            // The check is an exact string match, so "0" hides the row while "00" or "0.0" leaves
            // it visible. The text above is set either way, so a hidden row still holds "+0".
            if (ran.objBaseScore.equals("0")) {   //标的基本信息积分
                rlBaseInfo.setVisibility(View.GONE);
            } else {
                // Each branch sets visibility both ways because holders are recycled; without the
                // VISIBLE branch, a row hidden for one record would stay hidden for the next.
                rlBaseInfo.setVisibility(View.VISIBLE);
            }
            if (ran.objInfoScore.equals("0")) {  //标的标签信息积分
                layoutShap.setVisibility(View.GONE);
            } else {
                layoutShap.setVisibility(View.VISIBLE);
            }
            if (ran.visitInfoScore.equals("0")) {//围观者积分
                layoutOnlooker.setVisibility(View.GONE);
            } else {
                layoutOnlooker.setVisibility(View.VISIBLE);
            }
            if (ran.inqustInfoScore.equals("0")) { //查验信息积分
                rlKanyanInfo.setVisibility(View.GONE);
            } else {
                rlKanyanInfo.setVisibility(View.VISIBLE);
            }
            if (ran.inqustImgScore.equals("0")) {//查验图片积分
                rlKanyan.setVisibility(View.GONE);
            } else {
                rlKanyan.setVisibility(View.VISIBLE);
            }
            if (ran.additionalScore.equals("0")) {//附加积分
                rlayoutScorec.setVisibility(View.GONE);
            } else {
                rlayoutScorec.setVisibility(View.VISIBLE);
            }

        }


    }


}
