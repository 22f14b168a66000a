/*
 * Holds one inquest's detail as decoded by Gson; several fields are renamed from their keys, for
 * example subjectId from object_id and partner from accompany_name.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class InquestDetail {

    @SerializedName("court_id")
    public String courtId;

    @SerializedName("court_name")
    public String court; // 法院

    /**
     * An int, so a missing status decodes as 0.
     */
    @SerializedName("status")
    public int status;

    @SerializedName("assign_time")
    public String time; // 执行时间

    @SerializedName("object_title")
    public String title; // 标题

    @SerializedName("second_class")
    public String type; // 类型

    @SerializedName("object_id")
    public String subjectId; // 标的编号

    @SerializedName("accompany_name")
    public String partner; // 陪同实勘人
}
