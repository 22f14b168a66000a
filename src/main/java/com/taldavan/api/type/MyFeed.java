/*
 * Maps one feed entry of id, title, description, suggest_type and creation time, all kept as
 * strings.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class MyFeed {

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("description")
    public String description;

    @SerializedName("id")
    public String id;

    @SerializedName("suggest_type")
    public String suggestType;

    @SerializedName("title")
    public String title;
}
