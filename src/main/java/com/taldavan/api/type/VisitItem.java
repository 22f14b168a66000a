/*
 * Gson-mapped visit list row holding the user name, the start time in visitTime, the bid time in
 * bidTimes, and the task id.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class VisitItem {
    @SerializedName("user_name")
    public String userName;
    @SerializedName("start_time")
    public String visitTime;
    @SerializedName("bid_time")
    public String bidTimes;
    @SerializedName("task_id")
    public String taskId;
}
