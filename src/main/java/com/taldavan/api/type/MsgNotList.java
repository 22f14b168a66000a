/*
 * Maps one notification row; id, userId, type and status are ints that decode as 0 when absent,
 * while linkId and the text fields stay strings.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class MsgNotList {

    @SerializedName("id")
    public int id;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("type")
    public int type;
    @SerializedName("content")
    public String content;
    @SerializedName("creator_name")
    public String creatorName;
    @SerializedName("link_id")
    public String linkId;
    @SerializedName("status")
    public int status;
    @SerializedName("create_time")
    public String createTime;
}
