/*
 * As in ItemInput, enable defaults to false and value to null when omitted, and hint is set only
 * after construction.
 */
package com.taldavan.serviceapp.entity;

//值下拉
public class ItemSpinner extends ItemBase {

    public String hint;

    public ItemSpinner(String title) {
        super(title, null, false);
    }

    public ItemSpinner(String title, String value) {
        super(title, value, false);
    }

    public ItemSpinner(String title, String value, Boolean enable) {
        super(title, value, enable);
    }

}
