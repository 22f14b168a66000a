/*
 * Uses the same keys as Judge but with camel-case fields, and is Serializable so instances can go
 * through Java serialization.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JudgeInfo implements Serializable {

    @SerializedName("judge_id")
    public String judgeId;

    @SerializedName("real_name")
    public String realName;

    @SerializedName("seal_day")
    public String sealDay;
}
