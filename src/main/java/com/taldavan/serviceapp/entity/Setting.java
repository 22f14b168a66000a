/*
 * Holds one settings row as three public ints.
 */
package com.taldavan.serviceapp.entity;

/**
 * 设置页面主要数据实体
 */

public class Setting {
    //icon
    public int icon;
    //设置标题
    public int title;
    //设置底标题
    public int titlenumber;

    public Setting(int icon, int title, int titlenumber) {
        this.icon = icon;
        this.title = title;
        this.titlenumber = titlenumber;
    }

    /**
     * Leaves titlenumber at 0, so a reader cannot tell this form from the three-argument one
     * called with 0.
     */
    public Setting(int icon, int title) {
        this.icon = icon;
        this.title = title;
    }

}
