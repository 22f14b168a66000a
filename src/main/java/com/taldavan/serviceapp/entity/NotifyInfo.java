/*
 * Holds one notification as six values fixed at construction: an int image id and five strings. No
 * setters exist, so a changed notification needs a new instance; it implements Serializable so
 * instances can go through Java object serialization.
 */
package com.taldavan.serviceapp.entity;

import java.io.Serializable;

/**
 * 通知信息
 */

public class NotifyInfo implements Serializable {
    private int headerImageId;//头像
    private String headerName;
    private String title;//标题
    private String name;//人名
    private String date;//日期
    private String info;//内容

    /**
     * Stores each argument as given with no null checks, so any getter may return null.
     */
    public NotifyInfo(int headerImageId, String headerName, String title, String name, String date, String info) {
        this.headerImageId = headerImageId;
        this.headerName = headerName;
        this.title = title;
        this.name = name;
        this.date = date;
        this.info = info;
    }

    public int getHeaderImageId() {
        return headerImageId;
    }

    public String getHeaderName() {
        return headerName;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getInfo() {
        return info;
    }
}
