/*
 * Holds a title with an optional value and edit flag, and each constructor sets only the fields it
 * takes, leaving the rest null.
 */
package com.taldavan.form.Item;

public class ItemInputEditForm {
    public String title;
    public String value;
    public Boolean  is_edit_itemtextform;

    public ItemInputEditForm( String title) {
        this.title = title;
    }

    public ItemInputEditForm(String title, String value) {
        this.title = title;
        this.value = value;
    }

    /**
     * The flag is a Boolean, so rows built without it carry null rather than false.
     */
    public ItemInputEditForm( String title,Boolean is_edit_itemtextform) {
        this.title = title;
        this.is_edit_itemtextform = is_edit_itemtextform;
    }
    public ItemInputEditForm(String title, String value,Boolean is_edit_itemtextform) {
        this.title = title;
        this.value = value;
        this.is_edit_itemtextform=is_edit_itemtextform;
    }
}
