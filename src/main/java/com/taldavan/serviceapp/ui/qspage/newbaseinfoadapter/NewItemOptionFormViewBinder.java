/*
 * Binds ItemOptionForm items to rows whose value is picked from a pop-up instead of being typed.
 * Each holder builds one time picker and one cascading options picker in its constructor.
 * setItemOption loads up to three option levels into the options picker and, for editable items
 * only, makes the value view clickable. onClick hides the soft keyboard and shows the picker that
 * matches optionType. The picker callbacks write the choice into the held ItemOptionForm and the
 * shown text. For items flagged isRetuen, an options choice also calls the binder's
 * OnItemSelectedListener.
 */
package com.taldavan.serviceapp.ui.qspage.newbaseinfoadapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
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
import com.taldavan.serviceapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.drakeet.multitype.ItemViewBinder;

public class NewItemOptionFormViewBinder extends ItemViewBinder<ItemOptionForm, NewItemOptionFormViewBinder.ItemOptionFormView> {

    private int layoutRes = R.layout.form_item_view_form_option_new;

    /**
     * Stays null with the no-argument and layout-only constructors; it is checked before each use.
     */
    private OnItemSelectedListener listener;

    /**
     * Called after an options-picker choice on an item whose isRetuen flag is set.
     */
    public interface OnItemSelectedListener {
        void onNextItemLoadData();
    }

    public NewItemOptionFormViewBinder() {
    }

