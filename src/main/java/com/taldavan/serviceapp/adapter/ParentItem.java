/*
 * Holds two row flags, expanded and alternate color, both false until set. Because the fields are
 * protected, subclasses can read them directly.
 */
package com.taldavan.serviceapp.adapter;

public class ParentItem {
    protected boolean isExpand = false;
    protected boolean is_change_color = false;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isIs_change_color() {
        return is_change_color;
    }

    public void setIs_change_color(boolean is_change_color) {
        this.is_change_color = is_change_color;
    }
}
