/*
 * Shows a time form item as a row whose click opens a date and time picker. Binding sets the title
 * and the text, and chooses which wheels the picker shows from the item's timeType. The holder
 * keeps a TimePickerBuilder rather than a built picker. Each click builds a new picker from the
 * builder's current settings, so the wheel choice made at the latest bind is what the user sees.
 */
package com.taldavan.form;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.taldavan.form.Item.ItemOptionTimeForm;

import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

public class ItemOptionTimeFormViewBinder extends ItemViewBinder<ItemOptionTimeForm, ItemOptionTimeFormViewBinder.ItemOptionTimeView> {

    /**
     * Default row layout. A replacement must contain tv_title and et_value.
     */
    private int layoutRes = R.layout.form_item_view_form_option;

    public ItemOptionTimeFormViewBinder() {

    }

    public ItemOptionTimeFormViewBinder(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    protected ItemOptionTimeView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(layoutRes, parent, false);
        return new ItemOptionTimeView(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemOptionTimeView holder, @NonNull ItemOptionTimeForm item) {
        holder.setItemOptionTime(item);
    }

    class ItemOptionTimeView extends RecyclerView.ViewHolder{

        /**
         * A builder, not a built view. setItemOptionTime changes its type, and the click handler
         * builds from it.
         */
        private TimePickerBuilder timePickerView;
        private TextView title;
        private EditText value;

        ItemOptionTimeView(View itemView) {
            super(itemView);

            this.title = itemView.findViewById(R.id.tv_title);
            this.value = itemView.findViewById(R.id.et_value);

            timePickerView = new TimePickerBuilder(itemView.getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {


                }
            })
                    .setType(new boolean[]{true, true, true, true, true, true})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setTitleText("请选择时间");

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // build() runs on every click, creating a fresh picker that uses the type set
                    // by the latest bind.
                    timePickerView.build().show();
                }
            });
        }

        void setItemOptionTime(ItemOptionTimeForm itemOptionTimeForm){
            title.setText(Html.fromHtml(itemOptionTimeForm.title));
            // An empty value clears text left over on a recycled holder.
            if(!"".equals(itemOptionTimeForm.value)) {
                value.setText(itemOptionTimeForm.value);
            } else {
                value.setText("");
            }

            // YM shows year and month, YMD adds day, and YMDHM adds hour and minute. Any other
            // value shows all six wheels. A null timeType would throw NullPointerException at this
            // switch.
            switch (itemOptionTimeForm.timeType){
                case YM:
                    timePickerView.setType(new boolean[]{true, true, false, false, false, false});
                    break;
                case YMD:
                    timePickerView.setType(new boolean[]{true, true, true, false, false, false});
                    break;
                case YMDHM:
                    timePickerView.setType(new boolean[]{true, true, true, true, true, false});
                    break;
                default:
                    timePickerView.setType(new boolean[]{true, true, true, true, true, true});
                    break;
            }
        }

    }
}
