/*
 * Stores name, contact, value and type in its own fields. It forwards only enable to BaseItemForm,
 * passing null for the other two arguments.
 */
package com.taldavan.serviceapp.entity;

import com.taldavan.form.Item.BaseItemForm;

public class ItemContent extends BaseItemForm {
    public String name;
    public String contact;
    public String value;
    public String type;

    public ItemContent(String name, String contact, String value, String type, boolean enable) {
        super(null, null, enable);
        this.name = name;
        this.contact = contact;
        this.value = value;
        this.type = type;
    }
}
