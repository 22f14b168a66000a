/*
 * Maps one promoted object with its court, area code, status, image, title, class, start time and
 * link.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class Promote {

    @SerializedName("area_code")
    public String areaCode;

    @SerializedName("court_id")
    public String courtId;

    @SerializedName("court_name")
    public String courtName;

    @SerializedName("current_status")
    public String currentStatus;

    @SerializedName("img_url")
    public String imgUrl;

    @SerializedName("object_id")
    public String objectId;

    @SerializedName("object_title")
    public String objectTitle;

    /**
     * The only int here: an absent price key decodes as 0, and a non-integral number fails to
     * parse.
     */
    @SerializedName("price")
    public int price;

    @SerializedName("second_class")
    public String secondClass;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("url")
    public String url;
}
