/*
 * Wraps pickerview wheels for one Activity: a date-time picker, a single-list picker and a
 * three-level linked picker, each reporting through its own listener interface. An
 * initTimePickerDialog overload must run before either showDialog, since both use the
 * timePickerView field it builds. When that picker is built as a dialog, initDialog moves it to
 * the bottom of the screen with a slide animation. Date-time results reach TimeListener as
 * "yyyy-MM-dd HH:mm:ss" strings via Times.getTimeall. List results reach ItemClickListener as the
 * item and its index, and linked results reach AddressListener as three positions. strToDate turns
 * a preset string back into a Date for showDialog.
 */
package com.taldavan.serviceapp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.taldavan.serviceapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickUtil {
    //选择时间监听
    private TimeListener timeListener;

    public TimeListener getTimeListener() {
        return timeListener;
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    /**
     * Static and reassigned on each strToDate call, so it is shared by every instance and holds
     * whichever pattern was used last.
     */
    private static SimpleDateFormat formatter;//时间转换
    /**
     * Null until an initTimePickerDialog overload runs; both showDialog methods dereference it
     * without a check.
     */
    private TimePickerView timePickerView;
    private Activity activity;
    private String pickedText;

    public TimePickUtil(Activity activity) {
        this.activity = activity;

    }

    /**
     * When isdialog is true, the picker is built in dialog mode and then given bottom placement by
     * initDialog.
     */
    public void initTimePickerDialog(boolean isdialog) {
        Calendar startCalendar = Calendar.getInstance();//起始时间
        // Calendar months are zero-based, so 0 is January and the range starts on the first day of
        // January 1993. Only the date fields are set, so the time of day still comes from
        // getInstance.
        startCalendar.set(1993, 0, 1);
        Calendar endCalendar = Calendar.getInstance();//终止时间
        // Month 11 is December, and day 0 is resolved leniently to the last day of the month
        // before it.
        endCalendar.set(2099, 11, 0);
        // The listener field is read when the user confirms, so setTimeListener may be called
        // after this method.
        timePickerView = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timeListener != null) {
                    timeListener.setTime(Times.getTimeall(date));
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setCancelText(activity.getResources().getString(R.string.form_cancel))//取消按钮文字
                .setSubmitText(activity.getResources().getString(R.string.form_submit))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTextColorCenter(activity.getResources().getColor(R.color.color_FF1890FF))//中间正在滚的颜色
                .setTextColorOut(activity.getResources().getColor(R.color.color_FF333333))
                .setDividerColor(activity.getResources().getColor(R.color.white))//分割线颜色
                .setLineSpacingMultiplier(2.7f)
                .setCancelColor(activity.getResources().getColor(R.color.popwind_colos))
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .isDialog(isdialog)//是否显示为对话框样式
                .isCyclic(true)//是否循环滚动
                .setRangDate(startCalendar, endCalendar)//起始终止年月日设定
                .build();
        // initDialog only acts when the built picker actually has a dialog.
        if (isdialog) {
            initDialog();
        }
    }




    /**
     * Builds the same picker as the one-argument overload, showing only the columns whose flag is true.
     */
    public void initTimePickerDialog(boolean isDialog,  Boolean year,  Boolean month,  Boolean day,
                                     Boolean hours, Boolean minutes,
                                     Boolean second) {
        Calendar startCalendar = Calendar.getInstance();//起始时间
        startCalendar.set(1993, 0, 1);
        Calendar endCalendar = Calendar.getInstance();//终止时间
        endCalendar.set(2099, 11, 0);
        // Uses the same selection path as the one-argument overload: the Date is formatted by
        // Times.getTimeall and passed to TimeListener.
        timePickerView = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timeListener != null) {
                    timeListener.setTime(Times.getTimeall(date));
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setCancelText(activity.getResources().getString(R.string.form_cancel))//取消按钮文字
                .setSubmitText(activity.getResources().getString(R.string.form_submit))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTextColorCenter(activity.getResources().getColor(R.color.color_FF1890FF))//中间正在滚的颜色
                .setTextColorOut(activity.getResources().getColor(R.color.color_FF333333))
                .setDividerColor(activity.getResources().getColor(R.color.white))//分割线颜色
                .setLineSpacingMultiplier(2.7f)
                .setCancelColor(activity.getResources().getColor(R.color.popwind_colos))
                .setType(new boolean[]{year, month, day, hours, minutes, second})// 按参数显示
                .isDialog(isDialog)//是否显示为对话框样式
                .isCyclic(true)//是否循环滚动
                .setRangDate(startCalendar, endCalendar)//起始终止年月日设定
                .build();
        if (isDialog) {
            initDialog();
        }
    }


    /**
     * Opens the picker at whatever date it currently holds.
     */
    public void showDialog() {
        timePickerView.show();//弹出时间
    }

    /**
     * A non-empty time is parsed by strToDate. If parsing fails, todate keeps the current moment
     * from getInstance, so the picker still opens at now.
     */
    public void showDialog(String time, String title) {
        //当前时间
        Calendar todate = Calendar.getInstance();
        // TextUtils.isEmpty treats both null and "" as empty, so either opens the picker at the
        // current time.
        if (!TextUtils.isEmpty(time)) {
            Date data = strToDate(time);
            if (data != null)
                todate.setTime(data);
        } else {
            todate.setTimeInMillis(System.currentTimeMillis());
        }
        timePickerView.setTitleText(title);
        timePickerView.setDate(todate);
        timePickerView.show();//弹出时间
    }

    /**
     * getDialog returns null when the picker was not built in dialog mode, so this layout step is
     * skipped for inline pickers.
     */
    private void initDialog() {
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            // The container spans the full width, wraps its height and is anchored to the bottom
            // edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Builds a new picker on each call. pos is the index preselected on the wheel, and the
     * listener receives the chosen item together with its index.
     */
    public void showSelectDialog(List<String> list, String pickedStr, int pos) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            //滚轮选择结果
            String str = list.get(options1);
            if (itemClickListener != null) {
                itemClickListener.setText(str, options1);
            }
        })
                .setDividerColor(Color.BLACK)

                .setTitleText(pickedStr)
                //默认选中项
                .setSelectOptions(pos)
                .setTextColorCenter(Color.BLACK)

                .setContentTextSize(20)

                //行距
                .setLineSpacingMultiplier(2.0f)
                //是否允许点击屏幕或物理返回键关闭
                .setOutSideCancelable(true)
                .build();
        // The data is attached after build and before show, so the wheel is populated when it
        // appears.
        pvOptions.setPicker(list);//添加数据
        pvOptions.show();
    }


    /**
     * 地址选择器
     *
     * @param context       this
     * @param options1Items 省
     * @param options2Items 市
     * @param options3Items 区
     */
    private OptionsPickerView<Object> pvOptions;

    /**
     * The three lists are nested so that options2Items.get(i) holds the second level for
     * first-level item i, and options3Items.get(i).get(j) holds the third level under that. Text1,
     * Text2 and Text3 are the preselected positions.
     */
    public void setAddress(Context context, List<Object> options1Items, List<List<Object>>
            options2Items, List<List<List<Object>>> options3Items, int Text1, int Text2, int Text3) {
        pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (addressListener != null)
                addressListener.setAddress(options1, options2, options3, v);
        })
                .setDividerColor(Color.parseColor("#BBBBBB"))   //设置选中项上下分割和的颜色
                .setBgColor(Color.parseColor("#F5F5F5"))   //设置滚轮背景颜色
                .setLineSpacingMultiplier(3.0f)  //设置 上下项上下分割线之间的间距，但不会影响中间的横线
                .setTextColorCenter(Color.parseColor("#333333"))    //设置文字颜色
                .isCenterLabel(true) //是否只显示中间 选中项的 label（单位）文字，true只显示中间，false每项都显示
                .setLabels("", "", "")//设置三个级别的的label（单位）
                .setTitleText("地址选择")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")//标题文字
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setSelectOptions(Text1, Text2, Text3)//设置默认选中项
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//添加数据
        pvOptions.show();
    }

    /**
     * 地址选择器监听
     */
    private AddressListener addressListener;

    public void setAddressListener(AddressListener addressListener) {
        this.addressListener = addressListener;
    }

    public interface AddressListener {
        public void setAddress(int options1, int options2, int options3, View v);
    }

    /**
     * 字符串转日期
     *
     * @param str
     */
    public static Date strToDate(String str) {
        // Strings longer than 11 characters use the full date-time pattern. A 10-character
        // "yyyy-MM-dd" string takes the date-only branch, and a 19-character "yyyy-MM-dd HH:mm:ss"
        // string takes the full one. A null str throws NullPointerException here.
        if (str.length() > 11) {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else {
            formatter = new SimpleDateFormat("yyyy-MM-dd");
        }
        Date date = null;
        try {
            // SimpleDateFormat.parse(String) needs only a leading match, so trailing text after
            // the pattern is ignored.
            date = formatter.parse(str);
        } catch (ParseException e) {
            // Callers must handle the null result; showDialog falls back to the current time.
            return null;
        }
        return date;
    }

    public interface TimeListener {
        void setTime(String str);
    }

    public interface ItemClickListener {
        void setText(String str, int index);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Read at selection time, so it can be set after showSelectDialog has been called.
     */
    private ItemClickListener itemClickListener;
}
