/*
 * Gson-mapped entry of a work log with address, today's work, tomorrow's plan, communication
 * notes, id, time and creator; it implements Serializable and holds only String fields, so the
 * whole object can go through Java serialization.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SelfLog implements Serializable {

    /**
     * address : 北京 北京市 石景山区 石景山区人民法院
     * communicate_content :
     * id : 43
     * create_time : 2015-03-09 15:59:32
     * today_work : 开始测试日志功能
     * tomorrow_plan : 今日晚开会
     */

    @SerializedName("address")
    public String address;
    @SerializedName("communicate_content")
    public String communicateContent;
    @SerializedName("id")
    public String id;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("today_work")
    public String todayWork;
    @SerializedName("tomorrow_plan")
    public String tomorrowPlan;
    @SerializedName("creator")
    public String creator;
}
