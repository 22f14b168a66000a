/*
 * Holds a section title and an optional edit flag, and the constructors leave unset fields null
 * rather than false.
 */
package com.taldavan.form.Item;

public class ItemTitleForm {
    public String title;

    public Boolean  is_edit_itemtitleform;
    public ItemTitleForm() {
    }

    public ItemTitleForm(String title) {
        this.title = title;
    }

    public ItemTitleForm( String title,Boolean is_edit_itemtitleform) {
        this.title = title;
        this.is_edit_itemtitleform = is_edit_itemtitleform;
    }

}
