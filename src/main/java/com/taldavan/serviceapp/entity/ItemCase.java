/*
 * Case form item that adds year, court, case string, code number and content fields, each null
 * until set. Constructors that omit enable pass true, and constructors that omit value pass null.
 */
package com.taldavan.serviceapp.entity;

import com.taldavan.form.Item.BaseItemForm;

public class ItemCase extends BaseItemForm {
    public String year;
    public String court;
    public String casestr;
    public String codenumber;
    public String content;

    public ItemCase(String title) {
        super(title, null, true);
    }

    public ItemCase(String title, String value) {
        super(title, value, true);
    }

    public ItemCase(String title, Boolean enable) {
        super(title, null, enable);
    }

    public ItemCase(String title, String value, Boolean enable) {
        super(title, value, enable);
    }

}
