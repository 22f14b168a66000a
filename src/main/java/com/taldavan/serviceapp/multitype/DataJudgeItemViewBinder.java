/*
 * Displays KrComscore.DataBean review entries in a MultiType list. onCreateViewHolder inflates a
 * review row into a DataJudgeView, which finds its six text views once. onBindViewHolder passes
 * each item to setComment, which fills in the court, judge, service provider, score, tag and
 * comment text. All six fields go through the same empty-string check before display.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.api.type.KrComscore;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class DataJudgeItemViewBinder extends ItemViewBinder<KrComscore.DataBean, DataJudgeItemViewBinder.DataJudgeView> {

    @NonNull
    @Override
    protected DataJudgeItemViewBinder.DataJudgeView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_view_judge_data, parent, false);
        return new DataJudgeItemViewBinder.DataJudgeView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull DataJudgeView holder, @NonNull KrComscore.DataBean item) {
        // setComment writes all six views on every bind, so nothing from a recycled row remains.
        holder.setComment(item);

    }

    static class DataJudgeView extends RecyclerView.ViewHolder {

        private TextView tvCourt;// 法院
        private TextView tvJudge;// 法官
        private TextView tvService;// 服务商
        private TextView tvScore;// 评分
        private TextView tvLabel;// 评论标签
        private TextView tvCommit;// 评论内容

        /**
         * Views are found once here, so each bind only sets text.
         */
        DataJudgeView(View itemView) {
            super(itemView);
            //初始化控件
            tvCourt = itemView.findViewById(R.id.tv_court);
            tvJudge = itemView.findViewById(R.id.tv_judge);
            tvService = itemView.findViewById(R.id.tv_service);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvLabel = itemView.findViewById(R.id.tv_label);
            tvCommit = itemView.findViewById(R.id.tv_commit);

        }

        void setComment(KrComscore.DataBean item) {
            // Only an empty string is replaced with 暂无. A null value fails the first test and
            // reaches setText as null, which shows empty text. The same rule holds for the five
            // fields below.
            if (item.courtName != null && item.courtName.equals("")) {
                tvCourt.setText("暂无");
            } else {
                tvCourt.setText(item.courtName);
            }

            if (item.realName != null && item.realName.equals("")) {
                tvJudge.setText("暂无");
            } else {
                tvJudge.setText(item.realName);
            }
            if (item.nickname != null && item.nickname.equals("")) {
                tvService.setText("暂无");
            } else {
                tvService.setText(item.nickname);
            }
            // commentScore is compared with "" and passed straight to setText, so it is a String
            // here, not a number.
            if (item.commentScore != null && item.commentScore.equals("")) {
                tvScore.setText("暂无");
            } else {
                tvScore.setText(item.commentScore);
            }
            if (item.markContent != null && item.markContent.equals("")) {
                tvLabel.setText("暂无");
            } else {
                tvLabel.setText(item.markContent);
            }
            if (item.commentContent != null && item.commentContent.equals("")) {
                tvCommit.setText("暂无");
            } else {
                tvCommit.setText(item.commentContent);
            }
        }
    }
}
