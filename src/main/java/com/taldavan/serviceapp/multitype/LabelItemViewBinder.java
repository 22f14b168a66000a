/*
 * Renders Label entries as coloured status tags in a MultiType list. onCreateViewHolder inflates
 * item_view_label, and its holder binds tvLabel through ButterKnife. onBindViewHolder hands each
 * Label to setLabel, which writes label.key as the text and then calls setbackground to pick the
 * text colour and background drawable from that same key. setbackground is public and static, so
 * it can style any TextView from a key string.
 */
package com.taldavan.serviceapp.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavan.api.type.Label;
import com.taldavan.serviceapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class LabelItemViewBinder extends ItemViewBinder<Label, LabelItemViewBinder.LabelView> {

    @NonNull
    @Override
    protected LabelView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_label, parent, false);
        return new LabelView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull LabelView holder, @NonNull Label item) {
        holder.setLabel(item);
    }

    static class LabelView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tvLabel;

        LabelView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setLabel(Label label) {
            // The text is set before setbackground runs, so the cases that set no text still show
            // the key.
            tvLabel.setText(label.key);
            setbackground(label.key,tvLabel);

        }
    }

    /**
     * Matches key exactly with String.equals. A null key throws NullPointerException from the
     * switch, and a key not listed leaves the colour and background untouched, so a recycled view
     * keeps its previous style.
     */
    public static void setbackground(String key, TextView tvLabel) {
        switch (key){
            // "钥匙已入库" and "勘验已完成" share the 46BCBD colour and the _46bcbd drawable.
            case "钥匙已入库":

                tvLabel.setText(key);
                tvLabel.setTextColor(tvLabel.getResources().getColor(R.color.color_46BCBD));
                tvLabel.setBackgroundResource(R.drawable.bg_item_enable_service_charge_46bcbd);
                   break;
            // The colour resource and drawable carry the same suffix here, ffb129, just as the
            // 46bcbd and 82c138 cases pair theirs.
            case "钥匙已出库":

                tvLabel.setText(key);
                tvLabel.setTextColor(tvLabel.getResources().getColor(R.color.color_ffb129));
                tvLabel.setBackgroundResource(R.drawable.bg_item_enable_service_charge_ffb129);
                break;
            // This case and the next three set only colour and background and rely on the text
            // already written. Together with "勘验未创建" and "勘验未完成", they form the six grey-styled
            // keys.
            case "钥匙未入库":

                tvLabel.setTextColor(tvLabel.getResources().getColor(R.color.color_FF9EB5C3));
                tvLabel.setBackgroundResource(R.drawable.bg_item_enable_service_charge_gray);
                  break;
            case "钥匙使用中":

                tvLabel.setText(key);
                tvLabel.setTextColor(tvLabel.getResources().getColor(R.color.color_82C138));
                tvLabel.setBackgroundResource(R.drawable.bg_item_enable_service_charge_82c138);
                break;
            case "实勘未创建":

                tvLabel.setTextColor(tvLabel.getResources().getColor(R.color.color_FF9EB5C3));
                tvLabel.setBackgroundResource(R.drawable.bg_item_enable_service_charge_gray);
                                       break;
            case "实勘未完成":

                tvLabel.setTextColor(tvLabel.getResources().getColor(R.color.color_FF9EB5C3));
                tvLabel.setBackgroundResource(R.drawable.bg_item_enable_service_charge_gray);
                                         break;
            case "不安排勘验":

                tvLabel.setTextColor(tvLabel.getResources().getColor(R.color.color_FF9EB5C3));
                tvLabel.setBackgroundResource(R.drawable.bg_item_enable_service_charge_gray);
                                        break;
            case "勘验未创建":

                tvLabel.setText(key);
                tvLabel.setTextColor(tvLabel.getResources().getColor(R.color.color_FF9EB5C3));
                tvLabel.setBackgroundResource(R.drawable.bg_item_enable_service_charge_gray);
                                      break;
            case "勘验未完成":

                tvLabel.setText(key);
                tvLabel.setTextColor(tvLabel.getResources().getColor(R.color.color_FF9EB5C3));
                tvLabel.setBackgroundResource(R.drawable.bg_item_enable_service_charge_gray);
                                       break;
            case "勘验已完成":

                tvLabel.setText(key);
                tvLabel.setTextColor(tvLabel.getResources().getColor(R.color.color_46BCBD));
                tvLabel.setBackgroundResource(R.drawable.bg_item_enable_service_charge_46bcbd);
                                        break;
        }

    }
}
