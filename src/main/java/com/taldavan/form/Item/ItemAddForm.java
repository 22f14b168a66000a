/*
 * Carries only a title, which the single constructor sets.
 */
package com.taldavan.form.Item;

public class ItemAddForm {

    public String title;

    public ItemAddForm(String title) {
        this.title = title;
    }
}
