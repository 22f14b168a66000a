/*
 * Binds a form row that shows a title and a tappable value; tapping the value opens either a
 * date-time wheel or a cascading options wheel, and the choice is written back into the
 * ItemOptionForm and shown in the row. onCreateViewHolder builds a holder that creates both
 * pickers once; onBindViewHolder marks it non-recyclable and calls setItemOption, which stores the
 * item the picker callbacks write to and loads its option lists into the options wheel. The item's
 * optionType decides which picker onClick shows. After an options choice on an item with isRetuen
 * set, the binder's listener gets onNextItemLoadData.
 */
package com.taldavan.form.viewbinder;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.taldavan.form.Item.ItemOptionForm;
import com.taldavan.form.Option;
import com.taldavan.form.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 选择行
 */
public class ItemOptionFormViewBinder extends ItemViewBinder<ItemOptionForm, ItemOptionFormViewBinder.ItemOptionFormView> {

    /**
     * Inflated by onCreateViewHolder; the layout must hold tv_title and tv_value TextViews,
     * because the holder calls methods on both without null checks.
     */
    private int layoutRes = R.layout.form_item_view_form_option;
    /**
     * Null when built with the no-argument or layout-only constructor; then option choices never
     * trigger onNextItemLoadData.
     */
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        /**
         * Called from the options picker callback after the item's values are updated and before
         * the row text is set, only for items whose isRetuen is true.
         */
        void onNextItemLoadData();
    }

    public ItemOptionFormViewBinder() {
    }

    public ItemOptionFormViewBinder(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public ItemOptionFormViewBinder(int layoutRes, OnItemSelectedListener listener) {
        this.layoutRes = layoutRes;
        this.listener = listener;
    }

    public ItemOptionFormViewBinder(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ItemOptionFormView onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(layoutRes, viewGroup, false);
        ItemOptionFormView itemOptionFormView = new ItemOptionFormView(view);
        return itemOptionFormView;
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemOptionFormView holder, @NonNull ItemOptionForm item) {
        // Stops RecyclerView from reusing this holder for another position, so the item stored in
        // the holder and the lists loaded into its picker stay those of this row.
        holder.setIsRecyclable(false);
        holder.setItemOption(item);
    }

    /**
     * Inner rather than static so the options callback can reach the binder's listener.
     */
    class ItemOptionFormView extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView title;
        private TextView value;
        private OptionsPickerView optionsPickerView;
        private TimePickerView timePickerView;
        /**
         * Set by setItemOption; until the first bind it is null and both picker callbacks and
         * onClick do nothing.
         */
        private ItemOptionForm itemOptionForm;
        private Context context;

        ItemOptionFormView(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            title = itemView.findViewById(R.id.tv_title);
            value = itemView.findViewById(R.id.tv_value);
            title.setTextSize(15);
            title.setTextColor(itemView.getResources().getColor(R.color.form_colorText));

            // Both pickers are built for every holder whatever the optionType; only one is ever
            // shown for a given item.
            initialPickerView();

            value.setOnClickListener(this);
        }

        private void initialPickerView() {
            // All six columns, year through second, are enabled, so the result always carries a
            // full date and time of day.
            timePickerView = new TimePickerBuilder(itemView.getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (itemOptionForm != null) {
                        // optionValue1, item.value and the shown text change here.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        String time = sdf.format(date);
                        itemOptionForm.optionValue1 = time;
                        itemOptionForm.value = time;
                        value.setText(time);
                    }
                }
            }).setType(new boolean[]{true, true, true, true, true, true})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setCancelText(itemView.getResources().getString(R.string.form_cancel))
                    .setSubmitText(itemView.getResources().getString(R.string.form_submit))
                    .setContentTextSize(18)
                    .setTextColorCenter(context.getResources().getColor(R.color.form_color_FF1890FF))//设置选中项的颜色
                    .setTextColorOut(context.getResources().getColor(R.color.form_color_FF333333))
                    .setDividerColor(context.getResources().getColor(R.color.form_white))//设置分割线的颜色
                    .setLineSpacingMultiplier(2.5F)
                    .setCancelColor(context.getResources().getColor(R.color.form_color_FF333333))
                    .build();

            // The wheel indices are nested: the second level is looked up as
            // options2[options1][option2] and the third as options3[options1][option2][options3],
            // so each inner list must match the picked parent.
            optionsPickerView = new OptionsPickerBuilder(itemView.getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    if (itemOptionForm != null) {
                        String valueStr = null;
                        // Example with three levels and indices (1, 0, 2): the shown text becomes
                        // the three picked names joined by single spaces, and optionValue1,
                        // optionValue2, optionValue3 take each level's value.
                        if (itemOptionForm.options1 != null && itemOptionForm.options1.size() > 0) {
                            Option o1 = itemOptionForm.options1.get(options1);
                            itemOptionForm.optionValue1 = o1.value;
                            valueStr = o1.name;
                            itemOptionForm.value = o1.name;
                        }
                        if (itemOptionForm.options2 != null && itemOptionForm.options2.size() > 0) {
                            Option o2 = itemOptionForm.options2.get(options1).get(option2);
                            itemOptionForm.optionValue2 = o2.value;
                            // optionValue3 first takes the second level's value, so with no third
                            // level it mirrors optionValue2; a third-level choice overwrites it.
                            itemOptionForm.optionValue3 = o2.value;
                            valueStr += " " + o2.name;
                            itemOptionForm.value = valueStr;
                        }
                        if (itemOptionForm.options3 != null && itemOptionForm.options3.size() > 0) {
                            // A branch may have an empty third-level list; then the third level is
                            // skipped and optionValue3 keeps the second level's value.
                            if (itemOptionForm.options3.get(options1).get(option2).size() > 0) {
                                Option o3 = itemOptionForm.options3.get(options1).get(option2).get(options3);
                                itemOptionForm.optionValue3 = o3.value;
                                valueStr += " " + o3.name;
                                itemOptionForm.value = valueStr;
                            }
                        }
                        // The item's values are already updated here, so a listener that loads the
                        // next row's data can read this choice.
                        if (listener != null && itemOptionForm.isRetuen) {
                            listener.onNextItemLoadData();
                        }

                        value.setText(valueStr);
                    }

                }
            }).setContentTextSize(18)
                    .setTextColorCenter(context.getResources().getColor(R.color.form_color_FF1890FF))//设置选中项的颜色
                    .setTextColorOut(context.getResources().getColor(R.color.form_color_FF333333))
                    .setDividerColor(context.getResources().getColor(R.color.form_white))//设置分割线的颜色
                    .setLineSpacingMultiplier(2.5F)
                    .setCancelColor(context.getResources().getColor(R.color.form_color_FF333333))
                    .setCancelText(itemView.getResources().getString(R.string.form_cancel))
                    .setSubmitText(itemView.getResources().getString(R.string.form_submit))
                    .setCancelColor(itemView.getResources().getColor(R.color.form_color_FF333333))
                    .build();
        }

        @Override
        public void onClick(View v) {
            // Closes any open soft keyboard first so it does not sit over the picker.
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            if (itemOptionForm != null) {
                // Only TIME and TEXT open a picker; any other optionType makes the tap do nothing.
                switch (itemOptionForm.optionType) {
                    case TIME:
                        timePickerView.show();
                        break;
                    case TEXT:
                        optionsPickerView.show();
                        break;
                }
            }
        }

        void setItemOption(ItemOptionForm item) {
            this.itemOptionForm = item;
            // The title is parsed as HTML, so markup in item.title is rendered rather than shown
            // literally.
            title.setText(Html.fromHtml(item.title));
            // A disabled value view takes no clicks, so no picker opens, and its text is drawn in
            // the lighter grey.
            value.setEnabled(item.enable);

            if (item.enable) {
                value.setTextColor(itemView.getContext().getResources().getColor(R.color.color_6B6B6B));
            } else {
                value.setTextColor(itemView.getContext().getResources().getColor(R.color.color_999999));
            }

            // A null value leaves the view's current text, which is the layout's own text since
            // the holder is not reused.
            if (item.value != null) {
                value.setText(item.value);
            }

            // Picker depth follows which lists are non-empty: all three, the first two, or only
            // the first; if options1 is null or empty, no lists are loaded.
            switch (item.optionType) {
                case TEXT:
                    if (item.options1 != null && item.options1.size() > 0 && item.options2 != null && item.options2.size() > 0 && item.options3 != null && item.options3.size() > 0) {
                        optionsPickerView.setPicker(item.options1, item.options2, item.options3);
                    } else if (item.options1 != null && item.options1.size() > 0 && item.options2 != null && item.options2.size() > 0) {
                        optionsPickerView.setPicker(item.options1, item.options2);
                    } else if (item.options1 != null && item.options1.size() > 0) {
                        optionsPickerView.setPicker(item.options1);
                    }
                    break;
            }
        }
    }
}
