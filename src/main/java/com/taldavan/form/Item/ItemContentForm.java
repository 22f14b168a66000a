package com.taldavan.form.Item;

/**
 * One listed entry: name, contact and type, as shown by ItemContentFormViewBinder.
 */
public class ItemContentForm {
    public String name;
    public String contact;
    public String type;

    public ItemContentForm(String name, String contact, String type) {
        this.name = name;
        this.contact = contact;
        this.type = type;
    }
}
