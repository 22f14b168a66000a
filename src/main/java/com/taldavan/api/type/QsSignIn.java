/*
 * Maps a sign-in record of time, URL, address and task type; sign_url keeps its snake-case field
 * name.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class QsSignIn {

    @SerializedName("sign_time")
    public String signTime;

    @SerializedName("sign_url")
    public String sign_url;

    @SerializedName("sign_address")
    public String signAddress;

    @SerializedName("task_type")
    public String taskType;
}
