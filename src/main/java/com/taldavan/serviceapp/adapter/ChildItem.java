/*
 * Plain holder for one item's display name, with a getter and setter.
 */
package com.taldavan.serviceapp.adapter;

public class ChildItem {

    protected String leftitemname;

    public String getLeftitemname() {
        return leftitemname;
    }

    public void setLeftitemname(String leftitemname) {
        this.leftitemname = leftitemname;
    }

}
