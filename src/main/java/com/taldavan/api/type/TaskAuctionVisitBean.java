/*
 * Gson-mapped viewing visit inside a task, holding plan and visit ids, start time, visitor name,
 * and two flags that are each kept as an int code plus display text.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class TaskAuctionVisitBean {

    /**
     * if_done : 0
     * is_entrust_text : 不委托
     * if_done_text : 未完成
     * is_entrust : 0
     * plan_id : 19032303
     * start_time : 2019-03-23 12:00
     * visit_id : 19039131
     */

    @SerializedName("if_done")
    public int ifDone;
    @SerializedName("user_real_name")
    public String userRealName;
    @SerializedName("is_entrust_text")
    public String isEntrustText;
    @SerializedName("if_done_text")
    public String ifDoneText;
    @SerializedName("is_entrust")
    public int isEntrust;
    /**
     * The plan id arrives as a String in plainId, while visitId is an int.
     */
    @SerializedName("plan_id")
    public String plainId;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("visit_id")
    public int visitId;
}
