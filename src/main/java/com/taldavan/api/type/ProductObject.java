/*
 * Maps one object tied to a product, carrying titles, class names, start time and share data;
 * every field is a string, so numeric ids arrive as text.
 */
package com.taldavan.api.type;

import com.google.gson.annotations.SerializedName;

public class ProductObject {

    /**
     * Filled from bid_times.
     */
    @SerializedName("bid_times")
    public String bidTime;

    @SerializedName("img_url")
    public String imgUrl;

    @SerializedName("object_id")
    public String objectId;

    @SerializedName("object_title")
    public String objectTitle;

    @SerializedName("second_class")
    public String secondClass;

    @SerializedName("second_name")
    public String secondName;

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("share_id")
    public String shareId;

    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("product_id")
    public String productId;
}
