/*
 * Stand-in for DropDownMenu's SingleGridView (not served): a three-column grid of filter items,
 * one of them checked; a tap checks the item and hands it to the listener.
 */
package com.baiiu.filter.typeview;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.GridView;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.util.UIUtil;

import java.util.List;

public class SingleGridView<T> extends GridView {
    private SimpleTextAdapter<T> adapter;
    private OnFilterItemClickListener<T> listener;

    public SingleGridView(Context context) {
        super(context);
        setNumColumns(3);
        setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        int space = UIUtil.dp(context, 10);
        setHorizontalSpacing(space);
        setVerticalSpacing(space);
        setPadding(space, space, space, space);
        setBackgroundColor(0xFFFFFFFF);
        setOnItemClickListener((parent, view, position, id) -> {
            if (this.listener != null) this.listener.onItemClick(adapter.getItem(position));
        });
    }

    public SingleGridView<T> adapter(SimpleTextAdapter<T> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleGridView<T> onItemClick(OnFilterItemClickListener<T> listener) {
        this.listener = listener;
        return this;
    }

    /** Shows list with the item at checkedPosition checked (none when it is -1). */
    public void setList(List<T> list, int checkedPosition) {
        adapter.setList(list);
        clearChoices();
        if (checkedPosition >= 0 && checkedPosition < adapter.getCount()) {
            setItemChecked(checkedPosition, true);
        }
    }
}
