/*
 * Supplies BaseWheelAdapter's bindView for string items, drawing each as a centered single-line
 * TextView that shows only the part before the first dash.
 */
package com.taldavan.serviceapp.wheelview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldavan.serviceapp.wheelview.adapter.BaseWheelAdapter;

/**
 * Wheel rows for "name-value" items: only the name (the text before the first '-') is shown.
 */
public class MyWheelAdapter extends BaseWheelAdapter<String> {
    private final Context context;

    public MyWheelAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; any other view is replaced by a new
        // one.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        String item = getItem(position);
        // For "A-1" the dash is at 1 and "A" is shown; for "-x" the text is empty; a null item or
        // one with no dash is passed to setText unchanged.
        int dash = item == null ? -1 : item.indexOf('-');
        textView.setText(dash >= 0 ? item.substring(0, dash) : item);
        return textView;
    }
}
