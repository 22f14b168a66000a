/*
 * Holds one title string, set by its only constructor.
 */
package com.taldavan.serviceapp.entity;

public class ItemTitle {

    public String title;

    public ItemTitle(String title) {
        this.title = title;
    }

}
