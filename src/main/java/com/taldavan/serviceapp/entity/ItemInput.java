/*
 * Constructors pass false for enable unless it is given and null for value when it is omitted.
 * hint is never set by a constructor.
 */
package com.taldavan.serviceapp.entity;

//值打字
public class ItemInput extends ItemBase {

    public String hint;

    public ItemInput(String title, Boolean enable) {
        super(title, null, enable);
    }
    
    public ItemInput(String title) {
        super(title, null, false);
    }

    public ItemInput(String title,String value) {
        super(title, value, false);
    }

    public ItemInput(String title, String value, Boolean enable) {
        super(title, value, enable);
    }

}
