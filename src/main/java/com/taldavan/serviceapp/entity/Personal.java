/*
 * Plain holder for one row of a second-level screen: an int icon, an int title and a details
 * string, set by the constructor but public and changeable afterward.
 */
package com.taldavan.serviceapp.entity;

/**
 * 二级界面的主要数据实体
 */

public class Personal {
    //二级界面左边的图标
    public int icon;
    //标题
    public int title;
    //详情
    public String details;

    public Personal(int icon, int title, String details) {
        this.icon = icon;
        this.title = title;
        this.details = details;
    }

}
