/*
 * Holds the data shared by form rows: title, value, hint and enable come from the constructors,
 * while type, key and options stay null until callers set them.
 */
package com.taldavan.form.Item;

import java.util.Map;

public class BaseItemForm {
    public String title;
    public String value;
    public String hint;
    public Boolean enable;
    public String type;
    public String key;
    public Map<String,String> options;
    public BaseItemForm(String title, String value, Boolean enable) {
        this.title = title;
        this.value = value;
        this.enable = enable;
    }

    public BaseItemForm(String title, String value, String hint, Boolean enable) {
        this.title = title;
        this.value = value;
        this.hint = hint;
        this.enable = enable;
    }
}
