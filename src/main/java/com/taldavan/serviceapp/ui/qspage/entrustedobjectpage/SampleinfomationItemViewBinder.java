/*
 * Shows TaskvisitcustomerBean entries as rows in a multitype RecyclerView list. onCreateViewHolder
 * inflates the row layout and binds its text views. onBindViewHolder hands each bean to
 * setCaseItem, which writes the name, the ID card and phone labels, and the sign-in status with a
 * color.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.type.TaskvisitcustomerBean;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class SampleinfomationItemViewBinder extends ItemViewBinder<TaskvisitcustomerBean,
        SampleinfomationItemViewBinder.ItemCaseView> {


    @Override
    protected ItemCaseView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View case_item = inflater.inflate(R.layout.item_view_infomation_fragment ,parent ,false);
        return new ItemCaseView(case_item);
    }

    @Override
    protected void onBindViewHolder(ItemCaseView holder, TaskvisitcustomerBean caseItem) {
        holder.setCaseItem(caseItem);
    }

    static class ItemCaseView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sample_name)
        TextView tvSampleName;
        @BindView(R.id.tv_task_qiandao)
        TextView tvTaskQiandao;
        @BindView(R.id.tv_phone_and_title)
        TextView tvPhoneAndTitle;
        @BindView(R.id.tv_id_card_and_idnumber)
        TextView tvIdCardAndIdnumber;
        TaskvisitcustomerBean itemCase;
        private final Context context;

        ItemCaseView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();

        }

        void setCaseItem(final TaskvisitcustomerBean item) {
            this.itemCase = item;
            tvSampleName.setText(item.realName);
            // A null idCardNumber gives an empty line instead of a label with no number after it.
            String id_cart = item.idCardNumber == null ? "" : "身份证 :" +item.idCardNumber.toString();
            tvIdCardAndIdnumber.setText(id_cart);
            tvPhoneAndTitle.setText("手机: "+item.phoneNum);
            // ifSigned 0 shows its text in red and 1 in teal; any other value changes neither text
            // nor color.
            switch (item.ifSigned) {
                case 0:
                    tvTaskQiandao.setText(item.ifSignedText);
                    tvTaskQiandao.setTextColor(context.getResources().getColor(R.color.color_ED7070));
                    break;
                case 1:
                    tvTaskQiandao.setText(item.ifSignedText);
                    tvTaskQiandao.setTextColor(context.getResources().getColor(R.color.color_46BCBD));
                    break;
            }
        }
    }
}
