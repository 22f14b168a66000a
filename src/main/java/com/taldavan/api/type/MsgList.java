/*
 * Maps one message with content, creator, title and type id; creatTime is filled from the
 * create_time key.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class MsgList {

    @SerializedName("content")
    public String content;

    @SerializedName("create_time")
    public String creatTime;

    @SerializedName("creater")
    public String creater;

    @SerializedName("title")
    public String title;

    @SerializedName("type_id")
    public String typeId;
}
