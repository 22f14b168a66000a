/*
 * Holds a document value and a boxed is_edot_doc flag, which stays null unless the two-argument
 * constructor sets it. Unboxing a null flag throws.
 */
package com.taldavan.serviceapp.entity;

public class ItemDoc {

    public ItemDoc() {
    }

    public ItemDoc(String value) {
        this.value = value;
    }

    public ItemDoc(String value,Boolean is_edot_doc) {
        this.value = value;
        this.is_edot_doc = is_edot_doc;
    }


    public String value;
    public Boolean is_edot_doc;
}
