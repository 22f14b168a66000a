/*
 * Stand-in for DropDownMenu's OnFilterDoneListener (not served): told when a filter choice is
 * made. The service app's variant gets position, title and value; the court module's variant
 * also gets the chosen item's id. Each listener overrides the one its menu calls.
 */
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    default void onFilterDone(int position, String positionTitle, String urlValue) {
    }

    default void onFilterDone(int position, String positionTitle, String urlValue, String id) {
        onFilterDone(position, positionTitle, urlValue);
    }
}
