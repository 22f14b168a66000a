/*
 * Stand-in for Android-PickerView's IPickerViewData (not served): an item that tells the wheel
 * the text to show for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
