/*
 * Stand-in for DropDownMenu's OnFilterDoneListener (not served; the service app's variant): told
 * when a filter choice is made.
 */
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
