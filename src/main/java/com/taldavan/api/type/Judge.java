/*
 * Maps a judge record from judge_id, real_name and seal_day, all kept as strings.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class Judge {

    @SerializedName("judge_id")
    public String id;

    @SerializedName("real_name")
    public String name;

    @SerializedName("seal_day")
    public String seal_day;
}
