/*
 * Binds each KeyUseListBean to one row of a multi-type list. onCreateViewHolder inflates the row
 * layout into a SubjectView, and onBindViewHolder passes the bean to setSubject, which fills the
 * texts, styles the status label and attaches click handlers. Clicks on the row and on the edit
 * button are forwarded with the record's id and keyId to the keyCollectionface listener given at
 * construction; a null listener turns them into no-ops.
 */
package com.taldavan.serviceapp.ui.qspage.keycollectionlistpage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.config.KeyUseListBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ui.qspage.entrustedobjectpage.KeycollectiondetailsActivity;

import me.drakeet.multitype.ItemViewBinder;

public class KeyCollectionListItemViewBinder extends ItemViewBinder<KeyUseListBean, KeyCollectionListItemViewBinder.SubjectView> {
    /**
     * The click lambdas read this field when a click happens, not when the row is bound, so
     * reassigning it also affects rows already on screen.
     */
    public keyCollectionface listenerkeycollection;
    public interface keyCollectionface{
        void keycollectDetail(String id,String keyId);
        void keycollectEdit(String id,String keyId);
    }
    public KeyCollectionListItemViewBinder(keyCollectionface listenerkeycollection) {
        this.listenerkeycollection=listenerkeycollection;
    }
    @Override
    protected SubjectView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_key_collection_item_list, parent, false);
        return new SubjectView(root);
    }

    @Override
    protected void onBindViewHolder(SubjectView holder, KeyUseListBean item) {
        holder.setSubject(item);
    }

    /**
     * Shows the status text with the color and background matching the status type (0-3).
     */
    public static void setOtherType(int type, String number, TextView textView, Context context) {
        // A type outside 0 to 3 matches no case and leaves the view's text, color and background
        // unchanged.
        switch (type) {
            case 0:
                textView.setText(number);
                textView.setTextColor(context.getResources().getColor(R.color.color_ED7070));
                textView.setBackgroundResource(R.drawable.bg_item_enable_service_charge_ed7070);
                break;
            case 1:
                textView.setText(number);
                textView.setTextColor(context.getResources().getColor(R.color.color_9EB5C3));
                textView.setBackgroundResource(R.drawable.bg_item_enable_service_charge_gray);
                break;
            case 2:
                textView.setText(number);
                textView.setTextColor(context.getResources().getColor(R.color.color_FCAD3E));
                textView.setBackgroundResource(R.drawable.bg_item_enable_service_charge_fcad3e);
                break;
            case 3:
                textView.setText(number);
                textView.setTextColor(context.getResources().getColor(R.color.color_46BCBD));
                textView.setBackgroundResource(R.drawable.bg_item_enable_service_charge_46bcbd);
                break;
        }
    }

    class SubjectView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.lb_edit)
        ImageButton lbEdit;
        @BindView(R.id.tv_pm)
        TextView tvPm;
        @BindView(R.id.tv_pm_number)
        TextView tvPmNumber;
        @BindView(R.id.ll_pm)
        LinearLayout llPm;
        @BindView(R.id.tv_piaoju_type)
        TextView tvPiaojuType;
        @BindView(R.id.rl_two)
        RelativeLayout rlTwo;
        @BindView(R.id.tv_time_and_lingyong)
        TextView tv_time_and_lingyong;
        Context context;
        SubjectView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context=itemView.getContext();
            lbEdit.setOnClickListener(v -> {
                context.startActivity(new Intent(context, KeycollectiondetailsActivity.class));
            });
        }
        /**
         * Runs on every bind, including for recycled holders, so each view property is set again
         * here to avoid showing the previous item's state. The click listeners are replaced so
         * that they capture this item.
         */
        void setSubject(KeyUseListBean item) {
            // For example, useDesc "A" and objectTitle "B" give "【A】\tB", and an id of "12" gives
            // "LY12" on the next line.
            tvName.setText("【"+item.useDesc+"】"+"\t"+item.objectTitle);
            tvPm.setText("LY"+item.id);
            tvPmNumber.setText(item.courtName);
            tvPiaojuType.setText(item.ifBackText);
            setOtherType(item.ifBack, item.ifBackText, tvPiaojuType, context);
            tv_time_and_lingyong.setText(item.getTime+"\t领用");
            lbEdit.setOnClickListener(v -> {
                if (listenerkeycollection!=null){
                    listenerkeycollection.keycollectEdit(item.id,item.keyId);
                }

            });
            itemView.setOnClickListener(v->{
                if (listenerkeycollection!=null){
                    listenerkeycollection.keycollectDetail(item.id,item.keyId);
                }
            });
            // ifBackText must not be null, or equals throws NullPointerException. The text and
            // colors set here replace those from setOtherType, so the final style depends only on
            // whether the text equals 已归还.
            if (item.ifBackText.equals("已归还")){
                tvPiaojuType.setText(item.ifBackText);
                tvPiaojuType.setTextColor(context.getResources().getColor(R.color.color_46BCBD));
                tvPiaojuType.setBackgroundResource(R.drawable.bg_item_enable_service_charge_46bcbd);
            }else{
                tvPiaojuType.setText(item.ifBackText);
                tvPiaojuType.setTextColor(context.getResources().getColor(R.color.color_9EB5C3));
                tvPiaojuType.setBackgroundResource(R.drawable.bg_item_enable_service_charge_gray);
            }
            // Both branches set the visibility because recycled holders would otherwise keep the
            // previous item's state.
            if (item.ifBackText.equals("已归还")){
                lbEdit.setVisibility(View.GONE);
            }else{
                lbEdit.setVisibility(View.VISIBLE);
            }
        }
    }
}
