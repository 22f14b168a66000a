package com.taldavan.api.type;

/**
 * No SerializedName here, so the field names must match the JSON keys id, type and name exactly.
 */
public class SecondGrabtype {

    /**
     * id : 202
     * type : 公告
     * name : 招标
     */

    public String id;
    public String type;
    public String name;
}
