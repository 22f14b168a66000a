/*
 * Shows an address form item as a row that opens a three-level options picker, and writes the
 * chosen codes and names back into that item. The binder inflates the layout and hands each bound
 * item to its holder. The holder builds one picker in its constructor and reuses it. Each bind
 * stores the item and loads its province, city and area lists into the picker. The selection
 * callback writes into whichever item was bound last, so a bind has to happen before the row can
 * be clicked.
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
import com.taldavan.form.Item.ItemOptionAddressForm;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public class ItemOptionAddressFormViewBinder extends ItemViewBinder<ItemOptionAddressForm, ItemOptionAddressFormViewBinder.ItemOptionAddressView> {

    /**
     * Defaults to form_item_view_form_option, and the second constructor replaces it. Any layout
     * used must contain tv_title and et_value, because the holder looks both up.
     */
    private int layoutRes = R.layout.form_item_view_form_option;

    public ItemOptionAddressFormViewBinder() {

    }

    public ItemOptionAddressFormViewBinder(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    protected ItemOptionAddressView onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(layoutRes, parent, false);
        return new ItemOptionAddressView(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemOptionAddressView holder, @NonNull ItemOptionAddressForm item) {
        holder.setItemOptionAddress(item);
    }

    class ItemOptionAddressView extends RecyclerView.ViewHolder{

        /**
         * Built once per holder and kept across binds. Only its data lists are swapped, in
         * setItemOptionAddress.
         */
        private OptionsPickerView addressPickerView;
        /**
         * The item from the latest bind. The picker callback reads its lists and writes its codes
         * and value.
         */
        private ItemOptionAddressForm itemOptionAddressForm;
        private TextView title;
        private EditText value;

        ItemOptionAddressView(View itemView) {
            super(itemView);

            this.title = itemView.findViewById(R.id.tv_title);
            this.value = itemView.findViewById(R.id.et_value);

            addressPickerView = new OptionsPickerBuilder(itemView.getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    ArrayList<Option> province = itemOptionAddressForm.provinceList;
                    ArrayList<ArrayList<Option>> city = itemOptionAddressForm.cityList;
                    ArrayList<ArrayList<ArrayList<Option>>> area = itemOptionAddressForm.areaList;
                    String text = null;
                    // options1 indexes the province, options2 the city within it, and options3 the
                    // area within that city. For example, (1, 0, 2) reads provinceList[1],
                    // cityList[1][0] and areaList[1][0][2], and gives "Prov City Area".
                    if (province != null && province.size() > 0) {
                        itemOptionAddressForm.provinceCode = province.get(options1).value;
                        text = province.get(options1).name;
                    }
                    if (city != null && city.size() > 0) {
                        // cityList and areaList are indexed by the province position first, so
                        // their outer order must match provinceList.
                        itemOptionAddressForm.cityCode = city.get(options1).get(options2).value;
                        text += " " + city.get(options1).get(options2).name;
                    }
                    if (area != null && area.size() > 0) {
                        itemOptionAddressForm.areaCode = area.get(options1).get(options2).get(options3).value;
                        text += " " + area.get(options1).get(options2).get(options3).name;
                    }

                    // The result is stored on the form item, as names joined by single
                    // spaces, e.g. "A B C", and shown in the EditText.
                    itemOptionAddressForm.value = text;
                    value.setText(text);
                }
            })
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setTitleText("请选择地址")

                    .build();

            // Only the row view gets a click listener in this class. A tap on the whole row opens
            // the picker.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressPickerView.show();
                }
            });
        }

        void setItemOptionAddress(ItemOptionAddressForm itemOptionAddressForm){
            this.itemOptionAddressForm = itemOptionAddressForm;

            // Reloaded on every bind, so a recycled holder offers the current item's options
            // rather than a previous one's.
            addressPickerView.setPicker(itemOptionAddressForm.provinceList,
                    itemOptionAddressForm.cityList, itemOptionAddressForm.areaList);

            // The title is parsed as HTML, so markup in it is rendered as styled text.
            title.setText(Html.fromHtml(itemOptionAddressForm.title));

            // The enable flag only toggles the EditText. The row click still opens the picker.
            value.setEnabled(itemOptionAddressForm.enable);

            // An empty string clears the field, which on a reused holder may hold an earlier item's
            // text.
            if(!"".equals(itemOptionAddressForm.value)) {
                value.setText(itemOptionAddressForm.value);
            } else {
                value.setText("");
            }
        }

    }
}
