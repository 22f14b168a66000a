/*
 * Supplies BaseWheelAdapter's bindView for any item type: the item's String.valueOf goes into a
 * centered single-line TextView, and the recycled row is reused when it is one.
 */
package com.taldavan.serviceapp.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows each item's text as it is.
 */
public class ArrayWheelAdapter<T> extends BaseWheelAdapter<T> {
    private final Context context;

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        // String.valueOf turns a null item into the text "null" instead of failing.
        textView.setText(String.valueOf(getItem(position)));
        return textView;
    }
}