    public NewItemOptionFormViewBinder(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public NewItemOptionFormViewBinder(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public NewItemOptionFormViewBinder(int layoutRes, OnItemSelectedListener listener) {
        this.layoutRes = layoutRes;
        this.listener = listener;
    }

    @Override
    protected ItemOptionFormView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(layoutRes, parent, false);
        return new ItemOptionFormView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemOptionFormView holder, @NonNull ItemOptionForm item) {
        // Recycling is turned off, so each holder, with its own pickers, stays with the item it
        // showed.
        holder.setIsRecyclable(false);
        holder.setItemOption(item);
    }
    /**
     * Not static, so the picker callback can reach the enclosing binder's listener.
     */
    class ItemOptionFormView extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView title;
        private TextView value;
        private View view_point;

        private Context context;
        /**
         * Null until the first bind; the picker callbacks and onClick check for that before using
         * it.
         */
        private ItemOptionForm itemOptionForm;
        private TimePickerView timePickerView;
        private OptionsPickerView optionsPickerView;


        ItemOptionFormView(View itemView) {
            super(itemView);
            context = itemView.getContext();
            title = itemView.findViewById(R.id.tv_title);
            value = itemView.findViewById(R.id.tv_value);

            view_point = itemView.findViewById(R.id.view_point);
            title.setTextSize(15);
            title.setTextColor(itemView.getResources().getColor(R.color.form_colorText));

            // Both pickers are built once per holder; binding later only changes their data and
            // title.
            initialPickerView();
        }

        private void initialPickerView() {
            // The six true flags turn on the year, month, day, hour, minute and second columns,
            // matching the six labels.
            timePickerView = new TimePickerBuilder(itemView.getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (null != itemOptionForm) {
                        // The time is kept as yyyy-MM-dd HH:mm:ss in 24-hour time. optionValue1,
                        // itemOptionForm.value and the shown text change.
                        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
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
                    .setTextColorCenter(context.getResources().getColor(R.color.color_FF1890FF))
                    .setTextColorOut(context.getResources().getColor(R.color.color_FF333333))
                    .setDividerColor(context.getResources().getColor(R.color.white))
                    .setLineSpacingMultiplier(2.5f)
                    .setCancelColor(context.getResources().getColor(R.color.popwind_colos))
                    .build();

            // options1, options2 and options3 are the selected positions in the first, second and
            // third columns.
            optionsPickerView = new OptionsPickerBuilder(itemView.getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (null != itemOptionForm) {
                        String tx = null;
                        if (null != itemOptionForm.options1 && itemOptionForm.options1.size() > 0) {
                            Option option1 = itemOptionForm.options1.get(options1);
                            itemOptionForm.optionValue1 = option1.value;
                            tx = option1.name;
                            itemOptionForm.value = option1.name;
                        }
                        if (null != itemOptionForm.options2 && itemOptionForm.options2.size() > 0) {
                            // options2 holds one inner list per first-level entry, so choosing
                            // positions 2 and 0 reads options2.get(2).get(0).
                            Option option2 = itemOptionForm.options2.get(options1).get(options2);
                            itemOptionForm.optionValue2 = option2.value;
                            // With only two levels optionValue3 ends up equal to optionValue2; a
                            // third-level choice overwrites it below.
                            itemOptionForm.optionValue3 = option2.value;
                            // Names are joined by single spaces, so choices named A and B give the
                            // value "A B".
                            tx = tx + " " + option2.name;
                            itemOptionForm.value = tx;
                        }
                        if (null != itemOptionForm.options3 && itemOptionForm.options3.size() > 0) {
                            // A first- and second-level pair may have an empty third list; then no
                            // third name is added and optionValue3 keeps the second-level value.
                            if (itemOptionForm.options3.get(options1).get(options2).size() > 0) {
                                Option option3 = itemOptionForm.options3.get(options1).get(options2).get(options3);
                                itemOptionForm.optionValue3 = option3.value;
                                tx = tx + " " + option3.name;
                                itemOptionForm.value = tx;
                            }
                        }
                        // The listener runs before the shown text changes, and only after the
                        // item's fields are updated.
                        if (listener != null && itemOptionForm.isRetuen) {
                            listener.onNextItemLoadData();
                        }
                        value.setText(tx);
                    }
                }
            }).setCancelText(itemView.getResources().getString(R.string.form_cancel))
                    .setSubmitText(itemView.getResources().getString(R.string.form_submit))
                    .setContentTextSize(18)
                    .setTextColorCenter(context.getResources().getColor(R.color.color_FF1890FF))
                    .setTextColorOut(context.getResources().getColor(R.color.color_FF333333))
                    .setDividerColor(context.getResources().getColor(R.color.white))
                    .setLineSpacingMultiplier(2.5f)
                    .setCancelColor(context.getResources().getColor(R.color.popwind_colos))
                    .build();
        }

        @Override
        public void onClick(View v) {
            // Hides the keyboard that an input row above may have open, so it does not cover the
            // picker.
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            if (null != itemOptionForm) {
                // optionType values other than TEXT and TIME show no picker.
                switch (itemOptionForm.optionType) {
                    case TEXT:
                        String title2 = title.getText().toString();
                        // The title is read from the view, so it is the HTML-parsed text behind a
                        // fixed prompt prefix.
                        optionsPickerView.setTitleText("请选择"+title2);
                        optionsPickerView.show();
                        break;
                    case TIME:
                        String title1 = title.getText().toString();
                        timePickerView.setTitleText("请选择"+title1);
                        timePickerView.show();
                        break;
                }
            }
        }
        void setItemOption(ItemOptionForm itemOptionForm) {
            Log.i("newitemtitle2", itemOptionForm.title);
            // Only editable items get a click listener, so the rest can never open a picker; their
            // marker visibility is not changed here.
            if (itemOptionForm.isedit_itemoptionform) {
                value.setOnClickListener(this);
                if(itemOptionForm.title.contains("拍卖轮次")||itemOptionForm.title.contains("开拍时间")||itemOptionForm.title.contains("拍卖结果")||itemOptionForm.title.contains("拍卖结果")){
                      view_point.setVisibility(View.VISIBLE);
                }else{
                    view_point.setVisibility(View.GONE);
                }
            }
            // Set before any picker can open, since the click listener needs this to be non-null
            // to do anything.
            this.itemOptionForm = itemOptionForm;
            title.setText(Html.fromHtml(itemOptionForm.title));
            value.setEnabled(itemOptionForm.enable);
            // A null value leaves the text from the layout or an earlier bind.
            if(null != itemOptionForm.value){
                value.setText(itemOptionForm.value);
            }
            // TIME needs no data loaded; the time picker was set up when the holder was built.
            switch (itemOptionForm.optionType) {
                case TIME:
                    break;
                case TEXT:
                    // Uses the deepest level count whose lists are all non-null and non-empty:
                    // three, else two, else one; with no first-level options no data is loaded
                    // here.
                    if(null!=itemOptionForm.options1&& itemOptionForm.options1.size()>0
                            &&null != itemOptionForm.options2 && itemOptionForm.options2.size()>0
                            &&null != itemOptionForm.options3&& itemOptionForm.options3.size()>0
                    ){
                       optionsPickerView.setPicker(itemOptionForm.options1,itemOptionForm.options2,itemOptionForm.options3);
                    }else if(null!=itemOptionForm.options1&&itemOptionForm.options1.size()>0
                            &&null!=itemOptionForm.options2&&itemOptionForm.options2.size()>0){
                        optionsPickerView.setPicker(itemOptionForm.options1,itemOptionForm.options2);
                    }else if(null!=itemOptionForm.options1&& itemOptionForm.options1.size()>0){
                        optionsPickerView.setPicker(itemOptionForm.options1);
                    }
                    break;
            }
        }
    }
}
