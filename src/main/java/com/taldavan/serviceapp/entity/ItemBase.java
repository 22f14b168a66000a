/*
 * Base of ItemInput and ItemSpinner, holding a title, a value and a boxed enable flag that may be
 * null.
 */
package com.taldavan.serviceapp.entity;

public class ItemBase {

    public String title;
    public String value;
    public Boolean enable;

    public ItemBase(String title, String value, Boolean enable) {
        this.title = title;
        this.value = value;
        this.enable = enable;
    }

}
