/*
 * Serializable work-log entry holding a place, today's work, tomorrow's plan, communication notes,
 * a creation time and a creator, each a String bound from its snake_case key.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupLog implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("address")
    public String address;

    @SerializedName("today_work")
    public String todayWork;

    @SerializedName("tomorrow_plan")
    public String tomorrowPlan;

    @SerializedName("communicate_content")
    public String communicateContent;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("creator")
    public String creator;
}
