/*
 * Adds a timeType field, one of three TimeType constants, to the base row, and neither constructor
 * sets it, so it stays null until assigned.
 */
package com.taldavan.form.Item;

public class ItemOptionTimeForm extends BaseItemForm {

    public TimeType timeType;

    public ItemOptionTimeForm(String title, String value, Boolean enable) {
        super(title, value, enable);
    }

    public ItemOptionTimeForm(String title, String value, String hint, Boolean enable) {
        super(title, value, hint, enable);
    }

    public enum TimeType {
        YM, YMD, YMDHM
    }

}
