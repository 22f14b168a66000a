/*
 * Holds one inquest list entry, where the id key fills taskId and nickname fills investigator.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class InquestItem {

    @SerializedName("object_id")
    public String subjectId; // 标的编号

    @SerializedName("id")
    public String taskId; // 任务编号

    @SerializedName("start_time")
    public String time; // 实勘时间

    @SerializedName("nickname")
    public String investigator; // 勘员姓名
}
