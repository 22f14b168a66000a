/*
 * Gson-mapped sign-in record giving where and when the user signed in, which kind of sign-in it
 * was, and the screenshot path.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class SignIn {

    /**
     * 签到地点
     */
    @SerializedName("sign_address")
    public String address;
    /**
     * 签到时间
     */
    @SerializedName("sign_time")
    public String time;
    /**
     * 签到类型 任务签到 还是 首次签到
     */
    @SerializedName("task_type")
    public String type;
    /**
     * 签到的截图
     */
    @SerializedName("sign_url")
    public String sign_url;

}
