/*
 * Stand-in for Android-PickerView's PickerOptions (not served): the settings a builder collects
 * and its picker reads.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;

    public String titleText = "";
    public String cancelText = "取消";
    public String submitText = "确定";
    public int titleColor = Color.BLACK;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int titleSize = 18;
    public int buttonSize = 17;
    public int contentSize = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public int bgColor = Color.WHITE;
    public int outSideColor = 0x60000000;
    public float lineSpacing = 1.6f;
    public int itemsVisible = 5;
    public boolean cancelable = true;
    public boolean isDialog;
    public boolean cyclic;
    public boolean restoreItem;
    public boolean centerLabel = true;

    public String[] labels;
    public int option1, option2, option3;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate, endDate, date;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
