/*
 * Gson fills each public field from the JSON key named in its @SerializedName, so a field can be
 * renamed without changing what it reads as long as its annotation stays. Every value, including
 * prices and times, is typed as a String, and a key absent from the reply leaves its field null.
 */
package com.taldavan.api.config;

import com.google.gson.annotations.SerializedName;

/**
 * An object assigned for buyer matching (apiV4/AssignedObject/getAssignedObjectList).
 */
public class AssignedObject {
    @SerializedName("id")
    public String id;
    @SerializedName("object_title")
    public String objectTitle;
    /**
     * Two fields keep the key's snake_case spelling (second_class, area_code) while the rest use
     * camelCase.
     */
    @SerializedName("second_class")
    public String second_class;
    @SerializedName("second_class_text")
    public String secondClassText;
    @SerializedName("court_name")
    public String courtName;
    @SerializedName("start_price")
    public String startPrice;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("province_text")
    public String provinceText;
    @SerializedName("city_text")
    public String cityText;
    @SerializedName("area_text")
    public String areaText;
    @SerializedName("area_code")
    public String area_code;
    @SerializedName("auction_status_text")
    public String auctionStatusText;
    @SerializedName("bid_times_text")
    public String bidTimesText;
    @SerializedName("img_path")
    public String imgPath;
}
