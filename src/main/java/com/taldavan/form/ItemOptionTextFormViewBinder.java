/*
 * Shows a generic choice item with one to three levels as a row. Both the row and its text field
 * open an options picker. The selected entries' values go into option1 to option3, and their
 * names, joined by spaces, go into value and the EditText. Each bind stores the item and then
 * loads the picker with as many levels as the item's lists can fill. The callback relies on that
 * stored item, so a bind must come before the first click.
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.taldavan.form.Item.ItemOptionTextForm;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public class ItemOptionTextFormViewBinder extends ItemViewBinder<ItemOptionTextForm, ItemOptionTextFormViewBinder.ItemOptionTextView> {

    /**
     * Defaults to form_item_view_form_option. The layout must provide tv_title and et_value.
     */
    private int layoutRes = R.layout.form_item_view_form_option;

    public ItemOptionTextFormViewBinder() {

    }

    public ItemOptionTextFormViewBinder(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    protected ItemOptionTextView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(layoutRes, parent, false);
        return new ItemOptionTextView(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemOptionTextView holder, @NonNull ItemOptionTextForm item) {
        holder.setItemOptionText(item);
    }

    class ItemOptionTextView extends RecyclerView.ViewHolder{

        /**
         * Created once per holder. Each bind changes only the lists it shows.
         */
        private OptionsPickerView textPickerView;
        /**
         * The latest bound item. The selection callback writes its option fields and value.
         */
        private ItemOptionTextForm itemOptionTextForm;
        private TextView title;
        private EditText value;

        ItemOptionTextView(View itemView) {
            super(itemView);

            this.title = itemView.findViewById(R.id.tv_title);
            this.value = itemView.findViewById(R.id.et_value);


            textPickerView = new OptionsPickerBuilder(itemView.getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    ArrayList<Option> option1 = itemOptionTextForm.option1List;
                    ArrayList<ArrayList<Option>> option2 = itemOptionTextForm.option2List;
                    ArrayList<ArrayList<ArrayList<Option>>> option3 = itemOptionTextForm.option3List;

                    String text = null;
                    // Each level is read only when its list is non-empty, and the indexes nest.
                    // For example, (2, 1, 0) reads option1List[2], option2List[2][1] and
                    // option3List[2][1][0], and yields "A B C".
                    if (option1 != null && option1.size() > 0) {
                        itemOptionTextForm.option1 = option1.get(options1).value;
                        text = option1.get(options1).name;
                    }
                    if (option2 != null && option2.size() > 0) {
                        itemOptionTextForm.option2 = option2.get(options1).get(options2).value;
                        text += " " + option2.get(options1).get(options2).name;
                    }
                    if (option3 != null && option3.size() > 0) {
                        itemOptionTextForm.option3 = option3.get(options1).get(options2).get(options3).value;
                        text += " " + option3.get(options1).get(options2).get(options3).name;
                    }

                    itemOptionTextForm.value = text;
                    value.setText(text);
                }
            })
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setTitleText("请选择")

                    .build();

            // One listener serves both views, so tapping the EditText opens the picker instead of
            // only focusing the field.
            View.OnClickListener showPicker = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textPickerView.show();
                }
            };
            itemView.setOnClickListener(showPicker);
            value.setOnClickListener(showPicker);
        }

        void setItemOptionText(ItemOptionTextForm itemOptionTextForm){
            title.setText(Html.fromHtml(itemOptionTextForm.title));

            // An empty string clears the field.
            if(!"".equals(itemOptionTextForm.value)) {
                value.setText(itemOptionTextForm.value);
            } else {
                value.setText("");
            }
            // Stored before setPicker, so a selection made afterwards updates this item and not
            // one bound earlier.
            this.itemOptionTextForm = itemOptionTextForm;
            // Uses the deepest level count for which every list down to it is non-empty. For
            // example, if option1List and option2List have entries but option3List is empty, the
            // picker gets two wheels. If option1List is null or empty, setPicker is not called and
            // the picker keeps the lists of the earlier bind.
            if (itemOptionTextForm.option1List != null && itemOptionTextForm.option1List.size() > 0
                    && itemOptionTextForm.option2List != null && itemOptionTextForm.option2List.size() > 0
                    && itemOptionTextForm.option3List != null && itemOptionTextForm.option3List.size() > 0) {
                textPickerView.setPicker(itemOptionTextForm.option1List,
                        itemOptionTextForm.option2List, itemOptionTextForm.option3List);
            } else if (itemOptionTextForm.option1List != null && itemOptionTextForm.option1List.size() > 0
                    && itemOptionTextForm.option2List != null && itemOptionTextForm.option2List.size() > 0) {
                textPickerView.setPicker(itemOptionTextForm.option1List,
                        itemOptionTextForm.option2List);
            } else if (itemOptionTextForm.option1List != null && itemOptionTextForm.option1List.size() > 0) {
                textPickerView.setPicker(itemOptionTextForm.option1List);
            }
        }

    }
}
