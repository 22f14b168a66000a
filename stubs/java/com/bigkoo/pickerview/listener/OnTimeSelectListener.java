/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (not served): the chosen date, handed
 * back on confirm.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
