/*
 * Stand-in for DropDownMenu's OnFilterItemClickListener (not served): the item tapped in a
 * filter list.
 */
package com.baiiu.filter.interfaces;

public interface OnFilterItemClickListener<T> {
    void onItemClick(T item);
}
