/*
 * A question with its option strings; value starts at 0 and enable starts true.
 */
package com.taldavan.serviceapp.entity;

public class ItemCheck {

    public int value;
    public String question;
    public String[] option;
    public Boolean enable = true;

    public ItemCheck(String question, String[] option) {
        this.question = question;
        this.option = option;
    }

}
