/*
 * Gson-mapped sign-in row for a task, with its time, address and the task type as an int code.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class Tasksignllistbean {

    /**
     * sign_time : 2019-05-06 14:30:27
     * task_type : 2
     */

    @SerializedName("sign_time")
    public String signTime;
    @SerializedName("task_type")
    public int taskType;
    @SerializedName("sign_address")
    public String signAddress;
}
