/*
 * Immutable record of one notification entry: the constructor sets all six private fields, and
 * only getters follow. It implements Serializable and its fields are an int and Strings, so an
 * instance can be written with Java serialization, for example into an Android Intent extra.
 */
package com.taldavan.serviceapp.entity;

import java.io.Serializable;

/**
 * 消息通知页面的实体类
 */

public class MessageNotifyInfo implements Serializable {
    private int headerImageId;
    private String headerName;
    private String title;
    private String name;
    private String date;
    private String info;

    public MessageNotifyInfo(int headerImageId, String headerName, String title, String name, String date, String info) {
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
