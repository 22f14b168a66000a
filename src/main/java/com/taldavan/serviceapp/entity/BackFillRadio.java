/*
 * Pairs a title string with a boolean status flag, both set at construction.
 */
package com.taldavan.serviceapp.entity;

public class BackFillRadio {
    public String title;

    public boolean status;


    public BackFillRadio(String title, boolean status) {
        this.title = title;
        this.status = status;
    }

}
