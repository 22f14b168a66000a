/*
 * Gson-mapped sign-in list row holding the time, the address, and the sign type both as an int
 * code and as its display text.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class SignItem {

    /**
     * 签到时间
     */
    @SerializedName("sign_time")
    public String time;
    /**
     * 签到地点
     */
    @SerializedName("sign_address")
    public String address;
    @SerializedName("task_type_text")
    public String task_type_text;
    @SerializedName("task_type")
    public int task_type;
}
