/*
 * Stand-in for DropDownMenu's SimpleTextAdapter (not served; the service app's variant): shows
 * each item's text in a FilterCheckedTextView the subclass styles.
 */
package com.baiiu.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleTextAdapter<T> extends BaseAdapter {
    protected Context context;
    private List<T> list;

    public SimpleTextAdapter(List<T> list, Context context) {
        this.list = list != null ? list : new ArrayList<>();
        this.context = context;
    }

    public abstract String provideText(T t);

    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
    }

    public void setList(List<T> list) {
        this.list = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterCheckedTextView view;
        if (convertView instanceof FilterCheckedTextView) {
            view = (FilterCheckedTextView) convertView;
        } else {
            view = new FilterCheckedTextView(context);
            initCheckedTextView(view);
        }
        view.setText(provideText(list.get(position)));
        return view;
    }
}
