package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One feedback entry with its images and the replies recorded on it (Servicelaw feed details).
 */
public class FeedDetail {
    @SerializedName("id")
    public String id;
    @SerializedName("suggest_type")
    public String suggestType;
    @SerializedName("description")
    public String description;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("image_url")
    public List<String> imageUrl;
    @SerializedName("record")
    public List<Record> record;

    public static class Record {
        @SerializedName("content")
        public String content;
        @SerializedName("update_time")
        public String updateTime;
    }
}
